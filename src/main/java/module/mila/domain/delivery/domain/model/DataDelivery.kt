package module.mila.domain.delivery.domain.model

import android.os.Parcelable

import fa.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; every field is non-null, including the nested payload.
 */
@Parcelize
data class DataDelivery(
    @c_2("body")
        val body: String,
    @c_2("notificationType")
        val notificationType: String,
    @c_2("payload")
        val payload: PayloadDelivery,
    @c_2("title")
        val title: String,
) : Parcelable
