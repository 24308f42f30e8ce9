/*
 * Describes list-row content as plain data. A ThreePartItem holds an optional leading value, a
 * required label group and an optional trailing value. Leading and trailing slots are typed value
 * holders. Action subclasses add listener hooks for click, selection, toggle or view events, which
 * subclasses override to supply. Label groups combine a titled top label and a described bottom
 * label, and each part carries its own margins. Defaults are empty: margins are zero on all sides,
 * and values and listener hooks are null.
 */
package app.ui.labels

import android.graphics.ColorFilter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.listener.ViewListeners

sealed class LayoutItem {

    companion object {}

    /**
     * Margins are nullable, so a subclass may clear them entirely instead of using the zero
     * default.
     */
    open var margins: Margins? = Margins(0, 0, 0, 0)

    abstract class TitledItem(val title: TextLabel) {
        open var margins: Margins? = Margins(0, 0, 0, 0)
    }

    abstract class DescribedItem(val description: TextLabel) {
        open var margins: Margins? = Margins(0, 0, 0, 0)
    }

    /**
     * Common base for slot contents; value stays null until something assigns it.
     */
    abstract class ValueHolder<T> {
        open var value: T? = null
    }

    open class LeadingValue<T> : ValueHolder<T>()

    open class TrailingValue<T> : ValueHolder<T>()

    open class ActionItem<T>(private val action: ViewListeners?) : TrailingValue<T>(),
        ViewListeners

    /**
     * actionWithView starts as the constructor's click listener, and subclasses override it to
     * supply their own.
     */
    open class ActionBinding<T>(action: ViewListeners.OnViewClick<T>?) : ActionItem<T>(action) {
        open val actionWithView: ViewListeners.OnViewClick<T>? = action
    }

    // Slot Items
    open class LeadingAction<T> protected constructor() : ActionItem<T>(null)
    open class TrailingAction<T> protected constructor() : ActionItem<T>(null)
    open class ExtraAction<T> protected constructor() : ActionItem<T>(null)

    /**
     * The TextView bound limits T, the type that the click listener is parameterized with.
     */
    open class TextItem<T : TextView> protected constructor() : ActionBinding<T>(null) {
        open val text: TextLabel? = null
        private var clickAction: ViewListeners.OnViewClick<T>? = null
        override val actionWithView: ViewListeners.OnViewClick<T>?
            get() = clickAction
    }

    open class TextWithIconItem<T> protected constructor() : ActionBinding<T>(null) {
        open val image: ImageSource? = null
        open val text: TextLabel? = null
        private var clickAction: ViewListeners.OnViewClick<T>? = null
        override val actionWithView: ViewListeners.OnViewClick<T>?
            get() = clickAction
    }

    /**
     * Leading-slot item with a checked state; checked starts false and the selection listener is
     * null until a subclass overrides them.
     */
    open class CheckableItem<T> : LeadingAction<T>() {
        open val checked: Boolean = false
        open fun selectionListener(): ViewListeners.OnSelectionListener<T>? = null
    }

    open class ToggleItem<T> : TrailingAction<T>() {
        open val checked: Boolean = false
        open fun viewEvents(): ViewListeners.ViewEvents<T>? = null
    }

    open class SwitchItem<T> : ExtraAction<T>() {
        open val checked: Boolean = false
        open fun toggleListener(): ViewListeners.OnToggleListener<T>? = null
    }

    // Label Items
    open class LabelGroup(
        open var topLabel: TitledItem? = null,
        open var bottomLabel: DescribedItem? = null
    ) : LayoutItem()

    open class EmptyLabelGroup : LabelGroup()

    /**
     * labelBase is required while leading and trailing may be null, so every row has a label group
     * even when both slots are empty.
     */
    open class ThreePartItem(
        open var leading: LeadingValue<*>? = null,
        open val labelBase: LabelGroup,
        open var trailing: TrailingValue<*>? = null
    ) : LayoutItem()

    // Implementation items
    open class DefaultThreePartItem : ThreePartItem(
        null,
        EmptyLabelGroup(), null
    )

    open class TitleItem(title: TextLabel) : TitledItem(title) {
    }

    open class HeaderTitleItem(title: TextLabel) : TitledItem(title) {
    }

    open class DescriptionItem(description: TextLabel) : DescribedItem(description) {
    }

    open class FooterDescriptionItem(description: TextLabel) : DescribedItem(description) {
    }

    /**
     * Leading-slot image whose value narrows to an image view; it has no color filter by default
     * and an image size of 24.
     */
    open class ImageItem(open val image: ImageSource) : LeadingValue<AppCompatImageView>() {
        open val colorFilter: ColorFilter? = null
        override var value: AppCompatImageView? = null
        open val imageSize: Int = 24
    }
}
