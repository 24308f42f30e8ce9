/*
 * Base for list row delegates that show a row item as a key text and a value text. Each bind
 * stores the binding and lets the subclass register its key, value and optional guideline views
 * through bindViews. It then stores the item, draws the key and value, attaches the optional swipe
 * touch listener and finally sets the root's visibility. Clicks on the value view run the item's
 * action through invokeAction, which subclasses may override. All of this state is held on the
 * instance and is overwritten on every bind.
 */
package app.forms

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.keytext.KeyTextColor
import app.keytext.KeyTextColor.KeyTextColorHex
import app.keytext.KeyTextColor.KeyTextColorRes
import app.keytext.RowItem
import app.touch.swipe.SwipeTouchListener
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import collection.ViewType
import ui.adapter.ViewBindingItem

abstract class FormTemplate<B : ViewBinding, M : RowItem.EditableRow> : ViewBindingItem<B, M>() {

    private var _binding: B? = null
    private var _item: M? = null

    private var formKey: AppCompatTextView? = null
    private var formValue: AppCompatTextView? = null

    private var formGuideline: Guideline? = null

    private var clickable: Boolean = false

    /**
     * Hash of the concrete class, so every instance of one subclass reports the same view type.
     */
    private val tag = ViewType(this::class.hashCode())

    /**
     * Throws until bind has stored a binding; subclasses read it through viewBinding inside
     * bindViews.
     */
    protected val binding: B
        get() = _binding!!

    protected val viewBinding: B
        get() = binding

    protected val item: M
        get() = _item!!

    protected val keyView: AppCompatTextView?
        get() = formKey

    protected val valueView: AppCompatTextView?
        get() = formValue

    protected open fun setItem(item: M) {
        _item = item
    }

    protected open fun isClickable(): Boolean = clickable

    protected open fun onItemClick(binding: B, item: M) {
        invokeAction(item)
    }

    protected fun bindKeyValue(formKey: AppCompatTextView, formValue: AppCompatTextView) {
        this.setFormKey(formKey)
        this.setFormValue(formValue)
    }

    protected fun bindKeyValueGuideline(
        formKey: AppCompatTextView, formValue: AppCompatTextView, formGuideline: Guideline
    ) {
        bindKeyValue(formKey, formValue)
        this.formGuideline = formGuideline
    }


    protected fun setFormValue(formValue: AppCompatTextView) {
        this.formValue = formValue
    }

    protected fun setFormKey(formKey: AppCompatTextView) {
        this.formKey = formKey
    }

    override val descriptor: ViewType
        get() = tag

    override fun bind(binding: B, item: M, identifier: String) {
        // Stored before bindViews, which reads viewBinding. The item is stored after bindViews but
        // before the key and value are drawn, since both read item.
        this._binding = binding
        this.bindViews()
        setItem(item)

        formKey?.also { formKey ->
            bindKeyText(formKey, this.item.description)
        }
        formValue?.also { formValue ->
            bindValueText(formValue, this.item.value)
        }

        attachTouchListener(binding, this.item)
        // Visibility is applied last, from item.isVisible.
        binding.root.setVisibleOrGone(item.isVisible)
    }

    protected abstract fun bindViews()

    protected open fun bindKeyText(formKey: AppCompatTextView, key: String) {
        formKey.text = key

        // a style of 0 leaves the typeface as it is
        item.keyStyle.takeIf { it != 0 }?.also {
            formKey.setTypeface(formKey.typeface, it)
        }

        // Resource colours are resolved against the view's context; hex strings go through
        // Color.parseColor, which throws on a string it cannot parse.
        when (val textHexColor = item.iconColor) {
            is KeyTextColorRes -> formKey.setTextColor(ContextCompat.getColor(formKey.context, textHexColor.color))
            is KeyTextColorHex -> formKey.setTextColor(Color.parseColor(textHexColor.color))
        }
    }

    protected open fun bindClickListener(formValue: AppCompatTextView, record: M) {
        // With no action the listener is cleared and the view made non-clickable, so a recycled
        // view does not keep an earlier row's click.
        if (record.action != null) {
            formValue.setOnClickListener { view: View ->
                handleClick(
                    record, view
                )
            }
        } else {
            formValue.setOnClickListener(null)
            formValue.isClickable = false
        }
    }

    private fun handleClick(record: M, view: View) {
        invokeAction(record)
    }

    protected open fun invokeAction(record: M) {
        record.action?.invoke()
    }

    /**
     * When s is null nothing below runs, so the value view keeps the text, colour, style and
     * listener of an earlier bind. Unlike the key style, the value style is applied even when it
     * is 0.
     */
    protected open fun bindValueText(formValue: AppCompatTextView, s: String?) {
        s?.also { _ ->
            formGuideline?.setGuidelinePercent(0.5f)
            formValue.visibility = View.VISIBLE

            formValue.setTextOrHide(s)

            val textHexColor: KeyTextColor = item.valueColor
            when (textHexColor) {
                is KeyTextColorRes -> formValue.setTextColor(ContextCompat.getColor(formValue.context, textHexColor.color))
                is KeyTextColorHex -> formValue.setTextColor(Color.parseColor(textHexColor.color))
            }
            // it could be NORMAL, BOLD, ITALIC, etc
            formValue.setTypeface(formValue.typeface, item.valueStyle)
            // The click listener is rebound only when there is a value text.
            bindClickListener(formValue, item)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(binding: B, item: M) {
        // The private clickable flag is never set here, so the swipe listener is attached only
        // where a subclass overrides isClickable.
        if (this@FormTemplate.isClickable()) {
            binding.root.setOnTouchListener(SwipeTouchListener(
                onClick = {
                    onItemClick(binding, item)
                }
            ))
        }
    }

    companion object

}
