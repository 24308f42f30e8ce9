package app.source2

import androidx.annotation.ColorRes

sealed class ColorValue {
    /**
     * Equality and hash use only color, so two Res with the same resource id compare equal.
     */
    class Res protected constructor() : ColorValue() {
        @ColorRes
        var color: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Res) return false
            return color == other.color
        }

        override fun hashCode(): Int = color

        override fun toString(): String = "Res(color=$color)"
    }

    data class Hex(val color: String) : ColorValue()
}
