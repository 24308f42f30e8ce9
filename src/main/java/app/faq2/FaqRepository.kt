package app.faq2

/**
 * The FAQ repository has the same calls as the service it wraps.
 */
typealias FaqRepository = FaqService
