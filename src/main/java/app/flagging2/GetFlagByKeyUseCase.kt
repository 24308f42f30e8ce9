/*
 * Declares a use case that returns one FlaggingModel for a key in Params.
 */
package app.flagging2

import app.flagging.FlaggingModel
import app.resources3.UseCase

interface GetFlagByKeyUseCase : UseCase<FlaggingModel, GetFlagByKeyUseCaseImpl.Params>
