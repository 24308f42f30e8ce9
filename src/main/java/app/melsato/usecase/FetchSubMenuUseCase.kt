/*
 * Fetches the child menus for a menu id through PpobDataSource.getSubMenu, with the id supplied in
 * a Params wrapper.
 */
package app.melsato.usecase

import app.catalog2.Menu2
import hi.PpobDataSource
import app.resources3.UseCase2

class FetchSubMenuUseCase(
    private val repository: PpobDataSource
) : UseCase2<List<Menu2>, FetchSubMenuUseCase.Params>() {

    override suspend fun execute(parameters: Params?): List<Menu2> {
        // A null Params and a null submenu result both throw the same RuntimeException, so an
        // empty lookup is reported as a missing parameter.
        parameters?.let {
            return repository.getSubMenu(parameters.id) ?: throw RuntimeException("param FetchSubMenuUseCase not available")
        }
        throw RuntimeException("param FetchSubMenuUseCase not available")
    }

    data class Params(val id : Int)
}
