/*
 * Models the rows of a list screen as one sealed hierarchy, where every row gets a random string
 * key when it is built and a visibility flag. Abstract tiers add display properties: ColoredRow
 * adds styles, a description and an icon color, TitledRow adds a read-only value and an optional
 * click action, and EditableRow makes value and valueColor writable. Most concrete rows return a
 * private constructor title from description and pass their value and action in through
 * constructor parameters. ErrorRow and WalletListRow take state that changes later from LiveData,
 * and both nest their own sealed item types.
 */
package app.keytext

import androidx.lifecycle.LiveData
import app.banner.Banner
import app.res2.ColorResources
import app.source2.ImageSource
import app.source2.TextLabel
import keypair.items.CustomCollectionConfig
import kotlin.random.Random

/**
 * Because the class is sealed, every row kind must be declared in this file. The key is an open
 * val computed once per instance, so two rows built from equal data still carry different keys. It
 * can be any Int in decimal, so it may start with a minus sign, for example "-42".
 */
sealed class RowItem {
    // Random identifier generated for every row instance
    open val key = Random.nextInt().toString()
    /**
     * Starts true, and its setter is private to RowItem, so code outside this class cannot hide a
     * row.
     */
    var isVisible = true
        private set

    /**
     * Supplies defaults that subclasses override: styles 0, an empty description, and an icon
     * color taken from the key_text_color resource.
     */
    abstract class ColoredRow : RowItem() {
        open val keyStyle = 0
        open val valueStyle = 0
        open val description = ""
        /**
         * ColorRow, IconActionRow and ToggleRow override this default.
         */
        open val iconColor : KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.key_text_color)
        private val labelColor : KeyTextColor = KeyTextColor.KeyTextColorRes(0)
    }

    /**
     * A null action means the row has no click handler. Value and valueColor are read-only here,
     * unlike in EditableRow.
     */
    abstract class TitledRow : ColoredRow() {
        open val action: (() -> Unit)? = null

        open val value: String? = null
        /**
         * TitleValueRow swaps this header color for the record content color.
         */
        open val valueColor: KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.header_content_text_color)
    }

    /**
     * Adds no properties. It marks rows such as KeyFooterContent that show no title or value.
     */
    abstract class EmptyRow : RowItem()
    /**
     * description reads the constructor title on each access, and value stays null.
     */
    open class TitleRow(private val title: String) : TitledRow() {
        override val description: String
            get() = title

    }

    open class TitleValueRow(private val title: String, override val value: String) : TitledRow() {
        override val description: String
            get() = title
        override val valueColor: KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.record_content_text_color)
    }

    /**
     * Through TitleValueRow it keeps the title and value and also picks up the record content
     * color.
     */
    open class ImageRow(title: String, value: String, val image: Int) : TitleValueRow(title, value)

    /**
     * Overriding the nullable action with a non-null function type is allowed for a val, and it
     * guarantees this row always has a handler.
     */
    open class ActionRow(
            private val title: String,
            override val value: String,
            override val action: () -> Unit
    ) : TitledRow() {
        override val description: String
            get() = title
    }

    open class PictureRow(private val title: String, val picture: Int) : TitledRow() {
        override val description: String
            get() = title
    }

    /**
     * Has the same shape as TitledRow, but value and valueColor are var, so they can be reassigned
     * after construction. Overrides must keep the type String? because a var cannot narrow its
     * type.
     */
    abstract class EditableRow : ColoredRow() {
        open val action: (() -> Unit)? = null
        open var value: String? = null
        open var valueColor: KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.record_content_text_color)
    }

    open class HeaderRow(private val title: String) : EditableRow() {
        override val description: String
            get() = title

    }
    /**
     * Stores a handler that takes a String. Its value starts null like any other EditableRow.
     */
    open class CallbackRow(private val title: String, val callback: (String) -> Unit) : EditableRow() {
        override val description: String
            get() = title
    }

    /**
     * Seeds the writable value from the constructor argument.
     */
    open class InputRow(private val title: String, value: String) : EditableRow() {
        override val description: String
            get() = title
        override var value: String? = value
    }

    /**
     * Maps the title to description and the second argument to the initial value. contentColor is
     * a plain resource Int, not a KeyTextColor, and flags is not open, so it stays 0.
     */
    abstract class ValueRow(private val title: String, value: String) :
            EditableRow() {
        override val description: String
            get() = title
        override var value: String? = value
        open val hint: String? = null
        open val contentColor: Int = ColorResources.record_content_text_color
        val flags = 0
    }

    /**
     * The picture here is a String, while PictureValueRow takes an Int resource.
     */
    open class ImageValueRow(
            private val title: String,
            value: String,
            val picture: String
    ) : ValueRow(title, value) {
        override val description: String
            get() = title
        val count = 0
    }

    open class PictureValueRow(
            private val title: String,
            value: String,
            val picture: Int
    ) : ValueRow(title, value) {
        override val description: String
            get() = title
    }

    /**
     * The description argument becomes the value, while description still returns title. For
     * example, PictureDescriptionRow("Fee", 5, "0.1") { } gives description "Fee" and value "0.1".
     */
    open class PictureDescriptionRow(
            private val title: String,
            picture: Int,
            description: String = "",
            override val action: () -> Unit
    ) : PictureValueRow(title, description, picture) {
        override val description: String
            get() = title
    }

    /**
     * Works like PictureDescriptionRow but has no default for the description argument.
     */
    open class ActionPictureRow(
            private val title: String,
            picture: Int,
            description: String,
            override val action: () -> Unit
    ) : PictureValueRow(title, description, picture) {
        override val description: String
            get() = title
    }

    /**
     * The protected constructor means only subclasses can create it. It passes empty strings and 0
     * upward.
     */
    open class PictureStringRow protected constructor() : PictureValueRow("", "", 0) {
        override val description = ""
        override val hint: String? = null
        val extra: String? = null
    }

    /**
     * The description and hint getters read private fields declared below them. Because getters
     * run on access, that order is fine once construction has finished.
     */
    open class StringPairRow protected constructor() : ImageValueRow("", "", "") {
        override val description: String
            get() = title
        private val title = ""
        override val hint: String?
            get() = text
        private val text: String? = null
        val extra: String? = null
    }

    /**
     * action is taken from the private action10 through a getter instead of being stored in the
     * inherited property.
     */
    open class StringValueRow protected constructor() : ImageValueRow("", "", "") {
        override val description: String
            get() = title
        override val action: (() -> Unit)?
            get() = action10
        private val title = ""
        private val action10: (() -> Unit)? = null
    }

    open class PlainValueRow(private val title: String, value: String) : ValueRow(title, value) {
        override val description: String
            get() = title
    }

    /**
     * The balance argument becomes the inherited value.
     */
    open class BalanceRow(private val title: String, balance: String, val picture: Int) :
            ValueRow(title, balance) {
        override val description: String
            get() = title

        val subtitle: String? = null
        val color = ColorResources.key_text_color
        val textColor = 0
    }

    /**
     * Like the other protected-constructor rows, every field here is a fixed default that is not
     * open.
     */
    open class WalletRow protected constructor() : ValueRow("", "") {
        override val description: String
            get() = title
        private val title = ""
        val subtitle: String? = null
        val text: String? = null
        val color = 0
        val textColor = 0
        val icon = 0
    }

    open class TitleOnlyRow protected constructor() : ValueRow("", "") {
        override val description: String
            get() = title
        private val title = ""
        val count = 0
    }

    open class TitleDetailRow protected constructor() : ValueRow("", "") {
        override val description: String
            get() = title
        private val title = ""
        val detail: String? = null
        val count = 0
    }

    open class TextValueRow protected constructor() : ValueRow("", "") {
        override val description: String
            get() = title
        val subtitle: String?
            get() = text

        private val title = ""
        private val text: String? = null
    }

    /**
     * onCheckedChange reads the private action1 on each access. isChecked is a non-open val set to
     * false.
     */
    open class SwitchRow protected constructor() : ValueRow("", "") {
        override val description: String
            get() = title
        val icon: ImageSource? = null
        val isChecked = false
        val onCheckedChange: ((Boolean) -> Unit)?
            get() = action1

        private val title = ""
        private val action1: ((Boolean) -> Unit)? = null
    }

    /**
     * The explicit getter and setter only touch the backing field, so value behaves like a plain
     * property that starts null.
     */
    open class DetailRow : EditableRow() {
        val detail: String? = null
        override var value: String? = null
            get() = field
            set(value) {
                field = value
            }
        val count = 0
    }

    open class NumberRow : EditableRow() {
        val number = 0
        override var value: String? = null
            get() = field
            set(value) {
                field = value
            }
    }

    open class CounterRow : EditableRow() {
        val count = 0
        override var value: String? = null
            get() = field
            set(value) {
                field = value
            }
    }

    open class SimpleRow(private val title: String) : EditableRow() {
        override val description: String
            get() = title
    }

    open class SimpleTitleRow(private val title: String) : EditableRow() {
        override val description: String
            get() = title
    }

    open class PlainTitleRow(private val title: String) : EditableRow() {
        override val description: String
            get() = title
    }

    /**
     * Both iconColor and valueColor resolve to the black color resource. The iconColor getter
     * reads iconColor1 on each access.
     */
    open class ColorRow(private val title: String, value: String) : EditableRow() {
        override val description: String
            get() = title
        override val iconColor: KeyTextColor
            get() = iconColor1
        override var value: String? = value
        override var valueColor: KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.black)

        private val iconColor1: KeyTextColor = KeyTextColor.KeyTextColorRes(ColorResources.black)
    }

    /**
     * description is stored once from title rather than computed by a getter. iconTint defaults to
     * null.
     */
    open class IconRow(
            title: String, value: String, val icon: Int,
            val iconTint: Int? = null, override val action: () -> Unit
    ) : ValueRow(title, value) {
        override val description = title
        override var value: String? = value
    }

    open class IconActionRow: EditableRow() {
        /**
         * The isInitialized check comes first because reading an unassigned lateinit throws.
         * Unassigned, description yields ColoredRow's empty string.
         */
        override val description: String
            get() = if (::title.isInitialized) title else super.description
        val count = 0
        override val iconColor: KeyTextColor
            get() = if (::color.isInitialized) color else super.iconColor
        override val action: (() -> Unit)? = null

        /**
         * Private lateinit fields. Until they are assigned, description and iconColor fall back
         * to the inherited defaults.
         */
        private lateinit var title: String
        private lateinit var color: KeyTextColor
    }

    /**
     * title is a separate non-open val that does not override description, so description stays
     * "". subtitle reads the private value1.
     */
    open class ToggleRow : EditableRow() {
        val title = ""
        private val value1: String? = null
        override val iconColor: KeyTextColor
            get() = if (::color.isInitialized) color else super.iconColor

        val subtitle: String?
            get() = value1
        open var isChecked = false
        override val action: (() -> Unit)? = null

        /**
         * Until this is assigned, iconColor falls back to the inherited default.
         */
        private lateinit var color: KeyTextColor
    }

    /**
     * Holds child rows in items, which subclasses can replace because it is open. isExpanded
     * starts false, and both labels may be null.
     */
    open class ExpandableRow(
            private val title: String,
            open val items: List<RowItem>,
            val labelExpand: String? = null,
            val labelCollapse: String? = null
    ) : TitledRow() {
        override val description: String
            get() = title

        open var isExpanded: Boolean = false

        open var icon: CustomCollectionConfig? = null
    }

    /**
     * state is nullable, so a row may have no LiveData to observe.
     */
    open class ErrorRow : EditableRow() {
        override val description: String
            get() = title
        override val action: (() -> Unit)?
            get() = action11

        private val title = ""
        private val action11: (() -> Unit)? = null
        val state: LiveData<ErrorState>? = null

        /**
         * Has exactly three cases, so a when over ErrorState can be exhaustive without an else
         * branch.
         */
        sealed class ErrorState {
            object EmptyState : ErrorState()
            object LoadingState : ErrorState()
            data class ErrorMessageState(val message: String) : ErrorState()
        }
    }

    /**
     * wallets delivers the list of entries over time, and onSelect receives the entry that was
     * chosen.
     */
    open class WalletListRow(val wallets: LiveData<List<WalletItem>>, val onSelect: (WalletItem) -> Unit) : EditableRow() {

        /**
         * Not a RowItem, so it gets no random key. Its key defaults to "" unless an entry
         * overrides it.
         */
        sealed class WalletItem {
            open val key: String = ""
            private val subtitle = ""
            open var isVisible: Boolean = false

            /**
             * Because this is a data class, isVisible takes part in equals and hashCode, so
             * changing it changes how the entry compares.
             */
            data class PayLaterEntry(
                    val formIconSource: ImageSource,
                    override val key: String,
                    val valueText: String,
                    override var isVisible: Boolean,
                    val isHighlighted: Boolean,
                    val partnerLabelText: String,
                    val partnerImage: ImageSource
            ) :
                    WalletItem()

            /**
             * Has the same fields as PayLaterEntry but no partner label or image.
             */
            data class WalletEntry(
                    val formIconSource: ImageSource,
                    override val key: String,
                    val valueText: String,
                    override var isVisible: Boolean,
                    val isHighlighted: Boolean
            ) :
                    WalletItem()
        }
    }

    /**
     * description returns the private text "", icon returns the private banner, and extra is
     * always null here.
     */
    open class TextRow : EditableRow() {
        override val description: String
            get() = text

        open val icon: Banner.Additional?
            get() = banner
        open val extra: TextExtra?
            get() = null

        open val label: CharSequence? = null
        private val text: String = ""
        private val banner: Banner.Additional? = null

        abstract class TextExtra
    }

    /**
     * title is a TextLabel separate from description, which stays empty. value is seeded from the
     * constructor.
     */
    open class IconTitleRow(
            value: String,
            open val title: TextLabel?,
            open val isShowIcon: Boolean?
    ) : EditableRow() {
        override var value: String? = value
    }

    /**
     * Defaults to TextLabel.empty and a hidden icon, and it is final.
     */
    class DefaultIconTitleRow(
            value: String, title: TextLabel? = TextLabel.empty,
            isShowIcon: Boolean? = false
    ) : IconTitleRow(value, title, isShowIcon)

    /**
     * Equality uses only content, because key lives in RowItem's body and not in the constructor.
     * Two footers with the same text are equal even though their keys differ.
     */
    data class KeyFooterContent(
            val content: String
    ) : EmptyRow()

    /**
     * These rows carry no data. The plain classes compare by identity, while Spacer compares by
     * size alone.
     */
    abstract class FooterRow : RowItem()
    class LoadingRow : RowItem()
    class DividerRow : RowItem()
    class ProgressRow : RowItem()
    data class Spacer(val size: Int) : RowItem()
    class SpaceRow : RowItem()
}
