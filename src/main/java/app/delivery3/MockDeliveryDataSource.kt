package app.delivery3

/**
 * The third delivery source that DeliverySources holds; no call reads it.
 */
class MockDeliveryDataSource
