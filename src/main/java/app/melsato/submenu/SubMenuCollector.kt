/*
 * Routes each result of a sub-menu flow into SubMenuViewModel: loading sets the flag, success
 * publishes the menus, and failure publishes an error message.
 */
package app.melsato.submenu

import app.catalog2.Menu2
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.flow.FlowCollector

class SubMenuCollector(private val viewModel: SubMenuViewModel) : FlowCollector<Result<List<Menu2>>> {

    override suspend fun emit(value: Result<List<Menu2>>) {
        // Any non-Loading value clears the flag, so success and failure both hide loading.
        viewModel.loadingState.value = value is Result.Loading

        when (value) {
            is Result.Success -> {
                viewModel.subMenus.value = value.result
            }

            is Result.Failure -> {
                // A null message or null data becomes an empty string.
                viewModel.message.value = ResponseMetadata(status = value.errorCode,
                    message = value.message ?: "", data = value.data ?: "")
            }

            else -> {}
        }
    }


}
