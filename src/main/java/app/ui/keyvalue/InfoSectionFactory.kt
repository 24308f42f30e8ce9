/*
 * Places the rows from InfoRowFactory inside one expandable row titled with the info label, which
 * uses localized see and close labels.
 */
package app.ui.keyvalue

import android.content.Context
import app.keytext.RowItem
import module.libraries.common.model.KeyValueData
import app.resources.BasicSnackbar
import app.resources3.StringRes

class InfoSectionFactory (private val context: Context) : InfoRowFactory() {
    fun buildSection(info: KeyValueData.Info, snackbar: BasicSnackbar? = null, action: (() -> Unit)? = null): RowItem {
        val list = arrayListOf<RowItem>().apply {
            val rows = super.buildRows(info, snackbar, action)
            addAll(rows)
        }
        val expandableRow = RowItem.ExpandableRow(
            info.label, list,
            context.getString(StringRes.mila_history_finish_label_see),
            context.getString(StringRes.mila_history_finish_label_close)
        )
        // Set after construction so the section starts out open.
        expandableRow.isExpanded = true
        return expandableRow
    }
}
