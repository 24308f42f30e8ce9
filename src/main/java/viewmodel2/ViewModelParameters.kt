package viewmodel2

import android.os.Bundle
import androidx.lifecycle.c1_2
import s1.e_2

/**
 * Holds what is needed to create a view model.
 */
class ViewModelParameters<T : Any>(
    val clazz: qe.d_2<T>,
    val qualifier: r00.a_2?,
    val state: ke.a_2<Bundle>?,
    val parameters: ke.a_2<q00.a_2>?,
    private val viewModelStoreOwner: c1_2,
    val registryOwner: e_2?
)
