package flagging

/**
 * This is a data class, so equality and copy cover both key and value.
 */
data class FlaggingEntity(
    val key: String,
    val value: Boolean
)
