/*
 * Binds the info dialog layout: a close button, description and title texts, and a separator view
 * under a ConstraintLayout root. Two inflate overloads exist. The one-argument form delegates with
 * no parent and no attach. The three-argument form inflates unattached, optionally adds to the
 * parent, and calls bind. bind finds the four children in order and returns a holder only when all
 * are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package module.libraries.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import commonresources.IdNames;
import commonresources.FeatureNames;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  private DialogInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull View separator) {
    this.root = root;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each break leaves this block before the return, so the code after it runs only for a missing
    // child.
    missingId: {
      id = IdNames.button_close;
      // The close control must be an ImageButton. Any other widget type under button_close fails
      // the cast with ClassCastException.
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdNames.text_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = IdNames.text_title;
      // The title is searched for after the description. When both are missing, text_description
      // is the id reported.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdNames.view;
      // The separator is taken as a plain View with no cast, so any widget under that id is
      // accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new DialogInfoBinding((ConstraintLayout) rootView, closeButton, descriptionText,
          titleText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Because attachToParent is false, the null parent is never dereferenced by addView. With no
    // parent, inflate ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog root rather than the parent. The parent gains the view only
    // through the explicit addView.
    View view = inflater.inflate(FeatureNames.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
