/*
 * Reads the fragment's arguments at each call, not at construction, and throws
 * IllegalStateException naming the fragment when they are null.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
