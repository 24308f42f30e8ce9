/*
 * Declares a use case that applies an UpdateFlagRequest and returns a FlaggingModel.
 */
package app.flagging2

import app.flagging.FlaggingModel
import app.resources3.UseCase

interface UpdateFlagUseCase : UseCase<FlaggingModel, UpdateFlagUseCaseImpl.Params>
