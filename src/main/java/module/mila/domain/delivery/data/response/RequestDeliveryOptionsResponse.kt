package module.mila.domain.delivery.data.response

import delivery.model.OptionsModel
import ui.extensions.orFalse
import ui.extensions.orZero
import com.google.gson.annotations.SerializedName

/**
 * The envelope fields have no SerializedName, so their JSON keys must match the property names
 * exactly.
 */
data class RequestDeliveryOptionsResponse(
	val status: String?,
	val message: String?,
	val data: Data,
) {
	data class Data(
		@SerializedName("invoiceId")
		val invoiceId: String?,
		@SerializedName("options")
		val options: List<Options>?,
	) {

		/**
		 * For example, options null gives an empty list, and an option with quotes null gives an
		 * empty courier list; null strings become empty strings through orEmpty.
		 */
		fun toDomain(): OptionsModel = OptionsModel(
			invoiceId = invoiceId.orEmpty(),
			options = options?.map { option ->
				OptionsModel.ShipmentModel(
					name = option.name.orEmpty(),
					description = option.description.orEmpty(),
					image = option.iconURL.orEmpty(),
					courier = option.quotes?.map { quote ->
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
		 * The JSON key iconUrl maps to iconURL, and the nested options key maps to quotes.
		 */
		data class Options(
			@SerializedName("name")
			val name: String?,
			@SerializedName("description")
			val description: String?,
			@SerializedName("iconUrl")
			val iconURL: String?,
			@SerializedName("options")
			val quotes: List<Quotes>?,
		) {
			// price as text and amount as a Long travel together, so the domain courier keeps
			// both.
			data class Quotes(
				@SerializedName("partnerCode")
				val partnerCode: String?,
				@SerializedName("deliveryType")
				val deliveryType: String?,
				@SerializedName("name")
				val name: String?,
				@SerializedName("price")
				val price: String?,
				@SerializedName("amount")
				val amount: Long?,
				@SerializedName("isAvailable")
				val isAvailable: Boolean?,
			)
		}
	}
}
