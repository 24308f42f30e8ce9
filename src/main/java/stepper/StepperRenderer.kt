/*
 * Renders banner content state into views in two ways. `renderState` fills a four-view info box
 * passed to the secondary constructor. `bind` drives a larger set of components: it draws bordered
 * backgrounds, applies optional margins and finally shows one of three kinds of additional
 * content, which are an icon action, a text link or a segmented step indicator. `bind` needs
 * `stepListener`, `components` and `lazyPresenter` to be initialized first, because it reads
 * border colors, fallback illustration and background from `stepListener`. Within `bind`,
 * `bindContent` runs last: it hides every optional view, shows only the one that matches the
 * content, and re-anchors the bottom of the description.
 */
package stepper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import app.banner.Banner
import app.banner.Banner.Additional
import app.banner.Banner.ContentState
import app.binding.bindValueImage
import app.binding.isAllNull
import app.image.ImageLoader
import app.source2.ImageSource
import app.ui.bind.setTextOrHide
import app.ui.ext.dpToPx
import app.ui.ext.dpToPxInt
import app.ui.ext.insetDrawable
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.ui.ext.setVisibleOrGone
import app.ui.ext.toMaterialShapeDrawable
import app.ui.labels.Margins
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope

internal class StepperRenderer() {

    /**
     * Stays null when the no-argument constructor is used, in which case `renderState` returns
     * without doing anything.
     */
    private var infoViews: InfoViews? = null

    /**
     * Renders into the four views of an info box (illustration, title, description, additional).
     */
    constructor(
        scope: CoroutineScope,
        illustration: ShapeableImageView,
        title: AppCompatTextView,
        description: AppCompatTextView,
        additional: AppCompatTextView,
    ) : this() {
        infoViews = InfoViews(illustration, title, description, additional)
    }

    /**
     * Fills the info box from the state. The illustration is rebound only when the state supplies
     * one, so a null value leaves the current image in place.
     */
    fun renderState(state: ContentState) {
        val views = infoViews ?: return
        views.title.setTextOrHide(state.title)
        views.title.maxLines = state.titleMaxLines
        views.description.text = state.description
        views.description.maxLines = state.descriptionMaxLines
        state.illustration?.let { views.illustration.bindValueImage(it) }
        // Only a Link shows the additional view, with its text and click action; any other kind,
        // or null, hides it.
        when (val additional = state.additional) {
            is Additional.Link -> {
                views.additional.setVisible()
                views.additional.text = additional.linkText
                views.additional.setOnClickListener(additional.onAction)
            }
            else -> views.additional.setGone()
        }
    }

    private class InfoViews(
        val illustration: ShapeableImageView,
        val title: AppCompatTextView,
        val description: AppCompatTextView,
        val additional: AppCompatTextView,
    )

    /**
     * Supplies the border and step colors, plus the fallback illustration and background color,
     * that `bind` and the drawable builders read.
     */
    private lateinit var stepListener: Banner.Appearance
    private lateinit var components: Components
    private lateinit var lazyPresenter: Lazy<ImageLoader>

    /**
     * Resolved on first access, which happens only when a path-based illustration is bound.
     */
    private val presenter: ImageLoader
        get() = this.lazyPresenter.value

    /**
     * Uses gone rather than invisible, so a hidden close icon takes no layout space.
     */
    private fun setActionEnabled(value: Boolean) {
        components.primaryIcon.setVisibleOrGone(value)
    }

    /**
     * A rectangle with 4dp rounded corners, a 1dp border in `stepListener.topOffset` and the given
     * fill color.
     */
    private fun createBackground(context: Context, colorBackground: Int): Drawable =
        createCornerShape(context, 4f).toMaterialShapeDrawable().apply {
            setStrokeColor(ColorStateList.valueOf(stepListener.topOffset))
            setStrokeWidth(1f.dpToPx(context))
            setFillColor(ColorStateList.valueOf(colorBackground))
        }

    private fun createCornerShape(context: Context, size: Float) =
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(size.dpToPx(context))
            .build()

    /**
     * The outline around the whole step indicator: 6dp corners, a 1dp border in `bottomOffset` and
     * a white fill behind the segments.
     */
    private fun createIndicatorBackground(context: Context): Drawable =
        createCornerShape(context, 6f).toMaterialShapeDrawable().apply {
            setStrokeColor(ColorStateList.valueOf(stepListener.bottomOffset))
            setStrokeWidth(1f.dpToPx(context))
            setFillColor(ColorStateList.valueOf(Color.WHITE))
        }

    // Only the first and last step segments get rounded outer corners.
    @SuppressLint("RestrictedApi")
    private fun createStepBackground(
        context: Context,
        index: Int,
        content: Additional.Stepper,
    ): Drawable =
        ShapeAppearanceModel.builder()
            .apply {
                // `when` takes the first matching branch. With max 1, index 0 matches the first
                // branch only, so a single segment gets just its left corners rounded.
                when (index) {
                    0 -> {
                        setBottomLeftCornerSize(6f.dpToPx(context))
                        setTopLeftCornerSize(6f.dpToPx(context))
                    }
                    content.max - 1 -> {
                        setBottomRightCornerSize(6f.dpToPx(context))
                        setTopRightCornerSize(6f.dpToPx(context))
                    }
                }
            }
            .build()
            .toMaterialShapeDrawable()
            .apply {
                // Steps before `current` are filled. For example, with current 2 and max 4,
                // indices 0 and 1 are filled, and 2 and 3 stay transparent so the white indicator
                // shows through.
                setFillColor(ColorStateList.valueOf(
                    when {
                        index < content.current -> stepListener.bottomOffset
                        else -> Color.TRANSPARENT
                    }
                ))
            }

    /**
     * Hides all three optional views, so only the one that `bindContent` picks ends up visible.
     */
    private fun resetViews() {
        components.secondaryIcon.setGone()
        components.stepperView.setGone()
        components.titleView.setGone()
    }

    private fun bindContent(additional: Additional?) {
        resetViews()
        when (additional) {
            is Additional.Action -> bindImageAction(additional)
            is Additional.Link -> bindTextAction(additional)
            is Additional.Stepper -> bindStepper(additional)
            // With no additional content, the description is pinned to the parent's bottom with a
            // 12dp margin.
            null -> updateDescriptionLayout(true)
        }
    }

    private fun bindImageAction(content: Additional.Action) =
        components.secondaryIcon.apply {
            setVisible()
            // The `!!` throws if the icon resource yields no drawable; the drawable is inset by
            // 3dp inside the icon view.
            setImageDrawable(
                ContextCompat.getDrawable(context, content.icon)!!
                    .insetDrawable(3.dpToPxInt(context))
            )
            setOnClickListener(content.onAction)
        }.also {
            // Points the description's end at the secondary icon, overriding the target `bind` set
            // earlier through `setConstraintTarget`.
            setConstraintTarget(components.secondaryIcon.id)
            updateDescriptionLayout(true)
        }

    private fun bindTextAction(content: Additional.Link) =
        components.titleView.apply {
            setVisible()
            text = content.linkText
            setOnClickListener(content.onAction)
        }.also {
            updateDescriptionLayout(false)
        }

    @SuppressLint("RestrictedApi")
    private fun bindStepper(content: Additional.Stepper) =
        components.stepperView.apply {
            setVisible()
            background = createIndicatorBackground(context)
            // Clears the segments left from a previous bind, so repeated binds don't stack views.
            removeAllViews()

            // Builds max weighted segments with a 1dp divider between each pair. For example, max
            // 3 gives segment, divider, segment, divider, segment; max 0 adds nothing.
            for (i in 0 until content.max) {
                // 1dp divider between two steps
                if (i != 0) {
                    addView(
                        View(this.context).apply {
                            setBackgroundColor(stepListener.bottomOffset)
                        },
                        LinearLayoutCompat.LayoutParams(1.dpToPxInt(this.context), -1)
                    )
                }

                addView(
                    View(this.context).apply {
                        background = createStepBackground(this.context, i, content)
                    },
                    LinearLayoutCompat.LayoutParams(-1, -1)
                        .also {
                            it.weight = 1f
                            // Segments after `current` are inset by 1dp at top and bottom. The
                            // segment at `current` keeps full height, even though its fill is
                            // transparent because the fill test is `index < current`.
                            if (i > content.current) {
                                it.setMargins(0, 1.dpToPxInt(context), 0, 1.dpToPxInt(context))
                            }
                        }
                )
            }
        }.also {
            updateDescriptionLayout(false)
        }

    private fun bindIllustration(source: ImageSource) {
        // Path sources are loaded circle-cropped through the lazily created loader, without a
        // placeholder; every other source type is bound directly.
        when (source) {
            is ImageSource.ImagePath -> presenter.loadCircleCropWithoutPlaceholder(
                components.illustrationView,
                source.path,
                components.illustrationView.context
            )
            else -> components.illustrationView.bindValueImage(source)
        }
    }

    private fun setConstraintTarget(viewId: Int?) {
        components.descriptionView.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // A null id anchors the description's end to the start of the primary icon.
            params.endToStart = when (viewId) {
                null -> components.primaryIcon.id
                else -> viewId
            }
            // Reassigning `layoutParams` makes the view pick up the changed constraint and lay
            // itself out again.
            layoutParams = params
        }
    }

    private fun updateDescriptionLayout(isFrom: Boolean) {
        components.descriptionView.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // True pins the description's bottom to its parent (0 is ConstraintLayout's parent id)
            // with a 12dp margin. False clears the bottom constraint (-1 means unset) and sets the
            // margin to 0.
            params.bottomToBottom = if (isFrom) {
                0
            } else {
                -1
            }
            params.bottomMargin =
                when {
                    isFrom -> 12.dpToPxInt(context)
                    else -> 0
                }
            layoutParams = params
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyDescriptionMargins(
        margins: Margins,
    ) {
        components.descriptionView.apply {
            val context = context
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Each side is overwritten only when a value is given; null keeps the current margin.
            // Start and end map to left and right.
            params.topMargin = margins.top?.let { it.dpToPxInt(context) } ?: params.topMargin
            params.bottomMargin = margins.bottom?.let { it.dpToPxInt(context) } ?: params.bottomMargin
            params.leftMargin = margins.start?.let { it.dpToPxInt(context) } ?: params.leftMargin
            params.rightMargin = margins.end?.let { it.dpToPxInt(context) } ?: params.rightMargin
            layoutParams = params
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyTitleMargins(margins: Margins) {
        // Receives `linkMargin`, since `titleView` is the view that shows the link text in
        // `bindTextAction`.
        components.titleView.apply {
            val context = context
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margins.top?.let { it.dpToPxInt(context) } ?: params.topMargin
            params.bottomMargin = margins.bottom?.let { it.dpToPxInt(context) } ?: params.bottomMargin
            params.leftMargin = margins.start?.let { it.dpToPxInt(context) } ?: params.leftMargin
            params.rightMargin = margins.end?.let { it.dpToPxInt(context) } ?: params.rightMargin
            layoutParams = params
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applySubtitleMargins(margins: Margins) {
        // Receives `titleMargin`, since `subtitleView` is the view that shows the state's title
        // text in `bind`.
        components.subtitleView.apply {
            val context = context
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margins.top?.let { it.dpToPxInt(context) } ?: params.topMargin
            params.bottomMargin = margins.bottom?.let { it.dpToPxInt(context) } ?: params.bottomMargin
            params.leftMargin = margins.start?.let { it.dpToPxInt(context) } ?: params.leftMargin
            params.rightMargin = margins.end?.let { it.dpToPxInt(context) } ?: params.rightMargin
            layoutParams = params
        }
    }

    /**
     * Order matters here. `setConstraintTarget` runs before `bindContent` so that an Action can
     * override the description's end anchor. Each handled branch of `bindContent` also calls
     * `updateDescriptionLayout`, which overwrites any bottom margin applied just before it from
     * `descriptionMargin`.
     */
    fun bind(state: ContentState) {
        setActionEnabled(state.isCloseVisible)
        setConstraintTarget(state.constraintViewId)
        components.primaryIcon.setOnClickListener(state.actionClose)
        components.subtitleView.setTextOrHide(state.title)
        components.subtitleView.maxLines = state.titleMaxLines
        components.descriptionView.text = state.description
        components.descriptionView.maxLines = state.descriptionMaxLines
        // Falls back to the defaults from `stepListener` when the state leaves the illustration or
        // background color null.
        bindIllustration(state.illustration ?: stepListener.illustration)
        components.container.background =
            createBackground(
                components.container.context,
                state.backgroundColor ?: stepListener.backgroundColor
            )
        // Margin groups whose sides are all null are skipped, so the margins already in the layout
        // are kept.
        if (state.titleMargin.isAllNull().not()) {
            applySubtitleMargins(state.titleMargin)
        }
        if (state.descriptionMargin.isAllNull().not()) {
            applyDescriptionMargins(state.descriptionMargin)
        }
        if (state.linkMargin.isAllNull().not()) {
            applyTitleMargins(state.linkMargin)
        }
        bindContent(state.additional)
    }

    class Components {
        val primaryIcon: ShapeableImageView
            get() = throw NullPointerException()

        val secondaryIcon: ShapeableImageView
            get() = throw NullPointerException()

        val titleView: AppCompatTextView
            get() = throw NullPointerException()

        val stepperView: LinearLayoutCompat
            get() = throw NullPointerException()

        val container: ConstraintLayout
            get() = throw NullPointerException()

        val descriptionView: AppCompatTextView
            get() = throw NullPointerException()

        val illustrationView: ShapeableImageView
            get() = throw NullPointerException()

        val subtitleView: AppCompatTextView
            get() = throw NullPointerException()
    }

    companion object
}
