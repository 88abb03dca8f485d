/*
 * A Room database at schema version 1 with one table of contact models, reached through
 * dataGetterDao. exportSchema false stops Room from writing a schema file.
 */
package com.example.smartswitch.utill.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

/**
 * The contacts received from another phone, which History lists.
 */
@Database(entities = [DataSelectionViewModel.DataSelectedContactModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dataGetterDao(): DataGetter
}
