/*
 * Builds the More screen, which links to privacy, sharing, settings, help, email support and
 * premium purchase, and shows a native ad. onCreateView inflates the binding first, then wires
 * every click handler and starts watching the stored ad-free token, so both steps rely on the
 * binding already existing. A stored, non-empty ad-free token hides the premium card. Each click
 * handler logs an analytics event before it acts.
 */
package com.example.smartswitch.ui.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentMoreFragmetnBinding
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.navigateById
import com.example.smartswitch.utill.extensionfunction.openContactSupport
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager

import kotlinx.coroutines.launch

class MoreFragmetn : Fragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentMoreFragmetnBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onClickEvent and observe, which both read binding. attachToRoot is false
        // because the fragment's view is attached for it once returned.
        binding = FragmentMoreFragmetnBinding.inflate(inflater, container, false)
        // If the fragment has no activity, no click handlers or token observer are set up, but the
        // view is still returned.
        activity?.apply {
            onClickEvent(this)
            observe(this)
        }

        // The ad is set up only when getMainActivity returns an activity and its adManager is
        // non-null; otherwise the ad slot is left untouched.
        getMainActivity()?.let { mainActivity ->
            mainActivity.adManager?.setUpMoreMediumNativeAd(binding.mediumNativeAdInclude)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    // Hides the premium card once an ad-free purchase token is stored.
    fun observe(context: Context) {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and never
        // touches a binding from an older view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The default "" counts as no purchase and leaves the card visible. The card is only
            // ever hidden here, never shown again.
            DataStore.getString(context, DataStore.AD_FREE_PRODUCT_TOKEN, "")
                .collect { adFreeToken ->
                    if (adFreeToken.isNotEmpty()) {
                        binding.MorePreMainCard.hide()
                    }
                }
        }
    }

    fun onClickEvent(context: Context) {
        binding.privacyPolicyView.safeClick {
            FireBaseEventManager.logEvent(eventName = "More_Privacy_Policy_Button_Clicked")
            // Starting an activity can throw, for example when no app can handle the intent, so
            // any exception shows a toast instead.
            try {
                val uri = Uri.parse(getString(R.string.privacyLink))
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(Intent.createChooser(intent, getString(R.string.chooseBrowser)))
            } catch (e: Exception) {
                Toast.makeText(context, getString(R.string.unableToOpenLink), Toast.LENGTH_SHORT).show()
            }
        }
        binding.shareView.safeClick {
            FireBaseEventManager.logEvent(eventName = "More_Share_Button_Clicked")
            try {
                // Plain-text share: the subject is the app name and the body is a recommendation
                // line followed by the store link on a new line.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "${getString(R.string.letMeRecommendTHis)}\nhttps://play.google.com/store/apps/details?id=com.smartswitch.shareit.datashare.sharefiles".trimIndent()
                    )
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.chooseOne))
                startActivity(shareIntent)
            } catch (e: Exception) {
                Toast.makeText(context, getString(R.string.unableToSendLink), Toast.LENGTH_SHORT).show()
            }
        }

        binding.settingView.safeClick {
            FireBaseEventManager.logEvent(eventName = "More_Settings_Button_Clicked")
            findNavController().navigateById(R.id.settings_navigation)
        }
        binding.howToUserVIew.safeClick {
			FireBaseEventManager.logEvent(eventName = "More_HowToTransfer_Button_Clicked")
            findNavController().navigate(R.id.helpBottomFragmen)
        }
        binding.emailSupportView.safeClick {
			FireBaseEventManager.logEvent(eventName = "More_EmailSupport_Button_Clicked")
            openContactSupport()
        }
        // This is the same card that observe hides once a token exists.
        binding.MorePreMainCard.safeClick {
            FireBaseEventManager.logEvent(eventName = "More_go_premium_clicked")
            findNavController().navigateById(R.id.premiumScreen)
        }
    }
}
