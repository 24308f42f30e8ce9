/*
 * Defines the closed set of list-row models: any ListItem is a HeadingSubtitle, a
 * TitleDescription, a SpacerItem or a Divider, so an exhaustive when over ListItem needs those
 * four branches. Most rows pair optional text labels and line caps with one typed trailing
 * binding, and keep their click listeners in modifiers. The icon rows extend a Base class that
 * hands placeholder values to the parent constructor. Each row then overrides every property with
 * its own mutable storage, so reads through any parent type see the row's values. withModifiers
 * appends listeners after construction and returns the same instance for chaining.
 */
package ui.listitem

import androidx.appcompat.widget.AppCompatTextView
import app.source2.TextLabel
import app.ui.labels.LayoutItem
import app.widget.ActionIconView
import app.widget.ActionLabelSubtitle
import app.widget.CheckboxListItem
import app.widget.ExpandChevronView
import app.widget.RadioListItem
import widget.ToggleItem
import app.widget.TrailingValueIconView
import view.ViewClickListener
import java.util.UUID

/**
 * The modifiers parameter is only a default store: every subclass shown overrides modifiers, so
 * reads and writes go through the subclass's field, not this one.
 */
sealed class ListItem(
    open var modifiers: List<ViewClickListener> = emptyModifiers,
) {

    /**
     * The id is generated once per construction, and a data class copy() also runs this
     * initializer, so a copy gets a new random id. It is not a constructor parameter, so
     * data-class equals, hashCode and toString ignore it: two equal rows still have different ids.
     */
    internal open val uniqueId: String = UUID.randomUUID().toString()

    /**
     * Can be called any number of times; each call adds to what earlier calls and the constructor
     * supplied.
     */
    internal fun withModifiers(vararg modifiers: ViewClickListener): ListItem {
        // On a List var, += builds a new list with the vararg array appended and assigns it
        // through the overridden setter, so the old list object is left as it was. For example,
        // [a] with (b, c) becomes [a, b, c]. Repeated listeners are not deduplicated. In data
        // subclasses modifiers is a constructor property, so the appended listeners take part in
        // equality.
        this.modifiers += modifiers
        return this
    }

    /**
     * Built directly, this class keeps its own values. Through a HeadingSubtitle reference the
     * properties are read-only, even where a subclass overrides them as var.
     */
    open class HeadingSubtitle(
        open val heading: TextLabel?,
        open val subtitle: TextLabel?,
        open val headingMaxLines: Int,
        open val subtitleMaxLines: Int,
        override var modifiers: List<ViewClickListener>,
    ) : ListItem(modifiers)

    // Placeholder values; every subclass overrides these properties.
    open class HeadingSubtitleBase protected constructor() :
        ListItem.HeadingSubtitle(heading = null, subtitle = null, 0, 0, modifiers = emptyList())

    /**
     * Unlike the icon rows, this passes its own values up, so the parent fields and the overrides
     * agree. It has no defaults: callers must give both line caps and modifiers. leading and
     * trailing accept any type argument of LeadingValue and TrailingValue.
     */
    data class CustomHeadingSubtitle(
        val leading: LayoutItem.LeadingValue<*>?,
        override val heading: TextLabel?,
        override val subtitle: TextLabel?,
        val trailing: LayoutItem.TrailingValue<*>?,
        override val headingMaxLines: Int,
        override val subtitleMaxLines: Int,
        override var modifiers: List<ViewClickListener>,
    ) : HeadingSubtitle(heading, subtitle, headingMaxLines, subtitleMaxLines, modifiers)

    /**
     * Every icon row has the same shape: a nullable icon, heading and subtitle, and a
     * trailingAction whose type argument fixes the view it binds to, here ActionIconView. Both
     * line caps default to Int.MAX_VALUE, the largest Int, and modifiers defaults to an empty
     * list.
     */
    data class IconHeadingSubtitleWithChevron(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.ActionIconBinding<ActionIconView>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * The trailing action here is an ActionBinding targeting an AppCompatTextView.
     */
    data class IconHeadingSubtitleWithActionLabel(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.ActionBinding<AppCompatTextView>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * The same ActionBinding type as the row above, but targeting ActionLabelSubtitle, so the two
     * are not interchangeable.
     */
    data class IconHeadingSubtitleWithLinkButton(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.ActionBinding<ActionLabelSubtitle>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * The trailing binding is an AccordionBinding tied to ExpandChevronView.
     */
    data class IconHeadingSubtitleWithAccordion(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.AccordionBinding<ExpandChevronView>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * The checkbox form of CheckableItem; its radio counterpart follows.
     */
    data class IconHeadingSubtitleWithMultipleSelection(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.CheckableItem<CheckboxListItem>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * The same CheckableItem wrapper as above, parameterised with RadioListItem instead of
     * CheckboxListItem.
     */
    data class IconHeadingSubtitleWithSingleSelection(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.CheckableItem<RadioListItem>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * LayoutItem.ToggleItem here is the nested type, parameterised with the imported
     * widget.ToggleItem view.
     */
    data class IconHeadingSubtitleWithToggle(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.ToggleItem<ToggleItem>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * Binds a TrailingValueIconBinding to TrailingValueIconView.
     */
    data class IconHeadingSubtitleWithValueIconChevron(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.TrailingValueIconBinding<TrailingValueIconView>?,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * Adds statusText, which is required and non-null, and isStatusEnabled, which defaults to
     * false. Because statusText has no default and follows trailingAction, positional callers must
     * supply both before any line cap.
     */
    data class StatusIconHeadingSubtitleWithChevron(
        var icon: LayoutItem.ImageItem?,
        override var heading: TextLabel?,
        override var subtitle: TextLabel?,
        var trailingAction: LayoutItem.ActionIconBinding<ActionIconView>?,
        var statusText: TextLabel,
        var isStatusEnabled: Boolean = false,
        override var headingMaxLines: Int = Int.MAX_VALUE,
        override var subtitleMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : HeadingSubtitleBase()

    /**
     * Unlike HeadingSubtitle, this gives defaults for both line caps and modifiers, so a row can
     * be built from a title and a description alone.
     */
    open class TitleDescription(
        open val title: TextLabel?,
        open val description: TextLabel?,
        open val titleMaxLines: Int = Int.MAX_VALUE,
        open val descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyModifiers,
    ) : ListItem(modifiers)

    /**
     * Mirrors IconHeadingSubtitleWithChevron field for field, renamed to title and description. It
     * extends TitleDescriptionBase, declared further down; order inside a class body does not
     * matter in Kotlin.
     */
    data class IconTitleDescriptionWithChevron(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.ActionIconBinding<ActionIconView>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithActionLabel(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.ActionBinding<AppCompatTextView>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithLinkButton(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.ActionBinding<ActionLabelSubtitle>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithAccordion(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.AccordionBinding<ExpandChevronView>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithMultipleSelection(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.CheckableItem<CheckboxListItem>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithSingleSelection(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.CheckableItem<RadioListItem>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithToggle(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.ToggleItem<ToggleItem>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    data class IconTitleDescriptionWithValueIconChevron(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.TrailingValueIconBinding<TrailingValueIconView>?,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    /**
     * The title-description form of the status row: statusText is required and isStatusEnabled
     * starts false.
     */
    data class StatusIconTitleDescriptionWithChevron(
        var icon: LayoutItem.ImageItem?,
        override var title: TextLabel?,
        override var description: TextLabel?,
        var trailingAction: LayoutItem.ActionIconBinding<ActionIconView>?,
        var statusText: TextLabel,
        var isStatusEnabled: Boolean = false,
        override var titleMaxLines: Int = Int.MAX_VALUE,
        override var descriptionMaxLines: Int = Int.MAX_VALUE,
        override var modifiers: List<ViewClickListener> = emptyList(),
    ) : TitleDescriptionBase()

    // Placeholder values; every subclass overrides these properties.
    open class TitleDescriptionBase protected constructor() :
        ListItem.TitleDescription(title = null, description = null, 0, 0, modifiers = emptyList())

    /**
     * Internal, so visible only inside its module, whereas CustomHeadingSubtitle is public. Like
     * that class, it forwards its real values to the parent constructor.
     */
    internal data class CustomTitleDescription(
        val leading: LayoutItem.LeadingValue<*>?,
        override val title: TextLabel?,
        override val description: TextLabel?,
        val trailing: LayoutItem.TrailingValue<*>?,
        override val titleMaxLines: Int,
        override val descriptionMaxLines: Int,
        override var modifiers: List<ViewClickListener>,
    ) : TitleDescription(title, description, titleMaxLines, descriptionMaxLines, modifiers)

    /**
     * Has no members of its own and, being abstract, is created only through a subclass. Because
     * it is not sealed, its subclasses may live outside this file.
     */
    abstract class SpacerItem : ListItem()

    /**
     * Sealed, so a when over Divider is exhaustive with Line alone.
     */
    sealed class Divider : ListItem() {
        // Both indents default to 0. As a data class, two Lines with equal indents compare equal,
        // whatever their uniqueId.
        data class Line(
            val startIndent: Int = 0,
            val endIndent: Int = 0,
        ) : Divider()
    }

    /**
     * Internal, so emptyModifiers is reachable only within the module, yet public classes here use
     * it as a default value.
     */
    internal companion object {
        /**
         * One shared empty list serves as the default for ListItem and TitleDescription.
         * withModifiers replaces it rather than mutating it, so sharing it across rows is
         * harmless.
         */
        val emptyModifiers = emptyList<ViewClickListener>()
    }

}
