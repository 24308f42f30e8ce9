package collection

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Lightweight wrapper identifying adapter item view types.
 */
class ViewType(val viewType: Int) {
    /**
     * The view type is the FeatureType's hash code, so FeatureTypes with equal hash codes share a
     * view type.
     */
    constructor(viewBinding: KClass<*>) : this(viewBinding.hashCode())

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
fun <T : ViewBinding> KClass<T>.toViewType() = ViewType(this)

@JvmName("viewTypeOf")
fun <T : ViewBinding> toViewType(viewBinding: KClass<T>) = ViewType(viewBinding)
