/*
 * Binds the change-password layout to typed view references. inflate builds
 * fragment_change_password and hands the root to bind, which looks up ten child views by id. It
 * stores them, with the ConstraintLayout root, in fields that are set once and never change. A
 * caller gets an object only when every view was found; otherwise bind throws an exception naming
 * the first id it could not find. The views are a LinearLayout form with three WidgetFieldPass
 * fields, a ConstraintLayout holding an image and two text views, and two WidgetButtonSolid
 * buttons.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldPass;

/**
 * Every field is final and is set only by the private constructor, so instances come only from
 * bind, and each reference stays tied to the view tree it was found in.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btChangePassword;

  @NonNull
  public final WidgetButtonSolid btTrxNow;

  @NonNull
  public final LinearLayout containerFormPassword;

  @NonNull
  public final ConstraintLayout containerSuccess;

  @NonNull
  public final WidgetFieldPass etConfirmPassword;

  @NonNull
  public final WidgetFieldPass etCurrentPassword;

  @NonNull
  public final WidgetFieldPass etNewPassword;

  @NonNull
  public final AppCompatImageView ivInfoSuccess;

  @NonNull
  public final AppCompatTextView tvDescInfo;

  @NonNull
  public final AppCompatTextView tvTitleInfo;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btChangePassword, @NonNull WidgetButtonSolid btTrxNow,
      @NonNull LinearLayout containerFormPassword, @NonNull ConstraintLayout containerSuccess,
      @NonNull WidgetFieldPass etConfirmPassword, @NonNull WidgetFieldPass etCurrentPassword,
      @NonNull WidgetFieldPass etNewPassword, @NonNull AppCompatImageView ivInfoSuccess,
      @NonNull AppCompatTextView tvDescInfo, @NonNull AppCompatTextView tvTitleInfo) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.btTrxNow = btTrxNow;
    this.containerFormPassword = containerFormPassword;
    this.containerSuccess = containerSuccess;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivInfoSuccess = ivInfoSuccess;
    this.tvDescInfo = tvDescInfo;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller has to add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies layout params. When attachToParent is true, parent
    // must be non-null or the addView call below fails.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching. On the first null result, break skips the return
    // and jumps to the error code below, with id still naming that view. Example: if bt_trx_now is
    // absent, bt_change_password is found, id is set to R.id.bt_trx_now, the lookup returns null,
    // and the exception names that resource; the eight views after it are never searched.
    missingId: {
      id = R.id.bt_change_password;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      WidgetButtonSolid btChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btChangePassword == null) {
        break missingId;
      }

      id = R.id.bt_trx_now;
      WidgetButtonSolid btTrxNow = ViewBindings.findChildViewById(rootView, id);
      if (btTrxNow == null) {
        break missingId;
      }

      id = R.id.container_form_password;
      LinearLayout containerFormPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerFormPassword == null) {
        break missingId;
      }

      id = R.id.container_success;
      ConstraintLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      WidgetFieldPass etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      WidgetFieldPass etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      WidgetFieldPass etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_info_success;
      AppCompatImageView ivInfoSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSuccess == null) {
        break missingId;
      }

      id = R.id.tv_desc_info;
      AppCompatTextView tvDescInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      AppCompatTextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have already succeeded.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btChangePassword,
          btTrxNow, containerFormPassword, containerSuccess, etConfirmPassword, etCurrentPassword,
          etNewPassword, ivInfoSuccess, tvDescInfo, tvTitleInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string for the message. This local shares the label's name, which is legal because labels
    // and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
