/*
 * Describes one input field of a menu's form template as Gson parses it: its label, hint,
 * description, type, length limit, validation pattern, key and browse source. All properties are
 * nullable with private setters, so only deserialization fills them, and toTemplateField turns
 * them into the non-null Template model. equals, hashCode and toString span all eight properties.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

class TemplateData {
    @SerializedName("label")
    var label: String? = null
        private set
    @SerializedName("labelHint")
    var labelHint: String? = null
        private set
    @SerializedName("desc")
    var desc: String? = null
        private set
    @SerializedName("type")
    var type: String? = null
        private set
    /**
     * Null when the key is absent; toTemplateField then substitutes 99.
     */
    @SerializedName("maxLength")
    var maxLength: Int? = null
        private set
    /**
     * Kept as a raw pattern string; nothing here compiles or checks it, and a missing value
     * becomes an empty string on conversion.
     */
    @SerializedName("regex")
    var regex: String? = null
        private set
    @SerializedName("fieldKey")
    var fieldKey: String? = null
        private set
    @SerializedName("browseData")
    var browseData: String? = null
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TemplateData) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (labelHint != other.labelHint) {
            return false
        }
        if (desc != other.desc) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (maxLength != other.maxLength) {
            return false
        }
        if (regex != other.regex) {
            return false
        }
        if (fieldKey != other.fieldKey) {
            return false
        }
        if (browseData != other.browseData) {
            return false
        }
        return true
    }
    /**
     * Folds the fields in declaration order with multiplier 31, with null counting as 0; if only
     * label is set, the result is label.hashCode() times 31 to the seventh power, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = ( label?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( labelHint?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( desc?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( type?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( maxLength?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( regex?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( fieldKey?.hashCode() ?: 0 )
        result = ( result * 31 ) + ( browseData?.hashCode() ?: 0 )
        return result
    }
    override fun toString(): String {
        return "TemplateData(label=$label, labelHint=$labelHint, desc=$desc, type=$type, maxLength=$maxLength, regex=$regex, fieldKey=$fieldKey, browseData=$browseData)"
    }
}
