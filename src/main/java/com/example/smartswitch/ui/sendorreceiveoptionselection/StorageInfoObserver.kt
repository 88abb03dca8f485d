/*
 * Fills the storage summary on the send-or-receive screen from the fragment's view model. While
 * the fragment is at least RESUMED, it collects the storageInfo flow. For each non-null model it
 * writes the free, total and used sizes as formatted, styled text. It then shows a used-space
 * percentage and animates the circular progress to the same value. A null model is skipped and
 * leaves the previous values on screen.
 */
package com.example.smartswitch.ui.sendorreceiveoptionselection

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentSendorreceiveselectionBinding
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.makeSomeTextBoldOrLight
import com.example.smartswitch.utill.extensionfunction.visible

internal class StorageInfoObserver(
    private val fragment: SendOrReceiveSelectionFragment,
    private val context: Context
) {

    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.storageInfo.collect { model ->
                if (model != null) {
                    val binding = fragment.binding as FragmentSendorreceiveselectionBinding
                    // Used space is not stored in the model, so it is taken as total minus free,
                    // with both values in the unit that bytesIntoHumanReadable formats.
                    val usedSpace = model.totalSpace - model.freeSpace

                    // Each label fills its string resource with the formatted size. It then passes
                    // that same formatted size, with the context, to makeSomeTextBoldOrLight.
                    binding.tvFreeStorage.text = String.format(
                        fragment.getString(R.string.homeFreeSpace),
                        model.freeSpace.bytesIntoHumanReadable()
                    ).makeSomeTextBoldOrLight(
                        model.freeSpace.bytesIntoHumanReadable(),
                        context
                    )

                    binding.tvTotalStorage.text = String.format(
                        fragment.getString(R.string.homeTotalSpace),
                        model.totalSpace.bytesIntoHumanReadable()
                    ).makeSomeTextBoldOrLight(
                        model.totalSpace.bytesIntoHumanReadable(),
                        context
                    )

                    binding.tvStorageUsed.text = String.format(
                        fragment.getString(R.string.homeStorageUsed),
                        usedSpace.bytesIntoHumanReadable()
                    ).makeSomeTextBoldOrLight(
                        usedSpace.bytesIntoHumanReadable(),
                        context
                    )

                    // The percentage is computed in Double before truncating. For example, free 30
                    // and total 120 gives 100 - 25 = 75. A result of 74.9 becomes 74 after toInt.
                    val percentageUsed = 100.0 - (model.freeSpace.toDouble() / model.totalSpace) * 100
                    val progressValue = percentageUsed.toInt()

                    binding.tvFreeStoragePercentage.text =
                        "$progressValue%".makeSomeTextBoldOrLight("%", context, R.font.outfit_regular)
                    binding.freeStoragePercentageMainCons.visible()

                    // The progress circle animates to the same truncated percentage shown in the
                    // text, over 1500 milliseconds.
                    binding.homeStorageCircularProgress.setProgressWithAnimation(progressValue.toFloat(), 1500L)

                }
            }
        }
    }
}
