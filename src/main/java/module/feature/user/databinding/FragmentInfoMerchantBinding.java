/*
 * Binds the merchant-info layout, whose root is a ScrollView, to twelve typed children: two
 * WidgetButtonNude buttons and ten labels of two widget types. inflate builds
 * fragment_info_merchant and calls bind, which finds each child by id in field order. If any child
 * is absent, bind throws and names the first missing id. The resulting object gives direct typed
 * access to every label and both buttons, and getRoot returns the ScrollView for placing on
 * screen.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.button.WidgetButtonNude;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentInfoMerchantBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts to that class. A layout with a different root class
   * fails with ClassCastException at that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WidgetButtonNude btnCopyMid;

  @NonNull
  public final WidgetButtonNude btnCopyNmid;

  @NonNull
  public final WidgetLabelBodySmall txtEmail;

  @NonNull
  public final WidgetLabelBodySmall txtMerchantAddress;

  @NonNull
  public final WidgetLabelBodySmall txtMerchantName;

  /**
   * The value view and its subtitle label are separate views with separate ids, and bind requires
   * both; the same pairing holds for the txtNmid fields.
   */
  @NonNull
  public final WidgetLabelBodySmall txtMid;

  @NonNull
  public final WidgetLabelSubtitle txtMidLabel;

  @NonNull
  public final WidgetLabelBodySmall txtNmid;

  @NonNull
  public final WidgetLabelSubtitle txtNmidLabel;

  @NonNull
  public final WidgetLabelBodySmall txtOwner;

  @NonNull
  public final WidgetLabelBodySmall txtPhone;

  @NonNull
  public final WidgetLabelBodySmall txtUsername;

  private FragmentInfoMerchantBinding(@NonNull ScrollView rootView,
      @NonNull WidgetButtonNude btnCopyMid, @NonNull WidgetButtonNude btnCopyNmid,
      @NonNull WidgetLabelBodySmall txtEmail, @NonNull WidgetLabelBodySmall txtMerchantAddress,
      @NonNull WidgetLabelBodySmall txtMerchantName, @NonNull WidgetLabelBodySmall txtMid,
      @NonNull WidgetLabelSubtitle txtMidLabel, @NonNull WidgetLabelBodySmall txtNmid,
      @NonNull WidgetLabelSubtitle txtNmidLabel, @NonNull WidgetLabelBodySmall txtOwner,
      @NonNull WidgetLabelBodySmall txtPhone, @NonNull WidgetLabelBodySmall txtUsername) {
    this.rootView = rootView;
    this.btnCopyMid = btnCopyMid;
    this.btnCopyNmid = btnCopyNmid;
    this.txtEmail = txtEmail;
    this.txtMerchantAddress = txtMerchantAddress;
    this.txtMerchantName = txtMerchantName;
    this.txtMid = txtMid;
    this.txtMidLabel = txtMidLabel;
    this.txtNmid = txtNmid;
    this.txtNmidLabel = txtNmidLabel;
    this.txtOwner = txtOwner;
    this.txtPhone = txtPhone;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ScrollView itself comes back. When attachToParent is true it
    // is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoMerchantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, and the first null breaks out with id naming that
    // view. Example: if txt_nmid_label is missing, the eight lookups before it succeed, id then
    // holds R.id.txt_nmid_label, and the message names it; txt_owner, txt_phone and txt_username
    // are never searched.
    missingId: {
      id = R.id.btn_copy_mid;
      // findChildViewById searches below the root. Because a ScrollView is a ViewGroup, the lookup
      // covers its child subtree.
      WidgetButtonNude btnCopyMid = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyMid == null) {
        break missingId;
      }

      id = R.id.btn_copy_nmid;
      WidgetButtonNude btnCopyNmid = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyNmid == null) {
        break missingId;
      }

      id = R.id.txt_email;
      WidgetLabelBodySmall txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_merchant_address;
      WidgetLabelBodySmall txtMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantAddress == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      WidgetLabelBodySmall txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_mid;
      WidgetLabelBodySmall txtMid = ViewBindings.findChildViewById(rootView, id);
      if (txtMid == null) {
        break missingId;
      }

      id = R.id.txt_mid_label;
      WidgetLabelSubtitle txtMidLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMidLabel == null) {
        break missingId;
      }

      id = R.id.txt_nmid;
      WidgetLabelBodySmall txtNmid = ViewBindings.findChildViewById(rootView, id);
      if (txtNmid == null) {
        break missingId;
      }

      id = R.id.txt_nmid_label;
      WidgetLabelSubtitle txtNmidLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNmidLabel == null) {
        break missingId;
      }

      id = R.id.txt_owner;
      WidgetLabelBodySmall txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      WidgetLabelBodySmall txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_username;
      WidgetLabelBodySmall txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here. The root cast is the last check that can fail.
      return new FragmentInfoMerchantBinding((ScrollView) rootView, btnCopyMid, btnCopyNmid,
          txtEmail, txtMerchantAddress, txtMerchantName, txtMid, txtMidLabel, txtNmid, txtNmidLabel,
          txtOwner, txtPhone, txtUsername);
    }
    // Only a break reaches this point. getResourceName makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
