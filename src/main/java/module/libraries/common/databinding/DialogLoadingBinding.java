/*
 * Binds the loading dialog layout: a content-loading progress bar and a message text under a
 * ConstraintLayout root. inflate can be called with or without a parent. The one-argument form
 * passes null and false, so nothing is attached. bind looks up the progress bar and then the
 * message. It returns a holder when both exist and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import commonresources.IdNames;
import commonresources.FeatureNames;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageText;

  private DialogLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // A break from this labelled block bypasses the constructor and falls through to the error
    // report below.
    missingId: {
      id = IdNames.contentLoadingProgressBar;
      // The progress bar is checked first. If it is missing, text_message_dialog is never searched
      // for, and the report names contentLoadingProgressBar.
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdNames.text_message_dialog;
      // The message must be an AppCompatTextView. A plain TextView under this id would fail the
      // cast with ClassCastException.
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new DialogLoadingBinding((ConstraintLayout) rootView, progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent never reaches addView. Inflating without a parent
    // drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog root itself. Attaching is left to the explicit addView, so
    // bind always receives that root.
    View view = inflater.inflate(FeatureNames.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
