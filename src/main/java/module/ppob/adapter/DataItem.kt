/*
 * Wraps menu list rows as headers or menu items.
 */
package module.ppob.adapter

import app.catalog2.Menu2

sealed class DataItem {

    abstract val key: Byte

    data class Header(
        val header: String
    ) : DataItem() {
        override val key: Byte = 0
    }

    data class PpobItem(val model: Menu2) : DataItem() {
        /**
         * Key keeps the low byte of the id: id 300 gives 44.
         */
        override val key: Byte = (model.id % 256).toByte()
    }
}
