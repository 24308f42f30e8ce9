/*
 * Small UI helpers covering input filters that limit spaces, case and line count, visibility
 * toggles, soft-keyboard control, a connectivity check, Glide image loading and status-bar
 * styling. Every filter follows the InputFilter contract of returning "" to drop the inserted text
 * or null to keep it. The keyboard helpers cast the Context to Activity and so need an Activity
 * receiver.
 */
package ui.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldMulti

val spaceFilter = InputFilter { source, start, end, dest, dstart, dend ->
    val sourceStr = source.toString()
    val destStr = dest.toString()

    // Only a lone typed space is checked, so a space arriving inside a longer pasted string
    // passes.
    if (sourceStr == " ") {
        // Reject a space into an empty field, at the start, or next to another space
        if (destStr.isEmpty()) return@InputFilter ""
        // With dest "ab" and the cursor at 2 a space is accepted, but with dest "ab " and the
        // cursor at 3 the preceding character is a space, so the second one is dropped.
        if ((dstart > 0 && destStr[dstart - 1] == ' ') ||
            (destStr.length > dstart && destStr[dstart] == ' ') ||
            dstart == 0) {
            return@InputFilter ""
        }
    }

    null // allow any other input
}


/**
 * Returns the lowercased source as the replacement, so uppercase input is stored lowercase.
 */
private val lowercaseFilter = InputFilter { source, start, end, dest, dstart, dend ->
    source.toString().lowercase()
}

fun View.show() {
    this.isVisible = true
}

fun View.hide() {
    // GONE frees the layout space, unlike makeInvisible, which keeps it.
    this.isGone = true
}

fun Context.hideKeyboard() {
    // With nothing focused, a new unattached View stands in for the focused one.
    val view = (this as Activity).currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun Context.isNetworkConnected() : Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnected
}

fun ImageView.loadImage(url: String?) {
    Glide.with(context)
        .load(url)
        .into(this)
}

fun ImageView.loadImageWithOptions(
    url: String?,
    errorDrawable: Drawable? = null,
    radius: Int = 32,
    placeholderRes: Int = 0,
    bitmapTransformation: BitmapTransformation = CenterCrop()
) {
    Glide.with(context)
        .load(url)
        .transform(bitmapTransformation, RoundedCorners(radius))
        .placeholder(placeholderRes)
        .error(errorDrawable)
        .into(this)
}

fun ImageView.loadImageCached(url: String?) {
    Glide.with(context)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

//Show statusbar in dark text
fun Activity.setStatusBarColor(color: Int = Color.WHITE) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // On API 23 and above the light-status-bar flag makes the status bar icons dark, while older
    // versions only get the visible flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        window.decorView.rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE
    }
    window.statusBarColor = if (color == Color.WHITE) Color.WHITE else color
}

fun Activity.setTransparentStatusBar() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The window only draws the status bar color when this flag is set and the translucent flag is
    // cleared.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // LAYOUT_FULLSCREEN lets content extend under the transparent status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    window.statusBarColor = Color.TRANSPARENT
}

fun EditText.trimSpacesOnChange() {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val textValue = s.toString()

            // Each edit that leaves a space in the field strips all spaces and moves the cursor to
            // the end, so typing "ab c" yields "abc" with the cursor at 3. The setText call
            // re-enters this watcher, which then finds no space and stops.
            if (textValue.isNotEmpty()) {
                // Only strip spaces if text has spaces
                if (textValue.contains(" ")) {
                    val trimmedText = this@trimSpacesOnChange.text.toString()
                        .replace(" ", "", ignoreCase = true)

                    this@trimSpacesOnChange.setText(trimmedText)
                    this@trimSpacesOnChange.setSelection(this@trimSpacesOnChange.text.toString().length)
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {

        }
    })
}

// Reject any input containing a space while the field is still empty
fun WidgetFieldMulti.noWhiteSpaceWhenEmpty() {
    setInputFilters(arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            if (text.isEmpty()) {
                // Character.isSpaceChar matches Unicode space separators, not tabs or newlines,
                // and once the field holds any text every character passes.
                for (index in start until end) {
                    if (Character.isSpaceChar(source[index])) return@InputFilter ""
                }
            }

            return@InputFilter null
        }))
}

fun EditText.addTextChangeListener(cb: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches cb as the string "null".
            cb(s.toString())
        }
    })
}

fun AbstractFieldView<*>.setMaxLine(maxLines: Int) {
    // Counts the newlines already in the field, then rejects the whole insertion at the first
    // newline that would go past maxLines - 1 line breaks. With maxLines 3 and one existing
    // newline, pasting "x\ny\nz" passes the first newline (count 1 becomes 2) but is dropped at
    // the second.
    val filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
        var count = if (text.isNotEmpty()) {
            text.count { it == '\n' }
        } else {
            0
        }
        for (index in start until end) {
            if (source[index] == '\n' && count++ >= maxLines - 1)
                return@InputFilter ""
        }
        null
    })

    setInputFilters(filters)
}

fun Context.showKeyboard() {
    val view = (this as Activity).currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

fun Context.showToast(message: String, length: Int) {
    // length is passed unchanged as the Toast duration, such as Toast.LENGTH_SHORT.
    Toast.makeText(this, message, length).show()
}
