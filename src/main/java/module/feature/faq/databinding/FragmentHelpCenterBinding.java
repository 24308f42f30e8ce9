/*
 * Binds the help-center layout to typed references for its fourteen child views: three constraint
 * containers, four images, six labels and a divider. The layout's root is a ScrollView. inflate
 * builds R.layout.fragment_help_center and hands the root to bind. bind resolves each child by id
 * in a fixed order and fails on the first one it cannot find. An instance only holds the
 * references: every field is final and set once, so the binding stays tied to the one view tree it
 * was built from and never searches it again.
 */
package module.feature.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitle;

/**
 * The public fields are the views found in the tree, so changes made through them show in the
 * displayed layout.
 */
public final class FragmentHelpCenterBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can declare this narrower return type instead
   * of the plain View that ViewBinding asks for.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clDetailFaq;

  @NonNull
  public final ConstraintLayout clToCallCenter;

  @NonNull
  public final ConstraintLayout clToForm;

  @NonNull
  public final AppCompatImageView imageArrowRight1;

  @NonNull
  public final AppCompatImageView imageArrowRight2;

  @NonNull
  public final AppCompatImageView imageCallCenterLogo;

  @NonNull
  public final AppCompatImageView imageLogoFormComplaint;

  @NonNull
  public final WidgetLabelBodySmall txtCallCenterDesc;

  @NonNull
  public final WidgetLabelSubtitle txtCallCenterTitle;

  @NonNull
  public final WidgetLabelBodySmall txtFormComplaintDesc;

  @NonNull
  public final WidgetLabelSubtitle txtFormComplaintTitle;

  @NonNull
  public final WidgetLabelBody txtHelpDesc;

  @NonNull
  public final WidgetLabelTitle txtHelpTitle;

  @NonNull
  public final WidgetDividerHorizontal viewLine;

  private FragmentHelpCenterBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clDetailFaq, @NonNull ConstraintLayout clToCallCenter,
      @NonNull ConstraintLayout clToForm, @NonNull AppCompatImageView imageArrowRight1,
      @NonNull AppCompatImageView imageArrowRight2, @NonNull AppCompatImageView imageCallCenterLogo,
      @NonNull AppCompatImageView imageLogoFormComplaint,
      @NonNull WidgetLabelBodySmall txtCallCenterDesc,
      @NonNull WidgetLabelSubtitle txtCallCenterTitle,
      @NonNull WidgetLabelBodySmall txtFormComplaintDesc,
      @NonNull WidgetLabelSubtitle txtFormComplaintTitle, @NonNull WidgetLabelBody txtHelpDesc,
      @NonNull WidgetLabelTitle txtHelpTitle, @NonNull WidgetDividerHorizontal viewLine) {
    this.rootView = rootView;
    this.clDetailFaq = clDetailFaq;
    this.clToCallCenter = clToCallCenter;
    this.clToForm = clToForm;
    this.imageArrowRight1 = imageArrowRight1;
    this.imageArrowRight2 = imageArrowRight2;
    this.imageCallCenterLogo = imageCallCenterLogo;
    this.imageLogoFormComplaint = imageLogoFormComplaint;
    this.txtCallCenterDesc = txtCallCenterDesc;
    this.txtCallCenterTitle = txtCallCenterTitle;
    this.txtFormComplaintDesc = txtFormComplaintDesc;
    this.txtFormComplaintTitle = txtFormComplaintTitle;
    this.txtHelpDesc = txtHelpDesc;
    this.txtHelpTitle = txtHelpTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ScrollView that was passed to bind, the top of the tree that all the other
   * fields live in.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container and the
   * view stays detached, so the caller must add it somewhere.
   */
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there. This lets parent supply LayoutParams for
    // the root while inflate still returns the layout root. Passing true would make inflate return
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a layout missing a required id throws even though its root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below, skipping the
    // return. Reaching the return means all fourteen views were found.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest. For example, if both cl_to_form and txt_help_desc are absent, the exception
      // reports cl_to_form.
      id = R.id.cl_detail_faq;
      // findChildViewById searches below rootView and yields null rather than throwing when
      // nothing matches, which is what each null check relies on.
      ConstraintLayout clDetailFaq = ViewBindings.findChildViewById(rootView, id);
      if (clDetailFaq == null) {
        break missingId;
      }

      id = R.id.cl_to_call_center;
      ConstraintLayout clToCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (clToCallCenter == null) {
        break missingId;
      }

      id = R.id.cl_to_form;
      ConstraintLayout clToForm = ViewBindings.findChildViewById(rootView, id);
      if (clToForm == null) {
        break missingId;
      }

      id = R.id.image_arrow_right_1;
      AppCompatImageView imageArrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right_2;
      AppCompatImageView imageArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight2 == null) {
        break missingId;
      }

      id = R.id.image_call_center_logo;
      AppCompatImageView imageCallCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCallCenterLogo == null) {
        break missingId;
      }

      id = R.id.image_logo_form_complaint;
      AppCompatImageView imageLogoFormComplaint = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoFormComplaint == null) {
        break missingId;
      }

      id = R.id.txt_call_center_desc;
      WidgetLabelBodySmall txtCallCenterDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCenterDesc == null) {
        break missingId;
      }

      id = R.id.txt_call_center_title;
      WidgetLabelSubtitle txtCallCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCallCenterTitle == null) {
        break missingId;
      }

      id = R.id.txt_form_complaint_desc;
      WidgetLabelBodySmall txtFormComplaintDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFormComplaintDesc == null) {
        break missingId;
      }

      id = R.id.txt_form_complaint_title;
      WidgetLabelSubtitle txtFormComplaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormComplaintTitle == null) {
        break missingId;
      }

      id = R.id.txt_help_desc;
      WidgetLabelBody txtHelpDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpDesc == null) {
        break missingId;
      }

      id = R.id.txt_help_title;
      WidgetLabelTitle txtHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      WidgetDividerHorizontal viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentHelpCenterBinding((ScrollView) rootView, clDetailFaq, clToCallCenter,
          clToForm, imageArrowRight1, imageArrowRight2, imageCallCenterLogo, imageLogoFormComplaint,
          txtCallCenterDesc, txtCallCenterTitle, txtFormComplaintDesc, txtFormComplaintTitle,
          txtHelpDesc, txtHelpTitle, viewLine);
    }
    // Example: if only txt_help_title is absent, id still equals R.id.txt_help_title, and
    // getResourceName turns it into the package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
