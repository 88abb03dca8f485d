/*
 * Shows the clean-up hub and holds the shared pieces that the clean-up list screens build on. The
 * fragment renders a scrolling column of five cards, one each for images, videos, audio, documents
 * and apps. Each card shows a size read from a nav-graph-scoped view model and logs an analytics
 * event when tapped. It then navigates, possibly after a rewarded-ad prompt. The top-level
 * composables assemble a list screen from a toolbar, caller-supplied content, a filter chip that
 * opens a sort bottom sheet, a delete button with a confirmation dialog, and section headers with
 * a select-all checkbox.
 */
package com.example.smartswitch.features.cleanup.cleanupmainscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.ConfirmationDialog
import com.example.smartswitch.composestuff.composables.MyCard
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.composestuff.composables.MyToolbar
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.CleanUpFilterEnum
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.example.smartswitch.utill.extensionfunction.showRewardedInterPreDialog
import com.example.smartswitch.utill.manager.FireBaseEventManager
import java.io.File
import kotlinx.coroutines.launch

/**
 * Entry screen of the clean-up flow; all of its UI is Compose hosted inside a plain fragment view.
 */
class CleanUpMainFragment : Fragment() {

    /**
     * Scoped to the R.id.cleannavigation graph, so every destination in that graph that asks the
     * same way shares this instance and its size flows.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment's whole view is one ComposeView, so there is no XML layout or view binding
        // to keep in sync.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        // getMainActivity can yield null, and then doneState is null too; the effect below still
        // runs once, keyed on null.
        val mainActivity = getMainActivity()
        val doneState =
            mainActivity?.mainActivityViewModel?.done?.collectAsState()
        
        // Keyed on the value, so the effect restarts each time done changes and sums the sizes
        // once it becomes true.
        LaunchedEffect(key1 = doneState?.value) {
            sumFilesWhenMainActivityDone(doneState)
        }
        
        
        // A single child pinned to all four parent edges, so MakeMainUi fills the screen.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (mainUi) = createRefs()
            MakeMainUi(modifier = Modifier.constrainAs(mainUi) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            })
        }
    }


    @Composable
    fun MakeMainUi(modifier: Modifier) {
        
        
        val context = LocalContext.current
        // Remembered so the scroll position survives recomposition; the column scrolls when the
        // five cards overflow the height.
        val scroll = rememberScrollState()
        
        
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scroll)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The five cards share one pattern. The size flow's value is turned into a Long and
            // formatted, and a tap logs a named event before navigation is handed to openRewardAd.
            // Adding a category means adding a flow, an event name and a nav action together.
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.imageCleanUp),
                size = viewModel.imageListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.clean_imageicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_Image_button_clicked")
                    openRewardAd(context) {
                        // The qualified this is needed because inside Compose lambdas a bare this
                        // would not refer to the fragment.
                        NavHostFragment.findNavController(this@CleanUpMainFragment)
                            .navigate(R.id.action_cleanUpMainFragment_to_imageCleanUpFragment)
                    }
                },
            )
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.videoCleanUp),
                size = viewModel.videoListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.clean_videoicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_video_button_clicked")
                    openRewardAd(context) {
                        NavHostFragment.findNavController(this@CleanUpMainFragment)
                            .navigate(R.id.action_cleanUpMainFragment_to_videoCleanUpFragment)
                    }
                },
            )
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.audioCleanUp),
                size = viewModel.audioListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.clean_audioicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_audio_button_clicked")
                    openRewardAd(context) {
                        NavHostFragment.findNavController(this@CleanUpMainFragment)
                            .navigate(R.id.action_cleanUpMainFragment_to_audioCleanUpFragment)
                    }
                },
            )
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.documentCleanUp),
                size = viewModel.docuListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.clean_docicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_documents_button_clicked")
                    openRewardAd(context) {
                        NavHostFragment.findNavController(this@CleanUpMainFragment)
                            .navigate(R.id.action_cleanUpMainFragment_to_documentCleanUpFragment)
                    }
                },
            )
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.appCleanUp),
                size = viewModel.appListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.cleanup_appicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_app_button_clicked")
                    openRewardAd(context) {
                        NavHostFragment.findNavController(this@CleanUpMainFragment)
                            .navigate(R.id.action_cleanUpMainFragment_to_appCleanUpFragment)
                    }
                },
            )
        }
        
    }
    
    
    // Without a loaded rewarded ad the action runs at once; otherwise a dialog offers the ad first.
    fun openRewardAd(context: Context, goForward: () -> Unit) {
        // The ad manager is looked up again on every tap, so an ad that loaded after composition
        // is still offered.
        val mAdManager = getMainActivity()?.adManager
        val mRewardedAd = mAdManager?.mRewardedAd
        if (mRewardedAd == null) {
            goForward()
            return
        }
        // Fragment.getString needs the fragment attached; it is called here from click handling.
        val title = getString(R.string.unlock_this_feature)
        val msg = getString(R.string.watch_this_video_ad_to_unlock_this_feature)
        val negativeText = getString(R.string.no_thanks)
        // goForward goes to showRewardedAd, so after the dialog the action runs only as the ad
        // manager decides.
        val watchAd: () -> Unit = {
            getMainActivity()?.adManager?.showRewardedAd(goForward)
        }
        context.showRewardedInterPreDialog(title, msg, negativeText, watchAd)
        
    }
    
    
    @Composable
    fun CardBtn(
        modifier: Modifier = Modifier,
        title: String,
        size: String,
        img: Int,
        onCardClicked: () -> Unit,
    ) {
        val context = LocalContext.current
        // Tied to this card's composition; a launched click job is cancelled if the card leaves
        // composition.
        val scope = rememberCoroutineScope()
        MyCard(modifier = modifier
            .padding(10.dp)
            .clickable(
                onClick = {
                    scope.launch {
                        // Runs inside a coroutine, but the callbacks passed in here do not
                        // suspend, so the work happens when the launched job first runs.
                        onCardClicked()
                    }
                }
            ), elevation = 3.dp) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title doubles as the image's content description for accessibility.
                Image(painter = painterResource(id = img), contentDescription = title)
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = title)
                    Text(text = size)
                }
            }
        }
    }
}

/**
 * Frames a clean-up list screen. A toolbar sits on top, and content fills the area below it. A
 * filter chip sits at the top end under the toolbar, and a delete button is pinned to the bottom.
 * The sort sheet and the confirmation dialog are driven by local state; the actual sorting and
 * deletion are left to the callbacks.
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



    // Remembered flag for the delete confirmation; the delete button sets it, and either dialog
    // button clears it.
    val openConfirmDialogBox = remember { mutableStateOf(false) }
    // skipHalfExpanded makes show() go straight to fully expanded, and confirmValueChange
    // accepting everything lets the user swipe it to any state.
    val modalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = { true }, skipHalfExpanded = true )


    // On confirm the flag is cleared before onDeleteYesBtnClicked runs, so the dialog closes even
    // if the callback recomposes the list.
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
        // The content box is declared before the chip and button, so those two are placed later
        // and drawn on top of the content.
        val (toolbar, cBack, btn, chip) = createRefs()

        MyToolbar(
            modifier = Modifier.fillMaxWidth().constrainAs(toolbar) {
                top.linkTo(parent.top)
            },
            title = toolbarText, onNavIconClicked = { onToolbarBackBtnPressed.invoke() }
        )

        Box(modifier = Modifier
            .fillMaxSize()
            .constrainAs(cBack) {
                top.linkTo(toolbar.bottom)
            }) {
            content.invoke()
        }

        // Every group's items are flattened into one new list on each recomposition of this scope.
        // For example, groups of 3 and 2 items give a 5-item list, so the delete button sees the
        // selection across all groups.
        val flatList = listData.flatMap { it.second }.toMutableStateList()
        MakeDeleteBtn(
            Modifier.constrainAs(btn){
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            data = flatList,
        ) { openConfirmDialogBox.value = true }



        // Tapping first notifies filterBtnClicked, then animates the sheet open in a coroutine,
        // because show() suspends.
        Chip(
            modifier = Modifier.constrainAs(chip){
                top.linkTo(toolbar.bottom)
                end.linkTo(parent.end)
            },
            onClick = {
                filterBtnClicked.invoke()
                coroutineScope.launch {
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


    // Composed after the ConstraintLayout, so the sheet's scrim and panel sit above the whole
    // screen. A chosen option is reported first, then the sheet is hidden.
    MakeFilterBottomSheet(value = modalBottomSheetState, selected = filterType, onOptionSelected = {
        onFilterOptionSelected.invoke(it)
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    })
}

/**
 * Bottom sheet of sort choices. The entry matching selected is drawn in the primary colour with
 * the bold font, and the rest use textColor2 with the regular font. With selected = BY_SIZE, only
 * "Size" is bold and coloured. The layout's own content slot is left empty, so only the sheet is
 * shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MakeFilterBottomSheet(
    value: ModalBottomSheetState,
    selected:CleanUpFilterEnum,
    onOptionSelected: (CleanUpFilterEnum) -> Unit
){
    val context = LocalContext.current


    // Only the top two corners are rounded, since the sheet rises from the bottom edge.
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
                    // Each branch assigns all four vals, which Kotlin requires before they are
                    // read below.
                    when(it){
                        1 ->{
                            text = context.getString(R.string.filter_Date)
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


                    // clickable comes before padding, so the padded area is part of the tap
                    // target.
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
 * Shows a delete button labelled with the total on-disk size of the selected items, or renders
 * nothing when no item is selected.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MakeDeleteBtn(modifier : Modifier,data: SnapshotStateList<DataSelectionViewModel.StorageModel>,onDeleteBtnClicked:()->Unit){

    // Selection is read from each item's isSelected flag on every composition of this function.
    val itemSelectedList = data.filter { it.isSelected }
    // Sizes come from File.length, which reports 0 for a missing path. Two selected files of 1000
    // and 2500 bytes give 3500, which is then formatted into the label.
    var totalSize = 0L
    itemSelectedList.forEach {
        val file = File(it.path)
        val len = file.length()
        totalSize+=len

    }

    val context = LocalContext.current
    // With no selection nothing is emitted, so the button disappears from the parent layout.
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


            // The red pill is the tap target; the tap has no ripple and only hands off to
            // onDeleteBtnClicked.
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
 * Checkbox that reads as checked only when every item in data is selected; toggling just forwards
 * the new value.
 */
@Composable
fun FolderSelectAllBtn(modifier: Modifier,data: SnapshotStateList<DataSelectionViewModel.StorageModel>,onSelectedAll: (Boolean) -> Unit){
    val isSelectAll by remember{
        derivedStateOf {
             // Compares the selected count with the total. Three items with two selected give
             // false, and an empty list gives 0 == 0, which shows as checked.
             data.filter { it.isSelected }.size == data.size
        }
    }

    MyCheckBox(modifier = modifier,
        isChecked = isSelectAll,
        selectedImg = R.drawable.remove_cross_icon,
        onCheckedChange = {
            onSelectedAll.invoke(it)
        }
    )
}


/**
 * Group header row: select-all checkbox, title and expand arrow, with a divider under them; a tap
 * anywhere on the row calls onHeaderClick.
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
        // The refs named start and end are the title and the divider. Inside the constrain blocks
        // these names hide the anchors of the same name, hence this.start and this.end further
        // down.
        val (start,endImg,end,checkBox) = createRefs()
        MyRegularTextView(
            modifier = Modifier.padding(start = 10.dp).constrainAs(start){
                top.linkTo(parent.top)
                bottom.linkTo(end.top)
                // Spans the gap between checkbox and arrow, and a bias of 0 keeps the text against
                // the checkbox side.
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
                // this.end is the arrow's own end anchor, not the divider ref.
                this.end.linkTo(parent.end)
            }
        )

        MyDivider(
            modifier = Modifier.constrainAs(end){
                // The divider hangs under the checkbox when expanded and under the arrow when
                // collapsed. It uses a visible colour only when expanded, otherwise it is
                // transparent but still takes space.
                top.linkTo(if (isExpanded) checkBox.bottom else endImg.bottom)
                linkTo(start = parent.start, end = parent.end)
            },
            backColor = if(isExpanded) R.color.dividerColor1 else R.color.transparentColor

        )

        // Vertically centred on the title and pinned to the parent's start edge.
        FolderSelectAllBtn(modifier = Modifier
            .constrainAs(checkBox) {
                top.linkTo(start.top)
                bottom.linkTo(start.bottom)
                this.start.linkTo(parent.start)
            },data, onSelectedAll = { onSelectedAll.invoke(it) } )

    }
}
