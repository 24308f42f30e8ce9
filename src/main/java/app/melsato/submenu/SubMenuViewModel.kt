/*
 * Holds sub-menu state for a screen. fetchSubMenu runs the use case flow in the view model's
 * scope, and SubMenuCollector writes loading, menus and errors into these fields, which are
 * exposed read-only.
 */
package app.melsato.submenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.catalog2.Menu2
import app.melsato.usecase.FetchSubMenuUseCase
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch

class SubMenuViewModel(
    private val fetchSubMenuUseCase: FetchSubMenuUseCase
) : LoadingViewModel() {

    /**
     * Internal so the collector can write to it; views get it only as LiveData through
     * getSubMenus.
     */
    internal val subMenus = MutableLiveData<List<Menu2>>()
    internal val message = MutableLiveData<ResponseMetadata>()

    fun fetchSubMenu(id: Int) {
        scope.launch {
            fetchSubMenuUseCase.invokeAsFlow(
                FetchSubMenuUseCase.Params(
                    id
                )
            ).collect(SubMenuCollector(this@SubMenuViewModel))
        }
    }

    fun getSubMenus(): LiveData<List<Menu2>> = subMenus

    fun getMessage(): LiveData<ResponseMetadata> = message
}
