package app.blocking

/**
 * Content of a blocking sheet. A sheet that is not cancelable has no close button and stays on
 * screen after its buttons are tapped.
 */
data class BlockingModel(
    val title: String,
    val description: String,
    val resId: Int,
    val primaryTitle: String,
    val secondaryTitle: String = "",
    val isCancelable: Boolean = true
)
