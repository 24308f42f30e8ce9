/*
 * Binds the fragment_finish layout and keeps typed references to its button, containers, header,
 * success icon, RecyclerView and bottom divider. inflate creates the tree from the layout and
 * hands it to bind. bind walks the required ids in a fixed order and stops at the first one with
 * no match, throwing a NullPointerException whose message carries that id's resource name. The
 * root itself serves as contentContainer, so that field needs no lookup.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.transactions.R;

public final class FragmentFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final ConstraintLayout constraintButtonContainer;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final ImageView imageSuccessIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, typed as the content container; it is set from the root rather than
   * found by id.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View viewDividerBottomBar;

  private FragmentFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonFinish,
      @NonNull ConstraintLayout constraintButtonContainer, @NonNull FrameLayout frameHeader,
      @NonNull ImageView imageSuccessIcon, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentContainer, @NonNull View viewDividerBottomBar) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.constraintButtonContainer = constraintButtonContainer;
    this.frameHeader = frameHeader;
    this.imageSuccessIcon = imageSuccessIcon;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.viewDividerBottomBar = viewDividerBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A given parent lends its layout params, and
    // the addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up. On null, the break jumps past the return
    // with id still naming the failed view: if image_success_icon is missing after three
    // successful lookups, id is left at R.id.image_success_icon.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root view is reused, so a missing id can never be reported for this
      // field.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.view_divider_bottom_bar;
      View viewDividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBar == null) {
        break missingId;
      }

      return new FragmentFinishBinding((ConstraintLayout) rootView, buttonFinish,
          constraintButtonContainer, frameHeader, imageSuccessIcon, recyclerView, contentContainer,
          viewDividerBottomBar);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
