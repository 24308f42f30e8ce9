/*
 * Receives push messages and turns them into system notifications plus local broadcasts.
 * onMessageReceived reads the notificationType data field and parses the JSON in the data field
 * into an inbox, delivery or transaction payload. It hands that payload to a matching show method,
 * which picks a launch Intent from a feature looked up through NotificationViewModel, falls back
 * to PlaceHolderActivity, and passes the result to showNotification. The service is also a
 * LifecycleOwner driven by ServiceLifecycleDispatcher, and the view model observes that lifecycle
 * from onCreate to onDestroy. Messages with data are also handed to the Appboy handler, and new
 * tokens are registered with Appboy.
 */
package id.branero.mila.firebase.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appboy.Appboy
import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import app.features.AuthFeature
import app.features.DeliveryFeature
import app.features.toFeatureInfo
import app.features.HistoryFeature
import id.branero.mila.PlaceHolderActivity
import id.branero.mila.R
import module.domain.transactions.domain.model.Data
import module.domain.transactions.domain.model.DataInbox
import module.domain.transactions.domain.model.Payload
import module.domain.transactions.domain.model.PayloadInbox
import module.mila.domain.delivery.domain.model.DataDelivery
import module.mila.domain.delivery.domain.model.PayloadDelivery
import org.koin.android.ext.android.inject
import java.util.Date

class MilaFirebaseMessagingService : FirebaseMessagingService(), LifecycleOwner {
    private val tag: String = MilaFirebaseMessagingService::class.java.simpleName
    /**
     * Resolved lazily from Koin and first touched in onCreate, where it is added as a lifecycle
     * observer.
     */
    private val viewModel: NotificationViewModel by inject()
    /**
     * Each lifecycle callback below calls its matching onServicePre hook before the superclass
     * method, so lifecycle events reach observers in order.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle

    /**
     * FLAG_IMMUTABLE exists from API 23; below that no extra flag is added. The value is ORed into
     * the PendingIntent flags in showNotification.
     */
    private val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0

    private fun sendRefreshDeliveryBroadcast() {
        // The action name is reused as the boolean extra key, telling receivers registered for
        // this action that delivery data changed.
        val intent = Intent(BROADCAST_REFRESH_DELIVERY)
        intent.putExtra(BROADCAST_REFRESH_DELIVERY, true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendRefreshBroadcast() {
        val intent = Intent(BROADCAST_NEED_REFRESH)
        intent.putExtra(BROADCAST_NEED_REFRESH, true)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun showDeliveryNotification(delivery: DataDelivery){
        // Only the DELIVERY type opens the delivery feature at its delivery-information screen for
        // this invoice. Any other type, or a null launch intent from the feature lookup, falls
        // back to PlaceHolderActivity through the elvis after the when.
        val intent = when (delivery.notificationType) {
            "DELIVERY" -> viewModel.getFeature(DeliveryFeature::class.toFeatureInfo().id)
                .getLaunchIntent(this, bundleOf(
                        "EXTRA_ORDER_ID" to delivery.payload.invoiceId,
                        "EXTRA_START_DESTINATION" to "delivery-information",
                        "IS_FROM_PUSH_NOTIF" to true
                ))
            else -> {
                Intent(this, PlaceHolderActivity::class.java)
            }
        } ?: Intent(this, PlaceHolderActivity::class.java)

        // Needed because the intent is started from a service context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        showNotification(intent, delivery.title, delivery.body, getString(R.string.mila_notification_channel_transaction_id), getString(R.string.mila_notification_channel_transaction_name))
    }

    private fun showTransactionNotification(data: Data) {
        // RECEIVE_PAYMENT opens the history feature on the transaction detail for the receipt
        // number. PAYBILL_SYNC and PAYBILL_ASYNC go through the auth feature with the receipt
        // number as deeplink data. Any other type, or a null launch intent, opens
        // PlaceHolderActivity.
        val intent = when (data.notificationType) {
            "RECEIVE_PAYMENT" -> viewModel.getFeature(HistoryFeature::class.toFeatureInfo().id)
                .getLaunchIntent(this, bundleOf(
                                "EXTRA_RECEIPT_NUMBER_HISTORY" to data.payload.trxData.receiptNumber,
                                "EXTRA_START_DESTINATION" to "detail-trx",
                                "EXTRA_DIRECT_PAGE" to true))
            "PAYBILL_SYNC", "PAYBILL_ASYNC" -> viewModel.getFeature(AuthFeature::class.toFeatureInfo().id)
                .getLaunchIntent(this, bundleOf("EXTRA_DATA_ID_DEEPLINK" to data.payload.trxData.receiptNumber, "EXTRA_DEEPLINK_TO" to 1020 ))
            else -> Intent(this, PlaceHolderActivity::class.java)
        } ?: Intent(this, PlaceHolderActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Transaction notifications share the transaction channel with delivery ones, while inbox
        // notifications use the information channel.
        showNotification(intent, data.title, data.body, getString(R.string.mila_notification_channel_transaction_id), getString(R.string.mila_notification_channel_transaction_name))
    }

    private fun sendReceiptBroadcast(receiptNumber: String) {
        // Carries the receipt number as a string extra under the same key as the action.
        val intent = Intent(BROADCAST_RECEIPT_NUMBER)
        intent.putExtra(BROADCAST_RECEIPT_NUMBER, receiptNumber)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun showInboxNotification(inbox: DataInbox) {
        // Only INBOX routes through the auth feature, with the inbox id as deeplink data. A null
        // launch intent also falls back to PlaceHolderActivity.
        val intent = when (inbox.notificationType) {
            "INBOX" -> viewModel.getFeature(AuthFeature::class.toFeatureInfo().id)
                .getLaunchIntent(this, bundleOf("EXTRA_DATA_ID_DEEPLINK" to inbox.payload.inboxId, "EXTRA_DEEPLINK_TO" to 1030))
            else -> {
                Intent(this, PlaceHolderActivity::class.java)
            }
        } ?: Intent(this, PlaceHolderActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        showNotification(intent, inbox.title, inbox.body, getString(R.string.mila_notification_channel_information_id), getString(R.string.mila_notification_channel_information_name))
    }

    private fun showNotification(intent: Intent, title: String, body: String, channelId: String, channelName: String) {
        try {
            val pendingIntent: PendingIntent?
            pendingIntent = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(intent)
                // The request code comes from the current time truncated to Int. Successive
                // notifications therefore get distinct PendingIntents instead of
                // FLAG_UPDATE_CURRENT replacing the extras of an earlier one.
                getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or pendingIntentFlags)
            }
            val notificationBuilder =
                    NotificationCompat.Builder(this, channelId).apply {
                        setContentTitle(title)
                        setContentText(body)
                        setSmallIcon(R.mipmap.ic_notification_logo)
                        setContentIntent(pendingIntent)
                        setAutoCancel(true)
                        setPriority(NotificationCompat.PRIORITY_MAX)
                        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        setSound(defaultSoundUri)
                    }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The modulo below keeps the id within Int range; for example, a time of Int.MAX_VALUE
            // + 5 gives id 5. Distinct ids let notifications stack rather than replace each other.
            val time = Date().time
            // Channels exist only from API 26. Creating one whose id already exists makes no
            // duplicate, so this step can run on every notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel = NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(channel)
            }
            // Notification id derived from the current time in milliseconds.
            notificationManager.notify((time % Int.MAX_VALUE).toInt(), notificationBuilder.build())
        } catch (e: Exception) {
            // Any failure while building or posting is only printed, and that notification is
            // dropped.
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        // ON_CREATE is dispatched before the superclass runs. The observer is then attached, and a
        // balance refresh starts each time the service is created.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        lifecycle.addObserver(viewModel)
        viewModel.getRemoteBalance()
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages without a data payload are ignored entirely, including the Appboy handling at
        // the end of this block.
        val check = remoteMessage.takeIf { it.data.isNotEmpty() }
        check?.let {
            val notificationType = it.data["notificationType"]
            // A missing or blank notificationType skips the app's own notifications but still lets
            // Appboy handle the message.
            if (!notificationType.isNullOrBlank()){
                val title = remoteMessage.notification?.title
                val body = remoteMessage.notification?.body
                when {
                    // Matching is exact and case-sensitive; any other non-blank type falls to the
                    // transaction branch.
                    notificationType.equals("INBOX") -> {
                        // Malformed JSON is caught and a missing data field yields null; in either
                        // case nothing is posted.
                        val inboxData = runCatching { Gson().fromJson(it.data["data"], PayloadInbox::class.java) }.getOrNull()
                        if (inboxData != null) {
                            showInboxNotification(DataInbox(body.orEmpty(), notificationType, inboxData, title.orEmpty()))
                        }
                    }

                    notificationType.equals("DELIVERY") -> {
                        val deliveryData = runCatching { Gson().fromJson(it.data["data"], PayloadDelivery::class.java) }.getOrNull()
                        if (deliveryData != null) {
                            showDeliveryNotification(DataDelivery(body.orEmpty(), notificationType, deliveryData, title.orEmpty()))
                        }
                        // The delivery refresh broadcast is sent even when the payload could not
                        // be parsed.
                        sendRefreshDeliveryBroadcast()
                    }
                    else -> {
                        val transactionData = runCatching { Gson().fromJson(it.data["data"], Payload::class.java) }.getOrNull()
                        // Transaction messages need both a parsed payload and a non-empty info
                        // field. Otherwise no notification is shown and neither broadcast is sent.
                        if(transactionData != null && transactionData.info.isNullOrEmpty().not()) {
                            showTransactionNotification(Data(body.orEmpty(), notificationType, transactionData, title.orEmpty()))
                            // The receipt broadcast goes out before the general refresh broadcast.
                            sendReceiptBroadcast(transactionData.trxData.receiptNumber)
                            sendRefreshBroadcast()
                        }
                    }
                }
            }
            AppboyFirebaseMessagingService.handleBrazeRemoteMessage(applicationContext, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token is registered with Appboy.
        Appboy.getInstance(applicationContext).registerAppboyPushMessages(token)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        // Detaches the view model after ON_DESTROY has been dispatched to it.
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    /**
     * Action names for the local broadcasts; each also serves as the extra key in its own intent.
     */
    companion object {
        const val BROADCAST_RECEIPT_NUMBER = "BROADCAST_RECEIPT_NUMBER"
        const val BROADCAST_NEED_REFRESH = "BROADCAST_NEED_REFRESH"
        const val BROADCAST_REFRESH_DELIVERY = "BROADCAST_REFRESH_DELIVERY"
    }
}
