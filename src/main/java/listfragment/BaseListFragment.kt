/*
 * Base for fragments that show a pull-to-refresh list backed by a FastAdapter item adapter. Once
 * the view is created, subclasses supply the swipe layout, the recycler and a layout manager,
 * which are cast and wired together. A pull calls the subclass's onRefresh, and showItems stops
 * the spinner and appends items. onDestroyView detaches the adapter, layout manager and listener
 * before the base teardown.
 */
package listfragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ErrorHandlingFragment
import app.base.LoadingEventViewModel

abstract class BaseListFragment<T : androidx.viewbinding.ViewBinding, vm : LoadingEventViewModel> :
    ErrorHandlingFragment<T, vm>() {
    protected val adapter = com.mikepenz.fastadapter.adapters.FastItemAdapter<com.mikepenz.fastadapter.IItem<out RecyclerView.ViewHolder>>(com.mikepenz.fastadapter.adapters.ItemAdapter())
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupViews()
    }

    private fun bindViews() {
        // These casts throw if a subclass returns null or another type, so createLayoutManager
        // must return a StaggeredGridLayoutManager.
        recyclerView = findRecyclerView() as RecyclerView
        swipeRefreshLayout = findSwipeRefreshLayout() as SwipeRefreshLayout
        staggeredGridLayoutManager = createLayoutManager() as StaggeredGridLayoutManager
    }

    private fun setupViews() {
        // The spinner starts on, so the first load shows progress until showItems or hideRefresh
        // turns it off.
        swipeRefreshLayout.setRefreshing(true)
        swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }
        recyclerView.run {
            layoutManager = staggeredGridLayoutManager
            // With no item animator, adding or clearing items shows no change animation.
            itemAnimator = null
            adapter = this@BaseListFragment.adapter
            setHasFixedSize(true)
        }
    }

    protected abstract fun findSwipeRefreshLayout(): ViewGroup?
    protected abstract fun findRecyclerView(): ViewGroup?
    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager?
    protected abstract fun onRefresh()

    private fun onRefreshRequested() {
        onRefresh()
    }

    open fun showItems(items: List<com.mikepenz.fastadapter.IItem<out RecyclerView.ViewHolder>>) {
        hideRefresh()
        // Items are appended, not replaced; call clearItems first to show a fresh list.
        adapter.add(items)
    }

    open fun clearItems() {
        adapter.clear()
    }

    override fun onDestroyView() {
        recyclerView.run {
            // The adapter field lives as long as the fragment, so detaching it here keeps it from
            // holding on to the destroyed view hierarchy.
            this.adapter = null
            this.layoutManager = null
        }
        swipeRefreshLayout.run {
            setOnRefreshListener(null)
        }
        super.onDestroyView()
    }

    open fun hideRefresh() {
        swipeRefreshLayout.takeIf { it.isRefreshing }?.let {
            it.setRefreshing(false)
        }
    }
}
