/*
 * Draws one row of the clean-up app list inside a lazy list: a gray card with the app's icon,
 * name, last-use time and APK size, a checklist icon, and an uninstall button underneath. The item
 * at the given index is cast to DataSelectionViewModel.AppList, so the list must hold only that
 * type. Tapping the button runs CleanUpAppsUninstallClick, which records the app on the
 * CleanUp_Apps host and opens the system uninstall screen through the launcher.
 * CleanUpAppsLauncherResult then handles the returned result. Layout uses a ConstraintLayout in
 * which the card is the anchor for the icon, and the texts are placed through the icon.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.example.smartswitch.R
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.formatDateForMe
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Holds the list and the host shared by every row; one instance can draw any index because each
 * call reads its own item.
 */
class CleanUpAppsItemContent(
    private val items: List<*>,
    private val context: Context,
    private val apps: CleanUp_Apps,
) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws if the element is not an AppList or if index is outside the list.
        val currentItem = items[index] as DataSelectionViewModel.AppList
        // animateItemPlacement is only available on LazyItemScope, so it is applied inside
        // with(itemScope); it animates the row sliding when entries above it are removed, for
        // example after an uninstall.
        val fillMaxWidth = Modifier
            .fillMaxWidth()
            .let { with(itemScope) { it.animateItemPlacement() } }
        ConstraintLayout(modifier = fillMaxWidth) {
            // The scope is tied to this row's composition; the click handler launches on it, so
            // that work is cancelled if the row leaves composition.
            val currentItemScope = rememberCoroutineScope()
            // Removes the app from the list once the system uninstall dialog reports success
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                CleanUpAppsLauncherResult(apps),
            )
            // One reference per positioned child; each one is passed to exactly one constrainAs
            // below.
            val (itemBox, img, appName, lastUse, fileSize, selectedAppButton, uninstallButton) = createRefs()
            // An empty row that only paints the 80 dp gray card, 10 dp below the parent's top; the
            // icon links to its edges rather than to the parent's.
            Row(modifier = Modifier
                .padding(10.dp)
                .height(80.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.light_gray_color))
                .constrainAs(itemBox) {
                    top.linkTo(parent.top, 10.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {}
            // Linking both top and bottom to the card centres the icon vertically on it.
            Image(
                painter = rememberDrawablePainter(drawable = currentItem.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 25.dp)
                    .size(64.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .constrainAs(img) {
                        top.linkTo(itemBox.top)
                        bottom.linkTo(itemBox.bottom)
                        start.linkTo(itemBox.start)
                    }
            )
            Text(
                text = currentItem.name,
                modifier = Modifier
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                    .constrainAs(appName) {
                        top.linkTo(img.top)
                        start.linkTo(img.end)
                        // A preferred width of 90 dp makes long names wrap, up to three lines,
                        // instead of widening the column.
                        width = Dimension.preferredValue(90.dp);
                    },
                color = colorResource(id = R.color.dark_gray_color),
                fontSize = 16.sp,
                maxLines = 3,
                textAlign = TextAlign.Justify,
            )
            // The text is blank when usageTime is zero or negative (see getLastUsedTime).
            // IntrinsicSize.Max sizes the text to its widest line.
            Text(
                text = getLastUsedTime(currentItem.usageTime),
                modifier = Modifier
                    .padding(top = 5.dp, end = 5.dp)
                    .width(IntrinsicSize.Max)
                    .constrainAs(lastUse) {
                        top.linkTo(appName.top)
                        bottom.linkTo(appName.bottom)
                        end.linkTo(itemBox.end)
                    },
                color = colorResource(id = R.color.dark_gray_color),
                maxLines = 3,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.End
            )
            // Sits under the name and shares its start edge, so it lines up with the name text.
            Text(text = "File Size: ${
                currentItem.apkSize.bytesIntoHumanReadable()
            }",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(fileSize) {
                        top.linkTo(appName.bottom)
                        start.linkTo(appName.start)
                    },
                color = colorResource(id = R.color.dark_gray_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Start
            )
            // Positioned by CleanUpAppsImageConstraint, level with the app icon at the row's end;
            // it has no click handler.
            Image(
                painter = painterResource(id = R.drawable.cheaklist_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 25.dp)
                    .size(32.dp)
                    .constrainAs(selectedAppButton, CleanUpAppsImageConstraint(img = img))
            )
            // clip comes before clickable and background, so both the ripple and the fill stay
            // inside the rounded corners. The constraint puts the button 10 dp under the file size
            // and stretches it across the parent.
            Row(modifier = Modifier
                .padding(start = 25.dp, end = 25.dp)
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(15.dp))
                .clickable(onClick = CleanUpAppsUninstallClick(currentItemScope,
                    apps,
                    currentItem,
                    launcher))
                .background(colorResource(id = R.color.dark_gray_color))
                .constrainAs(uninstallButton, CleanUpAppsFileSizeConstraint(fileSize = fileSize)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly) {
                Text(
                    text = stringResource(id = R.string.uninstall),
                    color = colorResource(id = R.color.white),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start,
                )
                Image(
                    painter = painterResource(id = R.drawable.trash_icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
        }
    }
}

/** When the app was last used (milliseconds since the epoch), or nothing when that is not known. */
fun getLastUsedTime(usageTime: Long): String = if (usageTime > 0) "Last used\n" + usageTime.formatDateForMe() else ""
