/*
 * Binds the feedback layout. inflate builds fragment_feedback and passes its root to bind, which
 * looks up five views and stores them with the ConstraintLayout root: a WidgetButtonSolid, a
 * WidgetFieldMulti, an AppCompatRatingBar and two text views. If any of them is missing, binding
 * stops with an exception that names its id.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldMulti;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid buttonSend;

  /**
   * The field name differs in form from its resource id, edittext_comment, so search for that id
   * when matching this field to the layout.
   */
  @NonNull
  public final WidgetFieldMulti editTextComment;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView textRatingLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid buttonSend, @NonNull WidgetFieldMulti editTextComment,
      @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView textRatingLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextComment = editTextComment;
    this.ratingBar = ratingBar;
    this.textRatingLabel = textRatingLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root by hand. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null sends control out of the block with id naming
    // that view. Example: a layout lacking rating_bar fails after button_send and edittext_comment
    // are found, and text_rating_label and tv_title are never searched.
    missingId: {
      id = R.id.button_send;
      WidgetButtonSolid buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edittext_comment;
      WidgetFieldMulti editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_rating_label;
      AppCompatTextView textRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, buttonSend, editTextComment,
          ratingBar, textRatingLabel, tvTitle);
    }
    // Only a break reaches this point, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
