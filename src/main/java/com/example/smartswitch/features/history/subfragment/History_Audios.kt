package com.example.smartswitch.features.history.subfragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyCard1
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class History_Audios : Hilt_History_Audios() {

    /**
     * Scoped to the history navigation graph, so this fragment shares one HistoryViewModel with
     * the graph's other destinations while that graph is on the back stack.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAudioList(modifier = Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAudioList(modifier: Modifier) {
        val list = viewModel.audioList
        val context = LocalContext.current

        // Built once per composition so recompositions reuse the same callback; it keeps the
        // context seen on first composition.
        val changeValue = remember { makeChangeValue(context = context) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            val audioHeaderString = context.getString(R.string.audios)

            ShowSelectedHeader(audioHeaderString, false)

            // An empty list is shown as still loading, so the spinner stays until at least one
            // audio entry exists.
            if (list.isEmpty()) {
                DataLoadingProgressBar()
            } else {
                MyCard1 {
                    // LazyColumn keys must be unique, so two equal pairs (same string and equal
                    // drawable) in the list would make it throw.
                    LazyColumn(modifier = modifier) {
                        // each item is keyed by its own pair
                        itemsIndexed(items = list, key = { _, data -> data }) { _, data ->
                            listItem(data = data, changeValue = changeValue)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(
        data: Pair<String, Drawable>,
        changeValue: (String) -> Unit,
    ) {
        val context = LocalContext.current
        val modifier = Modifier
            .fillMaxWidth()
            .clickable { changeValue(data.first) }
        ConstraintLayout(modifier = modifier) {
            listItemContent(
                data = data,
                context = context,
            )
        }
    }
}
