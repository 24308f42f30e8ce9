/*
 * Names two electricity request kinds, DENOM and INQUIRY.
 */
package module.feature.ppob.ui.electricity

enum class ElectricityRequestType {
    DENOM, INQUIRY
}
