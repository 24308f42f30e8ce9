/*
 * ViewPager that cannot be swiped: both touch callbacks return false, so pages change only through
 * setCurrentItem, and both of its overloads jump with smoothScroll forced to false. A
 * ViewPagerTransformer is installed at construction with reverse drawing order enabled.
 */
package module.libraries.common.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that ignores touch gestures and always changes pages without animation.
 */
class NonSwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    init {
        setupPageTransformer()
    }

    private fun setupPageTransformer() {
        this.setPageTransformer(true, ViewPagerTransformer())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    /**
     * Callers passing true still get an instant jump, because this overload drops the smoothScroll
     * argument.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }
}
