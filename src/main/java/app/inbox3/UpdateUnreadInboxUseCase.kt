/*
 * The contract for updating one inbox entry's status by id, returning a Boolean.
 */
package app.inbox3

import app.resources3.UseCase

interface UpdateUnreadInboxUseCase : UseCase<Boolean, UpdateUnreadInboxUseCaseImpl.Params>
