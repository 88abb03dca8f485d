/*
 * Shows the images clean-up screen as a Compose UI hosted in a fragment. The fragment shares a
 * CleanUpViewModel with its navigation graph. On first composition, MakeUi copies the main
 * activity's imageList into the view model's _imageList. The toolbar's delete and filter callbacks
 * pass that same list back to the view model. MakeImagesList draws _imageList as sections and
 * changes those lists in place to toggle selection and expansion, and onDestroyView empties
 * _imageList when the view goes away.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.cleanup.cleanupmainscreen.MakeToolbarForCleanUp
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel.StorageModel
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import kotlinx.coroutines.launch

class CleanUp_Images : Fragment() {

    /**
     * Scoped to the cleannavigation graph, so one instance is shared by every destination in that
     * graph and outlives this fragment's view while the graph stays on the back stack.
     */
    val viewModel : CleanUpViewModel by navGraphViewModels(R.id.cleannavigation)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeImagesList(modifier: Modifier) {
        val scope = rememberCoroutineScope()

        // Each element pairs a section with a mutable list of its items; the outer index is the
        // section position that click callbacks receive.
        val imagesList = viewModel._imageList
        val expandableKey = viewModel.expandableKey

        // Toggles the selection of an item inside its section
        val onClickItem = remember {
            { position: Int, data: StorageModel ->
                scope.launch {
                    // getOrNull ignores an out-of-range section position, and indexOf finds the
                    // first item equal to data, so a stale data value that no longer matches
                    // leaves the list unchanged.
                    imagesList.getOrNull(position)?.second?.let { sectionItems ->
                        val index = sectionItems.indexOf(data)
                        if (index != -1) {
                            // Writes a copy with the flag flipped into the same slot rather than
                            // changing the old object.
                            sectionItems[index] = data.copy(isSelected = !data.isSelected)
                        }
                    }
                }
                // Makes the lambda return Unit instead of the Job from launch.
                Unit
            }
        }
        // Expands or collapses the section with the given key
        val onExpandClick = remember {
            { key: String ->
                scope.launch {
                    // expandableKey holds the keys of expanded sections, so removing a key
                    // collapses its section and adding it expands it.
                    if (expandableKey.contains(key)) {
                        expandableKey.remove(key)
                    } else {
                        expandableKey.add(key)
                    }
                }
                Unit
            }
        }
        // Select all or none for one section is handed to the view model along with the shared
        // list.
        val makeAllItemSelect = remember {
            { isSelect : Boolean, sectionId : Int->
                viewModel.makeAllSectionItemSelectOrDeselect(imagesList,isSelect,sectionId)
            }
        }

        // An empty list shows the progress bar, just like a list that has not loaded yet.
        if(imagesList.isNullOrEmpty()){
            DataLoadingProgressBar()
        }else{
            // The bottom padding of 80dp leaves room below the last card; item clicks look up the
            // StorageModel by section and index before toggling it.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(15.dp,15.dp,15.dp,80.dp),
                // One card a section: its header with select all, and its expandable grid.
                content = ImagesListContent(imagesList, expandableKey, makeAllItemSelect, onExpandClick, this@CleanUp_Images) { sectionId, index ->
                    onClickItem(sectionId, imagesList[sectionId].second[index])
                }
            )


        }

    }

    @Composable
    fun LazyHorizontalGridItem(modifier: Modifier, data : StorageModel, onClickItem : ()->Unit){

        // Every grid cell is a fixed 100 by 100 dp square.
        ConstraintLayout(
            modifier.size(100.dp, 100.dp)
        ){
            LazyHorizontalGridItemContent(data, onClickItem)
        }
    }

    @Composable
    fun MakeUi(){


        // Runs once each time MakeUi enters composition; if the main activity has no imageList,
        // return@apply skips the load and the progress bar stays visible.
        LaunchedEffect(true){
            getMainActivity()?.apply {
                mainActivityViewModel?.apply {
                    this@CleanUp_Images.viewModel.apply {
                        addDataToList(
                            _imageList,
                            imageList ?: return@apply
                        )
                    }
                }
            }
        }

        val context = LocalContext.current
        // newList is the same list object as _imageList, handed to the toolbar.
        val newList by remember {
            derivedStateOf {
                viewModel._imageList
            }
        }

        // Deletes the selected items using both the screen list and the main activity's imageList;
        // nothing happens when that list or the activity is missing.
        val onDeleteYes = remember {
            {
                getMainActivity()?.apply {
                    mainActivityViewModel?.apply {
                        this@CleanUp_Images.viewModel.apply {
                            deleteSelectedData(
                                context,
                                mList = _imageList,
                                imageList ?: return@apply
                            )
                        }
                    }
                }
                Unit
            }
        }
        // The filter value is stored first, and then _imageList is rebuilt from the main
        // activity's imageList.
        val onFilterOptionSelected = remember {
            { filterType: CleanUpFilterEnum ->
                viewModel.apply {
                    cleanUpFilterType.value = filterType
                    getMainActivity()?.apply {
                        mainActivityViewModel?.apply {
                            addDataToList(
                                _imageList,
                                imageList ?: return@apply
                            )
                        }
                    }
                }
                Unit
            }
        }

        // Collecting cleanUpFilterType as state recomposes the toolbar whenever the filter
        // changes.
        MakeToolbarForCleanUp(
            toolbarText = getString(R.string.images),
            onToolbarBackBtnPressed = { findNavController().popBackStack() },
            listData = newList,
            onDeleteYesBtnClicked = { onDeleteYes() },
            onFilterOptionSelected = { onFilterOptionSelected(it) },
            filterType = viewModel.cleanUpFilterType.collectAsState().value,
            {}
        ) {
            MakeImagesList(modifier = Modifier.fillMaxSize())
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces an XML layout, so the whole screen comes from MakeUi.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // The view model outlives this view, so clearing the list stops old items from showing,
        // and the next view loads them again.
        viewModel._imageList.clear()
    }
}
