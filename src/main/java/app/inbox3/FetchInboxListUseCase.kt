/*
 * The contract for loading one page of the inbox list.
 */
package app.inbox3

import app.inbox.InboxDataModel
import app.resources3.UseCase

interface FetchInboxListUseCase : UseCase<InboxDataModel, FetchInboxListUseCaseImpl.Params>
