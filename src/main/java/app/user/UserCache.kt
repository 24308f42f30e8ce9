/*
 * An empty type that can resolve dependencies through Koin.
 */
package app.user

import org.koin.core.component.KoinComponent

class UserCache : KoinComponent
