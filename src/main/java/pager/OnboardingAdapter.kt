/*
 * Feeds a RecyclerView-based pager with one onboarding page per item. setItems replaces the whole
 * list and redraws it. Each bind copies one item's texts and image into a recycled holder and
 * attaches the shared touch listener.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import module.feature.onboarding.databinding.ViewItemOnboardingBinding
import onboarding.OnboardingItem

/** The onboarding pages: one page per item (image, subtitle, body); every page hands its touches to one listener. */
class OnboardingAdapter : RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the caller's list take effect only
     * through another setItems.
     */
    private val items = ArrayList<OnboardingItem>()
    private var touchListener: View.OnTouchListener? = null

    /**
     * Only pages bound after this call get the new listener; pages already on screen keep the old
     * one until they are bound again.
     */
    fun setTouchListener(listener: View.OnTouchListener) {
        touchListener = listener
    }

    fun setItems(items: List<OnboardingItem>) {
        this.items.clear()
        this.items.addAll(items)
        // The whole set is redrawn, because the new list may differ in size and content.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ViewItemOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        // The title view shows the item's subtitle, and the description view shows its body.
        holder.binding.title.text = item.subtitle
        holder.binding.description.text = item.body
        holder.binding.image.setImageResource(item.image)
        // While no listener has been set this passes null, which leaves the page with no touch
        // listener.
        holder.binding.root.setOnTouchListener(touchListener)
    }

    class PageHolder(val binding: ViewItemOnboardingBinding) : RecyclerView.ViewHolder(binding.root)
}
