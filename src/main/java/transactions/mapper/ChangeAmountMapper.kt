/*
 * Turns a change-amount response into a DefaultResponseModel, replacing a null status or message
 * with an empty string.
 */
package transactions.mapper

import model.DefaultResponseModel
import module.domain.transactions.data.response.ChangeAmountResponse

class ChangeAmountMapper {
    fun toChangeAmount(response: ChangeAmountResponse) = DefaultResponseModel(
        status = response.status.orEmpty(),
        message = response.message.orEmpty()
    )
}
