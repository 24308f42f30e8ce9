/*
 * A shorter top-level name for the String-valued case of KeyTextColor.
 */
package app.keytext

typealias KeyTextColorHex = KeyTextColor.KeyTextColorHex
