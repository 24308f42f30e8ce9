/*
 * Enum naming the two telco menu modes, DENOM and INQUIRY.
 */
package module.feature.ppob.ui.telco

enum class TelcoMenuType {
    DENOM,
    INQUIRY
}
