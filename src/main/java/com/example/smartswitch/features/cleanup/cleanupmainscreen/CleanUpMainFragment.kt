package com.example.smartswitch.features.cleanup.cleanupmainscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCard
import com.example.smartswitch.features.cleanup.CleanUpViewModel
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.showRewardedInterPreDialog
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.launch

class CleanUpMainFragment : Fragment() {

    /**
     * Scoped to the cleannavigation graph, so every fragment in that graph shares this view model
     * and its sizes while the graph stays on the back stack.
     */
    val viewModel by navGraphViewModels<CleanUpViewModel>(R.id.cleannavigation)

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
    fun MakeUi() {
        // Null when no main activity is found; doneState is then null and the effect below never
        // navigates.
        val mainActivity = getMainActivity()
        val doneState =
            mainActivity?.mainActivityViewModel?.done?.collectAsState()
        
        // Keyed on the value, so the effect restarts each time done changes and acts only when it
        // becomes true.
        LaunchedEffect(key1 = doneState?.value) {
            if (doneState?.value == true) {
                NavHostFragment.findNavController(this@CleanUpMainFragment)
                    .navigate(R.id.action_cleanUpMainFragment_to_cleanUp_switch)
                // Called only after navigating to the switch screen, so this fragment does not
                // navigate there again on the same true value.
                getMainActivity()?.mainActivityViewModel?.setCleanUpState(false)
            }
        }
        
        
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // One reference linked to all four parent edges, so the column spans the whole layout.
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
        val scroll = rememberScrollState()
        
        
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scroll)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each card collects its own size flow, so a change in one list recomposes with the
            // new byte count shown through bytesIntoHumanReadable.
            CardBtn(
                modifier = Modifier.fillMaxWidth(),
                title = getString(R.string.imageCleanUp),
                size = viewModel.imageListSize.collectAsState().value.toLong()
                    .bytesIntoHumanReadable(),
                img = R.drawable.clean_imageicon,
                onCardClicked = {
                    FireBaseEventManager.logEvent(eventName = "Cleanup_Image_button_clicked")
                    openRewardAd(context) {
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
    fun openRewardAd(context: Context, goForword: () -> Unit) {
        val mAdManager = getMainActivity()?.adManager
        val mRewardedAd = mAdManager?.mRewardedAd
        // Also taken when the activity or ad manager is null, so navigation is never blocked by
        // missing ad state.
        if (mRewardedAd == null) {
            goForword()
            return
        }
        // Strings are read when a card is clicked, which needs the fragment attached to a context.
        val title = getString(R.string.unlock_this_feature)
        val msg = getString(R.string.watch_this_video_ad_to_unlock_this_feature)
        val negativeText = getString(R.string.no_thanks)
        // goForword goes to showRewardedAd, so after the dialog the action runs only as the ad
        // manager decides.
        val clickRew: () -> Unit = {
            getMainActivity()?.adManager?.showRewardedAd(goForword)
        }
        context.showRewardedInterPreDialog(title, msg, negativeText, clickRew)
        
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
        // Tied to this composition, so a pending click action is cancelled if the card leaves the
        // screen.
        val scope = rememberCoroutineScope()
        MyCard(modifier = modifier
            .padding(10.dp)
            .clickable(
                onClick = {
                    scope.launch {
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
                // The title doubles as the accessibility label, so screen readers announce the
                // card's name.
                Image(painter = painterResource(id = img), contentDescription = title)
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    Text(text = title)
                    Text(text = size)
                }
            }
        }
    }
}
