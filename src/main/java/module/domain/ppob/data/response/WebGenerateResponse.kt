package module.domain.ppob.data.response

import app.catalog2.WebUrl
import app.resources3.ApiResponse

class WebGenerateResponse : ApiResponse<WebGenerateResponse.WebGenerate>() {

	class WebGenerate {
		private var urlWebView: String? = null

		/**
		 * A missing URL yields a WebUrl with an empty url, so callers must check for emptiness
		 * rather than null.
		 */
		internal fun toDomain(): WebUrl{
			return WebUrl(
				url = this.urlWebView.orEmpty()
			)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			}
			if (other !is WebGenerate) {
				return false
			}
			if (urlWebView != other.urlWebView) {
				return false
			}
			return true
		}
		override fun hashCode(): Int = ( urlWebView?.hashCode() ?: 0 )
		override fun toString(): String {
			return "WebGenerate(urlWebView=$urlWebView)"
		}
	}
}
