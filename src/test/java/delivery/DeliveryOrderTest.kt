package delivery

import android.content.Intent
import auth.AuthTestSupport
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    @After fun tearDown() { stopKoin() }

    @Test fun createADeliveryOrder() {
        val screen = AuthTestSupport.home("tokomelati", "Melati#2024")
        screen.activity.startActivity(Intent().setClassName(screen.activity, "module.mila.feature.delivery.ui.DeliveryActivity")
            .putExtra("EXTRA_START_DESTINATION", "delivery-form"))
        screen.idle(1500)
        println("OUTLINE1 ${screen.started} ${screen.activity} finishing=${screen.activity.isFinishing}\n" + screen.outline())
    }
}
