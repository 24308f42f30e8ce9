/*
 * Converts a Sof into a SofModel: orZero and orFalse replace a null id and a null flag, and null
 * text becomes an empty string.
 */
@file:JvmName("SofResponseKt")

package module.domain.payment.data.response

import module.domain.payment.domain.model.SofModel
import ui.extensions.orFalse
import ui.extensions.orZero

fun Sof.toSofModel() = SofModel(
    id = id.orZero(),
    name = name.orEmpty(),
    isWithInfo = isWithInfo.orFalse(),
    iconUrl = iconUrl.orEmpty()
)
