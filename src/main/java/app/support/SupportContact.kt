/*
 * Holds a single support phone number as a tel: URI string.
 */
package app.support

object SupportContact {
    val phoneUri: String = "tel:(000) 555010"
}
