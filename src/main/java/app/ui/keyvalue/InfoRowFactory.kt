/*
 * Turns each row of a KeyValueData.Info into one or two RowItem entries, kept in input order, by
 * matching the row's type string against RowType enum names. Copyable and copy-disabled rows
 * become a title row followed by a value row. Info rows become a tappable icon row only when an
 * action is supplied. Line-like types map to single spacer items, and any other type is styled by
 * its key font type. The class is open, and NonEmptyInfoFactory and InfoSectionFactory build on
 * its output.
 */
package app.ui.keyvalue

import com.google.firebase.crashlytics.ktx.crashlytics
import app.keytext.RowItem
import model2.RowType
import model2.TextStyle
import module.libraries.common.model.KeyValueData
import app.resources.BasicSnackbar
import app.resources3.ResourceIds
import com.google.firebase.ktx.Firebase

open class InfoRowFactory {
    open fun buildRows(info: KeyValueData.Info, snackbar: BasicSnackbar? = null, action: (() -> Unit)? = null): List<RowItem> {
        val rows = arrayListOf<RowItem>()
        for (row in info.rows) {
            when (row.type) {
                RowType.copy_able.name -> {
                    // Unusually long copyable values are reported but still shown
                    if (row.value.length >= 30) {
                        Firebase.crashlytics.recordException(
                            RuntimeException("Token value more than usual.")
                        )
                    }

                    rows.add(RowItem.TitleRow(row.key))
                    // A tap only shows the snackbar, and with a null snackbar it does nothing.
                    rows.add(RowItem.CallbackRow(row.value) {
                        snackbar?.show()
                    })
                }
                RowType.info.name -> {
                    // With no action, an info row falls back to the same InputRow as the plain
                    // default case.
                    if (action != null) {
                        rows.add(RowItem.IconRow(row.key, row.value, ResourceIds.ic_mini_nontint_information) {
                            action.invoke()
                        })
                    } else {
                        rows.add(RowItem.InputRow(row.key, row.value))
                    }
                }
                RowType.copy_disable.name -> {
                    rows.add(RowItem.TitleRow(row.key))
                    rows.add(RowItem.HeaderRow(row.value))
                }
                // Each of these four types adds exactly one item and ignores the row's key and
                // value.
                RowType.line.name -> rows.add(RowItem.DividerRow())
                RowType.dash_line.name -> rows.add(RowItem.SpaceRow())
                RowType.divider.name -> rows.add(RowItem.LoadingRow())
                RowType.margin_line.name -> rows.add(RowItem.ProgressRow())
                else -> {
                    // The comparison is exact and case-sensitive: fontType "bold" gives a
                    // ColorRow, while "Bold" or "regular" gives an InputRow.
                    rows.add(
                        if (row.theme.keyType.fontType == TextStyle.bold.name) RowItem.ColorRow(row.key, row.value)
                        else RowItem.InputRow(row.key, row.value)
                    )
                }
            }
        }

        return rows
    }
}
