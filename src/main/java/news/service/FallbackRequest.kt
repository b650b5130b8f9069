/*
 * Error handler for the category request: on any throwable, it records version 1 in the shared
 * counter and returns the version 1 request for the same page.
 */
package news.service

import kotlin.jvm.internal.Ref.IntRef

class FallbackRequest(val attempt: IntRef, val categoryUrl: String, val pageNo: Int, val pageSize: Int) : (Throwable) -> Any {
    override fun invoke(t: Throwable): Any {
        attempt.element = 1
        return ApiClient.newService.getCategoryNews(ApiClient.newApiToken, 1, categoryUrl, pageNo, pageSize)
    }
}
