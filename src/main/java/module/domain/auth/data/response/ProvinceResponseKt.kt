@file:JvmName("ProvinceResponseKt")

package module.domain.auth.data.response

import app.model.Province
import util.toSafeInt

/** Builds a Province from the given values; the receiver's own fields are not read. */
fun ProvinceData.toDomainProvince(id: Int?, code: String?, name: String?): Province =
    Province(id.toSafeInt(), name ?: "", code ?: "")
