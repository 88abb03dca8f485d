/*
 * Builds the phone-clone screen inside a ConstraintLayout: a toolbar whose back action pops the
 * back stack, then either a loading bar or an options card plus send button, chosen by the view
 * model's done flag. The send handler copies the view model's selection into the main activity's
 * service, then asks PermissionManager whether transfer can start. When it can, any loaded
 * interstitial ad gets callbacks and is shown, and the barcode URI is opened; otherwise the
 * prepare URI is opened.
 */
package com.example.smartswitch.features.phoneclone

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyToolbar
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ConstraintLayoutScope.PhoneCloneConstraintContent(
    fragment: PhoneCloneFragment,
    totalSize: Long,
    coroutineScope: CoroutineScope,
    context: Context
) {
    //references
    val (toolbarRef, endContentRef, beginContentRef,endBtnRef) = createRefs()

    val title = stringResource(R.string.phone_clone)


    MyToolbar(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(
                toolbarRef
            ) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)


            },
        title = title
    ) {
        fragment.findNavController().popBackStack()
    }

    // collectAsState recomposes this content whenever done changes, which swaps the loading bar
    // for the card and button.
    val done = fragment.viewModel.done.collectAsState()

    // Runs on every composition, whether or not done is true, with the same totalSize later given
    // to the card and button.
    fragment.UpdateSelectedData(totalSize)


    if (done.value) {
        fragment.MakeOptionsCard(
            modifier = Modifier.
                constrainAs(
                    endContentRef
                ) {
                    top.linkTo(toolbarRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)

                    // Stretches the card to fill the space from the toolbar's bottom to the
                    // parent's bottom; the button is also pinned to the parent's bottom, so it
                    // sits over the card's lower part.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            totalSize = totalSize
        )

        fragment.MakePhoneCloneDeleteBtn(
                    modifier =Modifier
                .constrainAs(
                    endBtnRef
                ) {
                    bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                },
            totalSize = totalSize
        ) {

            coroutineScope.launch {
                FireBaseEventManager.logEvent(eventName = "phone_clone_detail_send_btn_clicked")
                // The copy happens before the readiness check, so the service holds the selection
                // in both branches; if the activity or service is null, the copy is skipped
                // without error.
                fragment.getMainActivity()?.mService?.selectedDataFromSender?.value = fragment.viewModel.selectedData.value
                if (PermissionManager.areWeReadyForTransferring(context)) {
                    fragment.getMainActivity()?.adManager?.run {
                        // Callbacks are attached only to a loaded ad; with no ad, the show call is
                        // skipped by the safe call and navigation still happens.
                        if (mInterstitialAd != null) {

                            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                                override fun onAdDismissedFullScreenContent() {
                                    // Clearing the ad and the showing flag, then loading again,
                                    // lets a later send tap show a fresh ad.
                                    mInterstitialAd = null
                                    interstitialAdShowing = false
                                    setUpInterstitialAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                    FireBaseEventManager.logEvent(arrayListOf("reason" to  adError.message + " " + adError.code),"interstitial_ad_show_issue")
                                    // A failed ad cannot be shown again either, so it is replaced.
                                    mInterstitialAd = null
                                    setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    interstitialAdShowing = true
                                }
                            })
                        }
                        mInterstitialAd?.show(activity)
                    }
                    // Navigation starts right after the show request, without waiting for the ad
                    // to close.
                    fragment.findNavController().navigateByUri(Uri.parse("https://makeorscanbarcode/true"), R.id.dataSelectionFragment)
                } else {
                    fragment.findNavController().navigateByUri(Uri.parse("https://preparefordtransferring/true"))
                }
            }
        }

    }else {
        // The empty constraint block leaves the bar without links to the parent.
        DataLoadingProgressBar(Modifier.constrainAs(beginContentRef){})
    }

}
