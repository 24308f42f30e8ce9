package delivery.action

/** An action a delivery info row can carry (DeliveryItem.getAction); no row declares one yet. */
interface ItemAction
