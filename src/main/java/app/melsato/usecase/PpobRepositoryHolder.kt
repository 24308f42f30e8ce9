/*
 * Holds a PpobDataSource in a private property and declares no members that use it.
 */
package app.melsato.usecase

import hi.PpobDataSource

class PpobRepositoryHolder (private val repository: PpobDataSource)
