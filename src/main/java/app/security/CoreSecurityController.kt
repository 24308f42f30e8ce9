/*
 * Adds no members; it only hands the given SecurityConfig to RequestEncryptor's constructor.
 */
package app.security

import crypto.SecurityConfig
import request.RequestEncryptor

class CoreSecurityController(coreSecurity: SecurityConfig) : RequestEncryptor(coreSecurity) {
}
