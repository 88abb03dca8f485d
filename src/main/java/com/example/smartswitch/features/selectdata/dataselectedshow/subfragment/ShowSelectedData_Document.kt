/*
 * Shows the documents currently marked as selected and lets the user drop them from the selection,
 * either one at a time or all together. The fragment hosts a ComposeView whose content reads the
 * view model scoped to the selection navigation graph, so changes made here act on the same state
 * the other selection screens use. MakeDocumentList derives the visible list, draws a header with
 * a clear-all action, then shows either an empty-state view or a scrolling card of rows. Each
 * row's remove glyph calls back into the view model through a lambda passed down from the list.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow.subfragment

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
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.databinding.FragmentShowSelectedDataDocumentBinding
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.NoDataFoundView
import com.example.smartswitch.utill.enums.DataType

class ShowSelectedData_Document : Fragment() {

    lateinit var binding : FragmentShowSelectedDataDocumentBinding

    // Shared with the other selection screens through the navigation graph
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()

            }
        }
    }


    @Composable
    fun MakeUi(){
        MakeDocumentList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeDocumentList(modifier: Modifier){
        // The selected subset is rebuilt by filtering on every recomposition; when nothing is
        // selected it is empty and the empty-state branch below is taken.
        val docList = viewModel._docList.filter { it.isSelected }
        val context = LocalContext.current

        // The remember call has no keys, so this lambda is built once for this composition and
        // keeps the context from that first pass; every row receives the same instance across
        // recompositions.
        val changeValue: (DataSelectionViewModel.StorageModel) -> Unit = remember {
            { it: DataSelectionViewModel.StorageModel ->
                viewModel.removeItemFromShowSelectedItem(viewModel._docList, it, DataType.DATA_DOCUMENT.dataType, context)
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            val title = context.getString(R.string.documents)
            ShowSelectedHeader(
                title,
                docList.isNotEmpty(),
                {
                    // The header's action passes the full document list, not the filtered one,
                    // with false and the document type tag; the cast to a list of Any is
                    // unchecked, which the annotation silences.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.makeAllSectionItemSelectOrDeselect(
                        viewModel._docList as SnapshotStateList<Any>,
                        false,
                        DataType.DATA_DOCUMENT.dataType, context
                    )
                }
            )
            
            if (docList.isEmpty()) {
                NoDataFoundView()
            } else {
                MyTopRoundedCard(modifier) {
                    LazyColumn {
                        // Rows are keyed by path, and LazyColumn requires keys to be unique, so
                        // two selected documents sharing a path would fail here.
                        itemsIndexed(docList, key = { _, data -> data.path }) { _, item ->
                            listItem(Modifier, item, changeValue)
                        }
                    }
                }
            }

        }


    }

    @Composable
    fun listItem(
        modifier: Modifier,
        data: DataSelectionViewModel.StorageModel,
        changeValue: (DataSelectionViewModel.StorageModel) -> Unit
    ) {
        ConstraintLayout(modifier = modifier.fillMaxWidth()) {
            val (name, remove) = createRefs()
            BasicText(
                text = data.path,
                modifier = Modifier.constrainAs(name) {
                    start.linkTo(parent.start)
                    // Ending the text at the glyph's start and using fillToConstraints gives the
                    // path only the width left of the glyph, so a long path wraps instead of
                    // running under it.
                    end.linkTo(remove.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
            )
            // Tapping removes the document from the selection
            BasicText(
                text = "\u2715",
                modifier = Modifier
                    .constrainAs(remove) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable { changeValue(data) }
            )
        }
    }

}
