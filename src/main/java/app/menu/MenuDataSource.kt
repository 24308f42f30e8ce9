/*
 * Pairs a network source with a menu cache and resolves each one lazily on first access.
 */
package app.menu

class MenuDataSource(
	_network: Lazy<PpobDataSourceNetwork>,
	_cache: Lazy<MenuRepository>
) {

	val network by _network
	val cache by _cache

}
