/*
 * Converts a flagging model into a flagging entity, copying its key and boolean value.
 */
package app.flagging

import flagging.FlaggingEntity

fun FlaggingModel.toFlagging() = FlaggingEntity(key, value)
