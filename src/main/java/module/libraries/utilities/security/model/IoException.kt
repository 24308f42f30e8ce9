/*
 * IOException whose errorMessage falls back from a private custom text to the localized message,
 * then a fixed default text.
 */
package module.libraries.utilities.security.model

import java.io.IOException

class IoException : IOException() {

    private var customMessage: String? = null

    var errorCode: Int = 0
        private set

    val errorMessage: String
        get() = customMessage ?: localizedMessage ?: "Terjadi kesalahan, silahkan coba lagi"

}
