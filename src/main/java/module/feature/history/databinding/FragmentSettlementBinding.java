/*
 * Binds the settlement layout, a FrameLayout root with a refreshable list, an error container with
 * illustration and labels, and an empty-state template, to typed final fields. inflate builds the
 * tree and hands it to bind. bind checks seven children in a fixed order and either builds the
 * holder or throws, naming the first absent one. The holder stores references to the views in the
 * tree, so changes made through its fields show in the layout.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.branero.mila.history.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelTitle;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentSettlementBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its FrameLayout type matches the cast bind applies
   * to the root.
   */
  private final FrameLayout rootView;

  public final AppCompatImageView imageIllustration;

  public final LinearLayout linErrorContainer;

  public final EmptyStateTemplate noConnectionState;

  public final RecyclerView recSettlement;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final WidgetLabelTitle textTitle;

  public final WidgetLabelBodySmall textView3;

  private FragmentSettlementBinding(FrameLayout rootView,
      AppCompatImageView imageIllustration, LinearLayout linErrorContainer,
      EmptyStateTemplate noConnectionState, RecyclerView recSettlement,
      SwipeRefreshLayout swipeRefreshLayout, WidgetLabelTitle textTitle,
      WidgetLabelBodySmall textView3) {
    this.rootView = rootView;
    this.imageIllustration = imageIllustration;
    this.linErrorContainer = linErrorContainer;
    this.noConnectionState = noConnectionState;
    this.recSettlement = recSettlement;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textTitle = textTitle;
    this.textView3 = textView3;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSettlementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettlementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only lends layout params; the addView below does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettlementBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that resource, with no flag or nested ifs.
    missingId: {
      id = R.id.image_illustration;
      // findChildViewById searches below rootView, and the assignment casts to the declared type.
      // A view with this id but of another class therefore throws ClassCastException here rather
      // than being reported missing.
      AppCompatImageView imageIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageIllustration == null) {
        break missingId;
      }

      id = R.id.lin_error_container;
      LinearLayout linErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (linErrorContainer == null) {
        break missingId;
      }

      id = R.id.no_connection_state;
      EmptyStateTemplate noConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionState == null) {
        break missingId;
      }

      id = R.id.rec_settlement;
      RecyclerView recSettlement = ViewBindings.findChildViewById(rootView, id);
      if (recSettlement == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelTitle textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The lookup order decides the message: if both text_title and textView3 are absent,
      // text_title is reported because it is checked first.
      id = R.id.textView3;
      WidgetLabelBodySmall textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs only once all seven children have been
      // found.
      return new FragmentSettlementBinding((FrameLayout) rootView, imageIllustration,
          linErrorContainer, noConnectionState, recSettlement, swipeRefreshLayout, textTitle,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
