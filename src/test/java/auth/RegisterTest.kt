package auth

import auth.AuthTestSupport.clickText
import devtools.AppScreen
import id.branero.mila.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A3: register a new merchant from the login screen: phone check, form with province and city, result, back to login. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @After fun tearDown() { stopKoin() }

    @Test fun registerWithProvinceAndCity() {
        val server = AuthTestSupport.startBackend()
        val screen = AuthTestSupport.loginPage(AppScreen().launch().idle(1500)).click("button_register")
        // back returns to the login page, which hides its app bar
        screen.back().find("button_login")
        assertTrue(screen.outline(), noAppBar(screen))
        screen.click("button_register")
        screen.type("edittext_phone", "081299990001").click("button_next").idle(1500)
        screen.type("edittext_name", "Dewi Lestari").type("edittext_email", "dewi@toko.example")
            .type("edittext_merchant_name", "Toko Dewi").type("edittext_merchant_address", "Jl. Merdeka 17 Bandung")
            .type("edittext_zip_code", "40111")
        screen.click("edittext_province").idle(1500)
        clickText(screen, "Jawa Barat")
        screen.click("edittext_city").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("Kota Bandung") && !screen.texts().contains("Jakarta Selatan"))
        clickText(screen, "Kota Bandung")
        screen.click("button_next").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.mila_auth_emptystate_title_on_process)))
        // "Tutup" shows the login page with no app bar
        screen.click("button_enter").idle(1000)
        assertTrue(screen.outline(), noAppBar(screen))
        // the number is now taken: checking it again gets the server's "19"
        screen.click("button_register").type("edittext_phone", "081299990001").click("button_next").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains(AuthTestSupport.text(R.string.error_msisdn_already_used_title)))
        assertTrue(server.state().users().none { it.msisdn == "6281299990001" })
    }

    private fun noAppBar(screen: AppScreen) = runCatching { screen.find("title_toolbar") }.isFailure
}
