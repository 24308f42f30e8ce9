package cart

/**
 * The catalog products picked in this POS session, by name (true = picked).
 */
class CartManager {
    private val selection = LinkedHashMap<String, Boolean>()

    fun updateSelection(name: String, selected: Boolean) {
        selection[name] = selected
    }
}
