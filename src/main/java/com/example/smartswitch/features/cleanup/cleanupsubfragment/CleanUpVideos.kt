/*
 * Shows the video clean-up screen as Compose content inside a Fragment. MakeUi copies the videos
 * held by the main activity's view model into the shared clean-up view model's _videoList. It then
 * wires delete and filter callbacks into MakeToolbarForCleanUp and passes MakeImagesList as the
 * body. Picking a filter stores the new type and rebuilds the list from the activity's videos.
 * MakeImagesList shows a loading bar while _videoList is empty and a LazyColumn otherwise.
 * onDestroyView empties _videoList, so the next view starts fresh.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.mainActivity
import com.example.smartswitch.utill.manager.FireBaseEventManager

class CleanUpVideos : Fragment() {

    /**
     * Scoped to the cleannavigation graph, so this instance is shared with the other destinations
     * in that graph and outlives this fragment's view, which is why onDestroyView clears its list.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MakeUi()
        }
    }


    @Composable
    fun MakeUi() {
        val context = LocalContext.current

        // The constant key makes this run once when MakeUi enters composition, not on each
        // recomposition. If mainActivity, its view model or videoList is null, nothing is added
        // and the loading bar stays up.
        LaunchedEffect(key1 = true) {
            mainActivity?.mainActivityViewModel?.videoList?.let {
                viewModel.apply {

                    addDataToList(
                        _videoList,
                        it
                    )
                }
            }
        }
        val toolbarTitle = getString(R.string.videos)


        // remember keeps one lambda across recompositions; the context and viewModel it captures
        // stay the same for this view's lifetime.
        val onDeleteYesBtnClicked: () -> Unit = remember {
            {
                mainActivity?.mainActivityViewModel?.videoList?.let {
                    viewModel.apply {

                        deleteSelectedData(
                            context,
                            _videoList,
                            it
                        )
                    }
                }
            }
        }

        val videoList = viewModel._videoList

        val onFilterOptionSelected: (CleanUpFilterEnum) -> Unit = remember {
            {

                // Each of the four filters logs its own analytics event; any other enum value
                // falls to else and changes the filter without logging.
                when (it) {

                    CleanUpFilterEnum.BY_NAME -> {
                        FireBaseEventManager.logEvent(eventName = "cleanup_videos_filter_name_clicked")
                    }
                    CleanUpFilterEnum.BY_SIZE -> {
                        FireBaseEventManager.logEvent(eventName = "cleanup_videos_filter_size_clicked")
                    }
                    CleanUpFilterEnum.BY_DATE -> {
                        FireBaseEventManager.logEvent(eventName = "cleanup_videos_filter_date_clicked")
                    }
                    CleanUpFilterEnum.BY_FOLDER -> {
                        FireBaseEventManager.logEvent(eventName = "cleanup_videos_filter_folder_clicked")
                    }
                    else -> {}
                }

                // Writing the state here lets cleanUpFilter below pick up the change, so the
                // toolbar recomposes with the new selection; the list is then rebuilt from the
                // activity's videos.
                viewModel.cleanUpFilterType.value = it

                mainActivity?.mainActivityViewModel?.videoList?.let {
                    viewModel.apply {

                        addDataToList(
                            _videoList,
                            it
                        )
                    }
                }
            }
        }
        // Collected as Compose state so the toolbar recomposes whenever cleanUpFilterType changes.
        val cleanUpFilter = viewModel.cleanUpFilterType.collectAsState()


        MakeToolbarForCleanUp(
            toolbarTitle,
            { findNavController().popBackStack() },
            videoList,
            onDeleteYesBtnClicked,
            onFilterOptionSelected,
            cleanUpFilter.value,
            {

            },
            {
                MakeImagesList(
                    modifier = Modifier
                        .fillMaxSize(),

                    )
            }
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MakeImagesList(
        modifier: Modifier
    ) {

        val list = viewModel._videoList
        val coroutineScope = rememberCoroutineScope()
        val key = viewModel.expandableKey
        // Built once by remember, so the click and expand handlers keep the list, key and
        // coroutine scope from the first composition.
        val onClickItem: (Int, Int) -> Unit = remember {
            CleanUpVideosOnClickItem(
                coroutineScope,
                list
            )
        }

        val onExpandClick: (String) -> Unit = remember { CleanUpVideosOnExpandClick(key, this) }

        // Selects or deselects every item in one section, passing the flag and section id straight
        // to the view model.
        val selectAllInSection: (Boolean, Int) -> Unit = remember {
            { isSelect, sectionId ->
                viewModel.makeAllSectionItemSelectOrDeselect(list, isSelect, sectionId)
            }
        }

        // An empty list counts as still loading, so the progress bar shows whenever _videoList has
        // no items.
        if (list.isEmpty()) {
            DataLoadingProgressBar()
        } else {

            // The 80 dp bottom padding leaves space under the last row; the row content comes from
            // CleanUpVideosMakeImagesListContent with the handlers built above.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(15.dp, 15.dp, 15.dp, 80.dp),
                content = CleanUpVideosMakeImagesListContent(
                    list,
                    key,
                    selectAllInSection,
                    onExpandClick,
                    this@CleanUpVideos,
                    onClickItem
                )
            )

        }

    }


    /**
     * Shows one item in a fixed 100 by 100 dp box. Its content comes from
     * LazyHorizontalGridItemContent with the click callback.
     */
    @Composable
    fun LazyHorizontalGridItem(
        modifier: Modifier,
        data: DataSelectionViewModel.StorageModel,
        onClickItem: () -> Unit
    ) {
        ConstraintLayout(
            modifier = Modifier.size(100.dp)
        ) {
            LazyHorizontalGridItemContent(data, onClickItem)

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The shared view model outlives this view, so its list is emptied here; a re-created view
        // then shows the loading bar until the LaunchedEffect fills it again.
        viewModel._videoList.clear()
    }
}
