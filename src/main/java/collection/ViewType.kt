package collection

import androidx.viewbinding.ViewBinding
import reflect.FeatureType

/**
 * Lightweight wrapper identifying adapter item view types.
 */
class ViewType(val viewType: Int) {
    /**
     * The view type is the FeatureType's hash code, so FeatureTypes with equal hash codes share a
     * view type.
     */
    constructor(viewBinding: FeatureType<*>) : this(viewBinding.hashCode())

    override fun equals(other: Any?): Boolean {
        return if (other is ViewType) {
            other.viewType == viewType
        } else super.equals(other)
    }

    /**
     * Returns the same Int that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return viewType
    }
}

/**
 * Converts [FeatureType] into [ViewType] representation used by the adapters.
 */
fun <T : ViewBinding> FeatureType<T>.toViewType() = ViewType(this)
