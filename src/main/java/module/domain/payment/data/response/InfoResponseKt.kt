/*
 * Extension mappers that turn the Gson Info and Detail into InfoModel and InfoDetail; toInfoModel
 * calls toDetailModel once for each entry.
 */
@file:JvmName("InfoResponseKt")

package module.domain.payment.data.response

import app.qr.InfoDetail as DetailModel
import app.qr.InfoModel

fun Detail.toDetailModel() = DetailModel(
        icon = icon.orEmpty(),
        name = name.orEmpty(),
        description = description.orEmpty()
)

/**
 * A null detail list becomes an empty list, so the model always gets a list, never null.
 */
fun Info.toInfoModel() = InfoModel(
	code = code.orEmpty(),
	title = title.orEmpty(),
	description = description.orEmpty(),
	detail = detail?.map { it.toDetailModel() }.orEmpty()
)
