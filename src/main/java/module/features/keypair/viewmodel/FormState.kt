/*
 * Parcelable view state that holds a single int. writeToParcel writes it, and CREATOR reads it
 * back in the same order, so both sides must change together if fields are added.
 */
package module.features.keypair.viewmodel

import android.os.Parcel
import android.os.Parcelable
import module.libraries.core.view.StateCustomView

data class FormState(
    private val state: Int
) : StateCustomView {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(state)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormState> {
        override fun createFromParcel(parcel: Parcel): FormState {
            return FormState(
                state = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FormState?> {
            return arrayOfNulls(size)
        }
    }
}
