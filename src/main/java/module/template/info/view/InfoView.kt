/*
 * Vertical list that renders DeliveryItem cells through a CellListAdapter. The adapter is created
 * and attached in init, so setItems can be called right after construction.
 */
package module.template.info.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cells.CellListAdapter
import delivery.model2.DeliveryItem

class InfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val infoAdapter by lazy {
        CellListAdapter(context)
    }

    init {
        adapter = infoAdapter
        layoutManager = LinearLayoutManager(context)
    }

    fun setItems(items: List<DeliveryItem>) {
        // Each call hands the whole list to the adapter.
        infoAdapter.setItems2(items)
    }
}
