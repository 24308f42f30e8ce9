package home

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import id.branero.mila.firebase.notification.MilaFirebaseMessagingService
import devtools.ShadowHostFirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.HomeArea

/**
 * H7: after login the device's push token is registered (POST active/user/notification/key) and subscribed to "inbox";
 * a payment push becomes a notification that opens the receipt in history; an inbox push (I1) one that opens the message.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @After fun tearDown() { stopKoin() }

    @Test fun tokenRegisteredAndPaymentPushOpensTheReceipt() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val user = HomeTestSupport.user("tokomelati")
        assertEquals(ShadowHostFirebaseMessaging.HOST_TOKEN, HomeArea.pushToken(HomeTestSupport.server.state(), user))
        assertTrue(ShadowHostFirebaseMessaging.topics.contains("inbox"))

        // Firebase delivers the message to the app's messaging service (the host's part).
        val service = Robolectric.buildService(MilaFirebaseMessagingService::class.java).create().get()
        val data = """{"info":[{}],"trxData":{"receiptNumber":"QRS2601000001","transactionStatus":"SUCCESS"}}"""
        service.onMessageReceived(
            RemoteMessage.Builder("host@fcm.example").addData("notificationType", "RECEIVE_PAYMENT").addData("data", data).build()
        )
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        val target = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("module.feature.history.ui.HistoryActivity", target.component!!.className)
        assertEquals("QRS2601000001", target.getStringExtra("EXTRA_RECEIPT_NUMBER_HISTORY"))
        assertEquals("detail-trx", target.getStringExtra("EXTRA_START_DESTINATION"))
        // Back from the receipt a push opened goes to home, on its history tab.
        assertTrue(screen.outline(), screen.open(target).idle(3000).texts().contains("QRS2601000001"))
        assertEquals(screen.outline(), "HomeActivity", screen.back().idle(2000).activity.javaClass.simpleName)
        val tabs = screen.find("navigation") as com.google.android.material.bottomnavigation.BottomNavigationView
        assertEquals(id.branero.mila.home.R.id.menu_transaction, tabs.selectedItemId)
    }

    @Test fun inboxPushOpensTheMessage() {
        val screen = HomeTestSupport.home("tokomelati", "Melati#2024")
        val service = Robolectric.buildService(MilaFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("host@fcm.example").addData("notificationType", "INBOX").addData("data", """{"inboxID":"inb-002"}""").build()
        )
        val app = RuntimeEnvironment.getApplication()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        // Tapping it starts the app's start screen, which starts home and then the message in the inbox: the message is on top.
        screen.open(shadowOf(notification.contentIntent).savedIntents.last()).idle(4000)
        assertEquals(listOf("AuthActivity", "HomeActivity", "InboxActivity"), screen.started.takeLast(3).map { it.substringAfterLast('.') })
        assertEquals("InboxActivity", screen.activity.javaClass.simpleName)
        assertEquals(screen.outline(), "Kami melakukan pemeliharaan sistem terjadwal.", screen.texts().last().trim())
        // Back leaves it for home, which the start screen put under it.
        assertEquals("HomeActivity", screen.back().idle(1000).activity.javaClass.simpleName)
    }
}
