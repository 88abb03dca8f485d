/*
 * Shows a selectable list of documents in a fragment whose whole UI is Jetpack Compose. MakeUi
 * lays out a header with a select-all control above a rounded card holding a lazy list of rows. A
 * tap on a row or its checkbox goes through one shared callback to the view model, along with the
 * row's index and the document data type. The rows draw the selection state held in the view
 * model's document list.
 */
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
import androidx.compose.material3.Checkbox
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
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.databinding.FragmentDocumentSelectionBinding
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

class DocumentSelectionFragment : Fragment() {

	lateinit var binding: FragmentDocumentSelectionBinding
	/**
	 * Scoped to the selectdata_navigation graph, so every destination in that graph shares this
	 * instance while the graph stays on the back stack.
	 */
	val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// requireContext needs the fragment to be attached, which holds during onCreateView.
		return ComposeView(
			requireContext()
		).apply {
			setContent {
				MakeUi()
			}
		}
	}

	@Composable
	fun MakeUi() {
		MakeDocumentList(Modifier.fillMaxSize())
	}

	@Composable
	fun MakeDocumentList(modifier: Modifier) {
		// The header, the rows and both view-model calls all get this same list object, so
		// selection changes land on the list being drawn.
		val list = viewModel._docList
		val context = LocalContext.current

		// Toggles a single document's selection in the view model
		val changeValue = remember {
			{ isSelected: Boolean, index: Int ->
				viewModel.addItemToSelected(isSelected, list, DataType.DATA_DOCUMENT.dataType, index, context)
			}
		}

		val column0Modifier = Modifier

		Column(
			column0Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// The header's callback receives the requested select-all state and forwards it with
			// the document type key.
			SelectDataHeader(
				context.getString(R.string.documents),
				list,
				DataType.DATA_DOCUMENT.dataType,
				{ _selectAll ->
					viewModel.makeAllSectionItemSelectOrDeselect(
						list as SnapshotStateList<Any>,
						_selectAll,
						DataType.DATA_DOCUMENT.dataType,
						context
					)
				}
			)

			// The fill-size modifier from MakeUi goes on the card, not on the column.
			MyTopRoundedCard(
				modifier
			) {
				LazyColumn {
					itemsIndexed(list) { index, data ->
						listItem(index, data, changeValue)
					}
				}
			}
		}
	}


	/**
	 * Draws one row, highlighted when selected; tapping the row and ticking the box both end in
	 * changeValue.
	 */
	@Composable
	fun listItem(
		index: Int,
		data: DataSelectionViewModel.StorageModel,
		changeValue: (isSelected: Boolean, index: Int) -> Unit
	) {
		val context = LocalContext.current
		val column0Modifier = Modifier
			.fillMaxWidth()
			.background(
				if (data.isSelected)
					context.getColorForMe(R.color.selectedItemColor1)
				else
					Color.Transparent
			)
			.nonRippleClickable(
				onClick = remember(changeValue, data, index) {
					{
						// Flips the state read at tap time, so a selected row sends false. The
						// remember keys rebuild this lambda when the row's data or index changes.
						val selectReverse = !data.isSelected
						changeValue(
							selectReverse,
							index
						)
					}
				}
			)

		ConstraintLayout(
			modifier = column0Modifier
		) {
			val checkBox = createRef()
			// The checkbox already reports the new value, so it passes that value straight on
			// without flipping it.
			Checkbox(
				checked = data.isSelected,
				onCheckedChange = { changeValue(it, index) },
				modifier = Modifier.constrainAs(checkBox) {
					// The checkbox is the only child, so the row takes its height from it.
					end.linkTo(parent.end)
					centerVerticallyTo(parent)
				}
			)
		}
	}

}
