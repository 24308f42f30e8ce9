package app.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import module.feature.blocking.databinding.ViewTemplateGeneralBlockingBinding

/**
 * The error and confirm sheet an activity shares with its fragments (title, message, image and
 * up to two buttons); DialogFactory and BottomSheetDialogs fill it.
 */
class AppDialog(activity: Context) : BlockingBottomSheet<ViewTemplateGeneralBlockingBinding, AppDialog>(activity) {

    override val image: AppCompatImageView get() = getBinding().headerBinding.illustrationImage

    override val primaryButton: MaterialButton get() = getBinding().primaryButton

    override val secondaryButton: MaterialButton get() = getBinding().secondaryButton

    override val description: AppCompatTextView get() = getBinding().headerBinding.descriptionLabel

    override val title: AppCompatTextView get() = getBinding().headerBinding.titleLabel

    override fun inflateBinding(inflater: LayoutInflater): ViewTemplateGeneralBlockingBinding =
        ViewTemplateGeneralBlockingBinding.inflate(inflater, null, false)
}
