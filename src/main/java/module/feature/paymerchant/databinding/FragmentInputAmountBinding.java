/*
 * Binds the amount-entry screen for paying a merchant. It holds eleven views under a
 * ConstraintLayout root: amount and notes fields, a balance bar, a next button, merchant logo,
 * name and mid labels, two dividers, a header guideline and a nested merchant ConstraintLayout.
 * Inflate delegates to bind. Bind looks up each id in a fixed sequence and aborts with a
 * NullPointerException at the first one not found. A valid binding therefore guarantees every
 * public field is non-null, and screen code can use them without checks.
 */
package module.feature.paymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.paymerchant.R;

import module.libraries.common.widget.field.MilaBalanceBarTemplate;
import module.libraries.common.widget.field.MilaWidgetFieldAmount;
import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.field.WidgetFieldMulti;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelSubtitle;

public final class FragmentInputAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MilaWidgetFieldAmount fieldInputAmount;

  @NonNull
  public final MilaBalanceBarTemplate balanceBar;

  @NonNull
  public final WidgetButtonSolid nextButton;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView. getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout merchantLayout;

  /**
   * Declared as plain View, so the divider id may point at any view class.
   */
  @NonNull
  public final View divider;

  /**
   * A Guideline is a layout helper held here for callers that adjust constraints.
   */
  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final AppCompatImageView merchantLogo;

  @NonNull
  public final WidgetLabelSubtitle merchantName;

  /**
   * Filled from field_input_notes through bind's local notesField.
   */
  @NonNull
  public final WidgetFieldMulti fieldInputNotes;

  @NonNull
  public final WidgetLabelBodySmall midText;

  @NonNull
  public final WidgetDividerHorizontal topDivider;

  /**
   * Parameter names differ from the field names for the two input fields. amountField is stored as
   * fieldInputAmount and notesField as fieldInputNotes.
   */
  private FragmentInputAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MilaWidgetFieldAmount amountField, @NonNull MilaBalanceBarTemplate balanceBar,
      @NonNull WidgetButtonSolid nextButton, @NonNull ConstraintLayout merchantLayout,
      @NonNull View divider, @NonNull Guideline headerGuideline,
      @NonNull AppCompatImageView merchantLogo, @NonNull WidgetLabelSubtitle merchantName,
      @NonNull WidgetFieldMulti notesField, @NonNull WidgetLabelBodySmall midText,
      @NonNull WidgetDividerHorizontal topDivider) {
    this.rootView = rootView;
    this.fieldInputAmount = amountField;
    this.balanceBar = balanceBar;
    this.nextButton = nextButton;
    this.merchantLayout = merchantLayout;
    this.divider = divider;
    this.headerGuideline = headerGuideline;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.fieldInputNotes = notesField;
    this.midText = midText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, parent has to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_input_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputAmountBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in resource-name order, from button_next to widget_balance. If divider
    // and widget_balance were both missing, the error would name divider, since it is checked
    // third and the block exits there.
    missingId: {
      id = R.id.button_next;
      WidgetButtonSolid nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.constraint_merchant;
      ConstraintLayout merchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.field_input_amount;
      MilaWidgetFieldAmount amountField = ViewBindings.findChildViewById(rootView, id);
      if (amountField == null) {
        break missingId;
      }

      id = R.id.field_input_notes;
      WidgetFieldMulti notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.image_merchant_logo;
      AppCompatImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.text_merchant_name;
      WidgetLabelSubtitle merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.text_mid;
      WidgetLabelBodySmall midText = ViewBindings.findChildViewById(rootView, id);
      if (midText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      WidgetDividerHorizontal topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.widget_balance;
      MilaBalanceBarTemplate balanceBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceBar == null) {
        break missingId;
      }

      // Argument order follows the constructor signature, which differs from the lookup order
      // above. divider is the only parameter typed as plain View, so any misplaced view passed
      // there would still compile.
      return new FragmentInputAmountBinding((ConstraintLayout) rootView, amountField, balanceBar,
          nextButton, merchantLayout, divider, headerGuideline, merchantLogo, merchantName,
          notesField, midText, topDivider);
    }
    // id still holds the lookup that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
