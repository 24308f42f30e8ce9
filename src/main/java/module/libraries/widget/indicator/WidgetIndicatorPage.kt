/*
 * Turns a TabLayout into a page indicator in which each tab is a small fixed-width item, wider
 * when selected, with 4dp gaps between tabs. The indicator's drawable, color and gravity come from
 * the styled attributes read at construction, and its height is fixed at 6dp. After the first
 * layout every tab is sized once. From then on, the selection callbacks resize only the tab that
 * changed and request a new layout.
 */
package module.libraries.widget.indicator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import app.resources2.DefaultStyles
import app.resources2.StyleResources
import app.ui.ext.dpToPxInt
import app.ui.ext.obtainStyledAttributes2
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout

class WidgetIndicatorPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyles.la_widget_indicator_page_style
) : TabLayout(
    ContextThemeWrapper(context, StyleResources.la_widget_indicator_page),
    attrs,
    defStyleAttr
),
        TabLayout.OnTabSelectedListener,
        View.OnLayoutChangeListener {

    init {
        // getColorOrThrow and getResourceIdOrThrow throw if the style defines no indicator color
        // or drawable.
        val a = obtainStyledAttributes2(attrs, R.styleable.TabLayout, defStyleAttr)

        val indicatorColor = a.getColorOrThrow(R.styleable.TabLayout_tabIndicatorColor)
        val indicatorGravity = a.getInt(R.styleable.TabLayout_tabIndicatorGravity, 1)
        val indicatorDrawable = a.getResourceIdOrThrow(R.styleable.TabLayout_tabIndicator)
        val gravity = a.getInt(R.styleable.TabLayout_tabGravity, 2)

        tabGravity = gravity

        tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        setSelectedTabIndicatorColor(indicatorColor)
        setSelectedTabIndicator(indicatorDrawable)
        setSelectedTabIndicatorGravity(indicatorGravity)
        setSelectedTabIndicatorHeight(6.dpToPxInt(context))

        a.recycle()

        addOnTabSelectedListener(this)
        addOnLayoutChangeListener(this)
    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.applyTabSpacing()
        requestLayout()
    }

    override fun onTabReselected(tab: Tab?) = Unit

    override fun onTabSelected(tab: Tab?) {
        tab?.applyTabSpacing()
        requestLayout()
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first limits this to the first layout change.
        removeOnLayoutChangeListener(this)
        repeat(tabCount) { getTabAt(it)?.applyTabSpacing() }
    }

    private fun Tab.applyTabSpacing() {
        // Widths are given in dp and converted on each call. The cast below requires the tab view
        // to carry LinearLayout params.
        val width = if (isSelected) 24 else 6
        val tabView = view
        tabView.layoutParams = (tabView.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = width.dpToPxInt(this@WidgetIndicatorPage.context)
            if (position != 0) marginStart = 4.dpToPxInt(this@WidgetIndicatorPage.context)
            // No end margin after the last tab.
            if (position != (parent?.let { it.tabCount - 1 } ?: -1)) {
                marginEnd = 4.dpToPxInt(this@WidgetIndicatorPage.context)
            }
        }
    }

    companion object
}
