/*
 * Enumerates four arithmetic operators, each paired with its character symbol.
 */
package app.calc

enum class Operator(val symbol: Char) {
    PLUS('+'),
    MULTIPLY('*'),
    MINUS('-'),
    DIVIDE('/')
}
