/*
 * Declares a bare IOException subtype with no fields or message of its own.
 */
package module.libraries.datacore.neworkdata

class IoException: java.io.IOException()
