/*
 * A parcelable item pairing a name with a mutable selected flag, with the parcel code generated by
 * @Parcelize.
 */
package module.feature.transaction.tips.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class SelectionItem(
    private val name: String,
    private var selected: Boolean
) : Parcelable
