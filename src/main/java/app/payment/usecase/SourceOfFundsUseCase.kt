/*
 * Contract for listing source-of-funds models; it takes no input, so Unit is its parameter type.
 */
package app.payment.usecase

import app.resources3.UseCase
import module.domain.payment.domain.model.SofModel

interface SourceOfFundsUseCase : UseCase<List<SofModel>, Unit>
