package extra

import id.branero.mila.firebase.notification.NotificationViewModel
import app.viewmodel2.FirebaseViewModel
import app.viewmodel2.FlaggingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object ExtraModules {

    /**
     * View models shared by several screens (splash, login) that no feature loader registers;
     * loaded after the flagging modules, whose use cases FlaggingViewModel takes.
     */
    private val viewModelModule = module {
        viewModel { FlaggingViewModel(get(), get()) }
        viewModel { FirebaseViewModel(get(), get()) }
        viewModel { NotificationViewModel(get(), get(), get()) }
    }

    fun loadModules() {
        loadKoinModules(viewModelModule)
    }
}
