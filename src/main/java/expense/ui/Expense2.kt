/*
 * A value type holding an id and a title, whose equality, hash and text form all use both fields.
 */
package expense.ui

class Expense2(val id: Int, val title: String) {

    override fun equals(other: Any?): Boolean {
        if(other !is Expense2) return false
        if(id != other.id) return false
        if(title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = id
        // For example, id 2 gives 62 plus the title's hash.
        result = result * 31 + title.hashCode()

        return result
    }

    override fun toString(): String {
        return "Expense(id=$id, title=$title)"
    }
}
