package com.example.smartswitch.features.selectdata.dataselection.subfragment

import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel

// List item key: the APK path, or the app name when there is no path
internal object AppKeyFunction : (Int, DataSelectionViewModel.AppList) -> Any {
    /**
     * Index is ignored, so a row keeps its key when items shift.
     */
    override fun invoke(index: Int, data: DataSelectionViewModel.AppList): Any {
        return data.apkPath ?: data.name
    }
}
