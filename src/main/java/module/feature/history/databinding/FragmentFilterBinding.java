/*
 * Wraps the fragment_filter layout, whose fields reference an AppBarLayout and Toolbar,
 * transaction time and type labels, two RecyclerViews, apply and reset buttons, a LinearLayout
 * container and three plain divider Views. Both inflate overloads build the views and end in bind.
 * bind resolves the twelve child IDs in field declaration order and constructs the binding only
 * when all are present. The binding only holds references; adapters, listeners and visibility are
 * left to its user.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import id.branero.mila.history.R;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.button.WidgetButtonSolid;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WidgetButtonSolid buttonApply;

  @NonNull
  public final WidgetButtonNude buttonReset;

  /**
   * bind assigns the found view to a LinearLayout variable, so a layout element of another type
   * with this ID throws ClassCastException there rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout constraintButtonContainer;

  /**
   * recyclerTime and recyclerType share a type and sit next to each other in the constructor, so
   * swapping them in the bind call would compile and mix up the two lists.
   */
  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RecyclerView recyclerType;

  @NonNull
  public final TextView textTransactionTime;

  @NonNull
  public final TextView textTransactionType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three divider fields are plain View, so any element with these IDs passes bind regardless
   * of its class.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottomBar;

  @NonNull
  public final View viewToolbarDivider;

  /**
   * Several parameters share types: two RecyclerViews, two TextViews and three Views. Argument
   * order in bind is the only thing tying each view to its field.
   */
  private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WidgetButtonSolid buttonApply, @NonNull WidgetButtonNude buttonReset,
      @NonNull LinearLayout constraintButtonContainer, @NonNull RecyclerView recyclerTime,
      @NonNull RecyclerView recyclerType, @NonNull TextView textTransactionTime,
      @NonNull TextView textTransactionType, @NonNull Toolbar toolbar, @NonNull View viewDivider,
      @NonNull View viewDividerBottomBar, @NonNull View viewToolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.constraintButtonContainer = constraintButtonContainer;
    this.recyclerTime = recyclerTime;
    this.recyclerType = recyclerType;
    this.textTransactionTime = textTransactionTime;
    this.textTransactionType = textTransactionType;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewDividerBottomBar = viewDividerBottomBar;
    this.viewToolbarDivider = viewToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container, and the caller is
    // responsible for adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives the root through
    // addView after inflation.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block leaves id naming the lookup that failed. Reaching the return means
    // all twelve views were found below rootView.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      WidgetButtonSolid buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_reset;
      WidgetButtonNude buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.constraint_button_container;
      LinearLayout constraintButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonContainer == null) {
        break missingId;
      }

      id = R.id.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      RecyclerView recyclerType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.text_transaction_time;
      TextView textTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionTime == null) {
        break missingId;
      }

      id = R.id.text_transaction_type;
      TextView textTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom_bar;
      View viewDividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottomBar == null) {
        break missingId;
      }

      // view_toolbar_divider is checked last, so a layout missing it fails only after the other
      // eleven IDs have resolved.
      id = R.id.view_toolbar_divider;
      View viewToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments are passed in
      // constructor order, which matches the lookup order above.
      return new FragmentFilterBinding((ConstraintLayout) rootView, appbar, buttonApply,
          buttonReset, constraintButtonContainer, recyclerTime, recyclerType, textTransactionTime,
          textTransactionType, toolbar, viewDivider, viewDividerBottomBar, viewToolbarDivider);
    }
    // For example, if recycler_time resolves but recycler_type does not, id is R.id.recycler_type,
    // the message ends in ":id/recycler_type", and the later six IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
