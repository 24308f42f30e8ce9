package app.extensions

import androidx.viewpager2.widget.ViewPager2

/**
 * Registers a page change callback that reports each selected page to [onSelected] and returns it,
 * so the caller can unregister it later.
 */
fun ViewPager2.onPageSelectedCallback(onSelected: (Int) -> Unit): ViewPager2.OnPageChangeCallback {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    }
    registerOnPageChangeCallback(callback)
    return callback
}
