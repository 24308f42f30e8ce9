/*
 * A shorter top-level name for the Int-valued case of KeyTextColor.
 */
package app.keytext

typealias KeyTextColorRes = KeyTextColor.KeyTextColorRes
