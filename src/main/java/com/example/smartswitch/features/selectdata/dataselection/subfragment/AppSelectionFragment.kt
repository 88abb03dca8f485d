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
import com.example.smartswitch.composestuff.composables.MyCard1
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

class AppSelectionFragment : Fragment() {

    /**
     * Scoped to the selectdata_navigation graph, so this view model and its selections are shared
     * with other destinations in that graph.
     */
    val viewModel by hiltNavGraphViewModels<DataSelectionViewModel>(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAppList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAppList(modifier: Modifier){
        val list = viewModel._appList
        val context = LocalContext.current
        // Remembered without keys, so the callback is built once and keeps the list and context
        // from the first composition. This gives every row the same lambda instance.
        val changeValue : (Boolean, Int) -> Unit = remember {
            { selected: Boolean, position: Int ->
                viewModel.addItemToSelected(selected, list, DataType.DATA_APP.dataType, position, context)
            }
        }
        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            SelectDataHeader(context.getString(R.string.apps),list, DataType.DATA_APP.dataType) {
                // Type arguments are erased, so this cast is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                viewModel.makeAllSectionItemSelectOrDeselect(list as SnapshotStateList<Any>,it,DataType.DATA_APP.dataType,context)
            }
            MyCard1(modifier) {
                LazyColumn {
                    // Keys must be unique across the list, since LazyColumn throws on a duplicate
                    // key. Keying by app rather than by index keeps row state with its item when
                    // items move.
                    itemsIndexed(list, key = AppKeyFunction) { index, data ->
                        listItem(index, data, changeValue)
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(index : Int, data : DataSelectionViewModel.AppList, changeValue: (Boolean, Int)-> Unit){
        val context = LocalContext.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(if(data.isSelected) context.getColorForMe(R.color.selectedItemColor1) else Color.Transparent)
                .nonRippleClickable(onClick = {
                    // Tapping the row toggles its selection
                    changeValue(!data.isSelected, index)
                })
        ) {
            // Receives the same callback and index as the row click, so both paths update the same
            // item.
            ListItemContent(data,context,changeValue,index)
        }
    }
}
