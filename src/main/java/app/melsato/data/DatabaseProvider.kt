/*
 * Builds the PPOB Room database and hands out its DAO.
 */
package app.melsato.data

import android.content.Context
import androidx.room.Room
import module.domain.ppob.datasource.local.PpobDataBase

fun provideDao(database: PpobDataBase): PpobDao = database.getPpobDao()

/**
 * When the schema version changes with no migration registered, Room drops and recreates every
 * table, so cached rows are lost.
 */
fun buildDatabase(context: Context): PpobDataBase {
    return Room.databaseBuilder(
        context,
        PpobDataBase::class.java, "module.domain.ppob"
    )
        .fallbackToDestructiveMigration()
        .build()
}
