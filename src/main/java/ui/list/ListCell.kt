/*
 * Sealed hierarchy of list row models. The base keeps shared mutable display state (description,
 * an untyped payload and divider visibility) plus a per-instance random id, and each subclass
 * exposes its own title and extra fields. Every subclass defines equality and hashing over its
 * title and its own fields only, so the base state never takes part in comparisons.
 */
package ui.list

import java.util.UUID

sealed class ListCell(
    private val titleText: String,
    open var description: String = "",
    var any: Any? = null,
    open var isDividerVisible: Boolean = true
) {

    /**
     * A fresh UUID string per instance; it is private and left out of every equals, so two equal
     * cells normally hold different ids.
     */
    private var id: String = UUID.randomUUID().toString()

    /**
     * Each subclass supplies the title, either as a constructor property or through a private
     * backing field.
     */
    abstract val title: String


    /**
     * The private constructor means instances can only be made from inside SettingCell; the title
     * starts empty and the error flag starts false, and neither has a public setter.
     */
    class SettingCell private constructor() : ListCell("") {

        private var _title = ""

        private var _error = false

        override val title
            get() = _title


        val isError
            get() = _error

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SettingCell) return false

            if (title != other.title) return false
            if (isError != other.isError) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // The error flag folds in as 1 or 0, so a title hashing to h gives 31*h+1 when in
            // error and 31*h otherwise.
            result = 31 * result + if (isError) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Setting(title=$title, isError=$isError)"
        }
    }

    class ImageUrlCell(
        override val title: String,
        val imageUrl: String,
        val placeholder: Int? = null
    ) : ListCell(title) {

        private var _title = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageUrlCell) return false

            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false
            if (placeholder != other.placeholder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + imageUrl.hashCode()
            // A null placeholder hashes as 0, the same as placeholder 0, but equals still tells
            // the two apart.
            result = 31 * result + (placeholder ?: 0)
            return result
        }

        override fun toString(): String {
            return "ImageUrl(title=$title, imageUrl=$imageUrl, placeholder=$placeholder)"
        }
    }

    /**
     * As with SettingCell, only code inside ImageCell can construct it, and image can be read from
     * outside but set only here.
     */
    class ImageCell private constructor() : ListCell("") {
        private var _title = ""
        override val title get() = _title

        var image : Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageCell) return false

            if (title != other.title) return false
            if (image != other.image) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + image
            return result
        }

        override fun toString(): String {
            return "Image(title=$title, image=$image)"
        }
    }

    class IconCell(
        override val title: String,
        val icon: Int,
        val iconTint: Int? = null,
    ) : ListCell(title) {

        private var _title = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IconCell) return false

            if (title != other.title) return false
            if (icon != other.icon) return false
            if (iconTint != other.iconTint) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + icon
            result = 31 * result + (iconTint ?: 0)
            return result
        }

        override fun toString(): String {
            return "Icon(title=$title, icon=$icon, iconTint=$iconTint)"
        }
    }

    class DefaultCell(
        override val title: String,
    ) : ListCell(title) {

        private var _title = title

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check is on the exact subclass, so a DefaultCell never equals an IconCell or any
            // other cell type with the same title.
            if (other !is DefaultCell) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String = "Default(title=$title)"
    }
}
