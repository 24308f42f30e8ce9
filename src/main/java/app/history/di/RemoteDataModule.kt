package app.history.di

import module.domain.history.datasource.remote.HistoryApiService
import y00.Retrofit

object RemoteDataModule {
    fun defineModule(module: p00.a_2) {
        // Retrofit must be resolvable from the same scope. Retrofit.create returns an
        // implementation of the HistoryApiService interface, defined here as a Singleton with no
        // qualifier.
        val apiServiceDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryApiService::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                (scope.g(
                    Retrofit::class,
                    null,
                    null
                ) as Retrofit).create(HistoryApiService::class.java)
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val apiServiceFactory = n00.e_2(apiServiceDefinition)
        module.f(apiServiceFactory)
        if (module.e()) {
            module.g(apiServiceFactory)
        }
        Pair(module, apiServiceFactory)
    }
}
