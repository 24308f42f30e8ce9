/*
 * Holds the dialog's root LinearLayout and its three child views, looked up once when binding.
 * inflate always inflates without attaching, then adds the root to parent when asked, so both
 * paths end in bind. bind looks up each id in turn. At the first one it does not find, it throws
 * NullPointerException with that id's resource name.
 */
package id.branero.mila.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.R;

/**
 * The feature install dialog: a status line, a progress bar and its percentage.
 */
public final class InstallFeatureDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView progressValueText;

  private InstallFeatureDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText,
      @NonNull ProgressBar loader, @NonNull TextView progressValueText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.loader = loader;
    this.progressValueText = progressValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.install_feature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallFeatureDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error, with id still holding the
    // missing view's id. Reaching the return means all three views were found.
    missingId: {
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progress_value_text;
      TextView progressValueText = ViewBindings.findChildViewById(rootView, id);
      if (progressValueText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new InstallFeatureDialogBinding((LinearLayout) rootView, statusText, loader, progressValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
