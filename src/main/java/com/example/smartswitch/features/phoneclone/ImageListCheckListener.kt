package com.example.smartswitch.features.phoneclone

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A higher-order function (HOF) implementation of the [Function1] interface for use as a listener
 * for checkbox state changes in the image list.
 *
 * @param onCheckBoxClicked A lambda function to be invoked when a checkbox is clicked.
 * It receives a boolean indicating if the checkbox is checked and a state flow representing the image list size.
 * @param fragment The `PhoneCloneFragment` instance that this listener is associated with.
 */
internal class ImageListCheckListener(
    private val onCheckBoxClicked: (Boolean, MutableStateFlow<PhoneCloneViewModel.PhoneCloneModel>) -> Unit,
    private val fragment: PhoneCloneFragment
) : (Boolean) -> Unit {

    /**
     * Invokes the `onCheckBoxClicked` lambda with the provided checkbox state and the image list size state flow.
     *
     * @param isChecked A boolean indicating whether the checkbox is checked.
     */
    override fun invoke(isChecked: Boolean) {
        // viewModel is read on every click, not at construction, so imageListSize comes from
        // whatever viewModel the fragment holds then. The callback gets the mutable flow itself
        // and may update it.
        onCheckBoxClicked(isChecked, fragment.viewModel.imageListSize)
    }
}
