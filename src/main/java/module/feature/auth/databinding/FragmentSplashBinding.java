/*
 * Turns the splash layout into an object holding an EmptyStateTemplate, a logo image and a version
 * text, plus the root under two names. bind casts the root to ConstraintLayout first. It then
 * looks up content_state, image_logo and text_version in that order, throwing a
 * NullPointerException that names the first id not found.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.template.collection.state.EmptyStateTemplate;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; both are set from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EmptyStateTemplate contentState;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final AppCompatTextView textVersion;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EmptyStateTemplate contentState,
      @NonNull AppCompatImageView imageLogo, @NonNull AppCompatTextView textVersion) {
    this.rootView = rootView;
    this.layout = layout;
    this.contentState = contentState;
    this.imageLogo = imageLogo;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the splash root, not parent, reaches bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even if all
      // children exist; the root is not looked up because the lookup skips rootView itself.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.text_version;
      AppCompatTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // layout is passed twice, filling both rootView and the public layout field with one
      // instance.
      return new FragmentSplashBinding(layout, layout, contentState, imageLogo, textVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
