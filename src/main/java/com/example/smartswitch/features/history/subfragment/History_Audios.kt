/*
 * Shows the audio files from the transfer history as a Compose list inside a fragment. The
 * fragment returns a ComposeView whose content reads path and artwork pairs from a view model
 * scoped to the history navigation graph. While that list is empty a progress bar stands in for
 * it; otherwise each pair becomes a clickable row. Tapping a row hands the pair's path to a
 * remembered callback that logs an analytics event and opens the file as audio. Each row places
 * artwork, file name and a divider with ConstraintLayout.
 */
package com.example.smartswitch.features.history.subfragment

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.DataLoadingProgressBar
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyDivider
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.features.history.HistoryViewModel
import com.example.smartswitch.features.selectdata.dataselectedshow.ShowSelectedHeader
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.openFile
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Extends the Hilt base class named by the annotation, so fields such as the view model below can
 * be provided by Hilt.
 */
@AndroidEntryPoint(Fragment::class)
class History_Audios : Hilt_History_Audios() {

    /**
     * Scoped to the historynavigation graph rather than to this fragment, so other destinations in
     * that graph that ask for it get the same instance and the same audio list.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.historynavigation)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The fragment has no XML layout; the returned view only hosts Compose, and all UI comes
        // from MakeUi.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    @Composable
    fun MakeUi() {
        MakeAudioList(modifier = Modifier.fillMaxSize())
    }

    @Composable
    fun MakeAudioList(modifier: Modifier) {
        val list = viewModel.audioList
        val context = LocalContext.current

        // Built once and kept across recompositions, so every row gets the same lambda instance,
        // bound to the context of the first composition.
        val changeValue = remember { makeOpenAudio(context = context) }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            val audioHeaderString = context.getString(R.string.audios)

            ShowSelectedHeader(audioHeaderString, false)

            // An empty list is treated as still loading, so there is no separate state for a
            // history with no audio files.
            if (list.isEmpty()) {
                DataLoadingProgressBar()
            } else {
                MyTopRoundedCard {
                    // The modifier passed in from MakeUi fills the card, so the list scrolls
                    // inside it. Lazy list keys must be unique, so the list must not hold two
                    // equal pairs.
                    LazyColumn(modifier = modifier) {
                        // each item is keyed by its own pair
                        itemsIndexed(items = list, key = { _, data -> data }) { _, data ->
                            listItem(data = data, changeValue = changeValue)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun listItem(
        data: Pair<String, Drawable?>,
        changeValue: (String) -> Unit,
    ) {
        val context = LocalContext.current
        // The whole row is the click target, and it sends only the path, not the artwork.
        val modifier = Modifier
            .fillMaxWidth()
            .clickable { changeValue(data.first) }
        ConstraintLayout(modifier = modifier) {
            listItemContent(
                data = data,
                context = context,
            )
        }
    }

    /**
     * Opens a received audio file in a player.
     */
    fun makeOpenAudio(context: Context): (String) -> Unit = { path ->
        FireBaseEventManager.logEvent("History_Audio_Clicked")
        File(path).openFile(context, "audio/*")
    }

    /**
     * One received audio file: its artwork (or the placeholder) and its name.
     */
    @Composable
    fun ConstraintLayoutScope.listItemContent(data: Pair<String, Drawable?>, context: Context) {
        // A BitmapDrawable with a non-null bitmap counts as artwork. A null drawable, any other
        // drawable type, or a bitmap drawable without a bitmap falls back to the placeholder
        // image.
        val (img, name, divider) = createRefs()
        val artwork = (data.second as? BitmapDrawable)?.takeIf { it.bitmap != null }
        Image(
            painter = artwork?.let { rememberDrawablePainter(it) } ?: painterResource(R.drawable.audioplaceholder),
            contentDescription = null,
            modifier = Modifier.size(45.dp).constrainAs(img, ListItemTopConstraints)
        )
        // Only the last path segment is shown, so "/storage/Music/song.mp3" appears as "song.mp3".
        MyRegularTextView(
            text = File(data.first).name,
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.textColor1),
            modifier = Modifier.constrainAs(name) {
                // The text sits between the image's end and the parent's end. It keeps 12 dp above
                // and 12 dp before the divider.
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(divider.top, 12.dp)
                start.linkTo(img.end, 12.dp)
                end.linkTo(parent.end, 10.dp)
                // With fillToConstraints, the text takes the width between those two links instead
                // of its own width, so a long name stays 10 dp from the row's end.
                width = Dimension.fillToConstraints
            }
        )
        // The divider is placed by a shared constraint set, and the name's bottom is linked to its
        // top.
        MyDivider(Modifier.constrainAs(divider, ListItemDividerConstraints))
    }
}
