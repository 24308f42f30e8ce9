package module.mila.domain.delivery.domain.model

import android.os.Parcelable

import fa.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayloadDelivery(
    @c_2("invoiceID")
        val invoiceId: String,
    @c_2("title")
        val title: String,
    @c_2("body")
        val body: String,
) : Parcelable
