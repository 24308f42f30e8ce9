/*
 * Binds the FAQ detail layout to twelve typed children under a ConstraintLayout root. These are
 * the title, category and detail labels, an empty-state template, a shimmer loading template, the
 * help section's layout, logo, arrow and texts, and an inner ScrollView. inflate builds the tree
 * and bind resolves each child by id, then hands them to the private constructor in its own
 * parameter order. The root is a ConstraintLayout and rootContainer is a ScrollView found beneath
 * it, so getRoot and rootContainer are always different views.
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

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitle;
import module.template.collection.state.EmptyStateTemplate;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentDetailFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowRightImage;

  @NonNull
  public final WidgetLabelBody categoryNameText;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final WidgetLabelBodySmall descHelpText;

  @NonNull
  public final WidgetLabelBodySmall detailFaqText;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatImageView helpCenterLogo;

  @NonNull
  public final WidgetLabelSubtitle labelHelpText;

  @NonNull
  public final ConstraintLayout needMoreHelpLayout;

  /**
   * A ScrollView child, distinct from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ScrollView rootContainer;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmerLoading;

  @NonNull
  public final WidgetLabelTitle titleText;

  /**
   * Parameters follow field declaration order, while bind looks views up in id order. bind's final
   * call reorders them, so adding a view means updating both lists in step.
   */
  private FragmentDetailFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowRightImage, @NonNull WidgetLabelBody categoryNameText,
      @NonNull EmptyStateTemplate contentState, @NonNull WidgetLabelBodySmall descHelpText,
      @NonNull WidgetLabelBodySmall detailFaqText, @NonNull ConstraintLayout detailLayout,
      @NonNull AppCompatImageView helpCenterLogo, @NonNull WidgetLabelSubtitle labelHelpText,
      @NonNull ConstraintLayout needMoreHelpLayout, @NonNull ScrollView rootContainer,
      @NonNull ShimmerLoadingStateTemplate shimmerLoading, @NonNull WidgetLabelTitle titleText) {
    this.rootView = rootView;
    this.arrowRightImage = arrowRightImage;
    this.categoryNameText = categoryNameText;
    this.contentState = contentState;
    this.descHelpText = descHelpText;
    this.detailFaqText = detailFaqText;
    this.detailLayout = detailLayout;
    this.helpCenterLogo = helpCenterLogo;
    this.labelHelpText = labelHelpText;
    this.needMoreHelpLayout = needMoreHelpLayout;
    this.rootContainer = rootContainer;
    this.shimmerLoading = shimmerLoading;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for the root's layout params; attachment is left to attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_detail_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailFaqBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Ids are tried in this order: cl_detail_faq, cl_need_more_help, content_state,
    // image_arrow_right_1, image_help_center_logo, root_container, shimmer_loading,
    // txt_category_name, txt_desc_help, txt_detail_faq, txt_label_help, txt_title. The first null
    // lookup breaks out with id left on it, so a layout missing both content_state and txt_title
    // reports content_state.
    missingId: {
      id = R.id.cl_detail_faq;
      // The result is assigned to ConstraintLayout, so a view with this id of another class throws
      // ClassCastException instead of breaking out.
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.cl_need_more_help;
      ConstraintLayout needMoreHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (needMoreHelpLayout == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // The id ends in _1 while the field name drops that suffix; the id, not the field name, is
      // what must match the layout.
      id = R.id.image_arrow_right_1;
      AppCompatImageView arrowRightImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      id = R.id.image_help_center_logo;
      AppCompatImageView helpCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterLogo == null) {
        break missingId;
      }

      id = R.id.root_container;
      ScrollView rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerLoadingStateTemplate shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.txt_category_name;
      WidgetLabelBody categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.txt_desc_help;
      WidgetLabelBodySmall descHelpText = ViewBindings.findChildViewById(rootView, id);
      if (descHelpText == null) {
        break missingId;
      }

      id = R.id.txt_detail_faq;
      WidgetLabelBodySmall detailFaqText = ViewBindings.findChildViewById(rootView, id);
      if (detailFaqText == null) {
        break missingId;
      }

      id = R.id.txt_label_help;
      WidgetLabelSubtitle labelHelpText = ViewBindings.findChildViewById(rootView, id);
      if (labelHelpText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      WidgetLabelTitle titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments are reordered here into the constructor's order; the root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new FragmentDetailFaqBinding((ConstraintLayout) rootView, arrowRightImage,
          categoryNameText, contentState, descHelpText, detailFaqText, detailLayout, helpCenterLogo,
          labelHelpText, needMoreHelpLayout, rootContainer, shimmerLoading, titleText);
    }
    // Converts the int id to its resource name so the message is readable; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
