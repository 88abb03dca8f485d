/*
 * Displays the contacts the user has selected, using a Compose UI hosted in a fragment. Contacts
 * are read from a DataSelectionViewModel shared across the selectdata navigation graph. On each
 * composition the contact list is filtered to the selected entries. The header can clear the whole
 * contact section, and each row can remove one contact through the same view model. When nothing
 * is selected, an empty-state view is shown in place of the list.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.databinding.FragmentShowSelectedDataContactsBinding
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Contacts : Fragment() {

    lateinit var binding : FragmentShowSelectedDataContactsBinding

    /**
     * Scoping to the selectdata navigation graph gives this fragment the same view model instance,
     * and so the same contacts and selection flags, as the graph's other destinations.
     */
    val viewModel : DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated; the whole view is a ComposeView whose content comes from MakeUi.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }


    @Composable
    fun MakeUi(){
        MakeContactList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeContactList(modifier: Modifier){

        // The filter runs again on every recomposition, so the list always follows the current
        // isSelected flags.
        val list  = viewModel._contactList.filter { it.isSelected }
        val context = LocalContext.current

        // remember with no keys keeps one lambda across recompositions; it captures the view model
        // and the context from the first composition.
        val changeValue : (DataSelectionViewModel.DataSelectedContactModel) -> Unit = remember {
            {
                viewModel.removeItemFromShowSelectedItem(
                    viewModel._contactList,
                    it,
                    DataType.DATA_CONTACT.dataType,
                    context
                )
            }
        }

        Column {
           // The second argument is true only while at least one contact is selected. The callback
           // passes false to clear selection across the whole contact section.
           ShowSelectedHeader(context.getString(R.string.contacts), list.isNotEmpty()) {
               viewModel.makeAllSectionItemSelectOrDeselect(
                   viewModel._contactList as SnapshotStateList<Any>,
                   false,
                   DataType.DATA_CONTACT.dataType,
                   context
               )
           }
            // With zero selected contacts, NoDataFoundView takes the place of the card.
            if(list.isEmpty()) NoDataFoundView() else {
                MyTopRoundedCard(modifier = modifier) {
                    // Items are keyed by position: two contacts may share a phone number, and
                    // LazyColumn throws when two items share a key.
                    LazyColumn {
                        itemsIndexed(list) { _, data ->
                            listItem(Modifier, data, changeValue)
                        }
                    }
                }
            }
        }
    }



    @Composable
    fun listItem(
        modifier: Modifier,
        model : DataSelectionViewModel.DataSelectedContactModel,
        changeValue : (DataSelectionViewModel.DataSelectedContactModel) -> Unit
    ){
        val context = LocalContext.current
        // The row fills the width, and its content is built by ListItemContent with the removal
        // callback passed down.
        ConstraintLayout(
            modifier = modifier.fillMaxWidth()) {
            ListItemContent(model, context, changeValue)
        }
    }

}
