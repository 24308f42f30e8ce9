/*
 * Defines the actions an address form can receive. Some carry a value to show, and the object
 * cases carry no data.
 */
package app.delivery.address

import android.view.View
import app.ui.state.ViewAction

sealed class FormAction : ViewAction {
	data class LoadContent(val content: AddressContent): FormAction()
	data class SetErrorMessage(val errorMessage: CharSequence?): FormAction()
	data class SetHelperMessage(val helperMessage: CharSequence?): FormAction()
	data class SetLabel(val label: CharSequence): FormAction()
	data class SetActionGet(val actionGet: CharSequence): FormAction()
	data class SetActionChange(val actionChange: CharSequence): FormAction()
	/**
	 * The listener itself is stored, so two actions are equal only when their listeners compare
	 * equal.
	 */
	data class SetOpenLocation(val openLocation: View.OnClickListener): FormAction()
	/**
	 * Loading, Retry and Reset have no payload, so each is a single shared object.
	 */
	object Loading: FormAction()
	object Retry: FormAction()
	object Reset: FormAction()
}
