/*
 * Shows the audio files the user has selected as a Compose list inside a fragment, and lets the
 * user remove them one at a time or all together. The fragment shares DataSelectionViewModel,
 * scoped to the selectdata_navigation graph, so it reads and changes the same audio list as the
 * other screens in that graph. MakeAudioList filters that list down to the selected items and
 * renders a header, then either an empty-state view or one row per item. Each row's cross icon and
 * the header's action call back into the view model to clear the selection, and the cleared items
 * drop out of the filtered list.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MakeImageWithLoader
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.theme.maxManageColor
import com.example.smartswitch.databinding.FragmentShowSelectedDataAudiosBinding
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.Utils
import com.example.smartswitch.utill.ValidationUtils
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Audios : Fragment() {
    lateinit var binding: FragmentShowSelectedDataAudiosBinding
    /**
     * Scoped to the navigation graph rather than this fragment, so every destination in
     * selectdata_navigation gets the same instance and sees the same selection state.
     */
    val viewModel by hiltNavGraphViewModels<DataSelectionViewModel>(R.id.selectdata_navigation)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The UI is built entirely in Compose, and the ComposeView is returned as the fragment's
        // root view.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAudioList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAudioList(modifier: Modifier) {
        // Recomputed on each recomposition: only items whose isSelected flag is true appear, so an
        // item disappears here once the view model clears its flag.
        val tempList = viewModel._audioList.filter { it.isSelected }
        val context = LocalContext.current
        // remember keeps one lambda instance across recompositions and shares it with every row,
        // so it holds the context from the first composition.
        val removeThisFromSelectedItem:(DataSelectionViewModel.StorageModel)->Unit = remember {{
            viewModel.removeItemFromShowSelectedItem(viewModel._audioList, it, DataType.DATA_AUDIO.dataType, context = context)
        }}

        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top
        ) {
            // The boolean tells the header whether anything is selected; its action passes false
            // for the whole audio section, deselecting every audio item at once.
            ShowSelectedHeader(context.getString(R.string.audios), tempList.isNotEmpty()) { viewModel.makeAllSectionItemSelectOrDeselect(viewModel._audioList as SnapshotStateList<Any>, false, DataType.DATA_AUDIO.dataType, context = context) }

            // With no selected audio, the empty-state view takes the place of the card and list.
            if(tempList.isEmpty()) {
                NoDataFoundView()
            }
            else {
                MyTopRoundedCard {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Items are keyed by their file path
                        itemsIndexed(tempList, key = { _, data -> data.path }) { index, data ->
                            listItem(modifier, data, removeThisFromSelectedItem)
                            // Dividers go only between rows: with 3 items, they are drawn after
                            // indices 0 and 1, but not after the last row.
                            if(index!= tempList.lastIndex) {
                                Row(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray)) { }
                            }
                        }
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun listItem(modifier: Modifier, data: DataSelectionViewModel.StorageModel, changeValue: (DataSelectionViewModel.StorageModel) -> Unit) {
        val context = LocalContext.current
        ConstraintLayout(modifier.fillMaxWidth()) {
            // There are three references: the thumbnail on the left, the text column in the middle
            // and the remove icon on the right.
            val (audioPicture, audioName, cross) = createRefs()

            // A 70dp tinted square with 12dp padding, given the musical-notes drawable and a URL
            // built from the item's file path.
            MakeImageWithLoader(
                Modifier
                    .constrainAs(audioPicture) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    }
                    .background(Color(maxManageColor))
                    .size(70.dp)
                    .padding(12.dp), false, R.drawable.musical_notes, Utils.getFileUrlWithPath(data.path)
            )
            // The column is pinned between the thumbnail and the cross, and fillToConstraints
            // gives it all of the remaining width, so a long name is clipped and scrolled by the
            // marquee instead of pushing the icon away.
            Column(modifier = Modifier.constrainAs(audioName) {
                start.linkTo(audioPicture.end, margin = 10.dp)
                end.linkTo(cross.start, margin = 10.dp)
                top.linkTo(audioPicture.top)
                bottom.linkTo(audioPicture.bottom)
                centerVerticallyTo(parent)
                width = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The name is limited to one line and scrolls with no limit on repeats.
                Text(data.name.toString(), fontSize = 16.sp, fontWeight = FontWeight.W500, maxLines = 1, modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE), color = Color.Gray)
                // The duration is shown as minutes and seconds using the "mm:ss" pattern.
                Text(ValidationUtils.convertLongToTimeUsingFormat(data.duration, "mm:ss"), fontSize = 14.sp, fontWeight = FontWeight.W500, color = Color.LightGray)
            }
            // A 15dp remove icon, inset 15dp from the right edge; it is clickable with no ripple
            // indication and hands this row's item to changeValue.
            MakeImageWithLoader(
                Modifier
                    .constrainAs(cross) {
                        end.linkTo(
                            parent.end,
                            margin = 15.dp
                        )
                        centerVerticallyTo(parent)
                    }
                    .size(15.dp)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }) { changeValue(data) }, false, R.drawable.baseline_clear_24, null)
        }
    }

}
