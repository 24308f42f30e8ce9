/*
 * Binds the delivery-address form, whose root is a NestedScrollView, to typed fields for the name,
 * phone and detail-address inputs, a location picker with its error label, an info box and the
 * continue button. inflate always ends in bind. bind either returns an instance with every field
 * set or throws a NullPointerException naming the first view it could not find.
 */
package module.mila.feature.delivery.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import id.branero.mila.delivery.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;
import module.libraries.widget.field.WidgetFieldPhone;
import module.libraries.widget.info.WidgetInfoNeutral;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.template.collection.input.InputLocationTemplate;

public final class FragmentDetailDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WidgetButtonSolid btnContinue;

  @NonNull
  public final WidgetFieldFreeText detailAddress;

  @NonNull
  public final WidgetFieldFreeText etName;

  @NonNull
  public final WidgetFieldPhone etNoHandphone;

  @NonNull
  public final WidgetInfoNeutral infoBox;

  @NonNull
  public final InputLocationTemplate location;

  @NonNull
  public final WidgetLabelBodySmall locationError;

  /**
   * The parameters name and phone are stored in etName and etNoHandphone, so the constructor's
   * parameter names do not match the public fields they fill.
   */
  private FragmentDetailDeliveryAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull WidgetButtonSolid btnContinue, @NonNull WidgetFieldFreeText detailAddress,
      @NonNull WidgetFieldFreeText name, @NonNull WidgetFieldPhone phone,
      @NonNull WidgetInfoNeutral infoBox, @NonNull InputLocationTemplate location,
      @NonNull WidgetLabelBodySmall locationError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.detailAddress = detailAddress;
    this.etName = name;
    this.etNoHandphone = phone;
    this.infoBox = infoBox;
    this.location = location;
    this.locationError = locationError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching. When attachToParent is true, parent must be non-null,
    // because the addView below is the only attachment step.
    View root = inflater.inflate(R.layout.fragment_detail_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailDeliveryAddressBinding bind(@NonNull View rootView) {
    // Finds each required child view in order; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.btnContinue;
      WidgetButtonSolid btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The field names differ from the layout IDs, for example etDetailAddress becomes
      // detailAddress. The ID, not the field name, drives the
      // lookup.
      id = R.id.etDetailAddress;
      WidgetFieldFreeText detailAddress = ViewBindings.findChildViewById(rootView, id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      WidgetFieldFreeText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The lookup's generic result takes the declared type of the local it is assigned to. A view
      // of another class under this ID therefore throws ClassCastException on this line rather
      // than returning null.
      id = R.id.etNoHandphone;
      WidgetFieldPhone phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.infoBox;
      WidgetInfoNeutral infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      // The location picker and its error text are separate views. The error label comes from its
      // own ID, tvErrorLocation, in the next lookup, and is not reached through the template.
      id = R.id.inputLocation;
      InputLocationTemplate location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tvErrorLocation;
      WidgetLabelBodySmall locationError = ViewBindings.findChildViewById(rootView, id);
      if (locationError == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. The cast throws ClassCastException otherwise, and it
      // does so only after all seven child lookups have passed.
      return new FragmentDetailDeliveryAddressBinding((NestedScrollView) rootView, btnContinue,
          detailAddress, name, phone, infoBox, location, locationError);
    }
    // Only a break reaches here, so id still names the failed lookup. If inputLocation is missing,
    // the five earlier lookups have passed and the message carries inputLocation's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
