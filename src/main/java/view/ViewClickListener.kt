/*
 * Click callback that receives the View that was clicked.
 */
package view

import android.view.View

interface ViewClickListener {
    fun onClick(v: View)
}
