/*
 * Shows the cleanup view model's documents as a selectable list and deletes the chosen ones after
 * a confirmation dialog. MakeUi loads the documents once per composition, then lays the list card
 * over the whole screen with a Done button that appears only while at least one document is
 * selected. Taps on a row and on its check box both send the row index to the view model, which
 * owns the selection flags. Done raises the dialog, whose confirm action closes it and passes the
 * selected documents to the view model for deletion. Leaving the view clears any remaining
 * selection.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.content.Context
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ConfirmationDialog
import com.example.smartswitch.composestuff.composables.ImageView
import com.example.smartswitch.composestuff.composables.MyButton
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyLazyColumn
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import java.io.File

class CleanUpDocuments : Fragment() {

    /**
     * Scoped to the cleannavigation graph, so other destinations in that graph share this
     * instance, with its document list and selection flags.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created, so MakeUi's remembered state
        // and launched effect start over with it.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi(){

        // Drives the confirmation dialog. Done sets it to true, and both dialog actions set it
        // back to false.
        var deleteAlert = remember { mutableStateOf(false) }

        // The constant key makes this run once when MakeUi enters composition, not on every
        // recomposition. If the main activity or its view model is missing, no documents are
        // added.
        LaunchedEffect(key1 = true) {
            getMainActivity()?.mainActivityViewModel?.let { viewModel.addDocToList(it) }
        }

        val context = LocalContext.current
        if (deleteAlert.value) {
            // The arguments are positional: title, message, confirm and cancel labels, then the
            // dismiss and confirm actions. The dismiss lambda is remembered against the state
            // object, so it stays the same across recompositions.
            ConfirmationDialog(getString(R.string.confirmation),getString(R.string.areUSureToDelete),getString(R.string.ok),getString(R.string.cancel),remember(deleteAlert) { dismissDialog(deleteAlert) }, confirmDelete(deleteAlert,that = this,context))
        }

        // Only its emptiness is used here, to decide whether Done is shown.
        var list = viewModel.docList.filter { it.isSelected }


        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            makeUiContent(list,deleteAlert)
        }

    }

    /** The document list over the whole screen, with Done (which asks to delete) while any is selected. */
    @Composable
    fun ConstraintLayoutScope.makeUiContent(list: List<DataSelectionViewModel.StorageModel>, deleteAlert: MutableState<Boolean>) {
        val (documentList, buttonDone) = createRefs()
        // Pinned to all four parent edges, so the list fills the screen and the Done button
        // declared after it is drawn over its bottom end corner.
        MakeDocumentList(Modifier.constrainAs(documentList) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        })
        if (list.isNotEmpty()) {
            MyButton(Modifier.constrainAs(buttonDone) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }, "Done", contentColor = requireContext().getColorForMe(R.color.white)) {
                // Only opens the dialog. Deletion waits for the dialog's confirm action.
                deleteAlert.value = true
            }
        }
    }

    @Composable
    fun documentListContent(modifier: Modifier, list: List<DataSelectionViewModel.StorageModel>, changeValue: (Int) -> Unit) {
        MyLazyColumn(this, items = list) { rowModifier, i, data -> listItem(rowModifier, i, data, changeValue) }
    }

    /** A document's icon, name and size, and its check box. */
    @Composable
    fun ConstraintLayoutScope.listItemContent(modifier: Modifier, data: DataSelectionViewModel.StorageModel, context: Context, changeValue: (Int) -> Unit, index: Int) {
        val (icon, name, size, checkBox) = createRefs()
        ImageView(R.drawable.clean_docicon, Modifier.constrainAs(icon) {
            start.linkTo(parent.start, 12.dp)
            top.linkTo(parent.top, 8.dp)
            bottom.linkTo(parent.bottom, 8.dp)
        }, size = 40)
        // The width fills the space between the icon and the check box, and the name is held to
        // one line, so it stays within that space.
        MyRegularTextView(Modifier.constrainAs(name) {
            start.linkTo(icon.end, 10.dp)
            end.linkTo(checkBox.start, 10.dp)
            top.linkTo(icon.top)
            width = Dimension.fillToConstraints
        }, data.name, fontSize = 16.sp, maxLine = 1, color = context.getColorForMe(R.color.textColor1))
        MyLightTextView(Modifier.constrainAs(size) {
            start.linkTo(name.start)
            top.linkTo(name.bottom)
        }, remember(data.path) { File(data.path).length().bytesIntoHumanReadable() }, fontSize = 12.sp, color = context.getColorForMe(R.color.textColor2))
        // Tapping the box sends the same index as tapping the row, so both change selection the
        // same way.
        MyCheckBox(Modifier.constrainAs(checkBox) {
            end.linkTo(parent.end, 12.dp)
            centerVerticallyTo(parent)
        }, isChecked = data.isSelected) { changeValue(index) }
    }

    @Composable
    fun MakeDocumentList(modifier: Modifier){
        // Remembered with no key, so the same lambda is passed down on every recomposition and the
        // rows' remembered click handlers keep their keys.
        var changeValue = remember {
            { i :Int -> viewModel.makeDocumentSelectOrDeselect(i) }
        }

        var list = viewModel.docList
        MyTopRoundedCard(modifier = modifier.padding(top = 20.dp)){
            documentListContent(modifier,list,changeValue)
        }
    }

    @Composable
    fun listItem(modifier: Modifier,index : Int, data : DataSelectionViewModel.StorageModel,changeValue : (Int) -> Unit){

        val context = LocalContext.current
        // Selected rows get the selectedItemColor1 background and others a transparent one, so
        // selection shows across the whole row.
        val rowModifier = modifier
            .fillMaxWidth()
            .then(
                if (data.isSelected) {
                    Modifier.background(context.getColorForMe(R.color.selectedItemColor1))
                } else {
                    Modifier.background(Color.Transparent)
                }
            )
        // Rebuilt only when the callback or the index changes. Since changeValue is remembered
        // once upstream, the index alone decides in practice.
        val onClickMod = remember(key1 = changeValue, key2 = index) {
            {
                changeValue(index)
            }
        }
            ConstraintLayout(modifier = rowModifier.nonRippleClickable(onClick = onClickMod)) {
               listItemContent(modifier, data,context,changeValue,index)
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Collect the selected indices first, then clear their selection
        viewModel.docList.withIndex().filter { it.value.isSelected }.forEach {
            // Needed because the view model outlives this view. Without it, the next visit would
            // open with the old selection and Done already showing.
            viewModel.makeDocumentSelectOrDeselect(it.index)
        }
    }

}

/**
 * Only resets the flag. The dialog goes away because MakeUi stops calling ConfirmationDialog on
 * the next recomposition.
 */
fun dismissDialog(deleteAlert: MutableState<Boolean>): () -> Unit = { deleteAlert.value = false }

/** Closes the dialog, then deletes the selected documents from the disk and both lists. */
fun confirmDelete(deleteAlert: MutableState<Boolean>, that: CleanUpDocuments, context: Context): () -> Unit = {
    deleteAlert.value = false
    that.getMainActivity()?.mainActivityViewModel?.let {
        // The selection is read again at confirm time rather than taken from MakeUi's filtered
        // list. If the main activity or its view model is missing, nothing is deleted, although
        // the dialog has already been closed.
        that.viewModel.deleteSelectedDocuments(that.viewModel.docList.filter { it.isSelected }, it, context)
    }
}
