/*
 * Renders one pager page: it takes the selectedList item at the page index, derives a MIME type
 * from its path, and passes images to the viewer's image page and everything else to its video
 * page.
 */
package com.example.smartswitch.features.whatsappsaver

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.getFileMimeType
import java.io.File

class PagerContent(
    private val selectedList: SnapshotStateList<DataSelectionViewModel.StorageModel>,
    private val viewer: WhatsAppStatusViewer,
    private val pagerState: PagerState
) : @Composable() (Int) -> Unit {
    @Composable
    override fun invoke(index: Int) {
        // index must lie within selectedList, or the lookup throws IndexOutOfBoundsException.
        val item = selectedList[index]
        val mimeType = File(item.path).getFileMimeType()
        // A null MIME type fails this check, so files of unknown type go to the video branch.
        if (mimeType != null && mimeType.startsWith("image/")) {
            viewer.MakeImageViewPagerContent(item.path)
        } else {
            // The raw path string is parsed as a Uri, and the video page also gets pagerState and
            // index.
            val uri = Uri.parse(item.path)
            viewer.MakeVideoViewPagerContent(uri, pagerState, index)
        }
    }
}
