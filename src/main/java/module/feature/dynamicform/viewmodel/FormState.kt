/*
 * Carries a single integer form state through a Parcel: writeToParcel writes only that int, and
 * FormStateCreator reads one int back in the same order to rebuild the state.
 */
package module.feature.dynamicform.viewmodel

import android.os.Parcel
import android.os.Parcelable
import module.libraries.core.view.StateCustomView

data class FormState(
    val state: Int
) : StateCustomView {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormState> = FormStateCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(state)
    }

    class FormStateCreator : Parcelable.Creator<FormState> {

        override fun createFromParcel(parcel: Parcel): FormState = FormState(parcel.readInt())

        override fun newArray(size: Int): Array<FormState?> = arrayOfNulls(size)
    }
}
