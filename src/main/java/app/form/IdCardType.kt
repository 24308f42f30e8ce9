/*
 * Fixed set of two identity card kinds: NORMAL and KTP.
 */
package app.form

enum class IdCardType {
    NORMAL,
    KTP,
}
