/*
 * A bottom sheet built from FragmentHelpBottomBinding with two buttons, both wired through
 * safeClick: close dismisses the sheet, and the support button calls openContactSupport. binding
 * is assigned in onCreateView, so reading it before then throws
 * UninitializedPropertyAccessException.
 */
package com.example.smartswitch.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.smartswitch.databinding.FragmentHelpBottomBinding
import com.example.smartswitch.utill.extensionfunction.openContactSupport
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The "how to transfer" sheet: closes, or opens contact support.
 */
class HelpBottomFragmen : BottomSheetDialogFragment() {
    lateinit var binding: FragmentHelpBottomBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpBottomBinding.inflate(inflater, container, false)
        binding.closeBtn.safeClick { dismiss() }
        binding.helpContactSupportBtn.safeClick { openContactSupport() }
        return binding.root
    }
}
