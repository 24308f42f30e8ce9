/*
 * IOException carrying an error code (starting at 0) and message (starting at null) that only this
 * class can set.
 */
package module.libraries.utilities.security.exception

import java.io.IOException

class BraneRoApiException : IOException() {

    var errorCode = 0
        private set

    var errorMessage: String? = null
        private set
}
