package observing

import androidx.lifecycle.LifecycleOwner

/** A view that starts observing its data once it gets the owner's lifecycle. */
interface ObservingView {
    fun bind(lifecycleOwner: LifecycleOwner)
}
