/*
 * Binds the agent-info layout to ten typed references plus its ConstraintLayout root. inflate
 * builds fragment_info_agent and passes the root to bind, which searches for nine children by id
 * and reuses the root itself as the layout field. The results are a MaterialButton, a
 * FragmentContainerView, a RecyclerView, three labels of different widget types, an image and two
 * plain View dividers, all held in final fields. If any child is absent, bind throws and names the
 * first missing id.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.user.R;

import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentInfoAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btRegisterAgent;

  /**
   * Only the container view is held here; this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView containerPromoCatalog;

  @NonNull
  public final WidgetLabelSubtitle infoTitle;

  @NonNull
  public final AppCompatImageView ivMemberAgent;

  /**
   * The same object as rootView. bind casts the root instead of searching, so this field has no
   * lookup that can fail.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvMenuAgent;

  @NonNull
  public final WidgetLabelBodySmall tvDescAgent;

  @NonNull
  public final AppCompatTextView tvTitleAgent;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private FragmentInfoAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btRegisterAgent,
      @NonNull FragmentContainerView containerPromoCatalog,
      @NonNull WidgetLabelSubtitle infoTitle, @NonNull AppCompatImageView ivMemberAgent,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvMenuAgent,
      @NonNull WidgetLabelBodySmall tvDescAgent, @NonNull AppCompatTextView tvTitleAgent,
      @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.btRegisterAgent = btRegisterAgent;
    this.containerPromoCatalog = containerPromoCatalog;
    this.infoTitle = infoTitle;
    this.ivMemberAgent = ivMemberAgent;
    this.layout = layout;
    this.rvMenuAgent = rvMenuAgent;
    this.tvDescAgent = tvDescAgent;
    this.tvTitleAgent = tvTitleAgent;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches, so it returns the layout root. The root is added to parent only if
    // requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_info_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAgentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in order, and each null result breaks out with id naming that view. Example: if
    // rv_menu_agent is missing, the four lookups before it succeed, id becomes R.id.rv_menu_agent,
    // and the message names it.
    missingId: {
      id = R.id.bt_register_agent;
      // findChildViewById searches only the root's descendants, which is why the root itself is
      // taken by cast further down rather than looked up.
      MaterialButton btRegisterAgent = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterAgent == null) {
        break missingId;
      }

      id = R.id.container_promo_catalog;
      FragmentContainerView containerPromoCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerPromoCatalog == null) {
        break missingId;
      }

      id = R.id.info_title;
      WidgetLabelSubtitle infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_member_agent;
      AppCompatImageView ivMemberAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAgent == null) {
        break missingId;
      }

      // This step changes neither id nor control flow, so a failure after it reports a later view,
      // never the root.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_menu_agent;
      RecyclerView rvMenuAgent = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuAgent == null) {
        break missingId;
      }

      id = R.id.tv_desc_agent;
      WidgetLabelBodySmall tvDescAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAgent == null) {
        break missingId;
      }

      id = R.id.tv_title_agent;
      AppCompatTextView tvTitleAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root is cast again here, and both the root and layout arguments are the same instance.
      // A root that is not a ConstraintLayout already fails at the earlier cast.
      return new FragmentInfoAgentBinding((ConstraintLayout) rootView, btRegisterAgent,
          containerPromoCatalog, infoTitle, ivMemberAgent, layout, rvMenuAgent, tvDescAgent,
          tvTitleAgent, viewDivider, viewDivider2);
    }
    // Only a break reaches this point, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
