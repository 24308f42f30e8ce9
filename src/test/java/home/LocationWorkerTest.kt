/*
 * Checks that a location fix reaches the backend. After a merchant logs in, a host-backed fused
 * location client is bound in Koin and Robolectric's location manager is fed a GPS fix.
 * UpdateLocationWorker is then run directly through the WorkManager testing builder. Opening the
 * account tab sends the next request, and the location the backend stored for the user is compared
 * as strings.
 */
package home

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.HostFusedLocationClient
import device.DeviceInfo
import id.branero.mila.services.UpdateLocationWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.UserArea

/** H8: UpdateLocationWorker stores the device's last fix, which the next request carries. */
@RunWith(RobolectricTestRunner::class)
class LocationWorkerTest {
    @After fun tearDown() { stopKoin() }

    @Test fun lastFixIsSentWithTheNextRequest() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val app = RuntimeEnvironment.getApplication()
        // Loaded only after home has started Koin, since loadKoinModules needs a running Koin
        // context.
        loadKoinModules(module { single<FusedLocationProviderClient> { HostFusedLocationClient(app) } })
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2441; longitude = 106.8; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)

        val work = TestListenableWorkerBuilder<UpdateLocationWorker>(app).build().startWork()
        // The worker's future may wait on main-thread callbacks, which Robolectric runs only when
        // the main looper is idled, so each check drains it first.
        while (!work.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        screen.click("menu_account").idle(2000)
        // The stored values are compared in their printed form, so -6.2441 must come back as
        // "-6.2441".
        assertArrayEquals(arrayOf("-6.2441", "106.8"), UserArea.location(HomeTestSupport.server.state(), HomeTestSupport.user("tokomelati")))
    }
}
