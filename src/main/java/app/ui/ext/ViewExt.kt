/*
 * Provides view helpers for reading styled attributes, inflating layouts, toggling visibility and
 * getting a coroutine scope tied to window attachment.
 */
package app.ui.ext

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * Passes 0 as the default style resource, so values come only from attrs, the theme and
 * defStyleAttr.
 */
fun View.obtainStyledAttributes2(
    attrs: AttributeSet?,
    attributes: IntArray,
    @AttrRes defStyleAttr: Int
): TypedArray {
    return context.theme.obtainStyledAttributes(
        attrs,
        attributes,
        defStyleAttr, 0
    )
}

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun TypedArray.getOptionalResourceId(index: Int): Int? {
    if (!hasValue(index)) return null
    // Returns null both when the attribute is unset and when it resolves to resource id 0.
    return getResourceId(index, 0).takeUnless { it == 0 }
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) setVisible() else setGone()
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible) setVisible() else setInvisible()
}

/**
 * A null value hides the view and leaves its old image in place; a non-null id shows the view and
 * sets the image.
 */
fun AppCompatImageView.setImageResOrHide(@DrawableRes content: Int?) {
    setVisibleOrGone(content != null)
    content?.let { setImageResource(it) }
}

/**
 * Each call creates a new delegate that registers itself as an attach-state listener on this view.
 */
fun View.viewScope() = ViewScopeDelegate(this)
