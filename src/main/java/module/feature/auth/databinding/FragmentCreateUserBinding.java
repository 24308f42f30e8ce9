/*
 * View binding for the fragment_create_user layout: a username field, two password fields, a
 * submit button, the form container, a scroll view and a no-connection state view. inflate
 * inflates the layout and hands its root to bind. bind resolves all seven children by id in a
 * fixed order and builds the binding only when every one is found; the first absent one stops the
 * lookup with an exception naming it.
 */
package module.feature.auth.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.auth.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.field.WidgetFieldFreeText;
import module.libraries.widget.field.WidgetFieldPass;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentCreateUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final WidgetButtonSolid btnSubmit;

  /**
   * editRetypePassword and edtPassword are both WidgetFieldPass, so only their ids tell them
   * apart.
   */
  public final WidgetFieldPass editRetypePassword;

  public final WidgetFieldPass edtPassword;

  public final WidgetFieldFreeText edtUsername;

  public final LinearLayout llFormCreateUser;

  public final EmptyStateTemplate noConnectionState;

  public final ScrollView svContent;

  private FragmentCreateUserBinding(ConstraintLayout rootView,
      WidgetButtonSolid btnSubmit, WidgetFieldPass editRetypePassword,
      WidgetFieldPass edtPassword, WidgetFieldFreeText edtUsername,
      LinearLayout llFormCreateUser, EmptyStateTemplate noConnectionState,
      ScrollView svContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editRetypePassword = editRetypePassword;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.llFormCreateUser = llFormCreateUser;
    this.noConnectionState = noConnectionState;
    this.svContent = svContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned binding always wraps the inflated layout root;
    // attaching happens afterwards through addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_create_user, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateUserBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookups run from btn_submit first to sv_content last; when several views are missing,
      // only the earliest in this order is reported.
      id = R.id.btn_submit;
      WidgetButtonSolid btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_retype_password;
      WidgetFieldPass editRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (editRetypePassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      WidgetFieldPass edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_username;
      WidgetFieldFreeText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.ll_form_create_user;
      LinearLayout llFormCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (llFormCreateUser == null) {
        break missingId;
      }

      id = R.id.no_connection_state;
      EmptyStateTemplate noConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionState == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException.
      return new FragmentCreateUserBinding((ConstraintLayout) rootView, btnSubmit,
          editRetypePassword, edtPassword, edtUsername, llFormCreateUser, noConnectionState,
          svContent);
    }
    // getResourceName turns the numeric id back into its resource name; for example, a missing
    // sv_content gives a message ending in id/sv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
