/*
 * Error categories, from connectivity and login failures to feature-specific failures. The
 * trailing semicolon only closes the constant list.
 */
package model2

enum class ErrorKind {
    NO_INTERNET,
    EMPTY_DATA,
    LOGIN_ERROR,
    GENERAL_ERROR,
    PASSWORD_NOT_MATCH,
    CLIENT_UNAUTHORIZED,
    CHANGE_PASSWORD_NOT_MATCH,
    SERVER_MAINTENANCE,
    FAILED_GENERATE_QR_CODE_GPN,
    FAILED_REFUND,
    BALANCE,
    CATALOG,
    PPOB,
    BROWSER,
    WEBVIEW,
    GENERATE_URL
    ;
}
