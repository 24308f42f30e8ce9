/*
 * Holds a form state and a list of rows: the state is a plain field read and written through the
 * StateHolder methods, while rows reach observers only through the read-only listData.
 */
package app.keypair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.keytext.RowItem
import module.features.keypair.viewmodel.FormState
import module.libraries.core.view.StateHolder

class FormStateStore : StateHolder<FormState> {
    private var currentState: FormState? = null
    private val mutableList = MutableLiveData<List<RowItem>>()
    val listData: LiveData<List<RowItem>>
        get() = this@FormStateStore.mutableList
    override fun getState(): FormState? = currentState
    fun updateList(list: List<RowItem>) {
        // setValue must run on the main thread.
        mutableList.setValue(list)
    }
    override fun setState(state: FormState?) {
        currentState = state
    }
}
