/*
 * Room data-access interface that stores selected contact records and reads them back, either
 * every row or only rows matching a name and phone number.
 */
package com.example.smartswitch.utill.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

@Dao
interface DataGetter {
    @Insert
    suspend fun insertContact(data: DataSelectionViewModel.DataSelectedContactModel)
    /**
     * Both the name and the phone number must match; when no row matches, Room returns an empty
     * list.
     */
    @Query("SELECT * FROM DataSelectedContactModel WHERE name = :name AND phonenumber = :phoneNumber")
    suspend fun getContactByNameAndPhone(name: String,phoneNumber:String): List<DataSelectionViewModel.DataSelectedContactModel>?
    @Query("SELECT * FROM DataSelectedContactModel")
    suspend fun getAllContacts(): List<DataSelectionViewModel.DataSelectedContactModel>?
}
