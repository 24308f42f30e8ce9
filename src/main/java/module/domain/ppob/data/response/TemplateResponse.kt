/*
 * Models the template endpoint's reply: a status string, a message and the list of TemplateData
 * fields.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

class TemplateResponse {
    /**
     * status and message are private with no accessors, so outside code can read only data; both
     * still count in equals, hashCode and toString.
     */
    @SerializedName("status")
    private var status: String? = null
    @SerializedName("message")
    private var message: String? = null
    /**
     * Null when the reply has no data key, which is distinct from an empty list.
     */
    @SerializedName("data")
    var data: List<TemplateData>? = null
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TemplateResponse) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (message != other.message) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = ( status?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( message?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( data?.hashCode() ?: 0 )
        return result
    }
    override fun toString(): String {
        return "TemplateResponse(status=$status, message=$message, data=$data)"
    }
}
