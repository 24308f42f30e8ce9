/*
 * Turns one transaction history detail into three lists of display rows for an ItemListProvider.
 * The header rows come from the info sections, the body rows are actions that depend on whether
 * the transaction is an expense, and the footer rows show the amount, status and note. Every row
 * action only calls a callback or launcher passed in through the Builder. Each of these is
 * nullable and called with a safe call, so a tap on a row whose callback was never set skips that
 * call. ItemMapper and ItemsFactory form the CustomCollectionConfig from createState, which turns
 * CellItem rows into components.
 */
package feature.history.detailtransaction

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.keytext.RowItem
import app.resources.BasicSnackbar
import app.ui.keyvalue.InfoRowFactory
import app.ui.keyvalue.InfoSectionFactory
import app.ui.keyvalue.ItemListProvider
import app.ui.keyvalue.NonEmptyInfoFactory
import app.ui.keyvalue.TransactionStatusMapper
import id.branero.mila.history.R
import keypair.items.CustomCollectionConfig
import model2.SectionType
import module.feature.pos.ui.PosActivity
import module.libraries.common.model.KeyValueData
import template.cell.delegate.DefaultCellDelegate
import template.cell.delegate.ImageCellDelegate
import ui.adapter.ItemDelegate
import ui.list.ListCell

/**
 * The constructor is private, so the only way to get an instance is Builder.build(); any callback
 * left unset stays null here.
 */
class DetailItemsProvider private constructor(
    private val historyDetail : KeyValueData,
    private val context: Context,
    private val handleShareReceipt: ((batchId: Int?, isDownload: Boolean, isPdf: Boolean) -> Unit)?,
    private val navigateDelivery  : ((String?) -> Unit)?,
    private val showCustomerInfoPage: (() -> Unit)?,
    private val showSnackBarError: ((String?) -> Unit)?,
    private val showInfoDialog: (() -> Unit)?,
    private val onContactUsButtonClicked: (() -> Unit)?,
    private val askUpdateAmountExpense: (() -> Unit)?,
    private val askDeleteExpense: (() -> Unit)?,
    private val resultUpdateProducts: ActivityResultLauncher<Intent>?,
    private val snackBarCopyInfo: BasicSnackbar?,

    ) : ItemListProvider() {

    /**
     * Walks historyDetail.info in order and matches each section's type against a SectionType
     * constant's name, so the output keeps the sections' order. A section whose type matches none
     * of these branches adds no rows.
     */
    override fun getHeaderItems(): List<RowItem> {
        val items = mutableListOf<RowItem>()
        historyDetail.info.forEach {
            when {
                // The share action forwards batchId, isDownload and isPdf from trxData to
                // handleShareReceipt, which decides how the receipt is shared.
                it.type.equals(SectionType.section_with_share.name) -> {
                    val row = RowItem.PictureDescriptionRow(
                        title = it.label,
                        picture = id.branero.mila.R.drawable.ic_medium_outline_share_receipt_2,
                        action = {
                            handleShareReceipt?.invoke(historyDetail.trxData.batchId,historyDetail.trxData.isDownload,historyDetail.trxData.isPdf)
                        },
                    )
                    items.add(row)
                }
                // The delivery row passes trxData.deliveryId to navigateDelivery, which may
                // receive null.
                it.type.equals(SectionType.section_delivery.name) -> {
                    items.add(
                        RowItem.PictureDescriptionRow(
                            title = it.label,
                            description = it.description,
                            picture = id.branero.mila.R.drawable.ic_medium_outline_delivery,
                            action = {
                                navigateDelivery?.invoke(historyDetail.trxData.deliveryId)
                            },
                        )
                    )
                    // This branch never renders the section's rows; they only decide whether the
                    // delivery info placeholder cell follows the delivery row.
                    if (it.rows.isEmpty()){
                        items.add(
                            CellItem(
                                cell = ListCell.DefaultCell(context.getString(R.string.mila_delivery_info))
                            )
                        )
                    }
                }
                it.type.equals(SectionType.section.name) -> {
                    // A plain section expands into any number of rows from NonEmptyInfoFactory,
                    // while a collapsible one (next branch) always adds exactly one section item.
                    items.addAll(NonEmptyInfoFactory().buildRows(it,snackBarCopyInfo,showInfoDialog))
                }
                it.type.equals(SectionType.section_collapse_able.name) -> {
                    items.add(InfoSectionFactory(context).buildSection(it,snackBarCopyInfo,showInfoDialog))
                }
                it.type.equals(SectionType.divider.name) -> {
                    // A divider section adds a LoadingRow, the same row type that getHeaderItems
                    // appends at the end.
                    items.add(RowItem.LoadingRow())
                }
                it.type.equals(SectionType.section_customer_info.name) -> {
                    items.add(
                        RowItem.PictureDescriptionRow(
                            title = it.label,
                            picture = id.branero.mila.R.drawable.ic_medium_outline_account,
                            description = "",
                            action = {
                                showCustomerInfoPage?.invoke()
                            }
                        )
                    )
                }
                it.type.equals(SectionType.section_product_detail.name) -> {
                    // The action label depends on whether the section has rows: with no rows it
                    // reads as add product, with one or more rows it reads as organize product.
                    val textAction =
                        if (it.rows.isEmpty()) R.string.mila_pos_action_add_product else R.string.mila_pos_action_organize_product
                    items.add(
                        RowItem.ActionRow(
                            title = it.label, value = context.getString(textAction),
                            action = {
                                if(historyDetail.trxData.productWithEdit){
                                    val intent = Intent(context, PosActivity::class.java)
                                    intent.putExtra("EXTRAS_RECEIPT_NUMBER", historyDetail.trxData.receiptNumber)
                                    resultUpdateProducts?.launch(intent)

                                }else{
                                    showSnackBarError?.invoke(context.getString(R.string.mila_pos_info_expired_edit_products,historyDetail.trxData.productWithEditExpired))

                                }
                            }
                        )
                    )
                    // The rows end up in this order: the action row, then the sale-today
                    // placeholder only when the section is empty, then whatever InfoRowFactory
                    // builds from the section.
                    if (it.rows.isEmpty()) {
                        items.add(
                            CellItem(
                                cell = ListCell.DefaultCell(context.getString(R.string.mila_pos_info_sale_today))
                            )
                        )
                    }
                    items.addAll(InfoRowFactory().buildRows(it, snackBarCopyInfo, showInfoDialog))
                }
            }
        }
        // This trailing LoadingRow is always appended, so the header list has at least one item
        // even when info is empty.
        items.add(RowItem.LoadingRow())
        return items
    }

    /**
     * The help row and the expense rows never appear together. Because the comparison below
     * ignores case, trxType matches the expense value in any casing.
     */
    override fun getBodyItems(): List<RowItem> {
        val bodyItems = mutableListOf<RowItem>()
        // Expense transactions get edit/delete actions instead of the help row
        if (!historyDetail.trxData.trxType.equals("pengeluaran", true)) {
            bodyItems.apply {
                add(
                    RowItem.ActionPictureRow(
                        title = context.getString(R.string.mila_history_finish_label_help),
                        picture = R.mipmap.ic_need_help,
                        description = context.getString(R.string.mila_history_finish_desc_support),
                        action = {
                            onContactUsButtonClicked?.invoke()
                        }
                    )
                )
            }
        }else {
            // The run block only groups the three expense rows in order: change amount, a divider,
            // then delete.
            run {
                bodyItems.add(
                    RowItem.PictureDescriptionRow(
                        context.getString(R.string.mila_expense_action_change_amount_history),
                        picture = R.drawable.ic_mila_expense_outline_edit,
                        action = {
                            askUpdateAmountExpense?.invoke()
                        }
                    ),
                )
                bodyItems.add(RowItem.DividerRow())
                bodyItems.add(RowItem.PictureDescriptionRow(
                    context.getString(R.string.mila_expense_action_delete_history),
                    picture = R.drawable.ic_mila_expense_outline_remove,
                    action = {
                        askDeleteExpense?.invoke()
                    }
                ))
            }
        }
        return bodyItems
    }

    /**
     * The footer always starts with a balance row, a divider and a status row, adds a note row
     * only when needed, and ends with a LoadingRow.
     */
    override fun getFooterItems(): List<RowItem> {
        val footerItems = mutableListOf<RowItem>()
        // The transaction type string itself is the balance row's title, shown next to
        // totalAmount.
        footerItems.add(RowItem.BalanceRow(
            title = historyDetail.trxData.trxType,
            balance = historyDetail.trxData.totalAmount,
            picture = R.mipmap.logo_default_item_trx,
        ))
        footerItems.add(RowItem.DividerRow())
        // TransactionStatusMapper turns the raw trxStatus into a status row under the localized
        // status label.
        footerItems.add(TransactionStatusMapper().mapStatus(
            transactionStatus = historyDetail.trxData.trxStatus,
            title = context.getString(R.string.mila_history_historytrx_label_status),
        ))
        // A note made only of whitespace counts as blank, so "  " adds no note row.
        if (!historyDetail.trxData.note.isBlank()) {
            footerItems.add(
                RowItem.DefaultIconTitleRow(
                    value = historyDetail.trxData.note
                )
            )
        }
        footerItems.add(RowItem.LoadingRow())
        return footerItems
    }

    /**
     * Holds the two required inputs, context and historyDetail, plus every callback, which
     * defaults to null. Each setter returns this same builder through apply, so calls can be
     * chained in any order, and a later call to the same setter replaces the earlier value.
     */
    data class Builder(
            private var context: Context,
            private var historyDetail: KeyValueData,
            private var handleShareReceipt: ((batchId: Int?, isDownload: Boolean, isPdf: Boolean) -> Unit)? = null,
            private var navigateDelivery: ((String?) -> Unit)? = null,
            private var showCustomerInfoPage: (() -> Unit)? = null,
            private var showSnackBarError: ((String?) -> Unit)? = null,
            private var showInfoDialog: (() -> Unit)? = null,
            private var onContactUsButtonClicked: (() -> Unit)? = null,
            private var askUpdateAmountExpense: (() -> Unit)? = null,
            private var askDeleteExpense: (() -> Unit)? = null,
            private var resultUpdateProducts: ActivityResultLauncher<Intent>? = null,
            private var snackBarCopyInfo: BasicSnackbar? = null,



    ) {
        fun setAskDeleteExpense(askDeleteExpense: () -> Unit) = apply { this.askDeleteExpense = askDeleteExpense }
        fun setAskUpdateAmountExpense(askUpdateAmountExpense: () -> Unit) = apply { this.askUpdateAmountExpense = askUpdateAmountExpense }

        /**
         * The arguments follow the constructor's order, which puts historyDetail before context,
         * unlike this Builder's parameters. Moving any of them must keep both lists aligned by
         * position.
         */
        fun build() = DetailItemsProvider(
            historyDetail,
            context,
            handleShareReceipt,
            navigateDelivery,
            showCustomerInfoPage,
            showSnackBarError,
            showInfoDialog,
            onContactUsButtonClicked,
            askUpdateAmountExpense,
            askDeleteExpense,
            resultUpdateProducts,
            snackBarCopyInfo
        )

        fun setOnContactUsButtonClicked(onContactUsButtonClicked: () -> Unit)= apply { this.onContactUsButtonClicked = onContactUsButtonClicked }

        fun setShowCustomerInfoPage(showCustomerInfoPage: () -> Unit)=apply { this.showCustomerInfoPage = showCustomerInfoPage }


        fun setShowInfoDialog(showInfoDialog: () -> Unit) = apply { this.showInfoDialog = showInfoDialog }

        fun setNavigateDelivery(navigateDelivery: (String?) -> Unit) = apply { this.navigateDelivery = navigateDelivery }

        fun setResultUpdateProducts(resultUpdateProducts: ActivityResultLauncher<Intent>) = apply { this.resultUpdateProducts = resultUpdateProducts}


        fun setHandleShareReceipt(handleShareReceipt: (batchId: Int?, isDownload: Boolean, isPdf: Boolean) -> Unit) = apply { this.handleShareReceipt = handleShareReceipt }

        /**
         * Unlike the other setters, this one takes a nullable value, so passing null clears a
         * snackbar that was set before.
         */
        fun setSnackBarCopyInfo(snackBarCopyInfo: BasicSnackbar?) = apply { this.snackBarCopyInfo = snackBarCopyInfo }

        fun setShowSnackBarError(showSnackBarError: (String?) -> Unit) = apply { this.showSnackBarError= showSnackBarError }

    }


    /**
     * Only CellItem rows are mapped: DefaultCell goes to TooltipAdapter, ImageCell to
     * ImageCellDelegate and any other cell to DefaultCellDelegate, each keyed by the row's key.
     * Every non-CellItem row returns null. The placeholder cells built in getHeaderItems are
     * DefaultCells, so they render through TooltipAdapter.
     */
    object ItemMapper : (RowItem) -> CollectionItem? {
        override fun invoke(rowItem: RowItem): CollectionItem? {
            return when (rowItem) {
                is CellItem -> {
                    when (rowItem.cell) {
                        is ListCell.DefaultCell -> ComponentCollectionItem(
                            identifier = rowItem.key,
                            component = TooltipAdapter(),
                            item = rowItem.cell,
                        )
                        is ListCell.ImageCell -> ComponentCollectionItem(
                            identifier = rowItem.key,
                            component = ImageCellDelegate(),
                            item = rowItem.cell,
                        )
                        else -> ComponentCollectionItem(
                            identifier = rowItem.key,
                            component = DefaultCellDelegate(),
                            item = rowItem.cell,
                        )
                    }
                }
                else -> null
            }
        }
    }
    /**
     * Supplies a list with one delegate, TooltipAdapter, the same component ItemMapper uses for
     * DefaultCell rows.
     */
    object ItemsFactory : () -> List<ItemDelegate> {
        override fun invoke() = listOf(
            TooltipAdapter(),
        )
    }
    /**
     * Each call builds a new config, but it always wraps the same two singleton objects,
     * ItemsFactory and ItemMapper.
     */
    fun createState() : CustomCollectionConfig = CustomCollectionConfig(ItemsFactory,ItemMapper)

}
