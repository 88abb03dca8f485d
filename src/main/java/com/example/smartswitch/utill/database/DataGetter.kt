package com.example.smartswitch.utill.database

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

interface DataGetter {
    suspend fun insertContact(data: DataSelectionViewModel.DataSelectedContactModel)
    /**
     * Matches on both name and phone number; the returned list may be null.
     */
    suspend fun getContactByNameAndPhone(name: String,phoneNumber:String): List<DataSelectionViewModel.DataSelectedContactModel>?
    suspend fun getAllContacts(): List<DataSelectionViewModel.DataSelectedContactModel>?
}
