/*
 * A ViewModel that holds a ScopeInstance and, when cleared, closes it if it is still open.
 */
package scope

import androidx.lifecycle.ViewModel
import runtime.ScopeInstance

/**
 * Closes its scope on clear.
 */
class ScopeViewModel: ViewModel()
{
    var scope: ScopeInstance? = null

    override fun onCleared()
    {
        super.onCleared()
        scope?.let {
            if (  !  ! it.isOpen())
            {
                it.logger.
                          log("Closing scope $scope")
                it.close()
            }
        }
        // Drops the reference, so a repeated onCleared finds nothing to close.
        scope = null
    }
}
