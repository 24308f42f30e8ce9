/*
 * Binds the FeatureNames.spotlight_item layout, whose root is a LinearLayoutCompat with a single
 * required SpotlightCaution child. inflate builds and optionally attaches the layout and then
 * calls bind. bind returns a binding only when that child is found, and otherwise it throws with
 * the child's resource name.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import module.libraries.widget.spotlight.SpotlightCaution;

import resources.FeatureNames;
import resources.ViewIds;

public final class SpotlightItemBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root here is a LinearLayoutCompat, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final SpotlightCaution spotlightCaution;

  private SpotlightItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull SpotlightCaution spotlightCaution) {
    this.root = root;
    this.spotlightCaution = spotlightCaution;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static SpotlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, happens next.
    View root = inflater.inflate(FeatureNames.spotlight_item, parent, false);
    // When this flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("MissingPermission")
  @NonNull
  public static SpotlightItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing it is reported by its id.
    int id;
    missingId: {
      id = ViewIds.spotlightCaution;
      // The cast throws ClassCastException if the view under ViewIds.spotlightCaution is not a
      // SpotlightCaution. Only a null result leads to the missing-id message.
      SpotlightCaution spotlightCaution = (SpotlightCaution) ViewBindings.findChildViewById(rootView, id);
      if (spotlightCaution == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayoutCompat, not a ConstraintLayout.
      return new SpotlightItemBinding((LinearLayoutCompat) rootView, spotlightCaution);
    }
    // Since there is only one lookup, id can only hold ViewIds.spotlightCaution here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
