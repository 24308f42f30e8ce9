package app.ui.state

/** Marker of the state a view renders. */
interface ViewState
