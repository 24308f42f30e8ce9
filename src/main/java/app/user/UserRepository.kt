/*
 * Holds the network and cache sources, each created on first property access.
 */
package app.user

class UserRepository(_network: Lazy<NetworkUserDataSource>, _cache: Lazy<UserCache>) {
  val network by _network
  private val cache by _cache
}
