/*
 * Optional row-binding hooks that all default to no-ops, so implementers override only the ones
 * they need.
 */
package ui.form2

import androidx.appcompat.widget.AppCompatImageView
import app.keytext.RowItem
import androidx.viewbinding.ViewBinding

interface FormIconListener<B : ViewBinding, I : RowItem.ValueRow> {
    fun bindViewBinding(binding: B) {}
    fun bindIcon(icon: AppCompatImageView, item: I) {}
    fun bindImage(image: AppCompatImageView, item: I) {}
}
