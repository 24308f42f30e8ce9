/*
 * Turns the phone-checking layout into an object with one typed field for each required view. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each child by id and
 * builds the holder only once all of them are found. A layout lacking any of them therefore fails
 * at inflation with a NullPointerException that names the id. The root must be a ConstraintLayout
 * and is exposed both by getRoot and by the layout field.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;

public final class FragmentPhoneCheckingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonNext;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final WidgetFieldFreeText edittextPhone;

  @NonNull
  public final LinearLayout emptyStateRegisterDisable;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as the root, not a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textDescription;

  private FragmentPhoneCheckingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonNext, @NonNull ScrollView contentLayout,
      @NonNull WidgetFieldFreeText edittextPhone, @NonNull LinearLayout emptyStateRegisterDisable,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.contentLayout = contentLayout;
    this.edittextPhone = edittextPhone;
    this.emptyStateRegisterDisable = emptyStateRegisterDisable;
    this.imageView = imageView;
    this.layout = layout;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but returns the
    // layout's own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_phone_checking, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCheckingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_next;
      // The lookup searches only below rootView and casts its result to the declared type, so a
      // view with this id but another class throws ClassCastException.
      WidgetButtonSolid buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edittext_phone;
      WidgetFieldFreeText edittextPhone = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhone == null) {
        break missingId;
      }

      id = R.id.empty_state_register_disable;
      LinearLayout emptyStateRegisterDisable = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRegisterDisable == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast instead of looked up because the lookup never matches rootView itself; a root that is
      // not a ConstraintLayout throws ClassCastException here, before text_description is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      return new FragmentPhoneCheckingBinding((ConstraintLayout) rootView, buttonNext, contentLayout,
          edittextPhone, emptyStateRegisterDisable, imageView, layout, textDescription);
    }
    // Example: if only text_description is absent, every earlier check passes, id still holds
    // R.id.text_description, and the message ends with its package-qualified name,
    // id/text_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
