/*
 * Binds the blocking loading layout, a progress widget and a message label under a
 * ConstraintLayout root, to typed final fields. inflate creates the view tree and passes its root
 * to bind, which resolves each child by id and either returns a full binding or throws naming the
 * first id it could not find.
 */
package module.feature.loading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import loading.LoadingIds;
import loading.LoadingLayouts;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.progress.WidgetProgressRegular;

public final class ViewTemplateBlockLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelBody message;

  @NonNull
  public final WidgetProgressRegular progress;

  /**
   * Takes the progress widget before the message, matching the order in which bind resolves them;
   * fields are assigned by name, so declaration order does not matter.
   */
  private ViewTemplateBlockLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetProgressRegular progress, @NonNull WidgetLabelBody message) {
    this.rootView = rootView;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTemplateBlockLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoadingLayouts.view_template_block_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTemplateBlockLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run progress first, then message; if both are absent only the progress id is
    // reported, because the first break ends the block.
    missingId: {
      id = LoadingIds.loading_progress;
      WidgetProgressRegular progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = LoadingIds.message_progress;
      WidgetLabelBody message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewTemplateBlockLoadingBinding((ConstraintLayout) rootView, progress, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
