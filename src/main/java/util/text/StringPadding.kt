package util.text

/**
 * Extensions/operations for String objects
 */

/**
 * Prepend zeros to the current string until it reaches the target length.
 */
fun String.padWithZeros(length: Int): String {
    // The string is never truncated. For example, "42".padWithZeros(5) gives "00042", and a target
    // at or below the current length returns it unchanged.
    var result = this
    while (result.length < length) {
        result = "0$result"
    }
    return result
}
