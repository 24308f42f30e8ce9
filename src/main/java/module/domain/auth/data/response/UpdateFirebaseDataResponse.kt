/*
 * Empty class used as the nullable data type of UpdateFirebaseTokenResponse.
 */
package module.domain.auth.data.response

class UpdateFirebaseDataResponse
