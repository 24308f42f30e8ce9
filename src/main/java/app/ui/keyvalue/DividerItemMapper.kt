/*
 * Maps a separator-type info entry to a spacing row: divider gives a LoadingRow, line gives a
 * DividerRow and margin_line gives a SpaceRow. Any other type returns null, which the caller
 * drops.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import app.keytext.RowItem.DividerRow
import app.keytext.RowItem.LoadingRow
import app.keytext.RowItem.SpaceRow
import model2.SectionType
import module.libraries.common.model.KeyValueData

class DividerItemMapper {
    fun toItem(info: KeyValueData.Info): RowItem? {
        return when {
            info.type == SectionType.divider.name -> {
                LoadingRow()
            }
            info.type == SectionType.line.name -> {
                DividerRow()
            }
            info.type == SectionType.margin_line.name -> {
                SpaceRow()
            }
            else -> null
        }
    }
}
