/*
 * Declares the Retrofit endpoints for the inbox: a paged list, an unread count, one item's detail,
 * marking items as read, and deleting an item. Each call is a suspend function, so it must run
 * inside a coroutine. Each path is resolved against the base URL of the Retrofit instance that
 * builds this interface.
 */
package module.domain.inbox.datasource.remote

import retrofit2.http.PUT
import module.domain.inbox.data.request.UpdateInboxStatusRequest
import module.domain.inbox.data.response.InboxDetailResponse
import module.domain.inbox.data.response.InboxListResponse
import module.domain.inbox.data.response.UnreadInboxResponse
import module.domain.inbox.data.response.UpdateInboxStatusResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InboxApi {

    /**
     * page and limit are sent as query parameters; the server decides where paging starts and what
     * range is allowed.
     */
    @GET("active/inbox")
    suspend fun getInboxList(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): InboxListResponse

    @GET("active/inbox/count/unread")
    suspend fun getUnreadInbox(): UnreadInboxResponse

    /**
     * The id is substituted into the {id} path segment.
     */
    @GET("active/inbox/{id}")
    suspend fun getInboxDetail(
        @Path("id") id: String
    ): InboxDetailResponse

    /**
     * The request object is serialized into the body by the configured Retrofit converter.
     */
    @PUT("active/inbox/status/read")
    suspend fun updateInboxStatus(
        @Body body: UpdateInboxStatusRequest
    ): UpdateInboxStatusResponse

    /**
     * This call returns the same response type as getInboxDetail.
     */
    @DELETE("active/inbox/{id}")
    suspend fun deleteInbox(
        @Path("id") id: String
    ): InboxDetailResponse
}
