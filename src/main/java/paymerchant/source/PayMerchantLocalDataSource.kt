package paymerchant.source

/**
 * The local source PayMerchantSourceProvider holds next to the network one; nothing is cached
 * locally, so it has no members yet.
 */
class PayMerchantLocalDataSource
