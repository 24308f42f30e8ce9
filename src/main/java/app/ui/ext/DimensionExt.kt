/*
 * Converts dp to pixels with the context's display metrics; the Int variant truncates the
 * fractional result.
 */
package app.ui.ext

import android.content.Context
import android.util.TypedValue

fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
fun Int.dpToPxInt(context: Context): Int = toFloat().dpToPx(context).toInt()
