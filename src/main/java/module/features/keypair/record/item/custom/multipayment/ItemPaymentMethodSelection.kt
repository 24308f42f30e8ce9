/*
 * Shows a wallet-list row as a nested, non-scrolling list of at most two payment options, where
 * the wallet whose isVisible flag is set is the selected one. createViewHolder captures a
 * lifecycle owner, and onBind then builds a new adapter with a click handler, sets up the inner
 * list, and observes the row's wallets LiveData. Each emission keeps the first two wallets, hands
 * them to the adapter and reports the visible ones through onSelect. A click on a wallet that is
 * not yet visible moves the flag to it and reports it. Each bind removes the observer left by the
 * previous bind.
 */
package module.features.keypair.record.item.custom.multipayment

import ui.adapter.ViewBindingItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.ItemCollectionAdapter
import collection.ViewType
import collection.toViewType
import app.ui.helpers.findLifecycleOwner
import kotlin.collections.take
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplatePaymentMethodSelectionBinding
import app.payment2.PaymentDividerDecoration
import app.payment2.PaymentOptionsAdapter

class ItemPaymentMethodSelection :
    ViewBindingItem<ViewTemplatePaymentMethodSelectionBinding, RowItem.WalletListRow>() {

    private lateinit var paymentMethodAdapter: PaymentOptionsAdapter
    private lateinit var paymentItems: List<RowItem.WalletListRow.WalletItem>

    /**
     * Stays null if findLifecycleOwner finds none, and then onBind attaches no wallets observer.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Removes the observer added by the last bind, so a recycled holder stops reacting to the old
     * row's wallets.
     */
    private var stopObserving: (() -> Unit)? = null

    // Marks the clicked variant as selected and deselects the others in place
    private fun selectVariant(clicked: RowItem.WalletListRow.WalletItem) {
        // onEach changes the existing objects and returns the same list. For example, with [A
        // visible, B] and a click on B, the list becomes [A hidden, B visible].
        paymentItems = this.paymentItems.onEach { walletItem ->
            when {
                clicked == walletItem -> walletItem.apply {
                    isVisible = true
                }

                else -> walletItem.apply {
                    if (isVisible) {
                        isVisible = false
                    }
                }
            }
        }

        // Notify the adapter of the data change
        paymentMethodAdapter.notifyDataSetChanged()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // This must run before onBind, which needs the owner to observe wallets.
        lifecycleOwner = parent.context.findLifecycleOwner()
        return super.createViewHolder(parent)
    }

    override val descriptor: ViewType = ViewTemplatePaymentMethodSelectionBinding::class.toViewType()

    override fun onBind(
        binding: ViewTemplatePaymentMethodSelectionBinding,
        item: RowItem.WalletListRow,
        identifier: String
    ) {
        super.onBind(binding, item, identifier)

        val tmpEventsHandler = object : ItemCollectionAdapter.ItemEventHandler {
            override fun onItemEvent(identifier: String, index: Int, params: Any?) {
                // The cast throws ClassCastException if the adapter sends params that are not a
                // WalletItem.
                val clickedWallet = params as RowItem.WalletListRow.WalletItem
                // A click on the wallet that is already selected does nothing, so onSelect fires
                // only when the selection changes.
                if (!clickedWallet.isVisible) {
                    selectVariant(clickedWallet)
                    item.onSelect.invoke(clickedWallet)
                }
            }
        }

        paymentMethodAdapter = PaymentOptionsAdapter(binding.root.context, tmpEventsHandler)

        // Set up RecyclerView
        binding.paymentMethodList.apply {
            // Scrolling is turned off in both directions, so the nested list lays out all its rows
            // inside the outer list.
            layoutManager = object : LinearLayoutManager(binding.root.context) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // This guard stops repeated binds from adding another divider to the same
            // RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(PaymentDividerDecoration(binding.root.context))
            adapter = paymentMethodAdapter
        }


        stopObserving?.invoke()
        stopObserving = null
        lifecycleOwner?.let { owner ->
            val walletsData = item.wallets
            // Only the first two wallets are shown. Five emitted wallets become indices 0 and 1,
            // and a single wallet passes through alone.
            val observer = Observer<List<RowItem.WalletListRow.WalletItem>> { wallets ->
                paymentItems = wallets.take(2)
                paymentMethodAdapter.updateItems(paymentItems)
                // The changed range covers only the kept items, for example 0 to 2.
                paymentMethodAdapter.notifyItemRangeChanged(0, paymentItems.size)
                paymentItems.forEach { walletItem ->
                    if (walletItem.isVisible)
                        // This is posted to the list's queue, so onSelect runs after this observer
                        // returns. It fires once for every shown variant whose visible flag is set.
                        binding.paymentMethodList.post { item.onSelect.invoke(walletItem) }
                }
            }
            walletsData.observe(owner, observer)
            stopObserving = { walletsData.removeObserver(observer) }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplatePaymentMethodSelectionBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return ViewTemplatePaymentMethodSelectionBinding.inflate(inflater, parent, false)
    }
}
