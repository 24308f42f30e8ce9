/*
 * Passes session storage and security config to CoreSecurityAdapter and adds no behavior.
 */
package zalvalio

import crypto.SecurityConfig
import app.keyagreement.CoreSecurityAdapter
import app.session.storage.SessionStorage

class CoreSecurityManager (
    security: SessionStorage,
    coreSecurity : SecurityConfig
) : CoreSecurityAdapter(security, coreSecurity)
