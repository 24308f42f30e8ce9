package app.money

/**
 * Called with the calculator's formula text each time it changes.
 */
fun interface FormulaChangedListener {
    fun onFormulaChanged(formula: String)
}
