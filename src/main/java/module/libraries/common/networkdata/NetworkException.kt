/*
 * Exception with nullable message and code fields; errorMessage falls back to localizedMessage,
 * then to a fixed text.
 */
package module.libraries.common.networkdata

class NetworkException : Exception() {
    private val messageText: String? = null
    val code: String? = null

    val errorMessage : String
        get() = this.messageText ?: this.localizedMessage ?: "Terjadi kesalahan, silahkan coba lagi"
}
