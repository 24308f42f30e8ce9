/*
 * Exposes the menus LiveData of PpobDataSource so callers can observe menu list changes.
 */
package app.melsato.usecase

import androidx.lifecycle.LiveData
import app.catalog2.Menu2
import hi.PpobDataSource

class ObserveMenuUseCase(
    private val repository: PpobDataSource
) {
    fun getMenuList(): LiveData<List<Menu2>> = repository.menus
}
