/*
 * Wraps an address-picking input in a view that keeps its display state in an
 * InputLocationViewModel and draws it through an AddressInputBinder. Every public setter and the
 * content property become FormAction values dispatched to the view model. The view model's state
 * flow is collected on a main-dispatcher scope, and each emitted state is passed to the binder's
 * render. Image-load outcomes reported to the binder's load callback are also sent back as
 * actions, so every change runs through the same dispatch-then-render loop.
 */
package module.template.collection.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.delivery.address.AddressContent
import app.delivery.address.FormAction
import app.dispatch.AppDispatchers
import app.ui.ext.obtainStyledAttributes2
import app.image.GlideImageLoader
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.template.collection.databinding.ViewTemplateInputLocationBinding
import app.ui.address.AddressInputBinder
import viewmodel.InputLocationViewModel
import widget.R

class InputLocationTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding =
        ViewTemplateInputLocationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the whole scope, so a
     * sibling failure does not stop the state collection.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + AppDispatchers.main) }
    private val viewModel: InputLocationViewModel by lazy { InputLocationViewModel() }
    /**
     * Created on first access, which happens in init through renderer::render. viewBinding is
     * declared above, so it is already inflated by then.
     */
    private val renderer by lazy {
        AddressInputBinder(
            imageLoader = GlideImageLoader(),
            components = AddressInputBinder.Components(
                labelView = viewBinding.labelInput,
                inputContainer = viewBinding.areaInput,
                placeholderView = viewBinding.actionPlaceholder,
                mapImageView = viewBinding.mapImage,
                changeLabelView = viewBinding.changeInput,
                addressTitleView = viewBinding.addressTitle,
                addressDetailView = viewBinding.addressDetail,
                mapPointerView = viewBinding.mapPointer,
                messageView = viewBinding.txtMessage,
                shimmerLayout = viewBinding.shimmerLayout,
            ),
            loadCallback = object : ImageLoader.LoadCallback {
                // Each load outcome only dispatches an action, so its effect reaches the screen
                // through the next rendered state, not by touching views here.
                override fun onResourceReady(resource: Drawable): Boolean {
                    viewModel.dispatch(FormAction.Retry)
                    return false
                }

                override fun onLoadFailed(): Boolean {
                    viewModel.dispatch(FormAction.Loading)
                    return false
                }
            }
        )
    }

    /**
     * Reads the content of the current state snapshot. Assigning null dispatches Reset instead of
     * LoadContent, so clearing the field goes through the same action path as filling it.
     */
    var content: AddressContent?
        get() = viewModel.state.value.content
        set(value) = viewModel.dispatch(if (value == null) FormAction.Reset else FormAction.LoadContent(value))

    init {
        // Touching viewModel, renderer and scope here creates all three on first access. The
        // collection is set up before the attribute setters below dispatch their actions.
        viewModel.state.onEach(renderer::render).launchIn(scope)
        val attributes = obtainStyledAttributes2(attrs, R.styleable.widget_upload_attributes, 0)
        // A missing attribute becomes an empty string, so all three setters below dispatch an
        // action even when the XML sets nothing.
        val label = attributes.getString(R.styleable.widget_upload_attributes_uploadLabel) ?: ""
        val actionChange = attributes.getString(R.styleable.widget_upload_attributes_uploadActionChange) ?: ""
        val actionGet = attributes.getString(R.styleable.widget_upload_attributes_uploadActionGet) ?: ""
        setActionChange(actionChange)
        setActionGet(actionGet)
        setLabel(label)
        attributes.recycle()
    }

    /**
     * The listener is wrapped in a new lambda before it is stored in the action.
     */
    fun setClickListener(listener: () -> Unit) = viewModel.dispatch(FormAction.SetOpenLocation { listener.invoke() })
    fun setActionChange(actionChange: CharSequence) = viewModel.dispatch(FormAction.SetActionChange(actionChange))
    fun setActionGet(actionGet: CharSequence) = viewModel.dispatch(FormAction.SetActionGet(actionGet))
    fun setErrorMessage(string: CharSequence?) = viewModel.dispatch(FormAction.SetErrorMessage(string))
    fun setHelperMessage(string: CharSequence?) = viewModel.dispatch(FormAction.SetHelperMessage(string))
    fun setLabel(label: CharSequence) = viewModel.dispatch(FormAction.SetLabel(label))
}
