package app.ui.keyvalue

import fa.c_2

/**
 * Only key and value may be null. Every other field must be present. The toString overrides print
 * short labels ("Model", "Theme", "KeyType" and so on), so log lines do not show these class
 * names.
 */
data class DetailModel (
    @c_2("type")
    val type: String,
    @c_2("key")
    private val key: String?,
    @c_2("value")
    private val value: String?,
    @c_2("label")
    val label: String,
    @c_2("icon")
    val icon: String,
    @c_2("description")
    val description: String,
    @c_2("theme")
    val theme: HeaderTheme,
    @c_2("rows")
    val rows: List<Row2>
) {
    /**
     * One row's content plus the styling for its key and value text.
     */
    data class Row2 (
        @c_2("icon")
        val icon: String,
        @c_2("type")
        val type: String,
        @c_2("key")
        val key: String,
        @c_2("value")
        val value: String,
        @c_2("theme")
        val theme: RowTheme
    ) {
        /**
         * Holds separate styles for the key text and the value text.
         */
        data class RowTheme (
            @c_2("keyType")
            val keyType: KeyStyle,
            @c_2("valueType")
            val valueType: ValueStyle
        ) {
            data class KeyStyle (
                @c_2("fontType")
                val fontType: String,
                @c_2("fontColor")
                val fontColor: String
            ) {
                override fun toString(): String = "KeyType(fontType=$fontType, fontColor=$fontColor)"
            }

            data class ValueStyle (
                @c_2("fontType")
                val fontType: String,
                @c_2("fontColor")
                val fontColor: String
            ) {
                override fun toString(): String = "ValueType(fontType=$fontType, fontColor=$fontColor)"
            }

            override fun toString(): String = "Theme(keyType=$keyType, valueType=$valueType)"
        }

        override fun toString(): String = "Row(icon=$icon, type=$type, key=$key, value=$value, theme=$theme)"
    }

    /**
     * Holds separate styles for the header label and the description.
     */
    data class HeaderTheme (
        @c_2("labelType")
        val labelType: LabelStyle,
        @c_2("descriptionType")
        val descriptionType: DescriptionStyle
    ) {
        data class LabelStyle (
            @c_2("fontType")
            val fontType: String,
            @c_2("fontColor")
            val fontColor: String
        ) {
            override fun toString(): String = "LabelType(fontType=$fontType, fontColor=$fontColor)"
        }

        data class DescriptionStyle (
            @c_2("fontType")
            val fontType: String,
            @c_2("fontColor")
            val fontColor: String
        ) {
            override fun toString(): String = "DescriptionType(fontType=$fontType, fontColor=$fontColor)"
        }

        override fun toString(): String = "Theme(labelType=$labelType, descriptionType=$descriptionType)"
    }

    override fun toString(): String =
        "Model(type=$type, key=$key, value=$value, label=$label, icon=$icon, description=$description, theme=$theme, rows=$rows)"
}
