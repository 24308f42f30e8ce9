package app.bottomsheet

/**
 * The button the user tapped on a dialog made by DialogFactory.
 */
enum class DialogResult {
    PRIMARY_ACTION,
    SECONDARY_ACTION
}
