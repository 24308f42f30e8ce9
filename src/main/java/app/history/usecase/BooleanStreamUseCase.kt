/*
 * Names a UseCase typed with Boolean and InsertCustomerInfoUseCaseImpl.Params, adding no members.
 */
package app.history.usecase

import app.resources3.UseCase

interface BooleanStreamUseCase : UseCase<Boolean, InsertCustomerInfoUseCaseImpl.Params>
