/*
 * Binds a ListState.DefaultState to a default state view. It sets the title and the optional
 * description, loads the state image center-cropped from a resource, and wires the primary action
 * button to the item's listener.
 */
package templates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.ui.bind.setTextOrHide
import collection.ViewType
import collection.toViewType
import module.template.collection.databinding.ViewTemplateStateDefaultBinding
import ui.adapter.ViewBindingItem
import ui.list.ListState

class TemplateStateDefaultDelegate:
ViewBindingItem<ViewTemplateStateDefaultBinding, ListState.DefaultState>() {

    /**
     * Created on first use in onBind and reused for all later binds by this delegate.
     */
    private val presenter: ImageLoader by lazy {
        GlideImageLoader()
    }

    private val modelClass = toViewType( ViewTemplateStateDefaultBinding::class )

    override val descriptor: ViewType get() = modelClass


    override
             fun onBind(
                                binding: ViewTemplateStateDefaultBinding,
                               item: ListState.DefaultState,
                            identifier: String
    ) {
        binding.titleState.setText(item.title)
        binding.descState.setTextOrHide(item.description)
        // Loads the image with the image view's own context.
        presenter.loadCenterCropFromResource(
            binding.imageState, item.image, binding.imageState.context )
        binding.actionPrimaryState.setTextOrHide(item.action)
        // The listener is attached even when the action text is missing; a null actionListener
        // makes the tap do nothing.
        binding.actionPrimaryState.setOnClickListener {
            item.actionListener?.invoke()
        }
    }

    /**
     * Passing false uses the parent only for layout params and leaves the new view unattached.
     */
    override fun createBinding( inflater: LayoutInflater, parent: ViewGroup ) = ViewTemplateStateDefaultBinding.inflate(
        inflater, parent, false )

}
