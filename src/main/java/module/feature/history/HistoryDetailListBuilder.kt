/*
 * Turns a transaction-history KeyValueData into rows for an ItemListProvider. Header rows come
 * from the detail's info sections, chosen per section type. The body is always empty. The footer
 * is a status row followed by a LoadingRow. Instances come only from the nested Builder, because
 * the constructor is private.
 */
package module.feature.history

import android.content.Context
import app.keytext.RowItem
import app.ui.keyvalue.InfoSectionFactory
import app.ui.keyvalue.ItemListProvider
import app.ui.keyvalue.NonEmptyInfoFactory
import app.ui.keyvalue.TransactionStatusMapper
import id.branero.mila.history.R
import model2.SectionType
import module.libraries.common.model.KeyValueData

class HistoryDetailListBuilder private constructor(
    private val context: Context,
    private val historyDetail: KeyValueData
) : ItemListProvider() {

    override fun getHeaderItems(): List<RowItem>
        {
            val items = mutableListOf<RowItem>()
            historyDetail.info.forEach { info ->
                when (info.type) {
                    SectionType.section.name -> {
                        items.addAll(NonEmptyInfoFactory().buildRows(info))
                    }

                    SectionType.section_collapse_able.name -> {
                        items.add(InfoSectionFactory(context).buildSection(info))
                    }

                    SectionType.divider.name -> {
                        items.add(RowItem.LoadingRow())
                    }
                }
            }
            return items
        }

    override fun getBodyItems(): List<RowItem>
        = emptyList()

    override fun getFooterItems(): List<RowItem>
        {
            val items = mutableListOf<RowItem>()
            // The status row's title always comes from the settlement title string resource,
            // whatever the detail holds.
            items.add(
                TransactionStatusMapper().mapStatus(
                    historyDetail.trxData.trxStatus,
                    context.getString(R.string.mila_history_revenue_label_settlement_title)
                )
            )
            items.add(RowItem.LoadingRow())
            return items
        }

    data class Builder(
        private var context: Context,
        private var historyDetail: KeyValueData
    ) {
        fun build(): HistoryDetailListBuilder {
            return HistoryDetailListBuilder(
                context,
                historyDetail,
            )
        }
    }
}
