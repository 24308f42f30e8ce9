/*
 * Status row for a failed inquiry, using the failed label, failed icon and failed color resource.
 */
package ui.inquiry.status

import androidx.annotation.DrawableRes
import app.keytext.KeyTextColor
import app.res2.ColorResources
import app.res2.DrawableResources
import app.res2.StringResources

open class FailedStatusItem : InquiryStatusItem() {

    override fun getStatusLabel(): String {
        // Needs viewBinding to be ready, because InquiryStatusItem.setItem calls this before
        // passing the item to the base template.
        val context = viewBinding.root.context
        return context.getString(StringResources.cu_inquiry_label_failed)
    }

    @DrawableRes
    override fun getStatusIcon(): Int {
        return DrawableResources.ic_mini_nontint_failed
    }

    override fun getStatusTint(): KeyTextColor {
        return KeyTextColor.KeyTextColorRes(ColorResources.failed_status)
    }
}
