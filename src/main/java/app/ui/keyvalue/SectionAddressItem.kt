/*
 * Footer row that carries an address list item for the key-value section.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import app.ui.model.ListItem

class SectionAddressItem(val cell: ListItem) : RowItem.FooterRow()
