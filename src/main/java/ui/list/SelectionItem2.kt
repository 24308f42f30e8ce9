/*
 * Pairs a list cell with a mutable selection flag. Equality uses the cell's own equals plus the
 * flag, so flipping isSelected changes both equals and hashCode, and an item should not be flipped
 * while it is held as a key in a hash-based set or map.
 */
package ui.list

class SelectionItem2<Cell : ListCell> (val cell: Cell, var isSelected: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionItem2<*>) return false

        if (cell != other.cell) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cell.hashCode()
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SelectionItem(cell=$cell, isSelected=$isSelected)"
    }
}
