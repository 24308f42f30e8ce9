/*
 * Builds a CacheConfig from values stored in AppSession, reading the content type and then each
 * other field by its string key.
 */
package app.auth.usecase

import app.model.CacheConfig
import auth.pref.AppSession

class GetSessionUseCase(private val appSession: AppSession) {
    suspend operator fun invoke(): CacheConfig {
        // Each call reads the stored values again, so later changes to the session show up in the
        // next result; connection is the only field not read from storage and is always "close".
        return CacheConfig(
            contentType = appSession.getContentType(),
            deviceName = appSession.getString("deviceName"),
            deviceId = appSession.getString("deviceId"),
            osVersion = appSession.getString("osVersion"),
            appVersion = appSession.getString("App-Version"),
            osType = appSession.getString("osType"),
            imsi = appSession.getString("imsi"),
            longitude = appSession.getString("longitude"),
            latitude = appSession.getString("latitude"),
            authorization = appSession.getString("Authorization"),
            connection = "close"
        )
    }
}
