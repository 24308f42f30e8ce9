/*
 * Supplies a new DeliveryConfig built from fixed default values on each call.
 */
package app.config

import delivery.model.DeliveryConfig

object DefaultConfigHolder {

    fun createDefaults(): DeliveryConfig = DeliveryConfig(15, 50, 50, 50)
}
