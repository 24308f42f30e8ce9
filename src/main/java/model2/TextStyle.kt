/*
 * Three text styles with lowercase names: bold, italic and underline.
 */
package model2

enum class TextStyle {
    bold,
    italic,
    underline
}
