/*
 * An app bar that shows either no background or a fixed drawable, picked by a transparent flag.
 * The flag is read from the isTransparent XML attribute when the view is built, and can be changed
 * later with setOpaque. Both paths end in applyBackground, so the background always matches the
 * current flag.
 */
package module.libraries.widget.toolbar

import android.content.Context
import android.util.AttributeSet

import app.ui.ext.obtainStyledAttributes2

import com.google.android.material.appbar.AppBarLayout

import app.resources2.AttrIds
import app.resources2.DrawableResources

/**
 * 앱 툴바 컴포넌트
 * */
class WidgetAppToolbar : AppBarLayout {
    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    /**
     * 배경 투명 유무 지정
     * */
    private var transparent: Boolean = false


    private fun initAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // With no AttributeSet, transparent stays false and the default drawable is applied.
        if (null != attrs) {
            obtainStyledAttributes2(
                attrs,
                AttrIds.widget_appbar_attributes,
                defStyleAttr
            ).run {
                transparent = getBoolean(
                    AttrIds.widget_appbar_attributes_isTransparent,
                    false
                )
                recycle()
            }
        }

        applyBackground()
    }

    /**
     * 배경 업데이트
     * */
    private fun applyBackground() {
        this.also { view ->
            view.setBackgroundResource(
                if (transparent) {
                    // Resource id 0 removes the background, leaving it see-through.
                    0x00000000
                } else {
                    DrawableResources.sp_widget_appbar_background
                }
            )

            // A null outline provider gives the bar no outline, so its elevation draws no shadow
            // in either mode.
            view.outlineProvider = null
        }
    }

    /**
     * 배경 투명 유무 지정
     *
     * @param opaque true : 불투명, false : 투명
     * */
    fun setOpaque(opaque: Boolean) {
        // The argument is inverted: setOpaque(true) sets transparent to false, which restores the
        // drawable.
        transparent = !opaque

        applyBackground()
    }
}
