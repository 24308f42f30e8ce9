package app.history.usecase

import app.resources3.UseCase

/**
 * Produces a String result from a DalriRexRequest body.
 */
interface DalriRexContract : UseCase<String, DalriRexUseCase.Params>{
}
