/*
 * Shows each received contact's name, number and the first letter of the name. On tap, it looks
 * the number up in the device's contacts provider and opens the matching contact. The lookup
 * queries PhoneLookup's filter URI for the display name and id. When no row comes back, a toast
 * says so; otherwise an ACTION_VIEW intent opens the contact's entry.
 */
package com.example.smartswitch.features.history.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.example.smartswitch.R
import com.example.smartswitch.databinding.HistorycontactadapterviewBinding
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.DataSelectedContactModel
import com.example.smartswitch.utill.baseclasses.BaseAdapter
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager

class HistoryAdapterContact(var context: Context,
                            var data: List<DataSelectedContactModel?>,
                            var mLifecycleOwner: LifecycleOwner) :
    BaseAdapter<HistorycontactadapterviewBinding, DataSelectedContactModel?>(R.layout.historycontactadapterview, data) {

    override fun bindView(
        binding: HistorycontactadapterviewBinding,
        item: DataSelectedContactModel?,
        position: Int
    ) {
        // A null item sets null text, which leaves these views empty.
        binding.tvContactNumber.text = item?.phonenumber
        binding.tvContactName.text = item?.name
        // For a name like Anna this gives A; an empty or null name gives null and an empty view.
        binding.tvContactFirstLetter.text = item?.name?.firstOrNull()?.toString()
        binding.root.safeClick {
            FireBaseEventManager.logEvent(eventName = "History_Contact_Clicked")
            try {
                // The number is URL-encoded before it is appended to the filter URI, so characters
                // such as + or spaces survive.
                val contactNumber = item?.phonenumber

                // Create a URI for looking up the contact by number
                val lookupUri = Uri.withAppendedPath(
                    PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(contactNumber)
                )

                // Define the projection (columns to retrieve)
                val projection = arrayOf(
                    PhoneLookup.DISPLAY_NAME,
                    PhoneLookup._ID
                )

                // Query the contacts content provider
                val cursor = context.contentResolver.query(lookupUri, projection, null, null, null)
                    ?: return@safeClick

                // use closes the cursor when the block ends, even if a read throws.
                cursor.use {
                    // Process the cursor to get contact information
                    var contactId: String? = null

                    // If several contacts share the number, the loop keeps the id of the last row.
                    while (cursor.moveToNext()) {
                        val nameIndex = cursor.getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME)
                        val contactName: String = cursor.getString(nameIndex)

                        val idIndex = cursor.getColumnIndex(PhoneLookup._ID)
                        contactId = cursor.getString(idIndex)
                    }
                    cursor.close()

                    // contactId stays null only when the query returned no rows.
                    if (contactId == null) {
                        // Handle the case when contact is not found for the given number
                        Toast.makeText(context, "No contact found associated with this number", Toast.LENGTH_SHORT).show()
                    } else {
                        // Launch the contact view screen
                        val contactViewUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId)
                        val viewIntent = Intent(Intent.ACTION_VIEW, contactViewUri)
                        context.startActivity(viewIntent)
                    }
                }
            }catch (e: Exception){

            }
        }
    }

}
