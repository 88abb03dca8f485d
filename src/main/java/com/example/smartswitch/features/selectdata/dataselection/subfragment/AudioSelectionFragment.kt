/*
 * Shows the audio entries as a selectable list in Compose content hosted by a Fragment. The data
 * and the selection logic live in a view model that is shared across the select-data navigation
 * graph. This UI only reads the audio list and forwards selection changes to that view model. A
 * header offers select-all for the whole section. Each row reports its index and new checked value
 * to the view model along with the audio data type, and its background and checkbox follow the
 * item's isSelected flag.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

class AudioSelectionFragment : Fragment() {
    /**
     * Scoped to the selectdata_navigation graph, so every destination in that graph gets this same
     * instance and sees the same selections.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View{
        // A ComposeView lets the fragment return Compose content from the view-based onCreateView.
        return ComposeView(requireContext()).apply {
            setContent { MakeUi() }
        }
    }

    @Composable
    fun MakeUi(){
        MakeAudioList(modifier = Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAudioList(modifier:Modifier){

        val storageData = viewModel._audioList
        val context = LocalContext.current

        // Remembered without keys, so one lambda, holding the list and context from the first
        // composition, is handed to every row; that keeps the rows' remember keys for their click
        // lambdas stable across recompositions.
        val checkedChange: (Boolean, Int) -> Unit = remember {
            { isChecked:Boolean,
              position:Int ->
                viewModel.addItemToSelected(isChecked,
                    storageData,
                    DataType.DATA_AUDIO.dataType,
                    position,
                    context = context)
            }
        }

        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The last argument is the header's select-all callback, which applies the checkbox
            // value to the whole audio section; the unchecked cast is there because
            // makeAllSectionItemSelectOrDeselect takes a SnapshotStateList<Any>.
            SelectDataHeader(context.getString(R.string.audios),
                storageData,
                DataType.DATA_AUDIO.dataType,
                { checkBoxValue:Boolean ->
                    @Suppress("UNCHECKED_CAST")
                    viewModel.makeAllSectionItemSelectOrDeselect(storageData as SnapshotStateList<Any>,
                        checkBoxValue,
                        DataType.DATA_AUDIO.dataType,
                        context)
                })

            MyTopRoundedCard {
                // Lazy list keys must be unique, so two entries with the same path would make the
                // list throw; the key also keeps per-row remembered state attached to its item
                // when the list changes.
                LazyColumn(modifier = modifier) {
                    // items are keyed by their storage path
                    itemsIndexed(storageData, key = { _, data -> data.path }) { index, data ->
                        listItem(index, data, checkedChange)
                    }
                }
            }
        }

    }


    @Composable
    fun listItem(index:Int,
                 data:DataSelectionViewModel.StorageModel,
                 changeValue:(Boolean,Int) -> Unit) {

        val context = LocalContext.current

        // Selected rows get selectedItemColor1 as background and others stay transparent; tapping
        // anywhere on the row sends the negated flag, so a row at index 3 with isSelected false
        // calls changeValue(true, 3).
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = if (data.isSelected) context.getColorForMe(R.color.selectedItemColor1) else Color.Transparent)
                .nonRippleClickable(onClick = remember(changeValue, data, index) {
                    { changeValue(!data.isSelected, index) }
                })
        ) {
            // One reference for the path text and one for the checkbox, used to place them at
            // opposite edges.
            val (pathRef, checkRef) = createRefs()

            Text(
                text = data.path,
                modifier = Modifier.constrainAs(pathRef) {
                    // Linking both top and bottom to the parent centres the text vertically at the
                    // start edge.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )

            // The checkbox passes its new value straight through, while the row click negates
            // isSelected; both go through the same callback.
            Checkbox(
                checked = data.isSelected,
                onCheckedChange = { changeValue(it, index) },
                modifier = Modifier.constrainAs(checkRef) {
                    // Pinned to the end edge and centred vertically, like the path text.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )

        }

    }

}
