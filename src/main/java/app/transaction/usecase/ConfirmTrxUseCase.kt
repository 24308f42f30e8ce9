/*
 * Declares a use case that takes ConfirmTrxParams and returns KeyValueData.
 */
package app.transaction.usecase

import app.resources3.UseCase
import module.libraries.common.model.KeyValueData

interface ConfirmTrxUseCase :
    UseCase<KeyValueData, ConfirmTrxUseCaseImpl.ConfirmTrxParams>
