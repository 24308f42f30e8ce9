/*
 * Tags each Denom as an airtime or a package row for the two denom adapters.
 */
package ppob.telco

import module.domain.ppob.domain.model.Denom

sealed class DenomItem {
    abstract val viewType: Byte

    data class AirtimeItem(val denom: Denom) : DenomItem() {
        /**
         * Example: id 300 gives 44, and id 200 wraps to -56.
         */
        override val viewType = (denom.id % 256).toByte()

        override fun toString() = "Airtime(model=$denom)"
    }
    data class PackageItem(val denom: Denom) : DenomItem() {
        override val viewType = (denom.id % 256).toByte()

        override fun toString() = "Package(model=$denom)"
    }
}
