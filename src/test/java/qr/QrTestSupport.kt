package qr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import devtools.AppScreen
import devtools.AppTestSupport
import devtools.HostDownloads
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The QR part's shared steps: log in to home, tap texts, read a drawn QR back with ZXing. */
object QrTestSupport {
    /** Starts the backend, grants what a person would allow, logs in and waits for home. */
    fun home(username: String = "tokomelati", password: String = "Melati#2024"): AppScreen {
        AppTestSupport.startBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION
        )
        return AppScreen().launch().idle(1500)
            .type("edittext_username", username).type("edittext_password", password)
            .click("button_login").idle(2000)
    }

    /** Runs the host's download manager, then lets the app react. */
    fun downloads(screen: AppScreen): AppScreen {
        HostDownloads.run(RuntimeEnvironment.getApplication())
        return screen.idle(500)
    }

    /** Answers the screen's pending runtime-permission request as a person tapping "Allow" would. */
    fun allowPermissions(screen: AppScreen): AppScreen {
        val activity = screen.activity
        val request = shadowOf(activity).lastRequestedPermission ?: return screen
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED }
        )
        return screen.idle(500)
    }

    /** Taps the topmost visible text [label] (or its nearest clickable parent). */
    fun clickText(screen: AppScreen, label: String): AppScreen {
        var v: View? = screen.roots().reversed().flatMap { all(it) }
            .firstOrNull { it.isShown && it is TextView && it.text.toString() == label } ?: error("no \"$label\"\n" + screen.outline())
        while (v != null && !v.isClickable) v = v.parent as? View
        v?.performClick()
        return screen.idle(1000)
    }

    /** Types [digits] on the calculator keyboard. */
    fun typeAmount(screen: AppScreen, digits: String): AppScreen {
        digits.forEach { screen.click("view_keyboard_numeric_${it}_textview") }
        return screen
    }

    /** The text of the QR drawn in [view] (an ImageView holding a bitmap), decoded with ZXing. */
    fun decode(view: View): String = decode(((view as ImageView).drawable as BitmapDrawable).bitmap)

    fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) if (pixels[i] ushr 24 == 0) pixels[i] = -1
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
}
