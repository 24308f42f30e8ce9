/*
 * Room entity storing one boolean flag per unique string key.
 */
package flagging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FlaggingEntity(
    @PrimaryKey val key: String,
    val value: Boolean
)
