/*
 * Binds the complaint form layout to typed fields under a ConstraintLayout root. These are two
 * ConstraintLayout sections, category and subcategory menus, two multi-line fields, two labels, an
 * empty-state template, a send button and a nested binding for the submitted state. bind resolves
 * each id in turn. For content_state_submit_success it finds the view and passes it to
 * ViewFormComplaintSentBinding.bind, so the outer binding exposes that nested binding instead of a
 * raw view. Any missing id ends bind with an exception naming it.
 */
package module.feature.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.faq.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldMenu;
import module.libraries.widget.field.WidgetFieldMulti;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelTitle;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentFormComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id cl_form, a ConstraintLayout; the category menu itself is
   * categoryField1.
   */
  @NonNull
  public final ConstraintLayout categoryField;

  @NonNull
  public final ConstraintLayout infoFaqLayout;

  @NonNull
  public final WidgetFieldMenu categoryField1;

  @NonNull
  public final WidgetFieldMulti complaintTitleField;

  @NonNull
  public final WidgetFieldMulti detailField;

  @NonNull
  public final WidgetFieldMenu subcategoryField;

  @NonNull
  public final WidgetLabelBody detailFaqText;

  @NonNull
  public final WidgetLabelTitle titleText;

  @NonNull
  public final EmptyStateTemplate contentState;

  /**
   * Nested binding built from the content_state_submit_success view; its own children are reached
   * through it, not through fields here.
   */
  @NonNull
  public final ViewFormComplaintSentBinding submitSuccessState;

  @NonNull
  public final WidgetButtonSolid sendButton;

  /**
   * Parameter order matches the fields, not bind's lookup order, which starts with button_send;
   * bind's constructor call maps each local to its slot.
   */
  private FragmentFormComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryField, @NonNull ConstraintLayout infoFaqLayout,
      @NonNull WidgetFieldMenu categoryField1,
      @NonNull WidgetFieldMulti complaintTitleField, @NonNull WidgetFieldMulti detailField,
      @NonNull WidgetFieldMenu subcategoryField,
      @NonNull WidgetLabelBody detailFaqText, @NonNull WidgetLabelTitle titleText,
      @NonNull EmptyStateTemplate contentState,
      @NonNull ViewFormComplaintSentBinding submitSuccessState,
      @NonNull WidgetButtonSolid sendButton) {
    this.rootView = rootView;
    this.categoryField = categoryField;
    this.infoFaqLayout = infoFaqLayout;
    this.categoryField1 = categoryField1;
    this.complaintTitleField = complaintTitleField;
    this.detailField = detailField;
    this.subcategoryField = subcategoryField;
    this.detailFaqText = detailFaqText;
    this.titleText = titleText;
    this.contentState = contentState;
    this.submitSuccessState = submitSuccessState;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only. attachToParent controls attachment below,
    // and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_form_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormComplaintBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order runs button_send, cl_form, cl_info_faq, content_state,
    // content_state_submit_success, et_category, et_complaint_title, et_detail_kendala,
    // et_subcategory, txt_detail_faq, txt_title. With button_send missing, nothing else is tried
    // and its name is reported.
    missingId: {
      id = R.id.button_send;
      WidgetButtonSolid sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.cl_form;
      ConstraintLayout categoryField = ViewBindings.findChildViewById(rootView, id);
      if (categoryField == null) {
        break missingId;
      }

      id = R.id.cl_info_faq;
      ConstraintLayout infoFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoFaqLayout == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.content_state_submit_success;
      // Kept as a plain View because its inner views are bound by the nested binding call below.
      View submitSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (submitSuccessState == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Anything
      // it throws for its own children propagates out of this bind unchanged, skipping the message
      // below.
      ViewFormComplaintSentBinding binding_submitSuccessState = ViewFormComplaintSentBinding.bind(submitSuccessState);

      id = R.id.et_category;
      // The et_category menu; the cl_form layout already took the name categoryField.
      WidgetFieldMenu categoryField1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryField1 == null) {
        break missingId;
      }

      id = R.id.et_complaint_title;
      WidgetFieldMulti complaintTitleField = ViewBindings.findChildViewById(rootView, id);
      if (complaintTitleField == null) {
        break missingId;
      }

      id = R.id.et_detail_kendala;
      WidgetFieldMulti detailField = ViewBindings.findChildViewById(rootView, id);
      if (detailField == null) {
        break missingId;
      }

      id = R.id.et_subcategory;
      WidgetFieldMenu subcategoryField = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryField == null) {
        break missingId;
      }

      id = R.id.txt_detail_faq;
      WidgetLabelBody detailFaqText = ViewBindings.findChildViewById(rootView, id);
      if (detailFaqText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WidgetLabelTitle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only here are all eleven views known; the nested binding is passed in place of the raw
      // view found for content_state_submit_success.
      return new FragmentFormComplaintBinding((ConstraintLayout) rootView, categoryField,
          infoFaqLayout, categoryField1, complaintTitleField, detailField, subcategoryField,
          detailFaqText, titleText, contentState, binding_submitSuccessState, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
