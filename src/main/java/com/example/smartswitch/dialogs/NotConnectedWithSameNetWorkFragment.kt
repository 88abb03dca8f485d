/*
 * Dialog fragment that inflates its layout through view binding and wires one OK button that pops
 * the navigation back stack.
 */
package com.example.smartswitch.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.example.smartswitch.databinding.FragmentNotConnectedWithSameNetWorkBinding
import com.example.smartswitch.utill.extensionfunction.safeClick

class NotConnectedWithSameNetWorkFragment : DialogFragment() {

    lateinit var binding: FragmentNotConnectedWithSameNetWorkBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotConnectedWithSameNetWorkBinding.inflate(inflater, container, false)

        // Must come after the inflate above, because onClickEvent reads the lateinit binding,
        // which throws while still unset.
        onClickEvent()
        return binding.root
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun onClickEvent() {

        binding.noSameNetWorkOkBtn.safeClick {
            // popBackStack removes the current top destination, which is this dialog when it was
            // opened through the nav controller.
            this.findNavController().popBackStack()
        }

    }


}
