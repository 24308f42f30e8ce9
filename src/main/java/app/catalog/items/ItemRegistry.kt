/*
 * Holds one shared instance of each row delegate alongside a parallel list of string keys.
 * ItemAdapter.createFactories combines the two lists by position into its key map. The lists must
 * stay aligned, because the key at index n names the factory at index n. Adding or removing an
 * entry in only one list shifts every later pairing and can push an index out of range for the
 * shorter list.
 */
package app.catalog.items

import androidx.viewbinding.ViewBinding
import app.keytext.RowItem
import keypair.items.*
import ui.form.*
import ui.form2.*
import app.forms.*
import ui.inquiry.status.*
import ui.keypair.KeypairFooterBinder
import ui.adapter.ViewBindingItem
import module.features.keypair.record.item.custom.multipayment.ItemPaymentMethodSelection

object ItemRegistry {
    /**
     * Holds 47 instances, created once when the object is first accessed. Every ItemAdapter that
     * calls createFactories gets these same instances.
     */
    val itemFactories: List<ViewBindingItem<out ViewBinding, out RowItem>> = listOf(
        DividerRenderer(),
        FullSeparatorRenderer(),
        TotalSeparatorRenderer(),
        SpacerRenderer(),
        SeparatorRenderer(),

        FormHeaderItem(),
        FormHeaderAltItem(),
        FormKeypairValueImageItem(),
        FormHeaderOtherItem(),
        FormExpandHeaderItem(),
        FormKeyImageItem(),

        TemplateItemDelegate(),
        TemplateItemSecondaryDelegate(),
        HighlightValueDelegate(),
        FixedKeyDelegate(),
        PlainItemDelegate(),
        ActionCopyTemplate(),
        TitledFormItem(),
        ImageTitledFormItem(),
        ImageActionDelegate(),
        ExpandActionDelegate(),
        FormAdditionalValueItem(),
        StyledValueFormItem(),
        ImageToggleDelegate(),

        PaymentMethodFormRow(),
        PaymentMethodLogoRow(),
        PaymentSourceRow(),
        PaymentSourceTemplate(),

        VoucherTemplate(),
        ContactFormItem(),
        HighlightTemplate(),
        CustomInfoTemplate(),
        CustomLabelImageDelegate(),
        CustomLabelImageLoaderDelegate(),
        ToggleFormItem(),

        SuccessStatusItem(),
        PendingStatusItem(),
        FailedStatusItem(),
        InfoBoxTemplate(),
        InfoBox3Template(),
        BarcodeDelegate(),
        ReferenceDelegate(),

        ImageClickFormItem(),
        ImageActionFormItem(),
        IconActionFormItem(),

        KeypairFooterBinder(),

        ItemPaymentMethodSelection()
    )

    /**
     * Also holds 47 entries. The keys must be unique, because a repeated key would overwrite the
     * earlier factory in the adapter's HashMap and drop it from the registered list. For example,
     * index 28 is item_voucher, which pairs with VoucherTemplate at index 28.
     */
    val itemKeys = listOf(
        "item_divider",
        "item_separator_full",
        "item_separator_total",
        "item_spacer",
        "item_separator_list",

        "item_title_key_only",
        "item_title_key_value",
        "item_title_key_value_with_image",
        "item_title_key_value_with_action",
        "item_title_key_value_with_expand_action",
        "item_title_key_image",

        "item_key_only",
        "item_key_value",
        "item_key_value_highlight",
        "item_key_value_icon",
        "item_key_value_with_action",
        "item_copyable",
        "item_key_value_image",
        "item_key_value_image_url",
        "item_key_with_image_action",
        "item_key_with_expand_action",
        "item_key_item_image",
        "item_key_item_image_url",
        "item_key_item_image_with_toggle",

        "Item_payment_method",
        "Item_payment_method_with_image_url",
        "item_payment_source",
        "item_payment_source_with_image_url",
        "item_voucher",

        "item_key_info",
        "item_highlight",
        "item_custom_info",
        "item_label_with_image",
        "item_label_with_image_url",
        "item_key_info_with_action",
        "item_key_value_status_success",
        "item_key_value_status_pending",
        "item_key_value_status_failed",

        "item_info_box",
        "item_info_box_3",
        "item_key_value_barcode",
        "item_key_value_reference",

        "item_key_value_image_action",
        "item_key_value_image_url_action",
        "item_key_value_icon_action",

        "item_footer_key_content",
        "item_payment_method_selection"
    )
}
