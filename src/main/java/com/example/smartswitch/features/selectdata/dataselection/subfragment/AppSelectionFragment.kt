/*
 * Shows the installed apps as a selectable list inside a Fragment, drawn with Compose. The view
 * model's app list feeds both a section header and a lazy column of rows. A tap on a row, or a
 * change on its check box, reaches the same callback. That callback passes the new state, the
 * list, the app data type, the position and the context to the view model. The header's callback
 * sends the new state for the whole section to the view model instead.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.io.File

class AppSelectionFragment : Fragment() {

    /**
     * The view model is scoped to the selectdata_navigation graph, so it lives as long as that
     * graph's back stack entry. Other fragments in the same graph get this same instance and see
     * these selections.
     */
    val viewModel by hiltNavGraphViewModels<DataSelectionViewModel>(R.id.selectdata_navigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The view is a ComposeView built on the fragment's context, so the whole screen is
        // Compose content.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAppList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAppList(modifier: Modifier){
        val list = viewModel._appList
        val context = LocalContext.current
        // With no keys, remember builds this lambda once and keeps that instance across
        // recompositions. It captures the list and context from the first composition, and every
        // row gets the same callback object.
        val changeValue : (Boolean, Int) -> Unit = remember {
            { selected: Boolean, position: Int ->
                viewModel.addItemToSelected(selected, list, DataType.DATA_APP.dataType, position, context)
            }
        }
        Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
            // The header gets the list and the app data type. Its callback passes the section-wide
            // state it reports as it, together with the list, to the view model. The cast is
            // unchecked, so the element type is not verified at runtime.
            SelectDataHeader(context.getString(R.string.apps),list, DataType.DATA_APP.dataType) {
                @Suppress("UNCHECKED_CAST")
                viewModel.makeAllSectionItemSelectOrDeselect(list as SnapshotStateList<Any>,it,DataType.DATA_APP.dataType,context)
            }
            MyTopRoundedCard(modifier) {
                LazyColumn {
                    // Keys come from AppKeyFunction and must be unique across the list. Two apps
                    // with the same APK path, or with the same name and no path, would produce the
                    // same key.
                    itemsIndexed(list, key = AppKeyFunction) { index, data ->
                        listItem(index, data, changeValue)
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(index : Int, data : DataSelectionViewModel.AppList, changeValue: (Boolean, Int)-> Unit){
        val context = LocalContext.current
        // A selected row gets the highlight color and an unselected one stays transparent. A tap
        // sends the opposite of the current state; for example, an unselected row at index 3 calls
        // changeValue(true, 3).
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(if(data.isSelected) context.getColorForMe(R.color.selectedItemColor1) else Color.Transparent)
                .nonRippleClickable(onClick = {
                    // Tapping the row toggles its selection
                    changeValue(!data.isSelected, index)
                })
        ) {
            // The content is placed within this ConstraintLayout's scope, which it uses to create
            // its references.
            ListItemContent(data,context,changeValue,index)
        }
    }
}

/**
 * One installed app: its icon, name and size, and its box.
 */
@Composable
fun ConstraintLayoutScope.ListItemContent(
    data: DataSelectionViewModel.AppList,
    context: Context,
    changeValue: (Boolean, Int) -> Unit,
    index: Int
) {
    // There are five references, one for each child placed below.
    val (img, name, size, checkBox, divider) = createRefs()
    // When the app has no icon, the placeholder drawable is drawn instead.
    Image(
        painter = data.icon?.let { rememberDrawablePainter(it) } ?: painterResource(R.drawable.apkplaceholder),
        contentDescription = null,
        modifier = Modifier.size(40.dp).constrainAs(img, ListItemParentConstraints)
    )
    MyRegularTextView(
        text = data.name,
        fontSize = 16.sp,
        color = context.getColorForMe(R.color.textColor1),
        modifier = Modifier.constrainAs(name, ListItemImageConstraints(img, checkBox))
    )
    // The size is read from the file at the APK path and is turned into readable text on each
    // recomposition.
    MyLightTextView(
        text = File(data.apkPath ?: "").length().bytesIntoHumanReadable(),
        fontSize = 12.sp,
        color = context.getColorForMe(R.color.textColor2),
        modifier = Modifier.constrainAs(size, ListItemFileNameConstraints(name))
    )
    // The check box gets the same changeValue and index as the row tap.
    MyCheckBox(
        isChecked = data.isSelected,
        modifier = Modifier.constrainAs(checkBox, ListItemCheckBoxConstraints),
        onCheckedChange = ListItemCheckedChangeListener(changeValue, index)
    )
    // The divider's constraints are built from the size text's reference.
    MyDivider(Modifier.constrainAs(divider, ListItemFileSizeConstraints(size)))
}
