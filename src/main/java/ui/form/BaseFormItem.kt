/*
 * Binds one titled row model into an inflated view binding for a form list, while subclasses
 * supply the layout and the views to fill. bind stores the binding and asks the subclass, through
 * bindViews, to register its key, value and guideline views. It then stores the model, fills the
 * registered views, installs a row touch handler when isClickable is true, and shows or hides the
 * root from the model. Views that are never registered stay null and are skipped.
 */
package ui.form

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.keytext.KeyTextColor
import app.keytext.RowItem
import app.touch.swipe.SwipeTouchListener
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import ui.adapter.ViewBindingItem

abstract class BaseFormItem<Binding : ViewBinding, Model : RowItem.TitledRow> : ViewBindingItem<Binding, Model>(), FormBinder {

    /**
     * Set first in bind. The binding getter throws until then, so bindViews can only run after
     * this assignment.
     */
    private var _binding: Binding? = null
    private var item: Model? = null
    private var keyView: AppCompatTextView? = null
    private var valueView: AppCompatTextView? = null
    private var guideline: Guideline? = null

    /**
     * Never set to true here. Subclasses make a row clickable by overriding isClickable.
     */
    private var clickable = false

    private fun setTouchHandler(binding: Binding, title: Model) {
        if (isClickable())
            binding.root.setOnTouchListener(SwipeTouchListener { onItemClick(binding, title) })
    }

    protected open fun onItemClick(binding: Binding, title: Model) {
        runAction(title)
    }

    protected fun setKeyView(
        formKey: AppCompatTextView,
    ) {
        keyView = formKey
    }

    protected fun setViews(
        formKey: AppCompatTextView,
        formValue: AppCompatTextView,
    ) {
        setKeyView(formKey)
        valueView = formValue
    }

    protected fun setViewsWithGuideline(
        formKey: AppCompatTextView,
        formValue: AppCompatTextView,
        formGuideline: Guideline,
    ) {
        setViews(formKey, formValue)
        guideline = formGuideline
    }

    /**
     * Gives each runtime subclass its own view type, derived from the hash of its Kotlin class.
     */
    override val descriptor = ViewType(javaClass.kotlin.hashCode())

    override fun bind(binding: Binding, item: Model, identifier: String) {
        _binding = binding
        bindViews()
        setItem(item)
        keyView?.bindKey(getItem().description)
        valueView?.bindValue(getItem().value)
        setTouchHandler(binding, this.getItem())
        binding.root.setVisibleOrGone(item.isVisible)
    }

    protected open fun setValueClickListener(formValue: AppCompatTextView, title: Model) {
        if (title.action != null)
            formValue.setOnClickListener { runAction(title) }
    }

    protected open fun AppCompatTextView.bindKey(key: String) {
        this.text = key
    }

    /**
     * A null value leaves the view untouched. Otherwise the guideline moves to 0.5 and the text
     * colour is resolved from either a resource id or a hex string. Color.parseColor throws an
     * exception if the hex string is malformed.
     */
    protected open fun AppCompatTextView.bindValue(value: String?) {
        if (value != null) {
            guideline?.setGuidelinePercent(0.5f)
            setVisible()
            this.text = value
            val color = when(val color = getItem().valueColor) {
                is KeyTextColor.KeyTextColorRes -> ContextCompat.getColor(this.context, color.color)
                is KeyTextColor.KeyTextColorHex -> Color.parseColor(color.color)
            }
            this.setTextColor(color)
            setValueClickListener(this, getItem())
        }
    }

    protected open fun runAction(title: Model) {
        title.action?.invoke()
    }

    /**
     * Throws if called before bind has stored a model.
     */
    protected fun getItem(): Model = item!!

    protected val binding: Binding
        get() = _binding!!

    protected open fun setItem(item: Model) {
        this.item = item
    }

    protected open fun isClickable(): Boolean {
        return clickable
    }

    companion object
}
