/*
 * Chooses the factory: i00.a_2 when registryOwner or state is missing, otherwise s0_2. Both
 * receive the receiver and the parameters.
 */
package viewmodel2

import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2

fun <T : u0_2> t00.a_2.viewModelFactory(viewModelParameters: ViewModelParameters<T>): x0_2.b_2 =
    if (viewModelParameters.registryOwner == null || viewModelParameters.state == null)
        i00.a_2(this, viewModelParameters)
    else
        s0_2(this, viewModelParameters)
