/*
 * Saves a menu list by calling clear on the data source first and then setMenus.
 */
package app.melsato.usecase

import app.catalog2.Menu2
import hi.PpobDataSource

class SavePpobMenuUseCase(
    private val repository: PpobDataSource
) {
    fun savePpobMenu(ppobMenu: List<Menu2>) {
        repository.clear()
        repository.setMenus(ppobMenu)
    }
}
