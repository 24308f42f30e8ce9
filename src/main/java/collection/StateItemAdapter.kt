/*
 * An adapter whose item count is 0 or 1, decided by whether text is null. The show helpers set the
 * text and retry action. show and clear send insert, change or remove notifications that keep
 * RecyclerView's count consistent with getItemCount.
 */
package collection

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import collection.style.DefaultStateStyle

/**
 * At most one row under a list: loading, an error whose tap retries, or nothing found; no row when
 * cleared.
 */
class StateItemAdapter(
    private val context: Context,
    private val style: DefaultStateStyle,
) : RecyclerView.Adapter<StateItemAdapter.StateViewHolder>() {

    /**
     * Null means no row. Every public method goes through this field, and getItemCount derives
     * from it.
     */
    private var text: CharSequence? = null
    private var onRetry: (() -> Unit)? = null

    class StateViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)

    fun showLoading() = show(context.getString(style.loading), null)

    /**
     * The error text and retry label are joined with one space into a single line, and the whole
     * row is the retry tap target.
     */
    fun showError(retry: (() -> Unit)?) =
        show("${context.getString(style.error)} ${context.getString(style.retry)}", retry)

    fun showEmpty() = show(context.getString(style.empty), null)

    /**
     * The removal is announced only when a row exists. Notifying a remove on an empty adapter
     * would mismatch RecyclerView's count.
     */
    fun clear() {
        if (text != null) {
            text = null
            onRetry = null
            notifyItemRemoved(0)
        }
    }

    /**
     * shown is captured before text changes. Going from no row to a row needs notifyItemInserted,
     * while replacing a shown row needs notifyItemChanged.
     */
    private fun show(label: CharSequence, retry: (() -> Unit)?) {
        val shown = text != null
        text = label
        onRetry = retry
        if (shown) notifyItemChanged(0) else notifyItemInserted(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val label = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            // Pads 16dp on all sides. At density 3.0 this is 48px.
            setPadding(padding, padding, padding, padding)
        }
        return StateViewHolder(label)
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.label.text = text
        // Loading and empty pass a null retry, so tapping those rows does nothing.
        holder.label.setOnClickListener { onRetry?.invoke() }
    }

    override fun getItemCount(): Int = if (text == null) 0 else 1
}
