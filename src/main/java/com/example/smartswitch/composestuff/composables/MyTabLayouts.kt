/*
 * Draws a bordered white tab row with one tab per string in pages, and marks the tab at
 * selectedItem with a primary-color underline and title. Tapping a tab does not change the
 * selection here; it launches onPageSelected with that tab's index, so the caller must update
 * selectedItem for the highlight to move.
 */
package com.example.smartswitch.composestuff.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.smartswitch.R
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * selectedItem must be a valid index into pages, since the indicator reads tabPositions at that
 * index; with an empty pages list no index is valid.
 */
@Composable
fun MyTabLayout(
    modifier: Modifier = Modifier.fillMaxWidth(),
    pages:ArrayList<String>,
    scope: CoroutineScope = rememberCoroutineScope(),
    selectedItem:Int,
    onPageSelected:suspend (Int)->Unit
){
    // Context is read once so the indicator and every tab title can resolve the primary color
    // through getColorForMe.
    val context = LocalContext.current

    // Padding is applied before the border, so the gray rounded outline sits 10dp inside the
    // caller's bounds.
    TabRow(selectedTabIndex = selectedItem,modifier = modifier
        .padding(10.dp)
        .border(
            width = 1.dp,
            color = Color.Gray,
            shape = RoundedCornerShape(5.dp)
        ),
        backgroundColor = Color.White,
        indicator={tabPositions ->
            Box(
                modifier = with(TabRowDefaults) { modifier.tabIndicatorOffset(tabPositions[selectedItem]) }
                    .fillMaxWidth()
                    .height(3.dp)
                    .background( context.getColorForMe(R.color.primaryColor))
            )
        },
        tabs = {
            pages.forEachIndexed { index, title ->
                Tab(
                    selected = selectedItem==index,
                    onClick = {
                        scope.launch {
                            // onPageSelected is a suspend function, so it runs in a coroutine;
                            // with the default remembered scope it is cancelled when this
                            // composable leaves the composition.
                            onPageSelected(index)
                        }
                    },
                    text = {
                        Text(
                            text =  title,
                            color = if(selectedItem==index)context.getColorForMe(R.color.primaryColor) else Color.Gray,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.outfit_regular))
                        )
                    })

            }
        }
    )
}
