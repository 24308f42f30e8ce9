/*
 * Puts a title row with the info label in front of the base factory's rows.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import module.libraries.common.model.KeyValueData
import app.resources.BasicSnackbar

class NonEmptyInfoFactory : InfoRowFactory() {
    /**
     * Final, so further subclasses keep this behavior. The default arguments come from the base
     * declaration.
     */
    final override fun buildRows(info: KeyValueData.Info, snackbar: BasicSnackbar?, action: (() -> Unit)?): List<RowItem> {
        val list = arrayListOf<RowItem>().apply {
            // A label that is empty or only whitespace adds no title row.
            if (!info.label.isBlank()) {
                add(RowItem.TitleRow(info.label))
            }
            val rows = super.buildRows(info, snackbar, action)
            addAll(rows)
        }

        return list
    }
}
