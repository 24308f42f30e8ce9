/*
 * Turns the registration layout, rooted at a NestedScrollView, into an object with one typed field
 * for each of its eleven required views. Those views are the owner and store titles, the name,
 * email, merchant name, merchant address, province, city and zip code fields, a divider and the
 * next button. inflate loads the layout and always ends in bind, which resolves every id in a
 * fixed order and constructs the holder only when none is missing. The province and city fields
 * are WidgetFieldMenu, the merchant address is a WidgetFieldMulti, and the other inputs are
 * WidgetFieldFreeText.
 */
package module.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;
import module.libraries.widget.field.WidgetFieldMenu;
import module.libraries.widget.field.WidgetFieldMulti;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WidgetButtonSolid buttonNext;

  @NonNull
  public final WidgetFieldMenu edittextCity;

  @NonNull
  public final WidgetFieldFreeText edittextEmail;

  @NonNull
  public final WidgetFieldMulti edittextMerchantAddress;

  @NonNull
  public final WidgetFieldFreeText edittextMerchantName;

  @NonNull
  public final WidgetFieldFreeText edittextName;

  @NonNull
  public final WidgetFieldMenu edittextProvince;

  @NonNull
  public final WidgetFieldFreeText edittextZipCode;

  @NonNull
  public final TextView textOwnerTitle;

  @NonNull
  public final TextView textStoreTitle;

  /**
   * Typed as plain View, so any view class carrying view_bigger_divider satisfies bind.
   */
  @NonNull
  public final View viewBiggerDivider;

  /**
   * Private, so the only path to an instance is bind, after every argument was checked non-null.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull WidgetButtonSolid buttonNext, @NonNull WidgetFieldMenu edittextCity,
      @NonNull WidgetFieldFreeText edittextEmail,
      @NonNull WidgetFieldMulti edittextMerchantAddress,
      @NonNull WidgetFieldFreeText edittextMerchantName,
      @NonNull WidgetFieldFreeText edittextName, @NonNull WidgetFieldMenu edittextProvince,
      @NonNull WidgetFieldFreeText edittextZipCode, @NonNull TextView textOwnerTitle,
      @NonNull TextView textStoreTitle, @NonNull View viewBiggerDivider) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.edittextCity = edittextCity;
    this.edittextEmail = edittextEmail;
    this.edittextMerchantAddress = edittextMerchantAddress;
    this.edittextMerchantName = edittextMerchantName;
    this.edittextName = edittextName;
    this.edittextProvince = edittextProvince;
    this.edittextZipCode = edittextZipCode;
    this.textOwnerTitle = textOwnerTitle;
    this.textStoreTitle = textStoreTitle;
    this.viewBiggerDivider = viewBiggerDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not parent; parent only
    // supplies layout params, and attaching, when asked, happens below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins: if both edittext_email and
      // edittext_zip_code are absent, only edittext_email is reported.
      id = R.id.button_next;
      // The found view is cast to WidgetButtonSolid; a view with this id but another class throws
      // ClassCastException instead of reaching the missing-id path.
      WidgetButtonSolid buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.edittext_city;
      WidgetFieldMenu edittextCity = ViewBindings.findChildViewById(rootView, id);
      if (edittextCity == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      WidgetFieldFreeText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_merchant_address;
      WidgetFieldMulti edittextMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (edittextMerchantAddress == null) {
        break missingId;
      }

      id = R.id.edittext_merchant_name;
      WidgetFieldFreeText edittextMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (edittextMerchantName == null) {
        break missingId;
      }

      id = R.id.edittext_name;
      WidgetFieldFreeText edittextName = ViewBindings.findChildViewById(rootView, id);
      if (edittextName == null) {
        break missingId;
      }

      id = R.id.edittext_province;
      WidgetFieldMenu edittextProvince = ViewBindings.findChildViewById(rootView, id);
      if (edittextProvince == null) {
        break missingId;
      }

      id = R.id.edittext_zip_code;
      WidgetFieldFreeText edittextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edittextZipCode == null) {
        break missingId;
      }

      id = R.id.text_owner_title;
      TextView textOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerTitle == null) {
        break missingId;
      }

      id = R.id.text_store_title;
      TextView textStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreTitle == null) {
        break missingId;
      }

      id = R.id.view_bigger_divider;
      View viewBiggerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBiggerDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new FragmentRegisterBinding((NestedScrollView) rootView, buttonNext, edittextCity,
          edittextEmail, edittextMerchantAddress, edittextMerchantName, edittextName,
          edittextProvince, edittextZipCode, textOwnerTitle, textStoreTitle, viewBiggerDivider);
    }
    // getResourceName gives the package-qualified name, so a missing edittext_city yields a
    // message ending in id/edittext_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
