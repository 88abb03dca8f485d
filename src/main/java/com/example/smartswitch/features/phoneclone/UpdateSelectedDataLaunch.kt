package com.example.smartswitch.features.phoneclone

import com.example.smartswitch.utill.extensionfunction.getMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Refreshes the selected data on a background dispatcher; the model may be null when no MainActivity is attached.
internal fun PhoneCloneFragment.launchUpdateSelectedData(scope: CoroutineScope) {
    // The activity lookup runs when the coroutine starts, not when launch is called.
    scope.launch(Dispatchers.Default) {
        val model = getMainActivity()?.mainActivityViewModel
        viewModel.updateSelectedData(model)
    }
}
