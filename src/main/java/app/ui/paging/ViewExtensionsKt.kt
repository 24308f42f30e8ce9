/*
 * Installs a debounced click listener on a view, with a 200 ms default window.
 */
package app.ui.paging

import android.view.View

fun View.setSafeOnClickListener(interval: Int = 200, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval) {
        onSafeClick(it)
    })
}
