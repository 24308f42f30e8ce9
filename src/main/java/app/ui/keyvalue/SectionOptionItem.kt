/*
 * Footer row that carries an option list cell for the key-value section.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import ui.list.ListCell

class SectionOptionItem(val cell: ListCell) : RowItem.FooterRow()
