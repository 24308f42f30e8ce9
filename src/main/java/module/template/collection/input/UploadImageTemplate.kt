/*
 * An image-upload field with a label, an action area for picking an image, and a helper or error
 * line, taking part in form validation through FormFieldListener. It starts empty, with the image,
 * change and message views hidden. It reads its label, messages and action captions from XML
 * attributes, and switches to image mode once any setImage overload is called. setAreaBackground
 * picks the card's look: style 1 is the normal and focus-lost state, style 3 is the error state
 * used by onClear, and a click on either action resets the card to style 1 before the caller's
 * callback runs.
 */
package module.template.collection.input

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.form.input.FormFieldListener
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.textinput.Message
import module.template.collection.databinding.ViewTemplateInputImageBinding
import widget.R

open class UploadImageTemplate(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    FormFieldListener {
    // Card background and stroke colours for area styles 0..3
    private val colorA = Pair("#F8F8FC", "#52575C")
    private val colorB = Pair("#F8F8FC", "#E1E1ED")
    private val colorC = Pair("#E7E7F0", "#E1E1ED")
    private val colorD = Pair("#E7E7F0", "#D90102")
    /**
     * Lazy, but init touches it on its first line, so inflation still happens during construction.
     */
    private val viewBinding by lazy {
        ViewTemplateInputImageBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var errorMessage = ""
    private var helperMessage = ""
    private var actionGet = ""
    private var actionChange = ""
    private var labelInput = ""
    /**
     * Open so a subclass can replace it. By default it reports the flag stored by setValid.
     */
    open val isValid get() = valid
    private val imageLoader: ImageLoader = GlideImageLoader()
    private var valid: Boolean = false

    /**
     * Holds the path given to setImage(String). The Drawable and Bitmap overloads leave it
     * unchanged.
     */
    var text: String = ""
        private set

    init {
        with(viewBinding) {
            imageField.visibility = View.GONE
            changeField.visibility = View.GONE
            errorField.visibility = View.GONE
        }
        // The card starts in the normal style 1 before any attributes are applied.
        setAreaBackground(1)
        errorMessage = ""
        labelInput = ""
        helperMessage = ""
        actionGet = ""
        actionChange = ""
        // Passes 0 as defStyleAttr, so only the XML attributes and the theme are consulted.
        initAttributes(context, attrs, 0)
    }

    override fun onClear() {
        setAreaBackground(3)
        viewBinding.errorField.apply {
            isEnabled = false
            visibility = View.VISIBLE
            text = errorMessage
        }
    }

    fun setOnUploadClickListener(onClick: () -> Unit) = with(viewBinding) {
        // The pick and change actions share one handler, so re-picking after an image is shown
        // behaves like the first pick.
        actionField.setOnClickListener { onAreaClick(onClick) }
        changeField.setOnClickListener { onAreaClick(onClick) }
    }

    override fun onValidated() {
        setValid(true)
        updateErrorState(false)
    }

    override fun onFocusLost() {
        setAreaBackground(1)
        viewBinding.errorField.apply {
            isEnabled = true
            visibility = View.VISIBLE
            text = helperMessage
        }
    }

    /**
     * true shows the error look through onClear, and false shows the helper look through
     * onFocusLost. onValidated uses the false branch.
     */
    open fun updateErrorState(errorState: Boolean) = if (errorState) onClear() else onFocusLost()

    override fun onError() {
        super<FormFieldListener>.onError()
    }

    fun setImage(image: Drawable) {
        imageMode()
        viewBinding.imageField.setImageDrawable(image)
    }

    fun setLabel(label: String) = with(viewBinding) { labelField.text = label }

    open fun setMessage(message: Message) {
        errorMessage = message.error
        helperMessage = message.helper
        // Shows the helper text at once and keeps errorMessage for onClear. The line stays hidden
        // until onClear or onFocusLost makes it visible.
        viewBinding.errorField.text = helperMessage
    }

    override fun setValid(isValid: Boolean) {
        valid = isValid
    }


    private fun <T : () -> Unit> onAreaClick(onClick: T) {
        setAreaBackground(1)
        onClick()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // A null attribute set skips the lookup but still reaches bindAttributes, which then
        // writes the empty defaults.
        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(
                it, R.styleable.widget_upload_attributes, defStyleAttr, 0
            )
            errorMessage = attributes.getString(R.styleable.widget_upload_attributes_uploadError) ?: ""
            labelInput = attributes.getString(R.styleable.widget_upload_attributes_uploadLabel) ?: ""
            helperMessage = attributes.getString(R.styleable.widget_upload_attributes_uploadHelper) ?: ""
            actionGet = attributes.getString(R.styleable.widget_upload_attributes_uploadActionGet) ?: ""
            actionChange = attributes.getString(R.styleable.widget_upload_attributes_uploadActionChange) ?: ""
            attributes.recycle()
        }

        bindAttributes()
    }

    private fun bindAttributes() = with(viewBinding) {
        labelField.text = labelInput
        // The error line first holds the error text from XML. onFocusLost and setMessage later
        // replace it with the helper text.
        errorField.text = errorMessage
        actionField.text = actionGet
        changeField.text = actionChange
    }

    private fun imageMode() = with(viewBinding) {
        imageField.visibility = View.VISIBLE
        // Hides the pick action and shows the change action, so the area now offers to replace the
        // image.
        actionField.visibility = View.GONE
        changeField.visibility = View.VISIBLE
    }

    private fun setAreaBackground(style: Int) {
        // Any style outside 0..2 falls to colorD, so onClear's 3 and a value such as 7 both give
        // the error colours.
        val background = when (style) {
            0 -> colorA
            1 -> colorB
            2 -> colorC
            else -> colorD
        }

        with(viewBinding.areaField) {
            setCardBackgroundColor(Color.parseColor(background.first))
            strokeColor = Color.parseColor(background.second)
        }
    }

    fun setImage(imagePath: String) {
        imageMode()
        text = imagePath
        // text is set before the load is requested, and no load outcome is reported back, so text
        // holds the requested path whether or not the image loads.
        imageLoader.loadWithoutPlaceholder(
            view = viewBinding.imageField,
            url = imagePath, context = context)
    }

    fun setImage(bitmap: Bitmap) {
        imageMode()
        imageLoader.loadCenterCropWithoutPlaceHolderNoCache(
            viewBinding.imageField, bitmap, context)
    }

    companion object
}
