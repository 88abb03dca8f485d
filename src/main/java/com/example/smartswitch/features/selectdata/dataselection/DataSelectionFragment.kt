package com.example.smartswitch.features.selectdata.dataselection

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

@AndroidEntryPoint
class DataSelectionFragment :
    Hilt_DataSelectionFragment<FragmentDataSelectionBinding>(R.layout.fragment_data_selection) {

    var adapter: DataSelectionViewPagerAdapter? = null

    /**
     * Scoped to the selectdata_navigation graph, so this view model outlives this fragment and
     * lasts as long as that graph stays on the back stack.
     */
    private val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)

    var waitDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        activity?.let { act ->
            waitDialog = DialogManager.waitDialog(act)
            observe(act)
            onClickEvent(act)

            // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPressed(act)
                    }
                },
            )
        }
    }

    fun onClickEvent(context: Context) {
        binding.selectDataSubCons.safeClick {
            getMainActivity()?.let { act ->
                val adManager: AdManager? = act.getAdManager()

                // The ad is shown only if one is already loaded. Navigation below runs on the same
                // click either way and does not wait for the ad to close.
                adManager?.getMInterstitialAd()?.let {
                    adManager
                        .getMInterstitialAd()
                        ?.setFullScreenContentCallback(
                            object : FullScreenContentCallback() {
                                // Drops the used ad and starts loading the next one, because an
                                // interstitial can be shown only once.
                                override fun onAdDismissedFullScreenContent() {
                                    adManager.setMInterstitialAd(null)
                                    adManager.setInertialAdShowing(false)
                                    adManager.setUpInterstitialAd()
                                }

                                // Records the error message and code together as one reason value.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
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
                                }

                                override fun onAdShowedFullScreenContent() {
                                    adManager.setInertialAdShowing(true)
                                }
                            },
                        )
                    adManager.getMInterstitialAd()?.show(adManager.getActivity())
                }
            }

            FireBaseEventManager.logEvent(eventName = "Select_Data_Send_Button_Clicked")
            findNavController().navigateById(R.id.showSelectedDataMainFragment)
        }

        binding.selectDataBackBtn.safeClick {
            handleBackPressed(context)
        }
    }

    fun observe(context: Context) {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // When the main activity reports done, this screen's view model is asked to load
                // its data from the main activity's view model.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    getMainActivity()?.let {
                        it.getMainActivityViewModel()?.getDone()?.let { myDone ->
                            myDone.collect { done ->
                                if (done) {
                                    getMainActivity()?.getMainActivityViewModel()?.let {
                                        launch(Dispatchers.Main) { viewModel.getMeData(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.getDone().collect {
                        if (!it) return@collect

                        // Waits half a second before building the tabs, and skips the setup if the
                        // collecting coroutine was cancelled meanwhile.
                        delay(500)

                        if (!isActive) return@collect

                        updateSendBtn()

                        binding.apply {
                            progresGroup.hide()
                            dataSelectionTabLayout.visible()
                            // With six pages, a limit of 5 keeps every page alive, so switching
                            // tabs never recreates a selection page or its state.
                            dataSelectionViewPager.offscreenPageLimit = 5
                            adapter = DataSelectionViewPagerAdapter(this@DataSelectionFragment)
                            dataSelectionViewPager.adapter = adapter
                            dataSelectionViewPager.reduceDragSensitivity()
                        }

                        // The order must match the positions in createFragment (0 apps through 5
                        // contacts), or a tab's label and icon will not match its page.
                        val tabNames =
                            arrayListOf(
                                Pair(getString(R.string.apps), R.drawable.tab_app_icon),
                                Pair(getString(R.string.images), R.drawable.tab_image_icon),
                                Pair(getString(R.string.videos), R.drawable.tab_video_icon),
                                Pair(getString(R.string.audios), R.drawable.tab_audio_icon),
                                Pair(getString(R.string.documents), R.drawable.tab_docu_icon),
                                Pair(getString(R.string.contacts), R.drawable.tab_contact_icon),
                            )
                        // Attach only after the pager's adapter is set, because TabLayoutMediator
                        // throws if the ViewPager2 has no adapter.
                        TabLayoutMediator(
                            binding.dataSelectionTabLayout,
                            binding.dataSelectionViewPager,
                        ) { tab, position ->
                            tab.text = tabNames[position].first
                            tab.icon = ContextCompat.getDrawable(context, tabNames[position].second)
                        }.attach()

                        // Keeps the send bar's count in step with every selection change, but only
                        // while this screen is resumed.
                        launch {
                            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                viewModel.getSelectedData().collect {
                                    updateSendBtn()
                                }
                            }
                        }
                    }
                }
            }

            // this launch is responsible to observe the progress dialog until the process of select all or deselect all is successfully completed
            launch {
                // The wait dialog is shown or dismissed only while this screen is resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.getSelectAllOrDeselectJobStarted().collect {
                        if (it) waitDialog?.show() else waitDialog?.dismiss()
                    }
                }
            }

            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    getMainActivity()?.let {
                        // Once the sender's transfer state reaches TRANSFERRING, this screen gives
                        // way to the sending-state screen reached through the deep link.
                        it.getMService()?.getCurrentSenderTransferState()?.collect {
                            it?.let {
                                if (it.getState() == TransferState.TRANSFERRING.state) {
                                    findNavController().navigateByUri(Uri.parse("https://sendstateshown"), R.id.nav_sendorreceiveselection)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateSendBtn() {
        binding.apply {
            // Hides the send bar when nothing is selected. For example, three selected items fill
            // the sendFiles text with 3.
            if (viewModel.getSelectedData().value.isEmpty()) {
                sendDataMainCons.visibility = View.GONE
            } else {
                sendDataMainCons.visible()
            }
            sendBtnDes.text = String.format(
                getString(R.string.sendFiles),
                viewModel.getSelectedData().value.size,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The half-second delay lets the permission state settle after returning from settings. If
        // access was revoked, the user is told and sent back.
        viewLifecycleOwner.lifecycleScope.launch {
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


    var selectedClearDialog: AlertDialog? = null

    /**
     * Dismisses the confirmation dialog so it does not stay open after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedClearDialog?.dismiss()
    }


    /**
     * With an empty selection, back leaves at once. Otherwise the user must confirm, and
     * confirming discards the selection.
     */
    private fun handleBackPressed(context: Context) {
        if (viewModel.getSelectedData().value.isEmpty()) {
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
                    // Clears the selection held by the service, so other screens reading it also
                    // see it empty.
                    getMainActivity()?.getMService()?.getSelectedDataFromSender()?.value?.clear()
                    findNavController().popBackStack()
                }

            selectedClearDialog?.show()
        }
    }

    /**
     * Always six pages. Any position outside 0..5 falls back to the contacts page.
     */
    inner class DataSelectionViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 6
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AppSelectionFragment()
                1 -> ImagesSelectionFragment()
                2 -> VideoSelectionFragment()
                3 -> AudioSelectionFragment()
                4 -> DocumentSelectionFragment()
                5 -> ContactsSelectionFragment()
                else -> ContactsSelectionFragment()
            }
        }
    }
}
