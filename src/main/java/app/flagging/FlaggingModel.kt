/*
 * Holds one flag: a string key paired with its boolean on/off value.
 */
package app.flagging

data class FlaggingModel(
    val key: String,
    val value: Boolean
)
