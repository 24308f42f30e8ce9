package app.money

/**
 * Called when the calculator's result reaches its minimum or maximum bound.
 */
fun interface ResultReachedListener {
    fun onResultReached()
}
