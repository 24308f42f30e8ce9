/*
 * Combines the class, qualifier, providers and owner into a g00.a_2 and passes it with the scope
 * to b_2.a, returning the resulting factory.
 */
package app.viewmodel

import android.os.Bundle

import androidx.lifecycle.c1_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2

import viewmodel2.b_2

import qe.d_2

import s1.e_2

object ViewModelCreator {

    @JvmStatic
    fun <T : u0_2> createViewModel(
        owner: c1_2,
        clazz: d_2<T>,
        qualifier: r00.a_2?,
        parametersProvider: ke.a_2<out q00.a_2>?,
        bundleProvider: ke.a_2<Bundle>?,
        scope: t00.a_2,
    ): x0_2.b_2 {
        // The owner only serves as saved-state owner when a bundle is supplied
        val savedStateOwner: e_2? = if (bundleProvider != null && owner is e_2) {
            owner
        } else {
            // This branch is also taken when the owner is not an e_2, even if a bundle provider is
            // given.
            null
        }
        return b_2.a(
            scope,
            g00.a_2(clazz, qualifier, bundleProvider, parametersProvider, owner, savedStateOwner)
        )
    }
}
