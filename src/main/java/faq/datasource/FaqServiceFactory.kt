package faq.datasource

import app.faq2.FaqService

/**
 * Hands the repository its FAQ service; the services are built on first use.
 */
class FaqServiceFactory(
    private val primaryServiceLazy: Lazy<FaqPrimaryService>,
    private val secondaryServiceLazy: Lazy<FaqSecondaryService>
) {
    fun getService(): FaqService = primaryServiceLazy.value
}
