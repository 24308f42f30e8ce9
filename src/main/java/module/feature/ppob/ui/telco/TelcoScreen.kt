package module.feature.ppob.ui.telco

/**
 * The part of the phone credit screen a loading state or an error belongs to: the denomination list or the inquiry.
 */
enum class TelcoScreen {
    DENOM,
    INQUIRY
}
