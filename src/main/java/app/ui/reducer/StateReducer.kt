/*
 * Turns banner update events into an immutable ContentState held by the StateEventViewModel base.
 * The starting state comes from the Appearance's illustration and background color. Each incoming
 * event is matched by type in reduce, and the matching branch replaces exactly one field by
 * calling the data-class copy inside updateState. Any field an event does not name is carried over
 * from the state being copied.
 */
package app.ui.reducer

import app.banner.Banner
import app.banner.Banner.ContentState
import app.banner.Banner.StateUpdate
import app.banner.Banner.StateUpdate.SetActionClose
import app.banner.Banner.StateUpdate.SetAdditional
import app.banner.Banner.StateUpdate.SetDescription
import app.banner.Banner.StateUpdate.SetDescriptionMargin
import app.banner.Banner.StateUpdate.SetDescriptionMaxLines
import app.banner.Banner.StateUpdate.SetIllustration
import app.banner.Banner.StateUpdate.SetLinkMargin
import app.banner.Banner.StateUpdate.SetTitle
import app.banner.Banner.StateUpdate.SetTitleMargin
import app.banner.Banner.StateUpdate.SetTitleMaxLines
import app.banner.Banner.StateUpdate.UpdateBackgroundColor
import app.banner.Banner.StateUpdate.UpdateConstraintEndById
import viewmodel.StateEventViewModel

/**
 * Only the illustration and background color are seeded from the appearance. Every other
 * ContentState field starts at whatever default ContentState declares, until a matching Set event
 * arrives. The seeded values can still be replaced later by SetIllustration or
 * UpdateBackgroundColor.
 */
class StateReducer(appearance: Banner.Appearance) :
    StateEventViewModel<StateUpdate, ContentState>(
        ContentState(illustration = appearance.illustration, backgroundColor = appearance.backgroundColor)
    ) {
    /**
     * Each branch builds the next state by copying the receiver that updateState supplies, rather
     * than the currentState parameter.
     */
    override suspend fun reduce(
        currentState: ContentState, event: StateUpdate
    ) {
        // Events of the same kind overwrite each other. For example, SetTitleMaxLines(2) followed
        // by SetTitleMaxLines(3) leaves titleMaxLines at 3. Events of different kinds touch
        // separate fields, so one never resets another's field in the copied state.
        when (event) {
            is SetTitle -> updateState {
                copy(title = event.title)
            }

            is SetTitleMaxLines -> updateState {
                copy(titleMaxLines = event.maxLines)
            }

            is SetTitleMargin -> updateState {
                copy(titleMargin = event.dimension)
            }

            is SetDescription -> updateState {
                copy(description = event.description)
            }

            is SetDescriptionMaxLines -> updateState {
                copy(descriptionMaxLines = event.maxLines)
            }

            is SetDescriptionMargin -> updateState {
                copy(descriptionMargin = event.dimension)
            }

            is SetLinkMargin -> updateState {
                copy(linkMargin = event.dimension)
            }

            is SetActionClose -> updateState {
                copy(actionClose = event.actionClose)
            }

            is SetAdditional -> updateState {
                copy(additional = event.additional)
            }

            is SetIllustration -> updateState {
                copy(illustration = event.illustration)
            }

            is UpdateBackgroundColor -> updateState {
                copy(backgroundColor = event.backgroundColor)
            }

            is UpdateConstraintEndById -> updateState {
                copy(constraintViewId = event.constraintViewId)
            }
        }
    }
}
