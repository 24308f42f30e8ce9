package app.extensions

import androidx.viewpager2.widget.ViewPager2

/** Registers a callback that passes each selected page to [onPageSelected] and returns it, so the caller can unregister it. */
fun ViewPager2.onPageSelectedCallback(onPageSelected: (Int) -> Unit): ViewPager2.OnPageChangeCallback {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }
    }
    registerOnPageChangeCallback(callback)
    return callback
}
