/*
 * Hosts the cleanup screen's app list as Compose UI inside a fragment. On first composition it
 * passes the main activity's view model, if there is one, to the shared cleanup view model's
 * addAppToList. It then renders that view model's appList as a keyed lazy column inside a
 * top-rounded card. CleanUpAppsItemContent builds each row from the list, the context and this
 * fragment.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getMainActivity

class CleanUp_Apps : Fragment() {
    /**
     * Scoped to the cleannavigation nav graph, so fragments in that graph share one instance and
     * its appList outlives this fragment's view.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)
    /**
     * A plain property, not Compose state, so assigning it does not trigger recomposition;
     * onDestroyView resets it to null.
     */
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

        // The constant key runs the effect once when MakeUi enters composition, not on every
        // recomposition; a recreated view runs it again.
        LaunchedEffect(key1 = true){
            getMainActivity()?.mainActivityViewModel?.let {
                viewModel.addAppToList(it)
            }
        }

        ConstraintLayout(modifier = Modifier
            .fillMaxSize(),) {
                 MakeAppList(
                     modifier = Modifier
                 )
        }
    }

    @Composable
    fun MakeAppList(modifier: Modifier) {
        val appList = viewModel.appList
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val packageManager = context.packageManager
        MyTopRoundedCard(modifier = modifier.padding(top = 15.dp)) {
            LazyColumn {
                // AppListKey keys each row by package name rather than position, so rows keep
                // their state when entries move.
                itemsIndexed(appList, key = AppListKey) { index, _ ->
                    CleanUpAppsItemContent(appList, context, this@CleanUp_Apps)(this, index)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deselect the app that is still selected
        selectedApp = null
    }

}
