/*
 * A fragment shows a full-screen Compose list of contacts held by a history view model, each row
 * drawing a checkbox image, a name and a phone number. Tapping a row hands that contact and the
 * current context to the view model's openContact. onCreateView returns a ComposeView whose
 * content is MakeUi, which calls MakeContactList with a fill-size modifier. MakeContactList adds a
 * header and a rounded card holding a lazy column, and listItem draws each row.
 */
package com.example.smartswitch.features.history.subfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.GetTextStyle
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class History_Contacts : Hilt_History_Contacts() {

    /**
     * Scoped to the R.id.historynavigation graph, so fragments in that graph share one instance;
     * the delegate is lazy and is first read during composition.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)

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
    fun MakeUi() =
        MakeContactList(modifier = Modifier.fillMaxSize())

    @Composable
    fun MakeContactList(modifier: Modifier) {

        // Read on each composition of this function and passed whole to itemsIndexed.
        val dataList = viewModel.contactList

        val context = LocalContext.current
        // remember has no keys, so the lambda is built once and every row shares it; the context
        // it captures is the one from the first composition.
        val changeValue: (DataSelectionViewModel.DataSelectedContactModel) -> Unit = remember {
            { contactModel ->
                viewModel.openContact(context, contactModel)
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShowSelectedHeader(
                context.getString(R.string.contacts),
                false
            )
            // The fillMaxSize modifier from MakeUi sizes the card, not the surrounding Column.
            MyTopRoundedCard(
                modifier=modifier
            ) {
                // Items are keyed by position: two received contacts may share a phone number, and
                // LazyColumn throws when two items share a key.
                LazyColumn {
                    itemsIndexed(items = dataList) { _, item ->
                        listItem(item, changeValue)
                    }
                }
            }
        }
    }


    @Composable
    fun listItem(
        data: DataSelectionViewModel.DataSelectedContactModel,
        changeValue: (DataSelectionViewModel.DataSelectedContactModel) -> Unit,
    ) {

        val context = LocalContext.current

        // The click area spans the full row width, so a tap anywhere in the row passes this row's
        // model to changeValue.
        val customModifier = Modifier
            .fillMaxWidth()
            .clickable {
                changeValue(data)
            }

        ConstraintLayout(
            modifier = customModifier
        ) {

            val imageRef = createRef()
            val nameRef = createRef()
            val numberRef = createRef()
            // Guidelines sit at fixed fractions of the row width; on a 400 dp row they fall at 80
            // dp and 340 dp, giving the checkbox 8 to 72 dp and the texts 88 to 332 dp.
            val verticalGuideline1 = createGuidelineFromStart(0.2f)
            val verticalGuideline2 = createGuidelineFromStart(0.85f)

            // The drawable only mirrors isSelected; nothing in this row changes that flag itself.
            val checkImage = if (data.isSelected) R.drawable.cb_checked else R.drawable.cb_unchecked

            Image(
                painterResource(checkImage),
                contentDescription = "",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .height(20.dp)
                    .constrainAs(imageRef) {
                        start.linkTo(parent.start, 8.dp)
                        end.linkTo(verticalGuideline1, 8.dp)
                        // Width stretches between the start margin and the first guideline, while
                        // height stays at 20 dp.
                        width = Dimension.fillToConstraints
                    }
            )

            val textName = data.name
            Text(
                text = textName,
                color = MaterialTheme.colorScheme.primary,
                style = GetTextStyle(10,5),
                modifier = Modifier
                    .constrainAs(nameRef) {
                        top.linkTo(parent.top)
                        start.linkTo(verticalGuideline1, 8.dp)
                        end.linkTo(verticalGuideline2, 8.dp)

                        // Name bottom to number top, together with number top to name bottom,
                        // forms a vertical chain, so the two texts stack and the row's height
                        // comes from both.
                        bottom.linkTo(numberRef.top)

                        // fillToConstraints keeps a long name inside the column between the
                        // guidelines instead of letting it run past them.
                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
            )

            val number = data.phonenumber
            Text(
                text = number,
                color = MaterialTheme.colorScheme.primary,
                style = GetTextStyle(10,4),
                modifier = Modifier
                    .constrainAs(numberRef) {
                        top.linkTo(nameRef.bottom)
                        start.linkTo(verticalGuideline1, 8.dp)
                        end.linkTo(verticalGuideline2, 8.dp)
                        // Anchoring the number to the parent bottom closes the chain that the name
                        // opens at the parent top.
                        bottom.linkTo(parent.bottom)

                        width = Dimension.fillToConstraints
                        height = Dimension.wrapContent
                    }
            )
        }
    }
}
