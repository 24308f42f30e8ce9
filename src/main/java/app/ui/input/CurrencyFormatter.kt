package app.ui.input

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Defaults to the Indonesian locale, where grouping uses dots, e.g. 1500000 formats as
 * "1.500.000".
 */
class CurrencyFormatter(
    locale: Locale = Locale("in", "ID"),
    ) {  // Gunakan Indonesia
    private var value: BigDecimal? = null
    /**
     * Created on first format() call, not at construction.
     */
    private val formatter by lazy {
        NumberFormat.getInstance(locale)
    }

    // State untuk currency symbol (bisa dikonfigurasi)
    private val symbol = MutableStateFlow("Rp")

    // Consumer untuk symbol state
    fun getSymbol(): MutableStateFlow<String> = symbol

    /**
     * Format nilai BigDecimal dengan NumberFormat sesuai locale
     * @return Formatted string atau null jika nilai belum diset
     */
    val format3: String? get() = value?.let { formatter.format(it) }

    fun setValue(b: BigDecimal?) {
        value = b
    }

    private companion object

}
