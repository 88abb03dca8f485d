/*
 * Shows the screen where the user picks data to send, split into six tabs for apps, images,
 * videos, audios, documents and contacts, plus Compose pieces used by those tabs. Once the main
 * activity's view model reports done, its data is copied into the nav-graph-scoped
 * DataSelectionViewModel. When that model reports done, the pager and tabs are built and the send
 * bar starts tracking the selected list. The send area may show an interstitial ad and then moves
 * on to the selected-data screen, while back asks for confirmation before clearing a non-empty
 * selection.
 */
package com.example.smartswitch.features.selectdata.dataselection

import com.example.smartswitch.utill.baseclasses.BaseFragment
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentDataSelectionBinding
import com.example.smartswitch.features.selectdata.dataselection.subfragment.AppSelectionFragment
import com.example.smartswitch.features.selectdata.dataselection.subfragment.AudioSelectionFragment
import com.example.smartswitch.features.selectdata.dataselection.subfragment.ContactsSelectionFragment
import com.example.smartswitch.features.selectdata.dataselection.subfragment.DocumentSelectionFragment
import com.example.smartswitch.features.selectdata.dataselection.subfragment.ImagesSelectionFragment
import com.example.smartswitch.features.selectdata.dataselection.subfragment.VideoSelectionFragment
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.extensionfunction.reduceDragSensitivity
import com.example.smartswitch.utill.manager.AdManager
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.example.smartswitch.utill.manager.dialogmanager.DialogManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe

/**
 * Hilt injection runs through the Hilt_DataSelectionFragment superclass, which builds on
 * BaseFragment and is given the binding type and the layout resource to inflate.
 */
@AndroidEntryPoint(BaseFragment::class)
class DataSelectionFragment :
    Hilt_DataSelectionFragment<FragmentDataSelectionBinding>(R.layout.fragment_data_selection) {

    /**
     * Stays null until the view model's done flow first emits true; each later true emission puts
     * a new adapter here.
     */
    var adapter: DataSelectionViewPagerAdapter? = null

    /**
     * Scoped to the selectdata_navigation graph, so it lives as long as that graph's back stack
     * entry. Any destination in the graph that asks for it the same way gets the same instance.
     */
    private val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    /**
     * Made once per view in onCreateView, then shown or dismissed by the
     * selectAllOrDeselectJobStarted collector in observe.
     */
    var waitDialog: AlertDialog? = null

    /**
     * All wiring runs only while the fragment has an activity; with none, nothing here is set up.
     * The back callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and the next view registers its own.
     */
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        activity?.let { act ->
            waitDialog = DialogManager.waitDialog(act)
            observe(act)
            onClickEvent(act)

            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // The callback is enabled from creation, so every back press while this view
                    // exists goes to handleBackPressed instead of the default pop.
                    override fun handleOnBackPressed() {
                        handleBackPressed(act)
                    }
                },
            )
        }
    }

    /**
     * Wires the send area and the on-screen back button, both through the project's safeClick
     * wrapper.
     */
    fun onClickEvent(context: Context) {
        binding.selectDataSubCons.safeClick {
            getMainActivity()?.let { act ->
                val adManager: AdManager? = act.adManager

                // The ad path runs only when an interstitial is already loaded; otherwise the
                // click goes straight to the event log and navigation below.
                adManager?.mInterstitialAd?.let {
                    adManager
                        .mInterstitialAd
                        ?.setFullScreenContentCallback(
                            object : FullScreenContentCallback() {
                                // After the user closes the ad, the used ad is dropped, the
                                // showing flag is cleared and a fresh one is requested, since a
                                // shown interstitial cannot be shown again.
                                override fun onAdDismissedFullScreenContent() {
                                    adManager.mInterstitialAd = null
                                    adManager.interstitialAdShowing = false
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // The logged reason joins the ad error message and its numeric
                                    // code with a single space between them.
                                    val data =
                                        arrayListOf<Pair<String, String>>().apply {
                                            add(
                                                Pair(
                                                    "reason",
                                                    adError.message + " " + adError.code,
                                                ),
                                            )
                                        }
                                    FireBaseEventManager.logEvent(
                                        data,
                                        "interstitial_ad_show_issue",
                                    )
                                    // A failed ad cannot be shown again either, so it is replaced.
                                    adManager.mInterstitialAd = null
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    adManager.interstitialAdShowing = true
                                }
                            },
                        )
                    // show only starts the ad; the navigation below runs right away and does not
                    // wait for the ad to close.
                    adManager.mInterstitialAd?.show(adManager.activity)
                }
            }

            FireBaseEventManager.logEvent(eventName = "Select_Data_Send_Button_Clicked")
            // This navigation happens on every click, whether or not an ad was shown.
            findNavController().navigateById(R.id.showSelectedDataMainFragment)
        }

        binding.selectDataBackBtn.safeClick {
            handleBackPressed(context)
        }
    }

    /**
     * Starts four collectors on the view's lifecycle scope. Each one restarts when the view
     * lifecycle reaches its state again and stops below it, and all of them end when the view is
     * destroyed.
     */
    fun observe(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Waits for the main activity view model to finish loading. Every true emission
                // copies that model's data into this screen's view model, in a child coroutine on
                // the main dispatcher.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    getMainActivity()?.let {
                        it.mainActivityViewModel?.done?.let { myDone ->
                            myDone.collect { done ->
                                if (done) {
                                    getMainActivity()?.mainActivityViewModel?.let {
                                        launch(Dispatchers.Main) { viewModel.copyDataFrom(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // False emissions are ignored; a true one builds the pager and the tabs.
                    viewModel.done.collect {
                        if (!it) return@collect

                        // Pauses half a second before building the tabs; the isActive check then
                        // drops the work if the lifecycle fell below CREATED during the wait.
                        delay(500)

                        if (!isActive) return@collect

                        // Called once here so the send bar matches the current selection before
                        // the RESUMED collector below takes over.
                        updateSendBtn()

                        binding.apply {
                            progresGroup.hide()
                            dataSelectionTabLayout.visible()
                            // A limit of 5 keeps all six pages alive once they are created,
                            // because every page is within five of any other. Tab fragments
                            // therefore keep their state while the user swipes.
                            dataSelectionViewPager.offscreenPageLimit = 5
                            adapter = DataSelectionViewPagerAdapter(this@DataSelectionFragment)
                            dataSelectionViewPager.adapter = adapter
                            dataSelectionViewPager.reduceDragSensitivity()
                        }

                        // The order must match createFragment positions 0 to 5 in
                        // DataSelectionViewPagerAdapter, since the mediator labels tab n with
                        // entry n.
                        val tabNames =
                            arrayListOf(
                                Pair(getString(R.string.apps), R.drawable.tab_app_icon),
                                Pair(getString(R.string.images), R.drawable.tab_image_icon),
                                Pair(getString(R.string.videos), R.drawable.tab_video_icon),
                                Pair(getString(R.string.audios), R.drawable.tab_audio_icon),
                                Pair(getString(R.string.documents), R.drawable.tab_docu_icon),
                                Pair(getString(R.string.contacts), R.drawable.tab_contact_icon),
                            )
                        // attach links tab selection and pager scrolling. It needs the adapter set
                        // just above, or it throws.
                        TabLayoutMediator(
                            binding.dataSelectionTabLayout,
                            binding.dataSelectionViewPager,
                        ) { tab, position ->
                            tab.text = tabNames[position].first
                            tab.icon = ContextCompat.getDrawable(context, tabNames[position].second)
                        }.attach()

                        // Runs as a child of the collect lambda's scope and refreshes the send bar
                        // on each selectedData emission, but only while the fragment is resumed.
                        launch {
                            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                viewModel.selectedData.collect {
                                    updateSendBtn()
                                }
                            }
                        }
                    }
                }
            }

            // this launch is responsible to observe the progress dialog until the process of select all or deselect all is successfully completed
            launch {
                // The dialog used here is the one made in onCreateView, and changes are only
                // applied while the fragment is resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.selectAllOrDeselectJobStarted.collect {
                        if (it) waitDialog?.show() else waitDialog?.dismiss()
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    getMainActivity()?.let {
                        // Null states from the service's flow are skipped. On TRANSFERRING,
                        // navigateByUri gets a URI and the nav_sendorreceiveselection id, taking
                        // the user off this screen whatever tab is open.
                        it.mService?.currentSenderTransferState?.collect {
                            it?.let {
                                if (it.state == TransferState.TRANSFERRING.state) {
                                    findNavController().navigateByUri(Uri.parse("https://sendstateshown"), R.id.nav_sendorreceiveselection)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current selectedData value directly. An empty list hides the send bar and any
     * other size shows it, and the label is refreshed with the count every time; for example, 3
     * selected items fill the sendFiles format with 3.
     */
    fun updateSendBtn() {
        binding.apply {
            if (viewModel.selectedData.value.isEmpty()) {
                sendDataMainCons.visibility = View.GONE
            } else {
                sendDataMainCons.visible()
            }
            sendBtnDes.text = String.format(
                getString(R.string.sendFiles),
                viewModel.selectedData.value.size,
            )
        }
    }

    /**
     * Rechecks storage access each time the fragment resumes, because the user may have changed it
     * in system settings while away.
     */
    override fun onResume() {
        super.onResume()

        viewLifecycleOwner.lifecycleScope.launch {
            // The delay runs on the view lifecycle scope, so a view destroyed within the half
            // second cancels the check.
            delay(500)
            // here checking for permission when user go to background and then re-turn to the app and check if
            // user changed any action
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast
                        .makeText(
                            context,
                            getString(R.string.pleaseAllowPermissionFromSettings),
                            Toast.LENGTH_SHORT,
                        ).show()

                    // Without access, the user is told by a toast and this screen is popped off
                    // the back stack.
                    findNavController().popBackStack()
                }
            } else {
                activity?.let {
                    if (!PermissionManager.checkForPermission(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            it,
                        )
                    ) {
                        Toast
                            .makeText(
                                activity,
                                getString(R.string.pleaseAllowPermissionFromSettings),
                                Toast.LENGTH_SHORT,
                            )
                            .show()
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }


    /**
     * Holds the latest back-confirmation dialog so that onDestroyView can dismiss it.
     */
    var selectedClearDialog: AlertDialog? = null

    /**
     * Dismisses the confirmation and wait dialogs so they do not stay open after the view is gone;
     * the next view makes its own wait dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedClearDialog?.dismiss()
        waitDialog?.dismiss()
    }


    /**
     * Shared by the system back callback and the on-screen back button. With nothing selected it
     * pops straight away; otherwise it logs the event and asks for confirmation first.
     */
    private fun handleBackPressed(context: Context) {
        if (viewModel.selectedData.value.isEmpty()) {
            findNavController().popBackStack()
        } else {
            FireBaseEventManager.logEvent(
                eventName = "Select_Data_Clear_Selection_Dialog_Showed",
            )
            selectedClearDialog =
                DialogManager.confirmationDialog(
                    context,
                    getString(R.string.uSureToGoBack),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                ) {
                    FireBaseEventManager.logEvent(
                        eventName = "Select_Data_Clear_Selection_Dialog_Yes_Button_Clicked",
                    )
                    // Confirming clears, in place, the list held in the service's
                    // selectedDataFromSender flow, not this view model's copy. If the activity,
                    // service or value is null, the clear is skipped but the pop still happens.
                    getMainActivity()?.mService?.selectedDataFromSender?.value?.clear()
                    findNavController().popBackStack()
                }

            selectedClearDialog?.show()
        }
    }

    /**
     * Builds one tab fragment per position. FragmentStateAdapter keeps them as children of this
     * fragment and restores their state.
     */
    inner class DataSelectionViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // This count must stay equal to the size of the tabNames list in observe, since the
            // mediator indexes that list by position.
            return 6
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AppSelectionFragment()
                1 -> ImagesSelectionFragment()
                2 -> VideoSelectionFragment()
                3 -> AudioSelectionFragment()
                4 -> DocumentSelectionFragment()
                // Any position past 5 also falls back to ContactsSelectionFragment.
                5 -> ContactsSelectionFragment()
                else -> ContactsSelectionFragment()
            }
        }
    }
}

/**
 * Header row for a tab, with the title at the start and the select-all control at the end, centred
 * on the title's vertical span. The control's choice is passed straight on to onSelectedAll.
 */
@Composable
fun SelectDataHeader(
    headerTitleName: String,
    data: List<Any>,
    mimeType: String,
    onSelectedAll: (isSelectAll: Boolean) -> Unit
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp, vertical = 10.dp)
    ) {
        val (txtTitle, txtSelectAll) = createRefs()

        Text(
            text = headerTitleName,
            modifier = Modifier.constrainAs(txtTitle) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = context.getColorForMe(R.color.textColor1),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.outfit_medium)),
        )

        // With an empty list there is nothing to select, so no select-all control is drawn.
        if (data.isNotEmpty()) {
            SelectDataSelectAllBtn(
                modifier = Modifier.constrainAs(txtSelectAll) {
                    top.linkTo(txtTitle.top)
                    bottom.linkTo(txtTitle.bottom)
                    end.linkTo(parent.end)
                },
                data,
                mimeType,
                onSelectedAll = { isSelected -> onSelectedAll(isSelected) }
            )
        }
    }
}


/**
 * Select-all control whose state comes from the items themselves. mimeType picks which model class
 * is counted as selected, and the control reads as checked when that count equals the whole list
 * size.
 */
@Composable
fun SelectDataSelectAllBtn(
    modifier: Modifier,
    data: List<Any>,
    mimeType: String = DataType.DATA_IMAGE.dataType,
    onSelectedAll: (isSelectAll: Boolean) -> Unit
) {

    // Only one of these three lists is used, chosen by mimeType below; the other two are filtered
    // and then left unused.
    val selectedData = data.filterIsInstance<DataSelectionViewModel.StorageModel>()
    val selectedApps = data.filterIsInstance<DataSelectionViewModel.AppList>()
    val selectedContacts = data.filterIsInstance<DataSelectionViewModel.DataSelectedContactModel>()

    // Image, video, audio and document types count StorageModel items, apps count AppList,
    // contacts count DataSelectedContactModel, and any other type falls back to StorageModel.
    val selectedItem = when {
        (mimeType == DataType.DATA_IMAGE.dataType || mimeType == DataType.DATA_VIDEO.dataType || mimeType == DataType.DATA_AUDIO.dataType
        || mimeType == DataType.DATA_DOCUMENT.dataType) -> selectedData.filter { it.isSelected }
        (mimeType == DataType.DATA_APP.dataType) -> selectedApps.filter { it.isSelected }
        (mimeType == DataType.DATA_CONTACT.dataType) -> selectedContacts.filter { it.isSelected }
        else -> selectedData.filter { it.isSelected }
    }

    val context = LocalContext.current
    // Tapping the row toggles. With 4 of 10 items selected it calls onSelectedAll(true) to select
    // all, and with 10 of 10 it calls onSelectedAll(false) to clear them. A null indication means
    // no ripple is drawn.
    Row(modifier = modifier
        .clickable(
            indication = null,
            interactionSource = MutableInteractionSource(),
            onClick = {
                onSelectedAll(selectedItem.size != data.size)
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // A checkbox change reports its new checked value directly, rather than recomputing it
        // from the counts as the row click does.
        MyCheckBox(
            isChecked = selectedItem.size == data.size,
            onCheckedChange = {
                onSelectedAll(it)
            }
        )
        Spacer(modifier = Modifier.width(5.dp))
        MyRegularTextView(
            text = context.getString(R.string.selectAll),
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.textColor2),
        )
    }
}


/**
 * Centred empty-state view with an icon and a message. The default message comes from the
 * noDataFound string resource, and callers may pass another title.
 */
@Composable
fun NoDataFoundView(title: String = stringResource(R.string.noDataFound)) {
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(id = R.drawable.emptyicon), contentDescription = "")
            Spacer(modifier = Modifier.height(10.dp))
            MyMediumTextView(
                text = title,
                fontSize = 16.sp,
                color = colorResource(R.color.btnTextColor1)
            )
        }
    }
}
