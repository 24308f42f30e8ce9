package faq.datasource

/** Only one FAQ service exists (the network one); the factory's second slot names the same service. */
typealias FaqSecondaryService = FaqPrimaryService
