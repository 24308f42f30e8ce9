package module.libraries.common

import app.resources3.ResponseMetadata

/**
 * The error a view model reports to its screen: status, message, code (in data) and type.
 */
typealias Error = ResponseMetadata
