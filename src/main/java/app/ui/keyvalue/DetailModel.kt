/*
 * Holds the JSON description of a key-value detail screen, read with Gson. It has a header part:
 * type, key, value, label, icon, description, and a HeaderTheme with font styles for the label and
 * the description. It also has a list of Row2 entries, and each row carries its own key and value
 * font styles. The @SerializedName annotations fix the JSON field names, so a Kotlin property can
 * be renamed without breaking parsing. Every nested class replaces the generated data-class
 * toString with its own short label.
 */
package app.ui.keyvalue

import com.google.gson.annotations.SerializedName

data class DetailModel (
    @SerializedName("type")
    val type: String,
    @SerializedName("key")
    private val key: String?,
    @SerializedName("value")
    private val value: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("theme")
    val theme: HeaderTheme,
    @SerializedName("rows")
    val rows: List<Row2>
) {
    /**
     * One detail row. Unlike the header's key and value, none of its fields is declared nullable.
     */
    data class Row2 (
        @SerializedName("icon")
        val icon: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String,
        @SerializedName("theme")
        val theme: RowTheme
    ) {
        /**
         * Pairs the font style for a row's key with the font style for its value.
         */
        data class RowTheme (
            @SerializedName("keyType")
            val keyType: KeyStyle,
            @SerializedName("valueType")
            val valueType: ValueStyle
        ) {
            data class KeyStyle (
                @SerializedName("fontType")
                val fontType: String,
                @SerializedName("fontColor")
                val fontColor: String
            ) {
                /**
                 * Prints as "KeyType(...)" after the JSON field name instead of the class name,
                 * and ValueStyle does the same below, so log output matches the payload.
                 */
                override fun toString(): String = "KeyType(fontType=$fontType, fontColor=$fontColor)"
            }

            data class ValueStyle (
                @SerializedName("fontType")
                val fontType: String,
                @SerializedName("fontColor")
                val fontColor: String
            ) {
                override fun toString(): String = "ValueType(fontType=$fontType, fontColor=$fontColor)"
            }

            /**
             * RowTheme and HeaderTheme both print as "Theme(...)", so only the inner field names
             * tell them apart in logs.
             */
            override fun toString(): String = "Theme(keyType=$keyType, valueType=$valueType)"
        }

        override fun toString(): String = "Row(icon=$icon, type=$type, key=$key, value=$value, theme=$theme)"
    }

    data class HeaderTheme (
        @SerializedName("labelType")
        val labelType: LabelStyle,
        @SerializedName("descriptionType")
        val descriptionType: DescriptionStyle
    ) {
        data class LabelStyle (
            @SerializedName("fontType")
            val fontType: String,
            @SerializedName("fontColor")
            val fontColor: String
        ) {
            override fun toString(): String = "LabelType(fontType=$fontType, fontColor=$fontColor)"
        }

        data class DescriptionStyle (
            @SerializedName("fontType")
            val fontType: String,
            @SerializedName("fontColor")
            val fontColor: String
        ) {
            override fun toString(): String = "DescriptionType(fontType=$fontType, fontColor=$fontColor)"
        }

        override fun toString(): String = "Theme(labelType=$labelType, descriptionType=$descriptionType)"
    }

    /**
     * The private key and value are printed here, which makes this the only place outside the
     * class where they show up.
     */
    override fun toString(): String =
        "Model(type=$type, key=$key, value=$value, label=$label, icon=$icon, description=$description, theme=$theme, rows=$rows)"
}
