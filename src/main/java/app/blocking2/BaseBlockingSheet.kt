/*
 * Provides a fragment that shows a blocking sheet whose text, icon, close button and dismissal
 * rules come from overridable properties, which default to empty text, no icon, no blocking and a
 * visible close button. initializeView binds the content and then wires the buttons. Every button
 * and the back press go through an open hook that ends in dismissSheet, which alone decides
 * whether the sheet is removed.
 */
package app.blocking2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import animation.Transition
import app.ui.base.ViewBindingFragment
import app.ui.bind.setTextOrHide
import app.sheet.content.SheetContent
import app.ui.ext.setVisibleOrGone
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.feature.blocking.databinding.ViewTemplateGeneralBlockingBinding

abstract class BaseBlockingSheet : ViewBindingFragment<ViewTemplateGeneralBlockingBinding>(){
    private val imageLoader: ImageLoader = GlideImageLoader()

    open val titleText: String? get() = ""
    open val iconResId: Int? get() = null
    open val iconDrawable: Drawable? get() = null
    open val primaryActionText: String? get() = ""
    open val secondaryActionText: String? get() = ""
    open val descriptionText: String? get() = ""

    /**
     * When true, dismissSheet does nothing, so no button or back press can remove the sheet.
     */
    open val isBlockingEnabled: Boolean get() = false
    /**
     * When true, primary and secondary actions leave the sheet open, while close and back still
     * pass because they force.
     */
    open val isAutoDismissEnabled: Boolean get() = false
    open val isCloseButtonVisible: Boolean get() = true

    var callback: SheetContent? = null

    override fun isBackCallbackEnabled(): Boolean = true

    /**
     * Supplies the enter and exit animations of the removal transaction in dismissSheet.
     */
    var presentation: Transition = Transition.SlideTransition

    override fun onBackPressed() {
        onClose()
    }

    override fun inflateBinding(container: ViewGroup?): ViewTemplateGeneralBlockingBinding {
        return ViewTemplateGeneralBlockingBinding
            .inflate(layoutInflater, container,false)
    }

    override fun initializeView(binding: ViewTemplateGeneralBlockingBinding) {
        bindContent(binding)
        bindClickListeners(binding)
    }

    open fun onClose() {
        dismissSheet(force = true)
    }

    open fun onCloseClicked() {
        dismissSheet(force = true)
    }

    open fun onPrimaryAction(){
        dismissSheet(force = false)
    }

    open fun onSecondaryAction(){
        dismissSheet(force = false)
    }

    /* -----------------------------------
     * Internal Setup
     * ----------------------------------- */
    private fun bindContent(binding: ViewTemplateGeneralBlockingBinding) {
        binding.headerBinding.titleLabel.text = titleText
        binding.primaryButton.setTextOrHide(primaryActionText)
        binding.secondaryButton.setTextOrHide(secondaryActionText)
        binding.headerBinding.descriptionLabel.text = descriptionText

        // The resource is loaded only when there is no drawable, and if both are null the
        // illustration is left untouched.
        if(iconResId != null && iconDrawable == null){
            iconResId?.let { imageLoader.loadFromResource(
                binding.headerBinding.illustrationImage,
                it,
                requireContext()
            ) }
        } else {
            iconDrawable?.let {
                imageLoader.loadFromDrawable(
                    binding.headerBinding.illustrationImage,
                    drawable = it,
                    requireContext()
                )
            }
        }


        binding.closeButton.setVisibleOrGone(isCloseButtonVisible)

        // Auto scroll when layout is ready
        binding.headerBinding.root.apply {
            // Posting defers the scroll until after layout, when the content height is known.
            post { fullScroll(View.FOCUS_DOWN) }
        }
    }

    private fun bindClickListeners(binding: ViewTemplateGeneralBlockingBinding) {
        binding.primaryButton.setOnClickListener {
            onPrimaryAction()
        }

        binding.secondaryButton.setOnClickListener {
            onSecondaryAction()
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }
    }

    /**
     * Example: with auto-dismiss on and blocking off, a primary tap (force false) keeps the sheet,
     * while close (force true) runs the parent back handling and then removes this fragment using
     * presentation's animations.
     */
    private fun dismissSheet(force: Boolean) {
        // Button actions dismiss only when allowed; a hard block never dismisses
        if (!isAutoDismissEnabled || force) {
            if(!isBlockingEnabled){
                super.onBackPressed()
                parentFragmentManager.beginTransaction().setCustomAnimations(
                    presentation.enterAnimation,
                    presentation.exitAnimation
                ).remove(this).commit()
            }

        }
    }
}
