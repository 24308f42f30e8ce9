/*
 * Binds an already inflated info-panel view to typed references for its action button, icon, page
 * indicator, message and title. There is no inflate method, so a caller must supply the view, for
 * example the coachmark_info child that MilaViewTemplateCoachmarkBinding passes in. bind checks
 * the five children in order and casts the root to ConstraintLayout. It returns a complete binding
 * or throws, naming the first absent id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.indicator.WidgetIndicatorPage;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;

import resources.ViewIds;

public final class MilaViewTemplateCoachmarkInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It must be a ConstraintLayout, or the
   * constructor call throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The action button, typed as the project widget WidgetButtonSolid. A view of another type under
   * this id fails the cast.
   */
  @NonNull
  public final WidgetButtonSolid actionCoachmark;

  @NonNull
  public final AppCompatImageView iconCoachmark;

  @NonNull
  public final WidgetIndicatorPage indicatorPage;

  @NonNull
  public final WidgetLabelBodySmall messageCoachmark;

  @NonNull
  public final WidgetLabelTitle titleCoachmark;

  private MilaViewTemplateCoachmarkInfoBinding(@NonNull ConstraintLayout root,
      @NonNull WidgetButtonSolid actionCoachmark, @NonNull AppCompatImageView iconCoachmark,
      @NonNull WidgetIndicatorPage indicatorPage, @NonNull WidgetLabelBodySmall messageCoachmark,
      @NonNull WidgetLabelTitle titleCoachmark) {
    this.root = root;
    this.actionCoachmark = actionCoachmark;
    this.iconCoachmark = iconCoachmark;
    this.indicatorPage = indicatorPage;
    this.messageCoachmark = messageCoachmark;
    this.titleCoachmark = titleCoachmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MilaViewTemplateCoachmarkInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves it on the failing one. A null from ViewBindings.findChildViewById
    // counts as missing.
    missingId: {
      id = ViewIds.action_coachmark;
      // This is the first lookup, so if the action button is absent, nothing else is looked up and
      // id stays on action_coachmark.
      WidgetButtonSolid actionCoachmark = (WidgetButtonSolid) ViewBindings.findChildViewById(rootView, id);
      if (actionCoachmark == null) {
        break missingId;
      }

      id = ViewIds.icon_coachmark;
      AppCompatImageView iconCoachmark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCoachmark == null) {
        break missingId;
      }

      id = ViewIds.indicator_page;
      // The cast requires the indicator view to be a WidgetIndicatorPage. A view of a different
      // type throws ClassCastException and is not reported as missing.
      WidgetIndicatorPage indicatorPage = (WidgetIndicatorPage) ViewBindings.findChildViewById(rootView, id);
      if (indicatorPage == null) {
        break missingId;
      }

      id = ViewIds.message_coachmark;
      WidgetLabelBodySmall messageCoachmark = (WidgetLabelBodySmall) ViewBindings.findChildViewById(rootView, id);
      if (messageCoachmark == null) {
        break missingId;
      }

      id = ViewIds.title_coachmark;
      WidgetLabelTitle titleCoachmark = (WidgetLabelTitle) ViewBindings.findChildViewById(rootView, id);
      if (titleCoachmark == null) {
        break missingId;
      }

      // The root cast happens here, after all five children are found, so a root of the wrong type
      // surfaces only when every child exists.
      return new MilaViewTemplateCoachmarkInfoBinding((ConstraintLayout) rootView, actionCoachmark,
          iconCoachmark, indicatorPage, messageCoachmark, titleCoachmark);
    }
    // Example: if the first four children exist but title_coachmark does not, id holds
    // ViewIds.title_coachmark, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
