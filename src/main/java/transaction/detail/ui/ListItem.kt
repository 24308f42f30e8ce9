/*
 * Models each row ItemAdapter can show: the data classes wrap a section's text or one KeyValueData
 * row, and the three objects stand for separators that carry no data.
 */
package transaction.detail.ui

import module.libraries.common.model.KeyValueData

sealed class ListItem {
    // Identity compared by ItemDiffCallback.areItemsTheSame; every item uses the same value.
    abstract val viewType: Byte

    data class TitleItem(
        val title: String
    ) : ListItem() {
        /**
         * With every viewType equal, any old and new row count as the same entry, so differences
         * show up only through areContentsTheSame.
         */
        override val viewType: Byte = Byte.MIN_VALUE

        /**
         * Prints a shorter name than the data-class default, for example Title(title=Paid) rather
         * than TitleItem(title=Paid).
         */
        override fun toString(): String = "Title(title=$title)"
    }

    data class RecordsItem(
        val model: KeyValueData.Info.Row
    ) : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE

        override fun toString(): String = "ItemRecords(model=$model)"
    }

    data class GreetingItem(
        val title: String,
        val description: String
    ) : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE

        override fun toString(): String = "Greeting(title=$title, description=$description)"
    }

    data class CopyableItem(
        val model: KeyValueData.Info.Row
    ) : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE

        override fun toString(): String = "Copyable(model=$model)"
    }

    /**
     * As an object, each separator is a single shared instance and is equal only to itself.
     */
    object DividerItem : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE
    }

    object DashedDividerItem : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE
    }

    object SpacerItem : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE
    }

    data class InfoItem(
        val model: KeyValueData.Info.Row
    ) : ListItem() {
        override val viewType: Byte = Byte.MIN_VALUE

        override fun toString(): String = "Info(model=$model)"
    }
}
