/*
 * Deletes every stored flag by delegating to the DataSource's clear.
 */
package flag.usecase

import app.data.store.DataSource

class ClearFlagsUseCase(private val repository: DataSource) {

    fun clearAll() {
        repository.clear()
    }

}
