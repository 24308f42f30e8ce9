/*
 * Reads every phone-number row of device contacts through the ContentResolver into a TreeMap keyed
 * by lowercased name and number. loadContacts builds the projection and selection, queryContacts
 * runs the sorted query, and readContacts walks the cursor filling the shared map.
 */
package contact

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import java.util.Locale
import java.util.TreeMap

class ContactProvider(private val context: Context) {
    fun loadContacts(): TreeMap<String, Contact> =
        queryContacts(getProjection(), getSelection())

    /**
     * The single placeholder is bound in queryContacts to the phone item type, so only phone rows
     * of contacts that have a number come back.
     */
    private fun getSelection(): String =
        "${ContactsContract.Data.MIMETYPE} in (?) AND " + "${ContactsContract.Data.HAS_PHONE_NUMBER} = '1'"

    private fun getProjection(): Array<out String> = arrayOf(
        ContactsContract.Data.MIMETYPE,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
    )

    private fun readContacts(cursor: Cursor, contacts: TreeMap<String, Contact>) {
        with(cursor) {
            while (moveToNext()) {
                // Indices follow getProjection: 1 is contact id, 2 display name, 3 number; column
                // 0 is not read.
                val contactId = getString(1)
                val name = getString(2) ?: ""
                var number = getString(3)
                number = number.replace("-", "")
                number = number.replace(" ", "")
                // Example: name "Ann Lee" with number "555-12 34" gives key "ann lee:5551234";
                // rows with the same name and number overwrite each other.
                val temporaryContact = "${name.lowercase(Locale.getDefault())}:${number}"

                contacts[temporaryContact] = Contact(contactId, name, number)
            }

        }
    }

    private fun queryContacts(
        projection: Array<out String>,
        selection: String
    ): TreeMap<String, Contact> {
        val contacts = TreeMap<String, Contact>()
        // A null cursor or zero rows leaves the returned map empty.
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )?.use { cursor ->
            if (cursor.count > 0) {
                readContacts(cursor, contacts)
            }
        }
        return contacts
    }
}
