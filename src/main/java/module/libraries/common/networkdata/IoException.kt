/*
 * IOException that also carries a code and a data string. errorMessage returns messageText, then
 * localizedMessage, then a fixed fallback text.
 */
package module.libraries.common.networkdata

import java.io.IOException

class IoException(
    private val messageText: String?,
    val code: String,
    val data: String
)  : IOException(messageText){
    
    
    val errorMessage : String
        get() = this.messageText ?: this.localizedMessage ?: "Terjadi kesalahan, silahkan coba lagi"
}
