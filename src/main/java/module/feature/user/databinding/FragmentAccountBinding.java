/*
 * Binds the fragment_account layout: a ConstraintLayout root and 31 required descendants. Most are
 * ConstraintLayout rows and label widgets, along with image views, a scroll view, a guideline and
 * a solid button. inflate builds the tree, attaches it to a parent only on request and passes it
 * to bind. bind resolves the children by id in alphabetical id order, casts each to its field
 * type, and returns an immutable instance whose public fields are all non-null. The first absent
 * id ends the search and is reported by resource name in a NullPointerException, and no partial
 * binding is ever returned.
 */
package module.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.branero.mila.user.R;

import module.libraries.widget.button.WidgetButtonSolid;
import module.libraries.widget.divider.WidgetDividerHorizontal;
import module.libraries.widget.identifier.WidgetIdentifierInformation;
import module.libraries.widget.label.WidgetLabelBodySmall;
import module.libraries.widget.label.WidgetLabelHeading;
import module.libraries.widget.label.WidgetLabelSubtitle;
import module.libraries.widget.label.WidgetLabelTitle;

/**
 * Every field is final and set once in the constructor, so the bound views cannot be swapped after
 * bind.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView btnInbox;

  @NonNull
  public final WidgetButtonSolid buttonTopup;

  /**
   * Looked up under constraint_container but typed as LinearLayout. The declared type must match
   * the layout element's actual class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintContainer;

  @NonNull
  public final ConstraintLayout constraintDepositBalance;

  @NonNull
  public final ConstraintLayout constraintFaq;

  @NonNull
  public final ConstraintLayout constraintFeedback;

  @NonNull
  public final ConstraintLayout constraintMerchant;

  @NonNull
  public final ConstraintLayout constraintPrivacyPolicy;

  @NonNull
  public final ConstraintLayout constraintRevenue;

  @NonNull
  public final ConstraintLayout constraintSettings;

  /**
   * A Guideline is a View, so it is bound like the others and fails the same way if its id is
   * absent.
   */
  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final AppCompatImageView imageMerchantLogo;

  /**
   * A plain ScrollView bound by id like the rest. Any scroll state belongs to the view, not to
   * this holder.
   */
  @NonNull
  public final ScrollView scrollviewContainer;

  @NonNull
  public final WidgetLabelSubtitle textBalanceAmount;

  @NonNull
  public final WidgetLabelSubtitle textBalanceLabel;

  @NonNull
  public final WidgetLabelSubtitle textFaqLabel;

  @NonNull
  public final WidgetLabelSubtitle textFeedbackLabel;

  @NonNull
  public final WidgetLabelHeading textMerchantName;

  @NonNull
  public final WidgetLabelBodySmall textMid;

  /**
   * Bound as a WidgetIdentifierInformation, the only field of that type here.
   */
  @NonNull
  public final WidgetIdentifierInformation textNewLabelFaq;

  @NonNull
  public final WidgetLabelSubtitle textPrivacyPolicyLabel;

  @NonNull
  public final WidgetLabelSubtitle textRevenueAmount;

  @NonNull
  public final WidgetLabelSubtitle textRevenueLabel;

  @NonNull
  public final WidgetLabelSubtitle textSettingsLabel;

  @NonNull
  public final WidgetLabelTitle textTitle;

  /**
   * textMid, textTotalUnread and textVersion are the three WidgetLabelBodySmall fields.
   */
  @NonNull
  public final WidgetLabelBodySmall textTotalUnread;

  @NonNull
  public final WidgetLabelBodySmall textVersion;

  /**
   * Typed as ConstraintLayout for R.id.toolbar, so a different view class under that id would fail
   * the cast in bind.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final WidgetLabelSubtitle txtMerchantInfo;

  /**
   * Bound from R.id.view_divider_2. The field drops the underscore before the digit.
   */
  @NonNull
  public final WidgetDividerHorizontal viewDivider2;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup has
   * succeeded. Arguments follow the field order one for one.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView btnInbox,
      @NonNull WidgetButtonSolid buttonTopup, @NonNull LinearLayout constraintContainer,
      @NonNull ConstraintLayout constraintDepositBalance,
      @NonNull ConstraintLayout constraintFaq, @NonNull ConstraintLayout constraintFeedback,
      @NonNull ConstraintLayout constraintMerchant,
      @NonNull ConstraintLayout constraintPrivacyPolicy,
      @NonNull ConstraintLayout constraintRevenue, @NonNull ConstraintLayout constraintSettings,
      @NonNull Guideline guidelineHeader, @NonNull AppCompatImageView imageMerchantLogo,
      @NonNull ScrollView scrollviewContainer, @NonNull WidgetLabelSubtitle textBalanceAmount,
      @NonNull WidgetLabelSubtitle textBalanceLabel, @NonNull WidgetLabelSubtitle textFaqLabel,
      @NonNull WidgetLabelSubtitle textFeedbackLabel,
      @NonNull WidgetLabelHeading textMerchantName, @NonNull WidgetLabelBodySmall textMid,
      @NonNull WidgetIdentifierInformation textNewLabelFaq,
      @NonNull WidgetLabelSubtitle textPrivacyPolicyLabel,
      @NonNull WidgetLabelSubtitle textRevenueAmount, @NonNull WidgetLabelSubtitle textRevenueLabel,
      @NonNull WidgetLabelSubtitle textSettingsLabel, @NonNull WidgetLabelTitle textTitle,
      @NonNull WidgetLabelBodySmall textTotalUnread, @NonNull WidgetLabelBodySmall textVersion,
      @NonNull ConstraintLayout toolbar, @NonNull WidgetLabelSubtitle txtMerchantInfo,
      @NonNull WidgetDividerHorizontal viewDivider2) {
    // These assignments copy references only. The views stay owned by the view tree that the root
    // heads.
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnInbox = btnInbox;
    this.buttonTopup = buttonTopup;
    this.constraintContainer = constraintContainer;
    this.constraintDepositBalance = constraintDepositBalance;
    this.constraintFaq = constraintFaq;
    this.constraintFeedback = constraintFeedback;
    this.constraintMerchant = constraintMerchant;
    this.constraintPrivacyPolicy = constraintPrivacyPolicy;
    this.constraintRevenue = constraintRevenue;
    this.constraintSettings = constraintSettings;
    this.guidelineHeader = guidelineHeader;
    this.imageMerchantLogo = imageMerchantLogo;
    this.scrollviewContainer = scrollviewContainer;
    this.textBalanceAmount = textBalanceAmount;
    this.textBalanceLabel = textBalanceLabel;
    this.textFaqLabel = textFaqLabel;
    this.textFeedbackLabel = textFeedbackLabel;
    this.textMerchantName = textMerchantName;
    this.textMid = textMid;
    this.textNewLabelFaq = textNewLabelFaq;
    this.textPrivacyPolicyLabel = textPrivacyPolicyLabel;
    this.textRevenueAmount = textRevenueAmount;
    this.textRevenueLabel = textRevenueLabel;
    this.textSettingsLabel = textSettingsLabel;
    this.textTitle = textTitle;
    this.textTotalUnread = textTotalUnread;
    this.textVersion = textVersion;
    this.toolbar = toolbar;
    this.txtMerchantInfo = txtMerchantInfo;
    this.viewDivider2 = viewDivider2;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a copy or a re-inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: no parent is used for layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns whatever bind returns, so a layout missing any of the 31 ids throws from here as well.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the addView below is the only attach
    // step and runs at most once.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // This is the first lookup. If arrow is absent, no other id is tried and the message names
      // arrow.
      id = R.id.arrow;
      // findChildViewById's generic result is cast to the declared type at this assignment. A view
      // of another class under this id throws ClassCastException instead of breaking out.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // btn_inbox, arrow and image_merchant_logo are all AppCompatImageView, so they share a type
      // but not an id.
      id = R.id.btn_inbox;
      AppCompatImageView btnInbox = ViewBindings.findChildViewById(rootView, id);
      if (btnInbox == null) {
        break missingId;
      }

      id = R.id.button_topup;
      WidgetButtonSolid buttonTopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopup == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      LinearLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.constraint_deposit_balance;
      // From here through constraint_settings, seven ConstraintLayout rows are looked up in a row.
      ConstraintLayout constraintDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (constraintDepositBalance == null) {
        break missingId;
      }

      id = R.id.constraint_faq;
      ConstraintLayout constraintFaq = ViewBindings.findChildViewById(rootView, id);
      if (constraintFaq == null) {
        break missingId;
      }

      id = R.id.constraint_feedback;
      ConstraintLayout constraintFeedback = ViewBindings.findChildViewById(rootView, id);
      if (constraintFeedback == null) {
        break missingId;
      }

      id = R.id.constraint_merchant;
      ConstraintLayout constraintMerchant = ViewBindings.findChildViewById(rootView, id);
      if (constraintMerchant == null) {
        break missingId;
      }

      id = R.id.constraint_privacy_policy;
      ConstraintLayout constraintPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (constraintPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.constraint_revenue;
      ConstraintLayout constraintRevenue = ViewBindings.findChildViewById(rootView, id);
      if (constraintRevenue == null) {
        break missingId;
      }

      id = R.id.constraint_settings;
      ConstraintLayout constraintSettings = ViewBindings.findChildViewById(rootView, id);
      if (constraintSettings == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.image_merchant_logo;
      AppCompatImageView imageMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageMerchantLogo == null) {
        break missingId;
      }

      id = R.id.scrollview_container;
      ScrollView scrollviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContainer == null) {
        break missingId;
      }

      // Balance and revenue each have an amount field and a label field, and all four are
      // WidgetLabelSubtitle.
      id = R.id.text_balance_amount;
      WidgetLabelSubtitle textBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceAmount == null) {
        break missingId;
      }

      id = R.id.text_balance_label;
      WidgetLabelSubtitle textBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceLabel == null) {
        break missingId;
      }

      id = R.id.text_faq_label;
      WidgetLabelSubtitle textFaqLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFaqLabel == null) {
        break missingId;
      }

      id = R.id.text_feedback_label;
      WidgetLabelSubtitle textFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackLabel == null) {
        break missingId;
      }

      // text_merchant_name is the only WidgetLabelHeading. A subtitle widget under this id would
      // fail the cast.
      id = R.id.text_merchant_name;
      WidgetLabelHeading textMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (textMerchantName == null) {
        break missingId;
      }

      // Worked case: with text_mid and text_version both missing, 19 lookups pass and the break
      // happens here with id at R.id.text_mid. text_version is never examined.
      id = R.id.text_mid;
      WidgetLabelBodySmall textMid = ViewBindings.findChildViewById(rootView, id);
      if (textMid == null) {
        break missingId;
      }

      // Checked between text_mid and text_privacy_policy_label because the lookups follow
      // alphabetical id order.
      id = R.id.text_new_label_faq;
      WidgetIdentifierInformation textNewLabelFaq = ViewBindings.findChildViewById(rootView, id);
      if (textNewLabelFaq == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy_label;
      WidgetLabelSubtitle textPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyLabel == null) {
        break missingId;
      }

      id = R.id.text_revenue_amount;
      WidgetLabelSubtitle textRevenueAmount = ViewBindings.findChildViewById(rootView, id);
      if (textRevenueAmount == null) {
        break missingId;
      }

      id = R.id.text_revenue_label;
      WidgetLabelSubtitle textRevenueLabel = ViewBindings.findChildViewById(rootView, id);
      if (textRevenueLabel == null) {
        break missingId;
      }

      id = R.id.text_settings_label;
      WidgetLabelSubtitle textSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSettingsLabel == null) {
        break missingId;
      }

      id = R.id.text_title;
      WidgetLabelTitle textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_unread;
      WidgetLabelBodySmall textTotalUnread = ViewBindings.findChildViewById(rootView, id);
      if (textTotalUnread == null) {
        break missingId;
      }

      id = R.id.text_version;
      WidgetLabelBodySmall textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_merchant_info;
      WidgetLabelSubtitle txtMerchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantInfo == null) {
        break missingId;
      }

      // This is the last of 31 lookups, so reaching the constructor below means every id resolved.
      id = R.id.view_divider_2;
      WidgetDividerHorizontal viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root is cast only now. A root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException here.
      return new FragmentAccountBinding((ConstraintLayout) rootView, arrow, btnInbox, buttonTopup,
          constraintContainer, constraintDepositBalance, constraintFaq, constraintFeedback,
          constraintMerchant, constraintPrivacyPolicy, constraintRevenue, constraintSettings,
          guidelineHeader, imageMerchantLogo, scrollviewContainer, textBalanceAmount,
          textBalanceLabel, textFaqLabel, textFeedbackLabel, textMerchantName, textMid,
          textNewLabelFaq, textPrivacyPolicyLabel, textRevenueAmount, textRevenueLabel,
          textSettingsLabel, textTitle, textTotalUnread, textVersion, toolbar, txtMerchantInfo,
          viewDivider2);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing id by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the lookup block exits by break. The successful path always returns from
    // inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
