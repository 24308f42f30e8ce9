/*
 * The contract for deleting one inbox entry by its string id.
 */
package app.inbox3

import app.resources3.UseCase

interface DeleteInboxUseCase : UseCase<Boolean, DeleteInboxUseCaseImpl.Params>
