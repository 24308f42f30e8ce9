/*
 * Binds the no-access layout. inflate builds fragment_info_no_access and passes it to bind, which
 * finds a button, an image and two text views by id and reuses the ConstraintLayout root as the
 * layout field. If any child is missing, bind throws and names it. The layout shares view ids such
 * as bt_register_agent, iv_member_agent and tv_desc_agent with the agent-info binding, but some
 * views are typed differently here; tv_desc_agent, for example, is an AppCompatTextView rather
 * than a WidgetLabelBodySmall.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.branero.mila.user.R;

public final class FragmentInfoNoAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btRegisterAgent;

  @NonNull
  public final AppCompatImageView ivMemberAgent;

  /**
   * The same object as the root, taken by cast in bind. It is never searched for, so it cannot
   * cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvDescAgent;

  @NonNull
  public final AppCompatTextView tvTitleAgent;

  private FragmentInfoNoAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btRegisterAgent, @NonNull AppCompatImageView ivMemberAgent,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView tvDescAgent,
      @NonNull AppCompatTextView tvTitleAgent) {
    this.rootView = rootView;
    this.btRegisterAgent = btRegisterAgent;
    this.ivMemberAgent = ivMemberAgent;
    this.layout = layout;
    this.tvDescAgent = tvDescAgent;
    this.tvTitleAgent = tvTitleAgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_info_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoNoAccessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming that view. Example: with iv_member_agent absent,
    // bt_register_agent is found, and the exception names iv_member_agent before either text view
    // is searched.
    missingId: {
      id = R.id.bt_register_agent;
      MaterialButton btRegisterAgent = ViewBindings.findChildViewById(rootView, id);
      if (btRegisterAgent == null) {
        break missingId;
      }

      id = R.id.iv_member_agent;
      AppCompatImageView ivMemberAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberAgent == null) {
        break missingId;
      }

      // Leaves id untouched, so a failure in the next lookups still reports that lookup's own id.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_desc_agent;
      AppCompatTextView tvDescAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAgent == null) {
        break missingId;
      }

      id = R.id.tv_title_agent;
      AppCompatTextView tvTitleAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the earlier cast for
      // layout would already have failed in that case.
      return new FragmentInfoNoAccessBinding((ConstraintLayout) rootView, btRegisterAgent,
          ivMemberAgent, layout, tvDescAgent, tvTitleAgent);
    }
    // Only a break reaches this point, so id always names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
