/*
 * Binds the FeatureNames.mila_view_template_coachmark layout, which is an arrow image plus a
 * nested info panel. That panel gets its own binding from
 * MilaViewTemplateCoachmarkInfoBinding.bind. inflate builds and optionally attaches the layout and
 * then calls bind. bind checks the two direct children in order before it builds the nested
 * binding and this one.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.FeatureNames;
import resources.ViewIds;

public final class MilaViewTemplateCoachmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The arrow image, looked up first. If it is absent, id stays on arrow_coachmark and the
   * coachmark_info lookup never happens.
   */
  @NonNull
  public final AppCompatImageView arrowCoachmark;

  /**
   * This field is a nested binding, not a view. Its getRoot is the view found under
   * ViewIds.coachmark_info, cast to ConstraintLayout by the nested bind.
   */
  @NonNull
  public final MilaViewTemplateCoachmarkInfoBinding coachmarkInfo;

  private MilaViewTemplateCoachmarkBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView arrowCoachmark,
      @NonNull MilaViewTemplateCoachmarkInfoBinding coachmarkInfo) {
    this.root = root;
    this.arrowCoachmark = arrowCoachmark;
    this.coachmarkInfo = coachmarkInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MilaViewTemplateCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The add, if any, is done on the next line.
    View root = inflater.inflate(FeatureNames.mila_view_template_coachmark, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static MilaViewTemplateCoachmarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.arrow_coachmark;
      AppCompatImageView arrowCoachmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowCoachmark == null) {
        break missingId;
      }

      id = ViewIds.coachmark_info;
      // This view is kept as a plain View here, because its type and inner children are checked by
      // the nested bind.
      View coachmarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (coachmarkInfo == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException when one of its children is missing,
      // and that message names the inner id. The exception passes straight through, so the
      // missingId path here covers only arrow_coachmark and coachmark_info.
      MilaViewTemplateCoachmarkInfoBinding binding_coachmarkInfo = MilaViewTemplateCoachmarkInfoBinding.bind(coachmarkInfo);

      // This line is reached only when both direct children exist and the nested binding was
      // built.
      return new MilaViewTemplateCoachmarkBinding((ConstraintLayout) rootView, arrowCoachmark,
          binding_coachmarkInfo);
    }
    // Example: if arrow_coachmark is present but coachmark_info is not, id holds
    // ViewIds.coachmark_info, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
