/*
 * Shows the receiving side of a transfer while it runs, reading progress from the service held by
 * mainActivity. Two flows are collected only while the fragment is resumed: the overall transfer
 * state either navigates to the success or failure screen or fills in the total progress through
 * setData, and the per-file detail updates the current file's name, size and percentage.
 * previousFileName is shared between emissions so that the per-file bar is reset when a new file
 * starts. The cancel button may first show a loaded interstitial ad and then asks before closing
 * the socket. The "show more detail" button reveals the detail layout, either directly or after a
 * rewarded ad.
 */
package com.example.smartswitch.ui.receiverreceivingdata

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.MobileNavigationDirections
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentReceiverRecSateShowBinding
import com.example.smartswitch.utill.baseclasses.BaseFragment
import com.example.smartswitch.utill.enums.FileTransferringState
import com.example.smartswitch.utill.enums.TransferState
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.initView
import com.example.smartswitch.utill.extensionfunction.mainActivity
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceiverRecSateShowFragment :
    BaseFragment<FragmentReceiverRecSateShowBinding>(R.layout.fragment_receiver_rec_sate_show) {
    companion object {
        fun newInstance() = ReceiverRecSateShowFragment()
    }

    private lateinit var viewModel: ReceiverRecSateShowViewModel
    /**
     * Name of the file last shown; it stays empty until the first TRANSFERRING detail arrives, and
     * it is only used to detect that a different file has started.
     */
    var previousFileName = ""
    /**
     * Kept as a field so that onDestroyView can dismiss it; each cancel click replaces it with a
     * new dialog.
     */
    var cancelDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        // init clicks
        activity?.let { ctx -> onClickEvent(ctx) }
        binding.batteryOptLayout.initView()
        observe()
    }

    fun observe() {
        // Both collectors are children of a coroutine tied to the view lifecycle. Each needs its
        // own launch because collect suspends for as long as its flow keeps emitting, so a second
        // collect in the same coroutine would not start.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Collection starts on resume and is cancelled on pause, so updates that arrive
                // while paused are not rendered and navigation only happens while the screen is in
                // the foreground.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // If the service or its flow is not available at resume, nothing is collected
                    // until the next resume.
                    val model = mainActivity?.mService?.currentReceiverTransferState ?: return@repeatOnLifecycle
                    model.collect {
                        // A null emission gives a null state, which matches no branch, so it is
                        // ignored.
                        val state = it?.state
                        if (state == TransferState.TRANSFER_COMPLETED.state) {
                            // The same false argument is passed here as to the failure destination
                            // below.
                            findNavController().navigateByAction(MobileNavigationDirections.actionGlobalSendOrReceiveSuccess(false))
                        } else if (state == TransferState.TRANSFERRING.state) {

                            setData(it.totalLength, it.progress)
                        } else if (state == TransferState.TRANSFER_FAILED.state) {
                            findNavController().navigateByAction(
                                MobileNavigationDirections.actionGlobalSendOrReceiveFailFragment(
                                    false
                                )
                            )
                        }
                    }
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val model = mainActivity?.mService?.currentFileSendOrReceiveDetail ?: return@repeatOnLifecycle
                    model.collect {
                        val state = it?.status
                        if (state == FileTransferringState.TRANSFERRING.state) {
                            binding.tvFileName.text = it.name
                            binding.tvFileState.text =
                                "${it.dataType} - ${it.totalProgress.toLong().bytesIntoHumanReadable()}"
                            // On the first file the name is only recorded; on a change the bar is
                            // set to 0 first, so the new file animates up from zero. For example,
                            // going from "a" at 100 to "b" at 10 sets 0 and then animates to 10.
                            if (previousFileName.isEmpty()) {
                                previousFileName = it.name
                            } else if (previousFileName != it.name) {
                                previousFileName = it.name
                                binding.progressBarCurrentFile.progress = 0F
                            }

                            // Example: currentProgress 512 of totalProgress 2048 gives 0.25 * 100
                            // = 25.0.
                            val percentage: Double =
                                (it.currentProgress.toDouble() / it.totalProgress) * 100
                            binding.progressBarCurrentFile.setProgressWithAnimation(
                                percentage.toFloat(),
                                300
                            )
                            // toInt truncates, so 99.9 is shown as "99 %".
                            binding.tvCurrentFilePercentage.text = "${percentage.toInt()} %"
                        } else if (state == FileTransferringState.TRANSFER_COMPLETED.state) {

                        }

                    }
                }
            }
        }
    }

    fun onClickEvent(ctx: Context) {
        binding.apply {
            imgCancel.safeClick {
                // When an interstitial is loaded it is shown first. The dialog below is then
                // created and shown straight away without waiting for the ad.
                mainActivity?.adManager?.apply {
                    if (mInterstitialAd != null) {
                        // The callback is set before show so that dismissal and failure are
                        // handled for this display.
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // On dismissal the ad and the showing flag are cleared and the
                                    // next ad is requested.
                                    mInterstitialAd = null
                                    interstitialAdShowing = false
                                    setUpInterstitialAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    FireBaseEventManager.logEvent(
                                        arrayListOf("reason" to (adError.message + " " + adError.code)),
                                        "interstitial_ad_show_issue"
                                    )
                                    // A failed ad cannot be shown again either, so it is replaced.
                                    mInterstitialAd = null
                                    setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {

                                    // The flag is set here and cleared only in the dismissal
                                    // callback above.
                                    interstitialAdShowing = true
                                }
                            }
                        mInterstitialAd?.show(this.activity)
                    }
                }
                cancelDialog = DialogManager.confirmationDialog(
                    ctx, getString(R.string.areYouSureToCancel),
                    getString(R.string.yes), getString(R.string.no)
                ) {
                    // Logs received bytes over the total in readable form; if the service is
                    // missing, the parts are rendered as "null".
                    FireBaseEventManager.logEvent(
                        listOf(
                            "time" to "${mainActivity?.mService?.currentReceiverTransferState?.value?.progress?.bytesIntoHumanReadable()}/${mainActivity?.mService?.sendOrReceiveDataTotalSize?.bytesIntoHumanReadable()}"
                        ),
                        "Receiver_Cancel_Button_Clicked"
                    )
                    // Closing the socket runs on IO. Any exception switches back to Main, because
                    // the toast has to be shown from the main thread. Nothing runs when mService
                    // is null.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        mainActivity?.mService?.apply {
                            try {
                                mainActivity?.mService?.closeSocket()
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(
                                        ctx,
                                        getString(R.string.unableToCancel),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        }
                    }
                }
                cancelDialog?.show()
            }
            // Without a loaded rewarded ad, the detail layout is shown at once at no cost.
            showMoreDetailMainCons.safeClick {
                FireBaseEventManager.logEvent(eventName = "Receiver_Show_More_Detail_Clicked")
                val rewardedAd = mainActivity?.adManager?.mRewardedAd
                if (rewardedAd == null) {
                    this@ReceiverRecSateShowFragment.binding.showMoreDetailMainCons.hide()
                    this@ReceiverRecSateShowFragment.binding.FileRecMainCons.visible()
                } else {
                    // With an ad loaded, a pre-dialog is shown first; its showVideoAd action
                    // displays the ad.
                    ctx.showRewardedInterPreDialog(getString(R.string.unlock_this_feature),
                        getString(R.string.watch_this_video_ad_to_unlock_this_feature),
                        getString(R.string.no_thanks),

                        showVideoAd = {
                            mainActivity?.adManager?.apply {
                                // The ad is checked again here, because it may have been cleared
                                // between the click and the user accepting the pre-dialog.
                                if (mRewardedAd != null) {
                                    mRewardedAd?.fullScreenContentCallback =
                                        object : FullScreenContentCallback() {
                                            override fun onAdShowedFullScreenContent() {
                                            }

                                            override fun onAdDismissedFullScreenContent() {
                                                // The reward listener below sets mRewardedAd to
                                                // null, so finding it still set on dismissal means
                                                // no reward was earned, and that is logged. In both
                                                // cases a new rewarded ad is requested.
                                                if (mRewardedAd != null) {
                                                    mRewardedAd = null
                                                    FireBaseEventManager.logEvent(
                                                        eventName = "rewarded_ad_reward_lost"
                                                    )
                                                }
                                                setUpRewardedAd()
                                            }

                                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                // A failure to show still unlocks the detail layout,
                                                // so the user is not left without it. The ad
                                                // reference is not cleared on this path.
                                                this@ReceiverRecSateShowFragment.binding.showMoreDetailMainCons.hide()
                                                this@ReceiverRecSateShowFragment.binding.FileRecMainCons.visible()
                                                FireBaseEventManager.logEvent(
                                                    arrayListOf("reason" to (adError.message + " " + adError.code)),
                                                    "rewarded_ad_show_issue"
                                                )
                                            }

                                            override fun onAdImpression() {
                                            }

                                            override fun onAdClicked() {
                                            }
                                        }
                                    // Earning the reward unlocks the detail layout and clears the
                                    // ad, which is the state the dismissal callback checks.
                                    mRewardedAd?.show(this.activity, OnUserEarnedRewardListener {
                                        this.mRewardedAd = null
                                        this@ReceiverRecSateShowFragment.binding.showMoreDetailMainCons.hide()
                                        this@ReceiverRecSateShowFragment.binding.FileRecMainCons.visible()
                                    })
                                } else {
                                    // If the ad was gone by the time the user accepted, the detail
                                    // layout is unlocked directly.
                                    this@ReceiverRecSateShowFragment.binding.showMoreDetailMainCons.hide()
                                    this@ReceiverRecSateShowFragment.binding.FileRecMainCons.visible()
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Called for every TRANSFERRING emission with the total and received byte counts. Each call
     * launches its own coroutine on the view lifecycle scope.
     */
    fun setData(
        total: Long,
        current: Long,
    ) = binding.let { b ->
        viewLifecycleOwner.lifecycleScope.launch {

            // Example: current 250 of total 1000 gives 0.25 * 100 = 25.0, so the bar gets 25 and
            // the label reads "25 %".
            val totalPercentage: Float = (current.toFloat() / total) * 100
            b.progressTotal.setProgress(totalPercentage.toInt())
            b.tvTotalPercentage.text = "${totalPercentage.toInt()} %"
            b.tvTotalSize.text =
                withContext(Dispatchers.Default) {
                    total.bytesIntoHumanReadable()
                }
            b.tvCurrentProgress.text =
                withContext(Dispatchers.Default) {
                    current.bytesIntoHumanReadable()
                }
            // The file count is the size of the service's receiverAllData list, formatted into the
            // string resource.
            b.tvTotalFileNumber.text = String.format(
                getString(R.string.receiving_number_files),
                mainActivity?.mService?.receiverAllData?.size
            )
        }
        // Ends the let block with Unit, so setData returns Unit rather than the launched Job.
        return@let
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a cancel dialog that is still open, so it does not stay on screen after the
        // fragment's view is gone.
        cancelDialog?.dismiss()
    }
}
