/*
 * Pairs the key and value font styles for a Row; either part may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class Theme(
    @SerializedName("keyType")
    val keyType: KeyType?,
    @SerializedName("valueType")
    val valueType: ValueType?
)
