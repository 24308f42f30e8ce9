/*
 * Binds layout item models to Android views. Each item-side bind extension pushes the item's state
 * and listeners into a view through that view's component interface, then stores the view in the
 * item's value field. The view-side helpers (bindExpandable, bindSelectable, bindToggleable,
 * bindValueIconChevron) do the actual view work, and the item-side functions call them before
 * keeping the view. The image and text helpers turn ImageSource and TextLabel variants into the
 * matching ImageView and TextView calls.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.component.ClickableView
import app.ui.component.ExpandableView
import app.ui.component.SelectableView
import app.ui.component.ToggleView
import app.ui.component.ValueIconView
import app.ui.ext.dpToPxInt
import app.ui.labels.LayoutItem
import app.ui.labels.Margins

fun <V> LayoutItem.ActionBinding<V>.bindClickableView(clickableView: V) where V : View, V : ClickableView<V> {
    clickableView.setOnClickListener(actionWithView)
    value = clickableView
}

fun <V> LayoutItem.TextWithIconItem<V>.bindValueIconChevronView(valueIconChevronView: V) where V : View, V : ValueIconView<V> {
    valueIconChevronView.bindValueIconChevron(this)
    value = valueIconChevronView
}

fun <V> LayoutItem.ToggleItem<V>.bindExpandableView(expandableView: V) where V : View, V : ExpandableView<V> {
    expandableView.bindExpandable(this)
    value = expandableView
}

fun <V> LayoutItem.CheckableItem<V>.bindSelectableView(selectableView: V) where V : View, V : SelectableView<V> {
    selectableView.bindSelectable(this)
    value = selectableView
}

fun <V : TextView> LayoutItem.TextItem<V>.bindTextView(textView: V) {
    // A null text falls back to TextLabel.empty, so bindValueLabel always receives a label.
    textView.bindValueLabel(text ?: TextLabel.empty)
    // The lambda reads actionWithView only when the click happens, so a later change to the item's
    // action takes effect; if it is null then, the click does nothing.
    textView.setOnClickListener { onTextViewClick(this, textView, it) }
    value = textView
}

/**
 * The clicked view parameter is ignored, and the action always receives the bound textView.
 */
private fun <V : TextView> onTextViewClick(configureTextView: LayoutItem.TextItem<V>, textView: V, view: View) {
    configureTextView.actionWithView?.onViewClick(textView)
}

fun <V> LayoutItem.SwitchItem<V>.bindToggleableView(toggleableView: V) where V : View, V : ToggleView<V> {
    toggleableView.bindToggleable(this)
    value = toggleableView
}

// Copies this item's margins to [model] when they are set and not all zero.
fun LayoutItem.DescribedItem.applyIconIfPresent(model: LayoutItem.DescribedItem): LayoutItem.DescribedItem {
    val item = model
    margins?.takeIf { !it.isAllZero() }?.apply {
        item.margins = margins
    }
    // Returns the same model instance it was given, so the call can be chained.
    return model
}

// Copies this item's margins to [model] when they are set and not all zero.
fun LayoutItem.TitledItem.applyIconIfPresentX(model: LayoutItem.TitledItem): LayoutItem.TitledItem {
    val item = model
    margins?.takeIf { !it.isAllZero() }?.apply {
        item.margins = margins
    }
    return model
}

/**
 * Sides are nullable and a null side fails the == 0 test, so top = null with the other sides 0 is
 * not all zero.
 */
fun Margins.isAllZero(): Boolean =
    top == 0 && bottom == 0 && start == 0 && end == 0

/**
 * Unlike isAllZero, this is true only when every side is unset.
 */
fun Margins.isAllNull(): Boolean =
    top == null && bottom == null && start == null && end == null

fun <V> V.bindExpandable(content: LayoutItem.ToggleItem<V>) where V : View, V : ExpandableView<V> {
    setExpanded(content.checked)
    // The listener is attached only when viewEvents returns non-null; otherwise the view keeps
    // whatever listener it already had.
    content.viewEvents()?.let { setOnExpandedListener(it) }
}

fun <V> V.bindSelectable(actionSelection: LayoutItem.CheckableItem<V>) where V : View, V : SelectableView<V> {
    val v: SelectableView<V> = this

    v.setSelected(actionSelection.checked)
    // As with expandable views, a null selectionListener leaves any earlier listener on the view
    // in place.
    actionSelection.selectionListener()?.let { v.setOnSelectedListener(it) }
}

fun <V> V.bindToggleable(content: LayoutItem.SwitchItem<V>) where V : View, V : ToggleView<V> {
    setToggle(content.checked)
    content.toggleListener()?.let { setOnToggledListener(it) }
}

fun <V> V.bindValueIconChevron(actionValueIconChevron: LayoutItem.TextWithIconItem<V>) where V : View, V : ValueIconView<V> {
    setSmallIcon(actionValueIconChevron.image)
    setValue(actionValueIconChevron.text ?: TextLabel.empty)
    setOnClickListener(actionValueIconChevron.actionWithView)

}

fun android.widget.ImageView.bindIconView(iconView: LayoutItem.ImageItem, imageLoader: ImageLoader) {
    // The dp size is converted to pixels and used for both width and height, so the icon is
    // square; this replaces any existing layout params.
    layoutParams = ViewGroup.LayoutParams(iconView.imageSize.dpToPxInt(context), iconView.imageSize.dpToPxInt(context))
    // Each ImageSource variant goes to a different loader call; only path images load without a
    // placeholder.
    when (val image = iconView.image) {
        is ImageSource.ImageDrawable -> imageLoader.loadFromDrawable(this, image.drawable, context)

        is ImageSource.ImageRes -> imageLoader.loadFromResource(this, image.resId, context)
        is ImageSource.ImagePath -> imageLoader.loadWithoutPlaceholder(this, image.path, context)
    }

    colorFilter = iconView.colorFilter

}

fun ImageView.bindValueImage(valueImage: ImageSource) {
    // ImagePath is not loaded here, so the view keeps its previous image; paths are loaded only
    // through bindIconView's ImageLoader.
    when (valueImage) {
        is ImageSource.ImageDrawable -> setImageDrawable(valueImage.drawable)

        is ImageSource.ImageRes ->
            setImageResource(valueImage.resId)

        is ImageSource.ImagePath -> Unit
    }
}

fun TextView.bindValueLabel(valueLabel: TextLabel) {
    when (valueLabel) {
        is TextLabel.LabelText ->
            setText(valueLabel.text)

        is TextLabel.LabelRes ->
            setText(valueLabel.textRes)

    }
}
