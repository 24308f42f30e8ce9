/*
 * A single contract joining the delivery API with local location storage.
 */
package location

interface DeliveryGateway : DeliveryApi, LocationDataSource
