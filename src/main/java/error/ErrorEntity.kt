package error

import fa.c_2

data class ErrorEntity(
    @c_2("status")
    private var status: String? = null,
    @c_2("message")
    private var message: String? = null
) {
    /**
     * A missing status or message becomes an empty string, so ErrorModel never receives null.
     */
    fun toErrorModel() = ErrorModel(status ?: "", message ?: "")
}
