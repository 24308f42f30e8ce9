package home

import device.DeviceInfo
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * H8: when the server has lost the device's keys it answers "406"; the account tab then runs RefreshKeyWorker, which
 * agrees new keys, and reloads.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @After fun tearDown() { stopKoin() }

    @Test fun keysAgreedAgainAfter406() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val deviceId = DeviceInfo.create(RuntimeEnvironment.getApplication()).deviceId
        HomeTestSupport.server.state().dropDevice(deviceId)
        screen.click("menu_account").idle(4000)
        assertNotNull(HomeTestSupport.server.state().device(deviceId))
        assertTrue(screen.outline(), screen.texts().contains("Toko Melati"))
    }
}
