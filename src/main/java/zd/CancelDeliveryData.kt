package zd

/**
 * The data part of the delivery cancel response; the app reads only the response status.
 */
class CancelDeliveryData
