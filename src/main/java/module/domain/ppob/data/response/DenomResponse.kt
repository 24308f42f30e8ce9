/*
 * Wraps a denomination list reply, and toDenom converts each DenomData to a Denom.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName
import module.domain.ppob.domain.model.Denom

data class DenomResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: List<DenomData>?
)

/**
 * The arguments are positional, so they must follow Denom's parameter order. A null amount or
 * price becomes zero.
 */
fun DenomData.toDenom() = Denom(
    id,
    name.orEmpty(),
    amount ?: 0,
    amountDesc.orEmpty(),
    price ?: 0L
)
