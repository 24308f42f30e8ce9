package app.history.di

import c00.b_2
import app.local.HistoryDao
import local.createHistoryDatabase
import local.getHistoryDao
import module.domain.history.datasource.local.HistoryDatabase

object LocalDataModule {
    fun defineModule(module: p00.a_2) {
        // HistoryDatabase is a Singleton definition with no qualifier. HistoryDao is built on it,
        // and RoomShopCache is built on HistoryDao.
        val databaseDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryDatabase::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                createHistoryDatabase(
                    b_2.b(
                        scope
                    )
                )
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val databaseFactory = n00.e_2(databaseDefinition)
        module.f(databaseFactory)
        if (module.e()) {
            module.g(databaseFactory)
        }
        Pair(module, databaseFactory)
        // HistoryDatabase is looked up by its class with no qualifier. The cast throws
        // ClassCastException if the instance under that key is not a HistoryDatabase.
        val daoDefinition = m00.a_2(
            s00.c_2.e.a(),
            HistoryDao::class,
            null,
            { scope: t00.a_2, parameterList: q00.a_2 ->
                getHistoryDao(
                    scope.g(HistoryDatabase::class, null, null) as HistoryDatabase
                )
            },
            m00.d_2.Singleton,
            emptyList()
        )
        val daoFactory = n00.e_2(daoDefinition)
        module.f(daoFactory)
        if (module.e()) {
            module.g(daoFactory)
        }
        Pair(module, daoFactory)
    }
}
