/*
 * Shows the privacy policy with clickable links and handles its agree-and-continue button.
 * onCreateView inflates the binding and then wires the button, so the click handler can use
 * binding; a click logs an analytics event, stores the acceptance flag and navigates to the
 * send-or-receive selection screen.
 */
package com.example.smartswitch.ui.letgoscreen

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentPolicyprivacyBinding
import com.example.smartswitch.utill.datastore.DataStore
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.manager.FireBaseEventManager
import kotlinx.coroutines.launch

class PrivacyPolicyFragment : Fragment() {
    lateinit var binding: FragmentPolicyprivacyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPolicyprivacyBinding.inflate(inflater, container, false)

        // The click handler is wired only when the fragment has an activity, which also serves as
        // the Context for the DataStore write.
        activity?.let { onClickEvent(it) }

        // Without LinkMovementMethod, link spans in this text would render but not respond to
        // taps.
        binding.textView30.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    fun onClickEvent(context: Context) {
        binding.letGoContBtn.safeClick {
            FireBaseEventManager.logEvent(eventName = "Agree_And_Continue_Button_Clicked")
            // The view lifecycle scope cancels the write and navigation if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                DataStore.setBoolean(context, true, DataStore.ISPRIVACYACCEPTED)
                // Remove this screen from the back stack once the policy is accepted
                findNavController().navigate(
                    R.id.nav_sendorreceiveselection,
                    null,
                    navOptions {
                        popUpTo(R.id.privacyPolicyFragment) { inclusive = true }
                    })
            }

        }
    }
}
