/*
 * Shows a sender's transfer progress by collecting two flows from the main activity's service
 * while the view is resumed. The overall transfer state updates the total progress block through
 * setData or navigates to the success or failure screen, and the per-file detail flow fills the
 * current file name, size and progress bar. onClickEvent wires the cancel button, which may show
 * an interstitial ad and then asks for confirmation before closing the service socket. It also
 * wires the more-detail button, which reveals file details either at once or after a rewarded ad.
 */
package com.example.smartswitch.ui.sendertrasferring

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.MobileNavigationDirections
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentSenderTrasferringStateShowBinding
import com.example.smartswitch.utill.baseclasses.BaseFragment
import com.example.smartswitch.utill.enums.FileTransferringState
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.initView
import com.example.smartswitch.utill.extensionfunction.navigateByAction
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.showRewardedInterPreDialog
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.dialogmanager.DialogManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SenderTrasferringStateShowFragment :
    BaseFragment<FragmentSenderTrasferringStateShowBinding>(R.layout.fragment_sender_trasferring_state_show) {

    /**
     * Name of the file last shown in the per-file block. It stays empty until the first
     * TRANSFERRING detail arrives and is then compared with each update to tell when a new file
     * has started.
     */
    var previousFileName = ""
    /**
     * Kept as a field so onDestroyView can dismiss it; each cancel tap replaces it with a newly
     * built dialog.
     */
    var cancelDialog: AlertDialog? = null

    /**
     * Everything here runs only while an activity is attached; that activity is the Context later
     * used to build dialogs.
     */
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        activity?.apply {
            onClickEvent(this)
            // If the activity, service, flow or its value is null, the format argument is null
            // instead of a count of selected items.
            binding.tvTotalFileNumber.text = String.format(
                getString(R.string.transferring_number_files),
                getMainActivity()?.mService?.selectedDataFromSender?.value?.size
            )

            binding.batteryOptLayout.initView()
            observe()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Starts two sibling coroutines in the view's lifecycle scope. Each restarts its collection
     * whenever the view reaches RESUMED and cancels it when the view drops below. The activity,
     * service and flow are looked up again on every restart, and if any is null that round ends
     * quietly until the next resume.
     */
    fun observe() {

        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val mainActivity =
                        getMainActivity() ?: return@repeatOnLifecycle
                    val mService =
                        mainActivity.mService ?: return@repeatOnLifecycle
                    val currentSenderTransferState =
                        mService.currentSenderTransferState ?: return@repeatOnLifecycle
                    currentSenderTransferState.collect {
                        // States are matched by their state values; a null item or any other state
                        // is ignored.
                        when (it?.state) {
                            TransferState.TRANSFER_COMPLETED.state -> {
                                val action =
                                    MobileNavigationDirections.actionGlobalSendOrReceiveSuccess(
                                        true
                                    )
                                findNavController().navigateByAction(action)
                            }
                            TransferState.TRANSFERRING.state -> {
                                // Each TRANSFERRING emission refreshes the total bar, percentage
                                // and size texts through setData.
                                setData(it.totalLength, it.progress)
                            }
                            TransferState.TRANSFER_FAILED.state -> {
                                val action =
                                    MobileNavigationDirections.actionGlobalSendOrReceiveFailFragment(
                                        true
                                    )
                                findNavController().navigateByAction(
                                    action
                                )

                            }
                        }
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val mainActivity =
                        getMainActivity() ?: return@repeatOnLifecycle
                    val mService =
                        mainActivity.mService ?: return@repeatOnLifecycle
                    val currentFileSendOrReceiveDetail =
                        mService.currentFileSendOrReceiveDetail ?: return@repeatOnLifecycle
                    currentFileSendOrReceiveDetail.collect {
                        when (it?.status) {
                            FileTransferringState.TRANSFERRING.state -> {
                                binding.tvFileName.text = it.name
                                // Produces text such as the data type, a dash and the file's total
                                // size made human-readable.
                                val dataTypeWithSize =
                                    it.dataType + " - ${it.totalProgress.toLong().bytesIntoHumanReadable()}"
                                binding.tvFileState.text = dataTypeWithSize
                                // Restart the per-file progress bar when a new file begins.
                                if (previousFileName.isEmpty()) {
                                    previousFileName = it.name
                                } else {
                                    if (previousFileName != it.name) {
                                        previousFileName = it.name
                                        binding.progressBarCurrentFile.progress = 0f
                                    }
                                }
                                // The ratio is taken first and then scaled, so with fractional
                                // values 512 of 2048 gives 0.25 and then 25.
                                val currentPer = (it.currentProgress / it.totalProgress) * 100
                                binding.progressBarCurrentFile.setProgressWithAnimation(
                                    currentPer.toDouble().toFloat(),
                                    300
                                )
                                // toInt truncates, so 99.9 is shown as 99 followed by a space and
                                // a percent sign.
                                binding.tvCurrentFilePercentage.text =
                                    currentPer.toInt().toString() + " " + "%"
                            }
                            // A finished file changes nothing, so its last name, size and progress
                            // stay on screen until the next file's update.
                            FileTransferringState.TRANSFER_COMPLETED.state -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a still-open confirmation dialog together with the view it was shown from.
        cancelDialog?.dismiss()
    }

    /**
     * Holds the most recent setData coroutine so that the next call can cancel it.
     */
    var setDataJob: Job? = null

    fun setData(total: Long, current: Long) {
        binding.apply {
            // Every progress update starts its own coroutine, cancelling the previous one so that
            // an older update cannot set its texts last. The bar and percentage are set at once,
            // while the size texts are formatted off the main thread and set afterwards.
            setDataJob?.cancel()
            setDataJob = viewLifecycleOwner.lifecycleScope.launch {
                // For example, current 250 and total 1000 give 25.0, so the bar gets 25 and the
                // text reads "25 %". A total of 0 yields NaN or Infinity, which toInt turns into 0
                // or Int.MAX_VALUE.
                val currentTotal: Float =
                    (current.toFloat() / total.toFloat()) * 100
                progressTotal.progress = currentTotal.toInt()
                tvTotalPercentage.text =
                    "${currentTotal.toInt()}" + " " + "%"
                // lifecycleScope runs on the main dispatcher, so the formatted strings come back
                // to the main thread before the text is set.
                tvTotalSize.text = withContext(Dispatchers.Default) {
                    total.bytesIntoHumanReadable()
                }
                tvCurrentProgress.text = withContext(Dispatchers.Default) {
                    current.bytesIntoHumanReadable()
                }
            }
        }
    }

    fun onClickEvent(context: Context) {
        // If an interstitial is loaded, it is shown first. The confirmation dialog is built and
        // shown straight after the show call in the same tap, whether or not an ad was loaded.
        binding.imgCancel.safeClick {
            getMainActivity()?.adManager?.let { adManager ->
                if (adManager.mInterstitialAd != null) {
                    adManager.mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // A dismissed ad is used up, so it is cleared, the showing flag is reset
                        // and a new one is requested.
                        override fun onAdDismissedFullScreenContent() {
                            adManager.mInterstitialAd = null
                            adManager.interstitialAdShowing = false
                            adManager.setUpInterstitialAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            FireBaseEventManager.logEvent(
                                arrayListOf(
                                    Pair(
                                        "reason",
                                        adError.message + " " + adError.code
                                    )
                                ),
                                "interstitial_ad_show_issue"
                            )
                            // A failed ad cannot be shown again either, so it is replaced.
                            adManager.mInterstitialAd = null
                            adManager.setUpInterstitialAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // This flag is set only here and cleared only on dismissal; a failure
                            // to show leaves it unchanged.
                            adManager.interstitialAdShowing = true
                        }
                    }
                    adManager.mInterstitialAd?.show(adManager.activity)
                }
            }
            // The trailing block is the action handed to the dialog, and the dialog is stored so
            // it can be dismissed with the view.
            cancelDialog = DialogManager.confirmationDialog(
                context,
                getString(R.string.areYouSureToCancel),
                getString(R.string.yes),
                getString(R.string.no)) {
                // The service is checked before the coroutine starts and fetched again inside it,
                // because the activity's reference can change in between.
                if (getMainActivity()?.mService != null) {
                    // Runs on the IO dispatcher, off the main thread, because it closes the socket
                    // and then reads progress values for the event.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        getMainActivity()?.mService?.closeSocket()
                        // Progress is read after the socket is closed, so the logged value is
                        // whatever the state flow last held.
                        val currentSize =
                            getMainActivity()?.mService?.currentSenderTransferState?.value?.progress?.bytesIntoHumanReadable()
                        val totalSize =
                            getMainActivity()?.mService?.sendOrReceiveDataTotalSize?.bytesIntoHumanReadable()
                        // Gives "sent/total" in human-readable sizes; a null on either side
                        // becomes the text "null" in the template.
                        val time = "$currentSize/$totalSize"
                        FireBaseEventManager.logEvent(
                            listOf(
                                Pair(
                                    "time",
                                    time
                                )
                            ), "Sender_Cancel_Button_Clicked"
                        )
                    }
                }
            }
            cancelDialog?.show()

        }
        // Reveals the file-receiving details by hiding this button's container and showing
        // FileRecMainCons.
        binding.showMoreDetailMainCons.safeClick {
            FireBaseEventManager.logEvent(eventName = "Sender_Show_More_Detail_Clicked")

            // With no rewarded ad loaded, the details are revealed at once without any prompt.
            if (getMainActivity()?.adManager?.mRewardedAd == null) {
                binding.showMoreDetailMainCons.hide()
                binding.FileRecMainCons.visible()
            } else {
                context.showRewardedInterPreDialog(
                    getString(R.string.unlock_this_feature),
                    getString(R.string.watch_this_video_ad_to_unlock_this_feature),
                    getString(R.string.no_thanks),
                    {
                        // The ad is checked again inside the block, because it may have been
                        // cleared after the tap.
                        getMainActivity()?.adManager?.let { adManager ->
                            if (adManager.mRewardedAd != null) {
                                adManager.mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        // If the ad is still set when it is dismissed, the reward
                                        // listener never cleared it, so the loss is logged. A new
                                        // ad is requested in either case.
                                        if (adManager.mRewardedAd != null) {
                                            adManager.mRewardedAd = null
                                            FireBaseEventManager.logEvent(eventName = "rewarded_ad_reward_lost")
                                        }
                                        adManager.setUpRewardedAd()
                                    }

                                    // When the ad fails to show, the details are revealed anyway
                                    // and the error message and code are logged.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        binding.showMoreDetailMainCons.hide()
                                        binding.FileRecMainCons.visible()
                                        FireBaseEventManager.logEvent(
                                            arrayListOf(
                                                Pair(
                                                    "reason",
                                                    adError.message + " " + adError.code
                                                )
                                            ),
                                            "rewarded_ad_show_issue"
                                        )
                                    }

                                    override fun onAdClicked() {}

                                    override fun onAdImpression() {}

                                    override fun onAdShowedFullScreenContent() {}
                                }
                                adManager.mRewardedAd?.show(
                                    adManager.activity,
                                    OnUserEarnedRewardListener {
                                        // Earning the reward clears the ad here, so the later
                                        // dismissal callback finds it null and logs no loss.
                                        adManager.mRewardedAd = null
                                        binding.showMoreDetailMainCons.hide()
                                        binding.FileRecMainCons.visible()
                                    }
                                )
                            } else {
                                // When the ad is gone by the time this block runs, the details are
                                // revealed without an ad.
                                binding.showMoreDetailMainCons.hide()
                                binding.FileRecMainCons.visible()
                            }
                        }
                    }
                )
            }
        }
    }
}
