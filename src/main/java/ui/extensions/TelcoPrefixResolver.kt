/*
 * Maps a four-digit mobile prefix to an OperatorResponse holding an id, a drawable and a display
 * name.
 */
package ui.extensions

import app.resources3.DrawableIds
import model.OperatorResponse

object TelcoPrefixResolver {
    private val telkomselPrefixes = arrayOf("0811", "0812", "0813", "0821", "0822", "0823", "0852", "0853", "0851")
    private val axisPrefixes = arrayOf("0838", "0831", "0832", "0833")
    private val triPrefixes = arrayOf("0895", "0896", "0897", "0898", "0899")
    private val xlPrefixes = arrayOf("0817", "0818", "0819", "0859", "0877", "0878")
    private val indosatPrefixes = arrayOf("0814", "0815", "0816", "0855", "0856", "0857", "0858")
    private val smartfrenPrefixes = arrayOf("0881", "0882", "0883", "0884", "0885", "0886", "0887", "0888", "0889")

    /**
     * Matches the whole string against each array, so only a bare prefix works: "0852" gives
     * Telkomsel with id "1", while "085212345678" or "0800" gives null. No prefix appears in two
     * arrays, so the order of checks does not change the result.
     */
    fun resolveOperator(number: String): OperatorResponse? {
        return when {
            telkomselPrefixes.contains(number) -> OperatorResponse("1", DrawableIds.image_telkomsel, "Telkomsel")
            axisPrefixes.contains(number) -> OperatorResponse("2", DrawableIds.image_axis, "Axis")
            triPrefixes.contains(number) -> OperatorResponse("3", DrawableIds.image_tri, "Tri")
            xlPrefixes.contains(number) -> OperatorResponse("4", DrawableIds.image_xl, "XL")
            indosatPrefixes.contains(number) -> OperatorResponse("5", DrawableIds.image_im3, "Indosat")
            smartfrenPrefixes.contains(number) -> OperatorResponse("6", DrawableIds.image_smartfren, "Smartfren")
            else -> null
        }
    }
}
