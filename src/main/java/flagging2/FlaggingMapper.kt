/*
 * Maps a parsed flag entry to FlaggingModel, and a null key becomes empty.
 */
package flagging2

import app.flagging.FlaggingModel
import util.orDefault

fun FlaggingData.toFlaggingItem() = FlaggingModel(
    key = this.key.orEmpty(),
    value = this.value.orDefault()
)
