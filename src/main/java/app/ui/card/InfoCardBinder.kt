package app.ui.card

/** Marks the parts of an info card (view, view model, renderer) that take the card's fields. */
interface InfoCardBinder
