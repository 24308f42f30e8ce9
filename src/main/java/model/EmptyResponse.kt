/*
 * Binds ApiResponse's type parameter to Any, giving a concrete, non-generic subclass.
 */
package model

import app.resources3.ApiResponse

class EmptyResponse: ApiResponse<Any>()
