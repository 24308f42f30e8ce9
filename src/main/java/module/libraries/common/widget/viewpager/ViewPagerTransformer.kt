package module.libraries.common.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

/** Keeps each page in place and shows only the current one, so a page change cuts without sliding. */
class ViewPagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
    }
}
