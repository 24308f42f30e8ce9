/*
 * Rows are either a Title or a Divider.Line. Each carries its own view type, and its item property
 * points back to the row. The companion's delegates create the views, and at bind time RowDelegate
 * casts the item back to CollectionItem. It sets the label for titles and then runs every modifier
 * the row collected.
 */
package collection.item

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.source2.ImageSource
import app.source2.TextLabel
import app.source2.setLabel
import ui.adapter.ItemDelegate
import app.collection.CollectionItem as BaseCollectionItem

/**
 * Fixed rows of an ItemCollectionAdapter: a title and a divider line. Modifiers run on the row's
 * view each time it is bound.
 */
sealed class CollectionItem(identifier: String, viewType: Int) : BaseCollectionItem(identifier, viewType, Unit) {

    /**
     * Returns the row itself so that bindViewHolder receives a CollectionItem to cast.
     */
    override val item: Any get() = this

    /**
     * Modifiers accumulate and are never cleared. They run in insertion order on every bind, so
     * each one should set state rather than add to it.
     */
    val modifiers = mutableListOf<(View) -> Unit>()

    /**
     * Adds a modifier rather than replacing earlier ones, and returns this row so calls can be
     * chained.
     */
    fun withModifiers(modifier: (View) -> Unit) = apply { modifiers.add(modifier) }

    class Title(val label: TextLabel, val icon: ImageSource?) : CollectionItem("title", TITLE)

    /**
     * Divider is sealed, and Line is its only shown subtype, with identifier "divider".
     */
    sealed class Divider(identifier: String) : CollectionItem(identifier, DIVIDER) {
        class Line : Divider("divider")
    }

    /**
     * delegates is a getter, so each read builds a new list and new RowDelegate instances.
     */
    companion object {
        /**
         * These ints pair each row class with its delegate through getViewType. TITLE is 1 and
         * DIVIDER is 2.
         */
        private const val TITLE = 1
        private const val DIVIDER = 2

        /**
         * The delegates that draw these rows, for ItemCollectionAdapter.createFactories.
         */
        val delegates: List<ItemDelegate>
            get() = listOf(RowDelegate(TITLE) { parent ->
                AppCompatTextView(parent.context)
            }, RowDelegate(DIVIDER) { parent ->
                View(parent.context).apply {
                    setBackgroundColor(Color.LTGRAY)
                    // The line's height is one dp truncated to whole pixels, with a minimum of 1.
                    // For example, density 2.75 gives 2px, and density 0.75 gives 0, which is
                    // raised to 1.
                    minimumHeight = (parent.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                }
            })
    }

    private class RowDelegate(private val type: Int, private val create: (ViewGroup) -> View) : ItemDelegate() {
        override fun getViewType(): Int = type

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(create(parent).apply {
                // Every row is full width and wraps its content, which the divider's minimumHeight
                // then sets.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, identifier: String) {
            // Any item that is not a CollectionItem throws a ClassCastException here.
            val row = item as CollectionItem
            val view = holder.itemView
            // Only a Title bound to a text view gets its label set. Dividers only get their
            // modifiers.
            if (row is Title && view is AppCompatTextView) view.setLabel(row.label)
            row.modifiers.forEach { it(view) }
        }
    }
}
