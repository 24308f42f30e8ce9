/*
 * A custom-view saved state that holds a list of SelectionItem objects. writeToParcel writes the
 * item count and then each item, and CREATOR reads them back in that same order. Equality and hash
 * are based on the list.
 */
package module.feature.transaction.tips

import android.os.Parcel
import android.os.Parcelable
import module.feature.transaction.tips.model.SelectionItem
import module.libraries.core.view.StateCustomView

class SelectionState(private val selectedItem: List<SelectionItem>) : StateCustomView {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count comes first so createFromParcel knows how many items to read, and the
            // order must match.
            writeInt(selectedItem.size)
            selectedItem.forEach { writeParcelable(it, flags) }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionState) return false

        // The lists are compared element by element, and SelectionItem defines no equals, so items
        // match only when they are the same instances.
        if (selectedItem != other.selectedItem) return false

        return true
    }

    override fun hashCode(): Int {
        return selectedItem.hashCode()
    }

    override fun toString(): String {
        return "SelectionState(selectedItem=$selectedItem)"
    }

    companion object CREATOR : Parcelable.Creator<SelectionState> {
        override fun createFromParcel(parcel: Parcel): SelectionState {
            val size = parcel.readInt()
            val items = ArrayList<SelectionItem>(size).also { list ->
                repeat(size) {
                    // Uses this class's loader so the item classes resolve when unparcelling.
                    list.add(parcel.readParcelable(SelectionState::class.java.classLoader))
                }
            }
            return SelectionState(items)
        }

        override fun newArray(size: Int): Array<SelectionState?> {
            return arrayOfNulls(size)
        }
    }
}
