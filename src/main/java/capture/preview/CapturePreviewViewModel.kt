/*
 * Maps each sheet action to a dialog state. Actions queued through addEvent in the base class
 * reach handleEvent, which wraps the action's text, title or listener in the matching DialogEvent
 * and passes it to setState, starting from DialogEvent.Empty.
 */
package capture.preview

import dialog.event.DialogEvent
import ui.sheet2.SheetAction

class CapturePreviewViewModel : StateFlowWithEventViewModel<DialogEvent, SheetAction>(DialogEvent.Empty) {
    /**
     * currentState is never read, so each new state comes only from the action's own payload; for
     * example, SetTitle yields TitleSet carrying that title.
     */
    override suspend fun handleEvent(currentState: DialogEvent, event: SheetAction) {
        when (event) {
            is SheetAction.SetPrimaryButtonText -> setState { DialogEvent.PrimaryButtonTextSet(event.text) }
            is SheetAction.SetSecondaryButtonText -> setState { DialogEvent.SecondaryButtonTextSet(event.text) }
            is SheetAction.SetOnPrimaryButtonClickListener -> setState {
                DialogEvent.PrimaryButtonClickListenerSet(
                    event.listener
                )
            }
            is SheetAction.SetOnSecondaryButtonClickListener -> setState {
                DialogEvent.SecondaryButtonClickListenerSet(
                    event.listener
                )
            }
            is SheetAction.SetTitle -> setState { DialogEvent.TitleSet(event.title) }
            is SheetAction.SetCloseIconOnClickListener -> setState {
                DialogEvent.CloseIconClickListenerSet(
                    event.listener
                )
            }
        }
    }
}
