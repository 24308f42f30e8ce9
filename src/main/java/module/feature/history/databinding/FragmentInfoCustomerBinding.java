/*
 * Holds the customer info layout, a ConstraintLayout with a save button, a name field and a phone
 * field, in typed final fields so callers look each child up once. inflate creates the view tree
 * and passes it to bind, and bind either returns the holder or throws for the first absent child.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;
import module.libraries.widget.field.WidgetFieldPhone;

public final class FragmentInfoCustomerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetButtonSolid btnSave;

  public final WidgetFieldFreeText edtName;

  public final WidgetFieldPhone edtPhone;

  private FragmentInfoCustomerBinding(ConstraintLayout rootView,
      WidgetButtonSolid btnSave, WidgetFieldFreeText edtName,
      WidgetFieldPhone edtPhone) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInfoCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * params and addView does the attaching. A true attachToParent therefore needs a non-null
   * parent.
   */
  public static FragmentInfoCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInfoCustomerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      WidgetButtonSolid btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_name;
      WidgetFieldFreeText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      WidgetFieldPhone edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new FragmentInfoCustomerBinding((ConstraintLayout) rootView, btnSave, edtName,
          edtPhone);
    }
    // id still holds the lookup that failed. If edt_phone is absent, the message ends with a name
    // of the form package:id/edt_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
