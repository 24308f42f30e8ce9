/*
 * Turns the create-user result layout into an object with its btnNext button and an
 * EmptyStateTemplate, reached through inflate or bind. bind checks btn_next, then content_state,
 * and builds the holder only when both are present; otherwise it throws a NullPointerException
 * naming the missing one.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentResultCreateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btnNext;

  @NonNull
  public final EmptyStateTemplate contentState;

  private FragmentResultCreateUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btnNext, @NonNull EmptyStateTemplate contentState) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contentState = contentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which is what bind expects;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_result_create_user, parent, false);
    // Needs a non-null parent when true, since addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultCreateUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both ids are absent, only btn_next is reported, since the block exits at the first
      // miss.
      id = R.id.btn_next;
      WidgetButtonSolid btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new FragmentResultCreateUserBinding((ConstraintLayout) rootView, btnNext,
          contentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
