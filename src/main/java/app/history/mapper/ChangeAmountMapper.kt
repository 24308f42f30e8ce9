/*
 * Copies status and message from a change-amount response into a DefaultResponseModel, turning
 * either null field into an empty string.
 */
package app.history.mapper

import model.DefaultResponseModel
import module.domain.history.data.response.ChangeAmountResponse

class ChangeAmountMapper {
    fun map(response: ChangeAmountResponse) : DefaultResponseModel {
        return DefaultResponseModel(
            status = response.status.orEmpty(),
            message= response.message.orEmpty()
        )
    }
}
