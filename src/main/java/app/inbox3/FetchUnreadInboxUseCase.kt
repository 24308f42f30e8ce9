/*
 * The contract for loading the unread inbox state; it takes no parameters.
 */
package app.inbox3

import app.inbox.UnreadInboxModel
import app.resources3.UseCase

interface FetchUnreadInboxUseCase : UseCase<UnreadInboxModel, Unit>
