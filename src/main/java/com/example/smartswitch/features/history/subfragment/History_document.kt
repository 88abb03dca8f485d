/*
 * Shows a list of document names as a scrollable Compose list inside a Hilt-injected Fragment,
 * reading the names from a HistoryViewModel shared across the history navigation graph.
 * onCreateView builds a ComposeView whose content is MakeUi, which delegates to MakeDocumentList.
 * That method draws a header, a loading bar while the list is empty, and a rounded card holding
 * one listItem row per name. Tapping a row passes its name to a remembered callback that shows it
 * in a short Toast.
 */
package com.example.smartswitch.features.history.subfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class History_document : Hilt_History_document() {
    /**
     * Scoping to the historynavigation graph means every fragment in that graph gets the same
     * ViewModel instance, and so the same docList.
     */
    val viewModel : HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment context supplies the ComposeView, and the returned view is the fragment's
        // whole layout.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
        return composeView
    }

    @Composable
    fun MakeUi(){
        MakeDocumentList(modifier = Modifier.fillMaxSize())
    }

    @Composable
    fun MakeDocumentList(modifier: Modifier){
        val docList = viewModel.docList
        val context: Context = LocalContext.current
        // remember keeps one lambda instance across recompositions, so each row receives the same
        // callback; it captures the context read on first composition.
        val changeValue = remember {
            { value: String ->
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
            }
        }
        Column {
            ShowSelectedHeader(context.getString(R.string.documents), false)
            // An empty list counts as still loading: the bar sits above the card, which is still
            // drawn but has no rows.
            if (docList.isEmpty()) {
                DataLoadingProgressBar()
            }
            MyTopRoundedCard(modifier) {
                LazyColumn {
                    // Each name is its own key, so names must be distinct, because a lazy list
                    // rejects duplicate keys.
                    itemsIndexed(
                        items = docList,
                        key = { _: Int, data: String -> data }
                    ) { _, data ->
                        listItem(data, changeValue)
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(data: String, changeValue: (String) -> Unit){
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The click area is the full row width, not just the text.
                    changeValue(data)
                }
        ) {
            val title = createRef()
            // At 0.4f the text starts 40% across the row, so a 400 px wide row starts its text at
            // 160 px.
            val guideline = createGuidelineFromStart(0.4f)

            Box(modifier = Modifier
                .wrapContentHeight()
                .constrainAs(title) {
                    start.linkTo(guideline)
                    // Linking both top and bottom to the parent centres the box vertically in the
                    // row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            ) {
                // maxLines = 2 keeps a long name from growing the row past two lines.
                Text(
                    text = data,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Normal),
                    maxLines = 2
                )
            }
        }
    }
}
