/*
 * Binds the fragment_inquiry layout, giving typed access to its confirm button and container,
 * divider, warning info, key-value form, two toolbars, total labels and balance bar. inflate
 * builds the view tree from the layout and passes it to bind. bind searches the tree for each of
 * ten ids in declaration order and builds the binding only when all are found. The first id
 * without a match ends the search and is named, through the view's resources, in a
 * NullPointerException. The root ConstraintLayout doubles as contentContainer.
 */
package module.feature.transactions.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.branero.mila.transactions.R;

import module.features.keypair.view.FormKeyValueView;
import module.libraries.common.widget.field.MilaBalanceBarTemplate;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.info.WidgetInfoWarning;
import module.libraries.widget.label.WidgetLabelBody;
import module.libraries.widget.label.WidgetLabelHeadingLarge;
import module.libraries.widget.toolbar.WidgetAppToolbar;
import module.libraries.widget.toolbar.WidgetCenterToolbar;

public final class FragmentInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetButtonSolid btnConfirm;

  @NonNull
  public final WidgetDividerHorizontal divider;

  @NonNull
  public final WidgetInfoWarning infoWarning;

  @NonNull
  public final FormKeyValueView keyValueView;

  @NonNull
  public final ConstraintLayout lyConfirm;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it from the root, not by id.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Filled from R.id.toolbar. It is a separate view from widgetToolbar, which comes from
   * R.id.widget_toolbar.
   */
  @NonNull
  public final WidgetAppToolbar toolbar;

  @NonNull
  public final WidgetLabelBody tvLabelTotal;

  @NonNull
  public final WidgetLabelHeadingLarge tvTotal;

  @NonNull
  public final MilaBalanceBarTemplate widgetBalance;

  @NonNull
  public final WidgetCenterToolbar widgetToolbar;

  private FragmentInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetButtonSolid btnConfirm, @NonNull WidgetDividerHorizontal divider,
      @NonNull WidgetInfoWarning infoWarning, @NonNull FormKeyValueView keyValueView,
      @NonNull ConstraintLayout lyConfirm, @NonNull ConstraintLayout contentContainer,
      @NonNull WidgetAppToolbar toolbar, @NonNull WidgetLabelBody tvLabelTotal,
      @NonNull WidgetLabelHeadingLarge tvTotal, @NonNull MilaBalanceBarTemplate widgetBalance,
      @NonNull WidgetCenterToolbar widgetToolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.infoWarning = infoWarning;
    this.keyValueView = keyValueView;
    this.lyConfirm = lyConfirm;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.tvLabelTotal = tvLabelTotal;
    this.tvTotal = tvTotal;
    this.widgetBalance = widgetBalance;
    this.widgetToolbar = widgetToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params. Attaching happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still set to that lookup's id.
    // For example, if info_warning is missing, btnConfirm and divider are found first, and the
    // break leaves id at R.id.info_warning.
    missingId: {
      id = R.id.btnConfirm;
      WidgetButtonSolid btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      WidgetDividerHorizontal divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_warning;
      WidgetInfoWarning infoWarning = ViewBindings.findChildViewById(rootView, id);
      if (infoWarning == null) {
        break missingId;
      }

      id = R.id.key_value_view;
      FormKeyValueView keyValueView = ViewBindings.findChildViewById(rootView, id);
      if (keyValueView == null) {
        break missingId;
      }

      id = R.id.ly_confirm;
      ConstraintLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirm == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so this step cannot fail and leaves id unchanged.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      WidgetAppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      WidgetLabelBody tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      WidgetLabelHeadingLarge tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.widget_balance;
      MilaBalanceBarTemplate widgetBalance = ViewBindings.findChildViewById(rootView, id);
      if (widgetBalance == null) {
        break missingId;
      }

      id = R.id.widget_toolbar;
      WidgetCenterToolbar widgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (widgetToolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentInquiryBinding((ConstraintLayout) rootView, btnConfirm, divider,
          infoWarning, keyValueView, lyConfirm, contentContainer, toolbar, tvLabelTotal, tvTotal,
          widgetBalance, widgetToolbar);
    }
    // Reached only after a break; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
