package com.example.smartswitch.features.cleanup.cleanupmainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ConfirmationDialog
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.composestuff.composables.MyToolbar
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import kotlinx.coroutines.launch
import java.io.File

/**
 * Lays out the clean-up screen: toolbar, content below it, a filter chip, a delete button that
 * appears once items are selected, and the sort-by bottom sheet. Deletion runs only after the user
 * confirms in the dialog.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MakeToolbarForCleanUp(
    toolbarText: String,
    onToolbarBackBtnPressed: () -> Unit,
    listData: SnapshotStateList<Pair<String,SnapshotStateList<DataSelectionViewModel.StorageModel>>>,
    onDeleteYesBtnClicked:()->Unit = {},
    onFilterOptionSelected: (CleanUpFilterEnum) -> Unit = {},
    filterType: CleanUpFilterEnum,
    filterBtnClicked:()->Unit = {},
    content: @Composable () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current



    val openConfirmDialogBox = remember { mutableStateOf(false) }
    // Skipping the half-expanded state makes show() open the sheet fully in one step.
    // confirmValueChange returning true accepts every drag or tap-outside change.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = { true }, skipHalfExpanded = true )


    // Both dialog buttons clear the flag. Confirm clears it before invoking the delete callback,
    // so the dialog is gone whatever the callback does.
    if (openConfirmDialogBox.value) {
        ConfirmationDialog(
            title = context.getString(R.string.confirmation),
            text = context.getString(R.string.areUSureToDelete),
            confirmText = context.getString(R.string.ok),
            dismissText = context.getString(R.string.cancel),
            onDismissClick = {
                openConfirmDialogBox.value = false
            },
            onConfirmClick = {
                openConfirmDialogBox.value = false
                onDeleteYesBtnClicked.invoke()
            }
        )
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (toolbar, cBack, btn, chip) = createRefs()

        MyToolbar(
            modifier = Modifier.fillMaxWidth().constrainAs(toolbar) {
                top.linkTo(parent.top)
            },
            toolbarText = toolbarText, onToolbarBackBtnPressed = { onToolbarBackBtnPressed.invoke() }
        )

        // The content is declared before the chip and the button, so those two are drawn over it.
        Box(modifier = Modifier
            .fillMaxSize()
            .constrainAs(cBack) {
                top.linkTo(toolbar.bottom)
            }) {
            content.invoke()
        }

        // Flattens every section's items into one new list on each recomposition, so the delete
        // button sees selections across all sections. The item objects themselves are shared with
        // listData.
        val flatList = listData.flatMap { it.second }.toMutableStateList()
        MakeDeleteBtn(
            Modifier.constrainAs(btn){
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            data = flatList,
        ) { openConfirmDialogBox.value = true }



        // Pinned under the toolbar at the right edge, it overlaps the top of the content.
        Chip(
            modifier = Modifier.constrainAs(chip){
                top.linkTo(toolbar.bottom)
                end.linkTo(parent.end)
            },
            onClick = {
                filterBtnClicked.invoke()
                coroutineScope.launch {
                    // show() and hide() suspend until their animation ends, so they run in the
                    // composition's coroutine scope.
                    modalBottomSheetState.show()
                }
            },
            colors = ChipDefaults.chipColors(
                backgroundColor = context.getColorForMe(R.color.backColor2)
            )
        ) {
            Text(
                text = context.getString(
                    when (filterType) {
                        CleanUpFilterEnum.BY_DATE -> R.string.filter_Date
                        CleanUpFilterEnum.BY_SIZE -> R.string.filter_Size
                        CleanUpFilterEnum.BY_NAME -> R.string.filter_Name
                        else -> R.string.filter_Folder
                    }
                )
            )
        }

    }


    // A chosen option is reported first, then the sheet is hidden. Selecting the option that is
    // already active still calls the callback.
    MakeFilterBottomSheet(value = modalBottomSheetState, selected = filterType, onOptionSelected = {
        onFilterOptionSelected.invoke(it)
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    })
}

/**
 * Sort-by sheet with four entries. Its visibility is driven only through the passed sheet state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MakeFilterBottomSheet(
    value: ModalBottomSheetState,
    selected:CleanUpFilterEnum,
    onOptionSelected: (CleanUpFilterEnum) -> Unit
){
    val context = LocalContext.current


    val shape = RoundedCornerShape( 16.dp, 16.dp, 0.dp, 0.dp)

    ModalBottomSheetLayout(
        sheetContent = {

            Column(modifier = Modifier.padding(10.dp)){
                MyMediumTextView(modifier = Modifier.padding(10.dp, 5.dp), text = context.getString(R.string.filter_sortby), fontSize = 18.sp , color = context.getColorForMe(
                    R.color.textColor1))

                Spacer(modifier = Modifier.height(5.dp))
                MyDivider(modifier = Modifier.height(1.dp).background(Color.LightGray))
                Spacer(modifier = Modifier.height(5.dp))

                // Entries 1..4 are date, size, folder and name sorting
                (1..4).forEach{

                    val text: String
                    val color: Color
                    val font: FontFamily
                    val filterType: CleanUpFilterEnum
                    // Kotlin requires every val to be assigned on every branch, so the else sets
                    // them all. The range 1..4 never reaches it.
                    when(it){
                        1 ->{
                            text = context.getString(R.string.filter_Date)
                            // The active filter is drawn in the primary colour and the bold font.
                            // All other entries use textColor2 and the regular font.
                            color = context.getColorForMe(if(selected == CleanUpFilterEnum.BY_DATE) R.color.primaryColor else R.color.textColor2)
                            font = FontFamily(Font(if(selected == CleanUpFilterEnum.BY_DATE) R.font.outfit_bold else R.font.outfit_regular))
                            filterType = CleanUpFilterEnum.BY_DATE
                        }
                        2 ->{
                            text = context.getString(R.string.filter_Size)
                            color = context.getColorForMe(if(selected == CleanUpFilterEnum.BY_SIZE) R.color.primaryColor else R.color.textColor2)
                            font = FontFamily(Font(if(selected == CleanUpFilterEnum.BY_SIZE) R.font.outfit_bold else R.font.outfit_regular))
                            filterType = CleanUpFilterEnum.BY_SIZE
                        }
                        3 ->{
                            text = context.getString(R.string.filter_Folder)
                            color = context.getColorForMe(if(selected == CleanUpFilterEnum.BY_FOLDER) R.color.primaryColor else R.color.textColor2)
                            font = FontFamily(Font(if(selected == CleanUpFilterEnum.BY_FOLDER) R.font.outfit_bold else R.font.outfit_regular))
                            filterType = CleanUpFilterEnum.BY_FOLDER
                        }
                        4 ->{
                            text = context.getString(R.string.filter_Name)
                            color = context.getColorForMe(if(selected == CleanUpFilterEnum.BY_NAME) R.color.primaryColor else R.color.textColor2)
                            font = FontFamily(Font(if(selected == CleanUpFilterEnum.BY_NAME) R.font.outfit_bold else R.font.outfit_regular))
                            filterType = CleanUpFilterEnum.BY_NAME
                        }
                        else -> {
                            color = context.getColorForMe(R.color.textColor1)
                            font = FontFamily(Font(if(selected == CleanUpFilterEnum.BY_FOLDER) R.font.outfit_bold else R.font.outfit_regular))
                            filterType = CleanUpFilterEnum.BY_FOLDER
                            text = ""
                        }
                    }


                    // Tapping an entry only reports its filter type; closing the sheet is left to
                    // the callback.
                    Text(text = text, modifier = Modifier.clickable {
                        onOptionSelected.invoke(filterType)
                    }.padding(10.dp,5.dp), color = color, fontSize = 18.sp, fontFamily = font)
                }

            }

        }, sheetState = value, sheetShape = shape, sheetBackgroundColor = context.getColorForMe(R.color.dialogBack1)
    ){

    }
}


/**
 * Shows a red delete pill with the combined byte size of the selected items. It is shown only
 * while at least one item is selected.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MakeDeleteBtn(modifier : Modifier,data: SnapshotStateList<DataSelectionViewModel.StorageModel>,onDeleteBtnClicked:()->Unit){

    // The selected items and their total size are recomputed on every recomposition. A path with
    // no file behind it adds 0, because File.length() returns 0 for it. For example, selected
    // files of 1,000 and 2,500 bytes give a total of 3,500.
    val itemSelectedList = data.filter { it.isSelected }
    var totalSize = 0L
    itemSelectedList.forEach {
        val file = File(it.path)
        val len = file.length()
        totalSize+=len

    }

    val context = LocalContext.current
    // With nothing selected, no button is shown and nothing can open the confirmation dialog.
    if(itemSelectedList.isNotEmpty()) {
        Box(
            modifier = modifier.height(80.dp),
            contentAlignment = Alignment.Center
        ) {
            GlideImage(
                model = R.drawable.selectdata_sendbtn_main_custom_back,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
            )


            // The click handler is added before the background, so the whole red pill responds to
            // taps, without a ripple.
            Row(
                modifier = Modifier
                    .nonRippleClickable {
                        onDeleteBtnClicked.invoke()
                    }
                    .background(Color.Red, RoundedCornerShape(50)),
                verticalAlignment = Alignment.CenterVertically
            ) {

                MyMediumTextView(
                    modifier = modifier.padding(15.dp),
                    text = String.format(context.getString(R.string.deleteWithData), totalSize.bytesIntoHumanReadable()),
                    fontSize = 18.sp,
                    color = Color.White
                )
                Image(
                    painter = painterResource(id = R.drawable.delete_icon),
                    contentDescription = "",
                    modifier = Modifier.padding(2.dp)
                )
            }


        }
    }

}


/**
 * Checkbox that is checked when every item in the list is selected. The new state is passed up
 * rather than applied to the items here.
 */
@Composable
fun FolderSelectAllBtn(modifier: Modifier,data: SnapshotStateList<DataSelectionViewModel.StorageModel>,onSelectedAll: (Boolean) -> Unit){
    val isSelectAll by remember{
        derivedStateOf {
             // An empty list counts as all selected, since 0 == 0, so the box shows as checked for
             // an empty section.
             data.filter { it.isSelected }.size == data.size
        }
    }

    MyCheckBox(modifier = modifier,
        isChecked = isSelectAll,
        checkedId = R.drawable.remove_cross_icon,
        onCheckListener = {
            onSelectedAll.invoke(it)
        }
    )
}


/**
 * Section header: select-all box, title and expand arrow. Tapping anywhere on the row toggles
 * expansion.
 */
@Composable
fun CleanUpSectionHeader(headerTitleName : String, isExpanded : Boolean,data: SnapshotStateList<DataSelectionViewModel.StorageModel>, onSelectedAll: (Boolean) -> Unit, onHeaderClick:()->Unit) {

    val context = LocalContext.current

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .nonRippleClickable {
            onHeaderClick.invoke()
        }
        .padding(8.dp, 15.dp, 10.dp, 0.dp)
    ) {
        val (start,endImg,end,checkBox) = createRefs()
        MyRegularTextView(
            modifier = Modifier.padding(start = 10.dp).constrainAs(start){
                top.linkTo(parent.top)
                bottom.linkTo(end.top)
                // A bias of 0 keeps the title left-aligned in the space between the checkbox and
                // the arrow.
                linkTo(start = checkBox.end, end = endImg.start, bias = 0f)
            }, text = headerTitleName, fontSize = 16.sp, color = context.getColorForMe(R.color.textColor2)
        )

        Image(
            painter = painterResource(
                id = if (isExpanded) R.drawable.baseline_keyboard_arrow_up_24
                else R.drawable.ic_baseline_keyboard_arrow_down_24
            ),
            contentDescription = "",
            modifier = Modifier.constrainAs(endImg){
                top.linkTo(start.top)
                bottom.linkTo(start.bottom)
                this.end.linkTo(parent.end)
            }
        )

        MyDivider(
            modifier = Modifier.constrainAs(end){
                // When expanded, the divider sits under the checkbox and is visible. When
                // collapsed, it sits under the arrow and is transparent.
                top.linkTo(if (isExpanded) checkBox.bottom else endImg.bottom)
                linkTo(start = parent.start, end = parent.end)
            },
            color = if(isExpanded) R.color.dividerColor1 else R.color.transparentColor

        )

        FolderSelectAllBtn(modifier = Modifier
            .constrainAs(checkBox) {
                top.linkTo(start.top)
                bottom.linkTo(start.bottom)
                this.start.linkTo(parent.start)
            },data, onSelectedAll = { onSelectedAll.invoke(it) } )

    }
}
