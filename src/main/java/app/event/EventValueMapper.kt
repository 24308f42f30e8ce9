package app.event

import com.google.gson.Gson

object EventValueMapper {
    private val gson = Gson()

    /**
     * A value as event text: a string stays as it is, null is empty, anything else becomes JSON.
     */
    fun toEventValue(value: Any?): String = when (value) {
        null -> ""
        is String -> value
        else -> gson.toJson(value)
    }
}
