/*
 * Registers app-wide Hilt singletons: Room builds one AppDatabase from the application context,
 * and the DataGetter DAO is taken from that same instance, so every injected DataGetter uses one
 * shared database.
 */
package com.example.smartswitch.utill.hiltdagger

import android.content.Context
import androidx.room.Room
import com.example.smartswitch.utill.database.AppDatabase
import com.example.smartswitch.utill.database.DataGetter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MyModule {

    @Singleton
    @Provides
    fun getAppData(@ApplicationContext context: Context ): AppDatabase {
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes and no migration covers it, so stored rows are lost instead of the open failing.
        return Room.databaseBuilder(context, AppDatabase::class.java, "database-hilte-name")
            .fallbackToDestructiveMigration().build()
    }

    @Singleton
    @Provides
    fun getAppDao( appDatabase: AppDatabase): DataGetter {
        return appDatabase.dataGetterDao()
    }
}
