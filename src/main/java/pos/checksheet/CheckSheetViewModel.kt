/*
 * Keeps a selectable list for a check sheet. setItems stores and publishes the full list, filter
 * publishes the title matches from that full list, and toggleSelection changes isSelected on the
 * shown items in place. multiSelect starts false and nothing here sets it, so selection works as a
 * single choice.
 */
package pos.checksheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import ui.list.SelectionItem2

class CheckSheetViewModel: ViewModel() {

    companion object {}
    private var multiSelect = false

    val keyword = MutableLiveData<String>()
    private val title = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val longList = MutableLiveData<Boolean>()
    private var allItems = listOf<SelectionItem2<*>>()
    private val mutableItems = MutableLiveData<List<SelectionItem2<*>>>()
    val items: LiveData<List<SelectionItem2<*>>>
        get() = mutableItems

    private val hasSelectedItems: LiveData<Boolean> = items.map {
        anySelected(it)
    }

    private fun anySelected(items: List<SelectionItem2<*>>): Boolean {
        return items.any { it.isSelected }
    }

    /**
     * An empty keyword restores the full list. For example, "ab" keeps "Cabin" and "ABC" but drops
     * "Bay".
     */
    fun filter(keyword: String) {
        val filteredItems = if (keyword.isEmpty()) {
            allItems
        } else {
            allItems.filter { it.cell.title.contains(keyword, ignoreCase = true) }
        }

        mutableItems.value = filteredItems
    }

    fun getSelectedItems(): List<SelectionItem2<*>> {
        return mutableItems.value?.filter { it.isSelected } ?: emptyList()
    }

    fun toggleSelection(item: SelectionItem2<*>) {
        val selectedItem: SelectionItem2<*>? = items.value?.firstOrNull { it.isSelected }
        val isSelectedItem = selectedItem?.cell?.title == item.cell.title
        // This is true when the tapped item is the only selected one. In single-select mode the
        // loop then skips every item, so tapping it again does not clear it.
        val isDoubleTap = isSelectedItem && items.value?.filter { it.isSelected }?.size == 1

        items.value?.forEach {
            if (isDoubleTap && !multiSelect) return@forEach
            // Items are matched by title, so items that share a title toggle together.
            if (item.cell.title == it.cell.title) {
                it.isSelected = !it.isSelected
            }
            else if (item.cell.title != it.cell.title && !multiSelect) {
                it.isSelected = false
            }
        }

        // The flags were changed in place, so the same list is set again to notify observers.
        mutableItems.value = items.value
    }

    fun setItems(list: List<SelectionItem2<*>>) {
        allItems = list
        mutableItems.value = list
        // A list of 12 or more items counts as long, and a list of 11 does not.
        longList.value = list.size >= 12
    }
}
