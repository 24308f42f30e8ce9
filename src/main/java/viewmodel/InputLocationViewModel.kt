package viewmodel

import app.delivery.address.FormAction
import app.delivery.address.FormState2

/**
 * State of the address input: each action replaces its own fields. New content shows the shimmer
 * until the map image answers: a loaded image (Retry) shows the pointer on it, a failed one
 * (Loading) leaves the placeholder image without the pointer.
 */
class InputLocationViewModel : StateEventViewModel<FormAction, FormState2>(FormState2()) {

    fun dispatch(action: FormAction) = addEvent(action)

    override suspend fun reduce(currentState: FormState2, event: FormAction) {
        when (event) {
            is FormAction.LoadContent -> updateState { copy(content = event.content, isImageLoading = true, isShowPointer = false) }
            is FormAction.SetErrorMessage -> updateState { copy(errorMessage = event.errorMessage) }
            is FormAction.SetHelperMessage -> updateState { copy(helperMessage = event.helperMessage) }
            is FormAction.SetLabel -> updateState { copy(label = event.label) }
            is FormAction.SetActionGet -> updateState { copy(actionGet = event.actionGet) }
            is FormAction.SetActionChange -> updateState { copy(actionChange = event.actionChange) }
            is FormAction.SetOpenLocation -> updateState { copy(openLocation = event.openLocation) }
            FormAction.Retry -> updateState { copy(isImageLoading = false, isShowPointer = true) }
            FormAction.Loading -> updateState { copy(isImageLoading = false, isShowPointer = false) }
            FormAction.Reset -> updateState { copy(content = null, isImageLoading = false, isShowPointer = false) }
        }
    }
}
