/*
 * Declares a use case that takes no input and returns all FlaggingModel entries.
 */
package app.flagging2

import app.flagging.FlaggingModel
import app.resources3.UseCase

interface FlagsUseCase : UseCase<List<FlaggingModel>, Unit>
