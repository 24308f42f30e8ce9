/*
 * The contract for loading one inbox entry's detail by its string id.
 */
package app.inbox3

import app.inbox.InboxDetailModel
import app.resources3.UseCase

interface FetchInboxDetailUseCase : UseCase<InboxDetailModel, FetchInboxDetailUseCaseImpl.Params>
