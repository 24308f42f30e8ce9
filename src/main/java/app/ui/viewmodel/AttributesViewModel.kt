package app.ui.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.cell.ViewCell

/** Title, subtitle, action menu and light mode of a toolbar, collected by its renderer. */
class AttributesViewModel {
    private val titleState = MutableStateFlow("")
    private val subtitleState = MutableStateFlow("")
    private val actionsState = MutableStateFlow<ViewCell?>(null)
    private val lightModeState = MutableStateFlow(false)

    val title: StateFlow<String> get() = titleState
    val subtitle: StateFlow<String> get() = subtitleState
    val actions: StateFlow<ViewCell?> get() = actionsState
    val lightMode: StateFlow<Boolean> get() = lightModeState

    fun setTitle(title: String) { titleState.value = title }
    fun setSubtitle(subtitle: String) { subtitleState.value = subtitle }
    fun setActionMenu(actionMenu: ViewCell?) { actionsState.value = actionMenu }

    /** A transparent toolbar shows its texts in light colours. */
    fun setTransparent(transparent: Boolean) { lightModeState.value = transparent }
}
