/*
 * An IOException subtype with no state of its own; its companion holds one private constant, 400.
 */
package module.libraries.datacore.neworkdata

class BraneRoApiException : java.io.IOException() {
    companion object {
        private const val badRequestCode: Int = 400
    }
}
