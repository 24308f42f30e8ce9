/*
 * Wraps the delivery-options screen layout, holding typed references to its next button,
 * shipment-method list, loading shimmer, total labels and a nested error-state binding. Callers
 * either inflate the layout, which always finishes by calling bind, or call bind on a root that is
 * already inflated. bind resolves every child by ID before it builds the object, so a returned
 * instance never holds a null field. A missing view instead raises a NullPointerException that
 * names that view's resource.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.delivery.R;

import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelHeadingLarge;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentDeliveryOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Not a view but a binding over the error_state child, which gives direct access to that block's
   * title, image, description and action button.
   */
  @NonNull
  public final MilaDeliveryErrorStateTemplateBinding errorState;

  @NonNull
  public final ConstraintLayout layoutTotal;

  @NonNull
  public final Group rootContainer;

  @NonNull
  public final RecyclerView shipmentMethods;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmer;

  @NonNull
  public final WidgetLabelBody totalLabel;

  @NonNull
  public final WidgetLabelHeadingLarge total;

  private FragmentDeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MilaDeliveryErrorStateTemplateBinding errorState,
      @NonNull ConstraintLayout layoutTotal, @NonNull Group rootContainer,
      @NonNull RecyclerView shipmentMethods, @NonNull ShimmerLoadingStateTemplate shimmer,
      @NonNull WidgetLabelBody totalLabel, @NonNull WidgetLabelHeadingLarge total) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.errorState = errorState;
    this.layoutTotal = layoutTotal;
    this.rootContainer = rootContainer;
    this.shipmentMethods = shipmentMethods;
    this.shimmer = shimmer;
    this.totalLabel = totalLabel;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent still lets it build layout params for the
    // root from the parent's type, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_delivery_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.error_state;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If one of the error block's inner views
      // is missing, it throws first with the inner ID, and layout_total and the later views are
      // never checked.
      MilaDeliveryErrorStateTemplateBinding binding_errorState = MilaDeliveryErrorStateTemplateBinding.bind(errorState);

      id = R.id.layout_total;
      ConstraintLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.root_container;
      Group rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.rv_shipment_method;
      RecyclerView shipmentMethods = ViewBindings.findChildViewById(rootView, id);
      if (shipmentMethods == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLoadingStateTemplate shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      WidgetLabelBody totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      WidgetLabelHeadingLarge total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all eight children were found.
      return new FragmentDeliveryOptionsBinding((ConstraintLayout) rootView, btnNext,
          binding_errorState, layoutTotal, rootContainer, shipmentMethods, shimmer, totalLabel,
          total);
    }
    // This is reached only through a break, so id still holds the ID of the lookup that failed.
    // For example, a missing tv_total gives a message ending in that view's resource name in
    // package:type/name form. The label and this local share a name only because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
