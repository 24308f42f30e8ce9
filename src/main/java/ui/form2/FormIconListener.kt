package ui.form2

import androidx.appcompat.widget.AppCompatImageView
import app.keytext.RowItem
import androidx.viewbinding.ViewBinding

/**
 * Every callback has an empty default, so implementers override only what they need.
 */
interface FormIconListener {
    fun onBindingBound(binding: ViewBinding) {}
    fun onIconBound(icon: AppCompatImageView, item: RowItem.ValueRow) {}
    fun onImageBound(image: AppCompatImageView, item: RowItem.ValueRow) {}
}
