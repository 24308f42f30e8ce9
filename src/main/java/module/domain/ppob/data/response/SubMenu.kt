package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

class SubMenu {
    /**
     * The SerializedName keys pin the JSON names, so renaming a Kotlin property keeps parsing
     * working, while changing a key string breaks it.
     */
    @SerializedName("id")
    var id: Int? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("title")
    var title: String? = null
        private set
    @SerializedName("description")
    var description: String? = null
        private set
    @SerializedName("imageUrl")
    var imageUrl: String? = null
        private set
    @SerializedName("isNew")
    var isNew: Boolean? = null
        private set
    @SerializedName("isWebView")
    var isWebView: Boolean? = null
        private set
    @SerializedName("type")
    var type: String? = null
        private set
    /**
     * Two entries are equal only when all eight fields match, nulls included; equals and hashCode
     * must be changed together when a field is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubMenu) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (isNew != other.isNew) {
            return false
        }
        if (isWebView != other.isWebView) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        var result = ( id?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( name?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( title?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( description?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( imageUrl?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( isNew?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( isWebView?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( type?.hashCode() ?: 0 )
        return result
    }
    override fun toString(): String {
        return "SubMenu(id=$id, name=$name, title=$title, description=$description, imageUrl=$imageUrl, isNew=$isNew, isWebView=$isWebView, type=$type)"
    }
}
