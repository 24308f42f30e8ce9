/*
 * Binds the merchant ID entry screen, whose root is a LinearLayout rather than a ConstraintLayout.
 * It exposes an ID field and a next button, plus a transaction-history section: a container,
 * title, RecyclerView, shimmer loading template and two dividers. Inflate delegates to bind. Bind
 * resolves the eight ids one after another and throws on the first missing one, so a returned
 * binding has all fields set.
 */
package module.feature.paymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.paymerchant.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldId;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.template.collection.state.ShimmerLoadingStateTemplate;

public final class FragmentInputMidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetButtonSolid nextButton;

  /**
   * Fed from id clHistoryTrx through bind's local historyLayout. It is a LinearLayout nested in
   * the root.
   */
  @NonNull
  public final LinearLayout clHistoryTrx;

  /**
   * Fed from id edt_mid through bind's local midField.
   */
  @NonNull
  public final WidgetFieldId edtMid;

  /**
   * Fed from id rvHistoryTrx through bind's local historyList.
   */
  @NonNull
  public final RecyclerView rvHistoryTrx;

  @NonNull
  public final ShimmerLoadingStateTemplate shimmer;

  /**
   * Fed from id tvHistoryTrx.
   */
  @NonNull
  public final WidgetLabelSubtitle historyTitle;

  /**
   * Fed from id view1 and typed as plain View, unlike secondDivider.
   */
  @NonNull
  public final View firstDivider;

  /**
   * Fed from id view2 and typed as a WidgetDividerHorizontal.
   */
  @NonNull
  public final WidgetDividerHorizontal secondDivider;

  private FragmentInputMidBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetButtonSolid nextButton, @NonNull LinearLayout historyLayout,
      @NonNull WidgetFieldId midField, @NonNull RecyclerView historyList,
      @NonNull ShimmerLoadingStateTemplate shimmer, @NonNull WidgetLabelSubtitle historyTitle,
      @NonNull View firstDivider, @NonNull WidgetDividerHorizontal secondDivider) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.clHistoryTrx = historyLayout;
    this.edtMid = midField;
    this.rvHistoryTrx = historyList;
    this.shimmer = shimmer;
    this.historyTitle = historyTitle;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputMidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_input_mid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputMidBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_next, clHistoryTrx, edt_mid, rvHistoryTrx, shimmer, tvHistoryTrx, view1,
    // view2. The first null ends the block with id set to that entry.
    missingId: {
      id = R.id.btn_next;
      WidgetButtonSolid nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.clHistoryTrx;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.edt_mid;
      WidgetFieldId midField = ViewBindings.findChildViewById(rootView, id);
      if (midField == null) {
        break missingId;
      }

      id = R.id.rvHistoryTrx;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLoadingStateTemplate shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvHistoryTrx;
      WidgetLabelSubtitle historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      WidgetDividerHorizontal secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A ConstraintLayout root here would
      // throw ClassCastException.
      return new FragmentInputMidBinding((LinearLayout) rootView, nextButton, historyLayout,
          midField, historyList, shimmer, historyTitle, firstDivider, secondDivider);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
