/*
 * Merges the remote product API and the local shop item access into one type.
 */
package pos.product

interface ProductStore : ProductApi, ShopItemDao
