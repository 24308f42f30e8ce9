/*
 * Returns the agent menu list straight from PpobDataSource.getMenuAgent; the Unit parameter is
 * never read.
 */
package app.melsato.usecase

import app.catalog2.Menu2
import hi.PpobDataSource
import app.resources3.UseCase2

class FetchMenuAgentUseCase(
    private val repository: PpobDataSource
) : UseCase2<List<Menu2>, Unit>(){
    override suspend fun execute(parameters: Unit?): List<Menu2> {
        return repository.getMenuAgent()
    }
}
