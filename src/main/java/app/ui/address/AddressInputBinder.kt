/*
 * Renders a FormState2 onto the address-input views passed in Components. render picks the
 * container background and message colour from the error and content flags. It shows the content
 * views or the placeholder, and wires both the container and the change label to openLocation.
 * When content exists, it also loads the map image through ImageLoader and shows a shimmer in its
 * place while the state says the image is loading.
 */
package app.ui.address

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.delivery.address.FormState2
import app.image.ImageLoader
import app.resources2.Colors
import app.shimmer.ShimmerLayout
import app.ui.bind.setTextOrHide
import app.ui.res.DrawableIds
import module.libraries.widget.identifier.WidgetIdentifierInformation

class AddressInputBinder(
    private val imageLoader: ImageLoader,
    private val components: Components,
    private val loadCallback: ImageLoader.LoadCallback,
) {

    /**
     * These are the views the binder writes to; the caller supplies them, so each binder is tied
     * to one set of views.
     */
    data class Components(
        val labelView : AppCompatTextView,
        val inputContainer: ViewGroup,
        val placeholderView: AppCompatTextView,
        val mapImageView: AppCompatImageView,
        val changeLabelView: WidgetIdentifierInformation,
        val addressTitleView: AppCompatTextView,
        val addressDetailView: AppCompatTextView,
        val mapPointerView: AppCompatImageView,
        val messageView: AppCompatTextView,
        val shimmerLayout: ShimmerLayout,
    )

    fun render(state: FormState2) = with(state) {
        /**
         * An error takes precedence: a state with both an error and content gets the error
         * background, not the filled one.
         */
        val backgroundResId = when {
            hasErrorMessage() -> DrawableIds.sp_template_input_error
            hasContent() -> DrawableIds.sp_template_input_filled
            else -> DrawableIds.sp_template_input_unfilled
        }

        /**
         * The message uses the error colour only when an error message exists; helper text keeps
         * the normal colour.
         */
        val textColorResId = when {
            hasErrorMessage() -> Colors.flare_heavy
            else -> Colors.carbon_root
        }

        /**
         * The map image, change label and address texts follow hasContent, and the placeholder
         * gets the opposite flag.
         */
        collectViews().forEach {
            it.isVisible = hasContent()
        }

        components.mapPointerView.isVisible = isShowPointer

        components.placeholderView.isVisible = hasContent().not()
        components.inputContainer.setBackgroundResource(backgroundResId)
        components.inputContainer.setOnClickListener(openLocation)
        components.changeLabelView.setOnClickListener(openLocation)
        components.changeLabelView.text = actionChange
        components.labelView.text = label
        components.placeholderView.text = actionGet
        /**
         * An error message takes precedence; the helper message appears only when errorMessage is
         * null.
         */
        components.messageView.setTextOrHide(errorMessage ?: helperMessage)
        components.messageView.setTextColor(ContextCompat.getColor(components.messageView.context, textColorResId))
        /**
         * When content is null, these views keep whatever an earlier render set.
         */
        if (content != null) {
            val mapImageUri = content.mapImageUrl
            val addressTitle = content.addressTitle
            val addressDetail = content.addressDetail

            // A load starts on every render that has content, even if the URL has not changed.
            imageLoader.loadWithPlaceholderId(
                components.mapImageView,
                mapImageUri,
                components.mapImageView.context,
                DrawableIds.il_medium_banner_maplocation,
                loadCallback,
            )

            components.addressTitleView.setTextOrHide(addressTitle)
            components.addressDetailView.setTextOrHide(addressDetail)

            // While isImageLoading is true, the map is invisible but keeps its layout space, and
            // the shimmer covers it; the shimmer stops only after a later state clears the flag.
            components.mapImageView.isInvisible = isImageLoading
            components.shimmerLayout.isVisible = isImageLoading
            if (isImageLoading) {
                components.shimmerLayout.startShimmer()
            } else {
                components.shimmerLayout.stopShimmer()
            }
        }
    }

    /**
     * These are the views whose visibility follows hasContent; render sets mapPointerView and
     * placeholderView separately.
     */
    private fun collectViews(): List<View> {
        return listOf(
            components.mapImageView,
            components.changeLabelView,
            components.addressTitleView,
            components.addressDetailView,
        )
    }
}
