package auth

import auth.AuthTestSupport.login
import devtools.AppScreen
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A2: a user whose login needs an OTP: the OTP is sent (server log = SMS), a wrong code is refused, the right one opens home. */
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
    @After fun tearDown() { stopKoin() }

    @Test fun wrongOtpThenRightOtpOpensHome() {
        AuthTestSupport.startBackend()
        val screen = login(AppScreen().launch().idle(1500), "warungsari", "Sari#2024")
        AuthTestSupport.typeOtp(screen, "000000").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_auth_otp_alert_wrong)))
        AuthTestSupport.typeOtp(screen, AuthTestSupport.lastCode("kode OTP Mila")).idle(2000)
        assertTrue(screen.outline(), AuthTestSupport.opened(screen, "HomeActivity"))
    }
}
