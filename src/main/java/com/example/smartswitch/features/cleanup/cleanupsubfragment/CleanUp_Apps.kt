package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.navGraphViewModels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCard1
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getMainActivity

class CleanUp_Apps : Fragment() {
    /**
     * Scoped to the cleannavigation graph, so this state is shared with the graph's other screens
     * and outlives this fragment's view.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)
    var selectedApp : DataSelectionViewModel.AppList?=null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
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

        // The key never changes, so this runs once per composition of MakeUi, and again whenever
        // the view is recreated.
        LaunchedEffect(key1 = true){
            // When there is no main activity or it has no view model, the list is left unfilled.
            getMainActivity()?.mainActivityViewModel?.let {
                viewModel.addAppToList(vm = it)
            }
        }

        ConstraintLayout(modifier = Modifier
            .fillMaxSize(),) {
                 MakeAppList(
                     modifier = Modifier
                 )
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun MakeAppList(modifier: Modifier) {
        val appList = viewModel.appList
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val packageManager = context.packageManager
        MyCard1(modifier = modifier.padding(top = 15.dp)) {
            LazyColumn {
                // LazyColumn keys must be unique. AppListKey uses packageName, so two entries with
                // the same or a null name cannot coexist.
                itemsIndexed(appList, key = AppListKey) { _, app ->
                    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                        val (img, fileName, fileSize, checkBox) = createRefs()
                        GlideImage(
                            model = app.packageName,
                            contentDescription = null,
                            modifier = Modifier.constrainAs(img, FileNameConstraints(fileName, fileSize)),
                            requestBuilderTransform = PlaceholderRequest
                        )
                        Text(
                            text = app.packageName ?: "",
                            modifier = Modifier.constrainAs(fileName, IconCheckBoxConstraints(img, checkBox))
                        )
                        Text(
                            text = "",
                            modifier = Modifier.constrainAs(fileSize, IconNameConstraints(img, fileName))
                        )
                        // Only one app is selected at a time. Tapping the checked box reassigns
                        // the same app, so it stays checked.
                        Checkbox(
                            checked = selectedApp == app,
                            onCheckedChange = { selectedApp = app },
                            modifier = Modifier.constrainAs(checkBox) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deselect every document that is still selected
        viewModel.docList.withIndex().filter { it.value.isSelected }.forEach {
            // Only entries found selected reach this toggle, so each call turns one off.
            viewModel.makeDocumentSelectOrDeSelect(it.index)
        }
    }

}
