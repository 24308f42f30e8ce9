/*
 * Binds the toolbar component layout. inflate creates the views, and bind collects the action menu
 * container plus the subtitle and title text views under the ConstraintLayout root. toolbarLayout
 * is not looked up as a child; it is the root itself, so it and getRoot refer to the same view. If
 * the action menu, subtitle or title is missing, bind throws a NullPointerException naming that
 * ID.
 */
package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.DeliveryOptionsViewModel;
import resources.LayoutIds;

public final class ViewComponentsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for toolbar actions, found under the root by ID; bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout actionMenu;

  /**
   * Same object as rootView, assigned in bind by casting the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewComponentsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionMenu, @NonNull ConstraintLayout toolbarLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.toolbarLayout = toolbarLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView below, so the root is added to
    // parent at most once.
    View root = inflater.inflate(LayoutIds.view_components_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action menu is checked first, so if it is missing, the error names it even when the
      // titles are absent too.
      id = DeliveryOptionsViewModel.action_menu;
      LinearLayout actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      // The root is cast, not searched, between the action-menu and subtitle lookups. A root that
      // is not a ConstraintLayout therefore fails here with ClassCastException, before the
      // subtitle check.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      id = DeliveryOptionsViewModel.subtitle_toolbar;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DeliveryOptionsViewModel.title_toolbar;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Receives the root twice: once as rootView and once as toolbarLayout, both pointing at the
      // same layout.
      return new ViewComponentsToolbarBinding((ConstraintLayout) rootView, actionMenu,
          toolbarLayout, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
