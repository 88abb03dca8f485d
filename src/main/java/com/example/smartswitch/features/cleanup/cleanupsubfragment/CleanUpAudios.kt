/*
 * Shows a Compose screen inside a fragment that lists audio files held by a shared cleanup view
 * model, lets the user select rows by tapping, and deletes the selected files after a confirmation
 * dialog. On first composition it asks the view model to fill its audio list from the main
 * activity's view model. Every tap goes to makeAudioSelectOrDeselect with the row's index, and the
 * list, the Done button and the dialog all read the same audioList. When the view is destroyed,
 * each index still selected is passed to makeAudioSelectOrDeselect again.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ConfirmationDialog
import com.example.smartswitch.composestuff.composables.ImageView
import com.example.smartswitch.composestuff.composables.MyButton
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyLazyColumn
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

class CleanUpAudios : Fragment() {
    /**
     * Scoped to the cleannavigation graph, so any fragment in that graph that asks for it gets
     * this same instance, and it outlives this fragment's view; that is why onDestroyView has to
     * clear the selection.
     */
    val viewModel : CleanUpViewModel by navGraphViewModels(R.id.cleannavigation)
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
        // Controls whether the dialog is shown; remember keeps it across recompositions, but it is
        // lost when the view is recreated.
        val makeConfirmationDialogEnable = remember {
            mutableStateOf(false)
        }
        // remember keeps one lambda instance across recompositions, so the list and every row get
        // the same callback each time.
        val changeValue = remember {
            { it: Int ->
                viewModel.makeAudioSelectOrDeselect(it)
            }
        }

        // The constant key makes this run once each time MakeUi enters composition; if the
        // activity or its view model is missing, nothing is added.
        LaunchedEffect(true){
            getMainActivity()?.mainActivityViewModel?.let {
                viewModel.addAudioToList(it)
            }
        }
        val context = LocalContext.current
        if (makeConfirmationDialogEnable.value) {
            ConfirmationDialog(
                getString(R.string.confirmation),
                getString(R.string.areUSureToDelete),
                getString(R.string.ok),
                getString(R.string.cancel),
                {
                    makeConfirmationDialogEnable.value=false
                }, {
                    makeConfirmationDialogEnable.value=false
                    // The dialog is hidden first, and the selected items are filtered again at the
                    // moment of confirming, so the delete gets the current selection rather than
                    // an earlier one.
                    getMainActivity()?.mainActivityViewModel?.let {
                        viewModel.deleteSelectedAudio(viewModel.audioList.filter { it.isSelected }, it, context)
                    }
                }
            )
        }
        // Recomputed on every recomposition and used only to decide whether the Done button is
        // shown.
        val selectedAudios = viewModel.audioList.filter {
            it.isSelected
        }
        // With an empty list nothing is drawn, not even a placeholder.
        if (viewModel.audioList.isNotEmpty()) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                val (audioListed, buttonDone) = createRefs()
                MakeAudioList(
                    Modifier.constrainAs(audioListed) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                    changeValue
                )

                // The button appears only when at least one audio is selected; tapping it only
                // opens the dialog, and the delete happens on confirm.
                if (selectedAudios.isNotEmpty()) {
                    MyButton(
                        modifier = Modifier.constrainAs(buttonDone) {
                            end.linkTo(parent.end)

                            bottom.linkTo(parent.bottom)
                        },
                        "Done", contentColor = requireContext().getColorForMe(R.color.white)
                    ) {
                        makeConfirmationDialogEnable.value = true
                    }
                }
            }
        }
    }

    @Composable
    fun MakeAudioList(modifier: Modifier, changeValue: (index: Int) -> Unit) {
        val audioList = viewModel.audioList
        MyTopRoundedCard(
            modifier = modifier.padding(top = 20.dp),
        ) {
            MyLazyColumn(
                this,

                items = audioList,
                propagateMinConstraints = true
            ) { modifier1, i, it ->
                listItem(modifier1, i, it, changeValue)
            }
        }
    }

    @Composable
    fun listItem(
        modifier: Modifier,
        index: Int,
        data: DataSelectionViewModel.StorageModel,
        changeValue: (index: Int) -> Unit
    ) {
        val context = LocalContext.current
        // The whole row is the tap target and passes its index, and the background marks selected
        // rows.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .background(if (data.isSelected) context.getColorForMe(R.color.selectedItemColor1) else Color.Transparent)
                .nonRippleClickable(onClick = { changeValue(index) })
        ) {
            val (thumbnail, checkBox, name) = createRefs()
            ImageView(
                modifier = Modifier.constrainAs(thumbnail) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    // With both start and end linked, the icon is centered between them, so it
                    // shifts left when the check mark takes the right edge.
                    if (data.isSelected) {
                        end.linkTo(checkBox.start)
                    } else {
                        end.linkTo(parent.end)
                    }
                    bottom.linkTo(parent.bottom)
                },
                imageId = R.drawable.audio,
                size = 40
            )
            // The file's name beside its icon, so that each row tells which audio it is.
            MyRegularTextView(Modifier.constrainAs(name) {
                // The 32 dp end margin keeps the name clear of the check mark;
                // preferredWrapContent lets it shrink within these links, and a single line keeps
                // the rows the same height.
                start.linkTo(thumbnail.end, 8.dp)
                end.linkTo(parent.end, 32.dp)
                centerVerticallyTo(thumbnail)
                width = Dimension.preferredWrapContent
            }, data.name, fontSize = 14.sp, maxLine = 1)
            if (data.isSelected) {
                ImageView(
                    modifier = Modifier.constrainAs(checkBox) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    imageId = R.drawable.selected
                )
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Deselect every audio that is still selected, using its position in the full list
        viewModel.audioList.withIndex().filter {
            it.value.isSelected
        }.forEach {
            // The same method that rows call on tap; for example, if items 1 and 3 are selected,
            // it is called with 1 and then with 3.
            viewModel.makeAudioSelectOrDeselect(it.index)
        }
    }


}
