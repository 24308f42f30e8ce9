package module.mila.domain.delivery.data.response

import delivery.model.OptionsModel
import extensions.orFalse
import extensions.orZero
import fa.c_2

data class RequestDeliveryOptionsResponse(
	val status: String?,
	val message: String?,
	val data: Data,
) {
	data class Data(
		@c_2("invoiceId")
		val invoiceId: String?,
		@c_2("options")
		val options: List<Options>?,
	) {

		/**
		 * Nulls become empty strings, 0 and false, and a null options or quotes list becomes an
		 * empty list; e.g. a quote with only a name maps to amount 0, isAvailable false.
		 */
		fun toDomain(): OptionsModel = OptionsModel(
			invoiceId = invoiceId.orEmpty(),
			shipment = options?.map { option ->
				OptionsModel.ShipmentModel(
					name = option.name.orEmpty(),
					description = option.description.orEmpty(),
					iconUrl = option.iconURL.orEmpty(),
					couriers = option.quotes?.map { quote ->
						OptionsModel.CourierModel(
							partnerCode = quote.partnerCode.orEmpty(),
							deliveryType = quote.deliveryType.orEmpty(),
							name = quote.name.orEmpty(),
							price = quote.price.orEmpty(),
							amount = quote.amount.orZero(),
							isAvailable = quote.isAvailable.orFalse(),
						)
					} ?: listOf(),
				)
			} ?: listOf(),
		)

		/**
		 * quotes carries the "options" tag, the same name as the outer list of Options.
		 */
		data class Options(
			@c_2("name")
			val name: String?,
			@c_2("description")
			val description: String?,
			@c_2("iconUrl")
			val iconURL: String?,
			@c_2("options")
			val quotes: List<Quotes>?,
		) {
			data class Quotes(
				@c_2("partnerCode")
				val partnerCode: String?,
				@c_2("deliveryType")
				val deliveryType: String?,
				@c_2("name")
				val name: String?,
				@c_2("price")
				val price: String?,
				@c_2("amount")
				val amount: Long?,
				@c_2("isAvailable")
				val isAvailable: Boolean?,
			)
		}
	}
}
