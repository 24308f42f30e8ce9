package qr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import devtools.AppScreen
import devtools.AppTestSupport
import org.robolectric.RuntimeEnvironment

/** The QR part's shared steps: log in, open a screen, type on the calculator, read a drawn QR back with ZXing. */
object QrTestSupport {
    /** Starts the backend, logs in and waits for home. */
    fun home(username: String = "tokomelati", password: String = "Melati#2024"): AppScreen {
        AppTestSupport.startBackend()
        val screen = AppScreen().launch().idle(1500)
        // The splash agrees keys and checks the version (slower under load) before login shows.
        repeat(40) { if (runCatching { screen.find("edittext_username") }.isFailure) screen.idle(250) }
        screen.type("edittext_username", username).type("edittext_password", password)
            .click("button_login")
        // Home opens once the flags load; their fetch can run before the new session is stored (401), and then the
        // login screen stays, so tap "Masuk" again as a person would.
        repeat(3) {
            repeat(25) { if (screen.activity.javaClass.simpleName != "HomeActivity") screen.idle(200) }
            if (screen.activity.javaClass.simpleName != "HomeActivity") screen.click("button_login")
        }
        return screen.idle(1000)
    }

    /** Logs in, then opens [activity] as the code starts it. */
    fun open(activity: Class<*>, extras: android.os.Bundle? = null): AppScreen {
        val screen = home()
        val intent = Intent(RuntimeEnvironment.getApplication(), activity)
        extras?.let { intent.putExtras(it) }
        return screen.open(intent).idle(1500)
    }

    /** Taps the first icon of the top screen's toolbar action menu. */
    fun clickToolbarMenu(screen: AppScreen): AppScreen {
        val menu = screen.find("action_menu") as android.view.ViewGroup
        var v: View = menu.getChildAt(0)
        while (!v.isClickable && v is android.view.ViewGroup && v.childCount > 0) v = v.getChildAt(0)
        v.performClick()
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
}
