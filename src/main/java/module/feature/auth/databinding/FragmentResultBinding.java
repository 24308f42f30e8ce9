/*
 * Turns the result screen layout into an object holding its enter button, illustration image,
 * title and description texts, toolbar title and toolbar divider. Each inflate overload loads the
 * layout and passes its root to bind. bind resolves the six ids in order and builds the holder
 * only if all are present; otherwise it throws a NullPointerException naming the first missing id.
 * The root must be a ConstraintLayout.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;

public final class FragmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonEnter;

  @NonNull
  public final AppCompatImageView imageIllustration;

  /**
   * Declared as AppCompatTextView while textToolbarTitle is a plain TextView, so the layout's view
   * classes must match these types for bind's casts to succeed.
   */
  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * Plain View, so any view class with view_toolbar_divider is accepted.
   */
  @NonNull
  public final View viewToolbarDivider;

  private FragmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonEnter, @NonNull AppCompatImageView imageIllustration,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle,
      @NonNull TextView textToolbarTitle, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.imageIllustration = imageIllustration;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.textToolbarTitle = textToolbarTitle;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root rather than parent because attachToRoot is false; parent, if
    // given, only sets layout params.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both button_enter and text_title reports button_enter.
      id = R.id.button_enter;
      WidgetButtonSolid buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.image_illustration;
      AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_toolbar_title;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentResultBinding((ConstraintLayout) rootView, buttonEnter, imageIllustration,
          textDescription, textTitle, textToolbarTitle, viewToolbarDivider);
    }
    // With id left at the failing lookup, for example R.id.text_toolbar_title, this builds the
    // message from its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
