/*
 * Marker base class with no members, open for subclassing.
 */
package ui.cell

open class EmptyCell
