package history

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** R5 + C1: customer info on a receipt; the number is picked from the phone's contacts (ContactSheet). */
@RunWith(RobolectricTestRunner::class)
class CustomerInfoTest {
    @After fun tearDown() { stopKoin() }

    /** The platform contacts provider, holding the phone's address book as rows of ContactsContract.Data. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "1", "Budi Santoso", "0812-3456 7890"))
                addRow(arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "2", "Ani", "0857 1111 2222"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test fun pickAContactAndSave() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val screen = HistoryTestSupport.detail("PLS2601000002").click("bt_customer_info").idle(1500)
        screen.click("contact_field").idle(1000)
        screen.clickText("Budi Santoso").click("btn_save").idle(1500)
        // Saved (POST history/customer), the screen goes back to the receipt; opened again it reads the stored info.
        assertTrue(screen.outline(), screen.texts().contains("Detail Transaksi") || screen.texts().any { it.contains("Pulsa") })
        screen.click("bt_customer_info").idle(1500)
        assertTrue(screen.outline(), screen.texts().containsAll(listOf("Budi Santoso", "081234567890")))
        // A number written with the country code is taken too: only its leading 62 stands for 0 (prefix 0816).
        screen.type("edt_phone", "628162123456").click("btn_save").idle(1500)
        screen.click("bt_customer_info").idle(1500)
        assertTrue(screen.outline(), screen.texts().contains("628162123456"))
    }
}
