/*
 * Holds the share-receipt layout: a ConstraintLayout root with download and share controls built
 * from LinearLayouts with icons, a key-value form view, a content-state template and a share
 * container. inflate produces the tree and passes it to bind. bind resolves seven children in
 * order and returns the holder, or throws for the first absent id.
 */
package module.feature.history.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.history.R;

import module.features.keypair.view.FormKeyValueView;
import module.template.collection.state.EmptyStateTemplate;

public final class FragmentShareReceiptBinding implements ViewBinding {
  /**
   * Private and typed ConstraintLayout, matching the cast in bind; callers reach it through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout btDownload;

  public final LinearLayout btShare;

  public final EmptyStateTemplate contentState;

  public final AppCompatImageView icDownload;

  public final AppCompatImageView icShare;

  public final FormKeyValueView keyValueView;

  public final LinearLayout lyShare;

  private FragmentShareReceiptBinding(ConstraintLayout rootView,
      LinearLayout btDownload, LinearLayout btShare,
      EmptyStateTemplate contentState, AppCompatImageView icDownload,
      AppCompatImageView icShare, FormKeyValueView keyValueView,
      LinearLayout lyShare) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.btShare = btShare;
    this.contentState = contentState;
    this.icDownload = icDownload;
    this.icShare = icShare;
    this.keyValueView = keyValueView;
    this.lyShare = lyShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentShareReceiptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShareReceiptBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_share_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentShareReceiptBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.bt_download;
      LinearLayout btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.bt_share;
      LinearLayout btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.content_state;
      EmptyStateTemplate contentState = ViewBindings.findChildViewById(rootView, id);
      if (contentState == null) {
        break missingId;
      }

      id = R.id.ic_download;
      // ic_download and ic_share are found even when nested inside the button containers, because
      // the lookup searches the whole subtree below rootView, not only its direct children.
      AppCompatImageView icDownload = ViewBindings.findChildViewById(rootView, id);
      if (icDownload == null) {
        break missingId;
      }

      id = R.id.ic_share;
      AppCompatImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.key_value_view;
      FormKeyValueView keyValueView = ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      id = R.id.ly_share;
      LinearLayout lyShare = ViewBindings.findChildViewById(rootView, id);
      if (lyShare == null) {
        break missingId;
      }

      // btDownload, btShare and lyShare share one type, as do icDownload and icShare, so swapping
      // two of them here still compiles but binds the wrong views. The order must follow the
      // constructor's parameter list.
      return new FragmentShareReceiptBinding((ConstraintLayout) rootView, btDownload, btShare,
          contentState, icDownload, icShare, keyValueView, lyShare);
    }
    // For example, a missing key_value_view yields "Missing required view with ID: " followed by a
    // name of the form package:id/key_value_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
