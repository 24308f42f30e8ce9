/*
 * Copies a stored flag row's key and value into a FlaggingModel.
 */
package flagging

import app.flagging.FlaggingModel

fun FlaggingEntity.toFlaggingModel(): FlaggingModel {
    return FlaggingModel(
        key = this.key,
        value = this.value
    )
}
