package com.example.smartswitch.features.selectdata.dataselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyCheckBox
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe

@Composable
fun SelectDataHeader(
    headerTitleName: String,
    data: List<Any>,
    mimeType: String,
    onSelectedAll: (isSelectAll: Boolean) -> Unit
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp, vertical = 10.dp)
    ) {
        val (txtTitle, txtSelectAll) = createRefs()

        Text(
            text = headerTitleName,
            modifier = Modifier.constrainAs(txtTitle) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = context.getColorForMe(R.color.textColor1),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.outfit_medium)),
        )

        // Hidden for an empty list, where 0 selected would equal 0 items and the box would show
        // checked.
        if (data.isNotEmpty()) {
            SelectDataSelectAllBtn(
                modifier = Modifier.constrainAs(txtSelectAll) {
                    // Linking both top and bottom to the title centres the button vertically on
                    // it.
                    top.linkTo(txtTitle.top)
                    bottom.linkTo(txtTitle.bottom)
                    end.linkTo(parent.end)
                },
                data,
                mimeType,
                onSelectedAll = { isSelected -> onSelectedAll(isSelected) }
            )
        }
    }
}


@Composable
fun SelectDataSelectAllBtn(
    modifier: Modifier,
    data: List<Any>,
    mimeType: String = DataType.DATA_IMAGE.dataType,
    onSelectedAll: (isSelectAll: Boolean) -> Unit
) {

    // filterIsInstance keeps only items of that exact model type, so items of any other type never
    // count as selected.
    val selectedData = data.filterIsInstance<DataSelectionViewModel.StorageModel>()
    val selectedApps = data.filterIsInstance<DataSelectionViewModel.AppList>()
    val selectedContacts = data.filterIsInstance<DataSelectionViewModel.DataSelectedContactModel>()

    // Which selected items count depends on mimeType: the image, video, audio and document types,
    // and any unknown type, count StorageModel; app and contact types count their own model. For
    // example, 5 StorageModels with 3 selected gives 3, which is not 5, so the box shows
    // unchecked.
    val selectedItem = when {
        (mimeType == DataType.DATA_IMAGE.dataType || mimeType == DataType.DATA_VIDEO.dataType || mimeType == DataType.DATA_AUDIO.dataType
        || mimeType == DataType.DATA_DOCUMENT.dataType) -> selectedData.filter { it.isSelected }
        (mimeType == DataType.DATA_APP.dataType) -> selectedApps.filter { it.isSelected }
        (mimeType == DataType.DATA_CONTACT.dataType) -> selectedContacts.filter { it.isSelected }
        else -> selectedData.filter { it.isSelected }
    }

    val context = LocalContext.current
    Row(modifier = modifier
        .clickable(
            indication = null,
            interactionSource = MutableInteractionSource(),
            onClick = {
                onSelectedAll(selectedItem.size != data.size)
            }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        MyCheckBox(
            checked = selectedItem.size == data.size,
            onCheckedChange = {
                onSelectedAll(it)
            }
        )
        Spacer(modifier = Modifier.width(5.dp))
        MyRegularTextView(
            text = context.getString(R.string.selectAll),
            fontSize = 16.sp,
            color = context.getColorForMe(R.color.textColor2),
        )
    }
}


@Composable
fun NoDataFoundView(title: String = stringResource(R.string.noDataFound)) {
    Box(modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(id = R.drawable.emptyicon), contentDescription = "")
            Spacer(modifier = Modifier.height(10.dp))
            MyMediumTextView(
                text = title,
                fontSize = 16.sp,
                color = colorResource(R.color.btnTextColor1)
            )
        }
    }
}
