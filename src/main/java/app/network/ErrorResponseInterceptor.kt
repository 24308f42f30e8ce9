/*
 * Parses every response body into a status/message envelope and lets the response through only
 * when the status is "00". Any other outcome ends in an IoException that carries the body's
 * message, status and data.
 */
package app.network

import app.crash.CrashReporter
import app.event.EventValueMapper
import com.google.gson.Gson
import module.libraries.common.networkdata.IoException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * passes through responses whose status is "00", otherwise throws an [IoException]
 * built from the response body
 *
 **/

class ErrorResponseInterceptor : Interceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var responseString: String?
        val errorCode = response.code

        val errorMessage = response.message
        // string() consumes the body, so a passing response must be rebuilt with a new body of the
        // same content type.
        response.body?.string().let {
            responseString = it

            val responseInstance = try {
                Gson().fromJson(responseString, NetworkResponse::class.java)
            }catch (ex: Exception){
                CrashReporter.recordException(ex)
                // The fallback carries the HTTP code as its status, e.g. "200", which never equals
                // "00", so an unparseable body ends in the error path.
                NetworkResponse(errorCode.toString(), errorMessage)
            }

            it?.let {
                val responseBody = responseInstance?.run {
                    if (status == "00") responseString else null
                }

                responseBody?.let {body ->
                    val responseWithBody = body.toResponseBody(response.body?.contentType())
                   return response.newBuilder()
                            .body(responseWithBody)
                            .build()
                }
            }
        }
        var errorMap: Map<String, Any> = HashMap()
        var errorDetails = ""
        try {
            // Example: {"status":"05","message":"Bad"} throws IoException("Bad", "05", details).
            // If parsing fails, the empty map gives the string "null" for both message and status.
            errorMap = Gson().fromJson(responseString, errorMap.javaClass)

            errorDetails = EventValueMapper.toEventValue(errorMap["data"])

        }catch (ex: Exception){
            //crash report
            CrashReporter.recordException(ex)

        }

        throw IoException(errorMap["message"].toString(), errorMap["status"].toString(), errorDetails)

    }




}
