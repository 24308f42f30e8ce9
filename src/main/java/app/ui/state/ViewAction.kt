package app.ui.state

/** Marker of a change a view applies to its state. */
interface ViewAction
