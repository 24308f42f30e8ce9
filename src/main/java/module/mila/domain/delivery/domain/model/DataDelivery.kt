/*
 * A Gson-mapped delivery notification message carrying a title, body, type string and nested
 * payload, made Parcelable so it can travel in a Bundle.
 */
package module.mila.domain.delivery.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataDelivery(
    @SerializedName("body")
        val body: String,
    @SerializedName("notificationType")
        val notificationType: String,
    @SerializedName("payload")
        val payload: PayloadDelivery,
    @SerializedName("title")
        val title: String,
) : Parcelable
