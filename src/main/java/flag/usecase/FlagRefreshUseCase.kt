/*
 * Only keeps the DataSource it is built with and defines no operations.
 */
package flag.usecase

import app.data.store.DataSource

class FlagRefreshUseCase(private val repository: DataSource)
