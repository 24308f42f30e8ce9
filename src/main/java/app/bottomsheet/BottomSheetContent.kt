package app.bottomsheet

/**
 * What a sheet shows: title, message, image and button labels. An empty secondary label hides
 * that button.
 */
class BottomSheetContent(
    var title: String,
    var message: String,
    var imageRes: Int = 0,
    var primaryLabel: String,
    var secondaryLabel: String = ""
)
