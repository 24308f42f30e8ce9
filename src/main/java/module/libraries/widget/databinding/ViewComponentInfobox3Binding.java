package module.libraries.widget.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes only a root typed as plain View and has no inflate or bind method.
 */
public final class ViewComponentInfobox3Binding implements ViewBinding {
  private View root;

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
