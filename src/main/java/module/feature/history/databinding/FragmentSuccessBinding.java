/*
 * Binds the success screen layout to typed fields: a ConstraintLayout root with a header frame,
 * success icon, heading and description labels, a divider, and a finish button inside its own
 * container. inflate creates the tree and delegates to bind. bind checks each child in order and
 * returns the holder or throws for the first missing id. The root is reachable twice, through
 * getRoot and through the rootLayout field, which hold the same object.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelHeading;

public final class FragmentSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonFinish;

  public final ConstraintLayout constraintButtonContainer;

  public final FrameLayout frameHeader;

  public final ImageView imageSuccessIcon;

  /**
   * The same object as rootView. bind takes it from the root by a cast, not by an id lookup.
   */
  public final ConstraintLayout rootLayout;

  public final WidgetLabelBodySmall textDescription;

  public final WidgetLabelHeading textTitle;

  /**
   * Declared as a plain View, so any view class under this id passes the lookup without a cast
   * failure.
   */
  public final View viewDividerBottomBar;

  private FragmentSuccessBinding(ConstraintLayout rootView,
      MaterialButton buttonFinish,
      ConstraintLayout constraintButtonContainer, FrameLayout frameHeader,
      ImageView imageSuccessIcon, ConstraintLayout rootLayout,
      WidgetLabelBodySmall textDescription, WidgetLabelHeading textTitle,
      View viewDividerBottomBar) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.constraintButtonContainer = constraintButtonContainer;
    this.frameHeader = frameHeader;
    this.imageSuccessIcon = imageSuccessIcon;
    this.rootLayout = rootLayout;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewDividerBottomBar = viewDividerBottomBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; addView below attaches it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSuccessBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks to the error path with id holding that lookup's resource.
    missingId: {
      id = R.id.button_finish;
      MaterialButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.constraint_button_container;
      ConstraintLayout constraintButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonContainer == null) {
        break missingId;
      }

      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.image_success_icon;
      ImageView imageSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccessIcon == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root itself is cast rather than
      // looked up. This cast comes before the text_description lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if later children are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_description;
      WidgetLabelBodySmall textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      // The declared WidgetLabelHeading type is enforced by the assignment cast, so a view of
      // another class under text_title throws ClassCastException instead of being reported
      // missing.
      WidgetLabelHeading textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom_bar;
      View viewDividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBar == null) {
        break missingId;
      }

      // rootView and rootLayout are passed as the same object. The second cast cannot fail, since
      // the first one already succeeded.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, buttonFinish,
          constraintButtonContainer, frameHeader, imageSuccessIcon, rootLayout, textDescription,
          textTitle, viewDividerBottomBar);
    }
    // If both frame_header and view_divider_bottom_bar are absent, frame_header is named, because
    // it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
