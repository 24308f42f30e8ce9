/*
 * The field starts the backend anew for each test, since JUnit makes a new instance for every test
 * method. Each test then launches the app and checks what the server state holds after the splash.
 * The tests cover the first start, a bad signature sent by hand, keys that no longer match, and a
 * minimum version above the app's.
 */
package start

import device.DeviceInfo
import devtools.AppScreen
import devtools.AppTestSupport
import id.branero.mila.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: the app starts from its launcher, agrees keys (POST echo), checks its version (POST version) and shows login. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = AppTestSupport.startBackend()

    /**
     * The minimum version is put back after forcedUpdateShowsTheUpdateSheet raises it, and
     * stopKoin ends the Koin context the app started, so the next launch can start it again.
     */
    @After fun tearDown() {
        server.state().settings.minAppVersion = "1.0.0"
        stopKoin()
    }

    @Test fun launcherShowsSplashThenLogin() {
        val screen = AppScreen().launch()
        assertEquals("AuthActivity", screen.activity.javaClass.simpleName)
        // find throws when no view matches, so this call is itself the check that the splash shows
        // its version.
        screen.find("text_version")
        screen.idle(2500).find("edittext_username")
        val deviceId = GlobalContext.get().get<DeviceInfo>().deviceId
        // The server stores a key for the device that launch used, so the key agreement took
        // place.
        assertTrue(server.state().device(deviceId).k1.length == 768)
    }

    @Test fun wrongSignatureGets406AndTheAppAgreesNewKeys() {
        // A POST with made-up timestamp, raw and deviceId headers; the reply is read from
        // inputStream, so the HTTP code is below 400 and the 406 is in the JSON body.
        val call = URL(server.baseUrl() + "version").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        listOf("timestamp" to "1", "raw" to "00", "deviceId" to "someone").forEach { call.setRequestProperty(it.first, it.second) }
        assertTrue(call.inputStream.bufferedReader().readText().contains("\"status\":\"406\""))

        AppScreen().launch().idle(2500).find("edittext_username")
        val deviceId = GlobalContext.get().get<DeviceInfo>().deviceId
        val old = server.state().device(deviceId)
        // The server now holds other keys for this device, so the app's next signature is wrong.
        server.state().putDevice(deviceId, old.imsi, "1", "2", "3", old.credential)
        AppScreen().launch().idle(3000).find("edittext_username")
        // After the rejected signature the app agrees keys again, so k1 no longer holds the "1"
        // the test put in.
        assertNotEquals("1", server.state().device(deviceId).k1)
    }

    @Test fun forcedUpdateShowsTheUpdateSheet() {
        // A minimum above the app's own version makes the version check ask for an update instead
        // of showing login.
        server.state().settings.minAppVersion = "99.0.0"
        val screen = AppScreen().launch().idle(2500)
        val update = RuntimeEnvironment.getApplication().getString(R.string.mila_common_update_aplikasi_ke_versi_terbaru)
        assertTrue(screen.outline(), screen.texts().contains(update))
    }
}
