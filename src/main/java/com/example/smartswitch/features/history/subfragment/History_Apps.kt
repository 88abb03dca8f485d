/*
 * Shows the apps in a history screen and lets the user pick some of them. The fragment hosts a
 * Compose view whose list reads apps as path and icon pairs from a shared view model, and it shows
 * a loading bar while that list is empty. Tapping a row toggles its path in the view model's
 * selected list. A background coroutine then reports the new count, and the status bar switches
 * between grey when something is picked and semi-light when nothing is. Each row takes its name
 * and size from the file at the stored path and rebuilds its check box from the selection, matched
 * by path.
 */
package com.example.smartswitch.features.history.subfragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyLightTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class History_Apps : Hilt_History_Apps() {
    /**
     * Scoped to the historynavigation graph, so every fragment in that graph gets the same
     * HistoryViewModel and shares its app list and selection.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built each time the view is created, using the fragment's context,
        // and requireContext throws if the fragment is not attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // This runs inside the composition, so it logs on each recomposition of the root
                // content, not once per view creation.
                Log.d("history","app oncreate")
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAppList(Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAppList(
        modifier: Modifier,
    ) {
        // While this list is empty, the column shows the progress bar in place of the list, so an
        // empty list is displayed as still loading.
        val appList = viewModel.appList
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // Kept so that the status bar helpers receive the fragment itself from inside the
        // remembered lambda.
        val fragment = this
        // Toggles the app in the selection, then updates the button and the status bar
        val changeValue: (Pair<String, Drawable?>) -> Unit = remember {
            { data:Pair<String, Drawable?> ->
                Log.d("userselected", "change selection")
                // Apps are matched by path alone, so a pair with the same path but another
                // Drawable still counts as picked, and the stored element is the one removed. For
                // example, tapping /a.apk while the list holds it removes it, and tapping again
                // adds it back.
                val match = viewModel.selectedAppsList.find { it.first == data.first }
                if(match==null){
                    viewModel.selectedAppsList.add(data)
                }
                else{
                    viewModel.selectedAppsList.remove(match)
                }
                // This runs after the add or remove and reads the list again off the main thread.
                // showButton gets the new count, a fixed 100 and whether anything is picked, and
                // setStoppage(false) is called only when the last app has just been removed.
                scope.launch(Dispatchers.IO) {
                    val hasSelection = viewModel.selectedAppsList.isNotEmpty()
                    Log.d("userselected", "app list size ${viewModel.selectedAppsList.size}")
                    val size=viewModel.selectedAppsList.size
                    viewModel.showButton(size,100,hasSelection)
                    if (!hasSelection) {
                        AppSelectionState.setStoppage(false)
                    }
                }
                // For example, picking the first app makes the size 1 and turns the status bar
                // grey, and unpicking it makes the size 0 and brings back the semi-light bar. Each
                // call launches on a fresh MainScope, which uses the main dispatcher.
                if(viewModel.selectedAppsList.isEmpty()){
                    MainScope().launch { StatusBarColors.makeSemiLightStatusBar(fragment) }
                }else{
                    MainScope().launch { StatusBarColors.changeStatusBarColor(fragment, R.color.grey) }
                }

            }
        }
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            ShowSelectedHeader(context.getString(R.string.apps), false)
            if (appList.isEmpty()) {
                DataLoadingProgressBar()
            } else {
                // The card takes the caller's modifier, which is fillMaxSize when it comes from
                // MakeUi.
                MyTopRoundedCard(modifier){
                    LazyColumn(
                        verticalArrangement=Arrangement.Top,
                        horizontalAlignment=Alignment.CenterHorizontally){
                        // each app pair is its own item key
                        itemsIndexed(items=appList, key = { _, data -> data }){index, item ->
                            listItem(item, changeValue)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(data: Pair<String, Drawable?>,changeValue:(data:Pair<String,Drawable?>)->Unit){
        val context= LocalContext.current
        // The whole row is the click target, so a tap on any part of it that does not handle its
        // own click goes through changeValue.
        ConstraintLayout(modifier = Modifier
            .clickable { changeValue(data) }
            .fillMaxWidth()){
            ListItemConstraints(data,context)
        }
    }

    /**
     * One received app: its icon, file name and size, and whether it is picked.
     */
    // Not restartable: the check box's state read recomposes the whole ConstraintLayout content,
    // which lays its children out again.
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    @NonRestartableComposable
    fun ConstraintLayoutScope.ListItemConstraints(data: Pair<String, Drawable?>, context: Context) {
        // Five refs, one for each child, are destructured in order for the constraints below.
        val (img, name, size, checkBox, divider) = createRefs()
        // The path's last segment becomes the title, so /x/Game.apk shows Game.apk, and length()
        // returns 0 when no file exists at that path.
        val file = File(data.first)
        // The model is the Drawable held in the pair, which can be null, and the request is
        // adjusted through ListItemPlaceholder.
        GlideImage(
            model = data.second,
            contentDescription = null,
            modifier = Modifier.size(45.dp).constrainAs(img, ListItemTopConstraints),
            requestBuilderTransform = ListItemPlaceholder
        )
        MyRegularTextView(
            text = file.name,
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.textColor1),
            modifier = Modifier.constrainAs(name, ListItemImageConstraints(img, checkBox))
        )
        MyLightTextView(
            text = file.length().bytesIntoHumanReadable(),
            fontSize = 12.sp,
            color = context.getColorForMe(R.color.textColor2),
            modifier = Modifier.constrainAs(size, ListItemNameConstraints(name, divider, checkBox))
        )
        // The checked state has no storage of its own and is recomputed on each composition by
        // scanning the selection for this path.
        MyCheckBox(
            isChecked = viewModel.selectedAppsList.any { it.first == data.first },
            modifier = Modifier.constrainAs(checkBox) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The check box is centred vertically and held 12dp in from the row's end, and the
                // name and size constraints are laid out against this ref.
                end.linkTo(parent.end, 12.dp)
            }
        )
        MyDivider(Modifier.constrainAs(divider, ListItemDividerConstraints))
    }
}
