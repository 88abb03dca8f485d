/*
 * Shows the user's contacts as a selectable list and loads them once the READ_CONTACTS permission
 * is held. The list lives in a DataSelectionViewModel scoped to the selectdata navigation graph.
 * After each load, a copy goes to the main activity's view model. Contacts can load from two
 * places: onResume, when permission is already held, and the result callback of the in-screen
 * permission request. MakeContactList shows either a grant-permission prompt or a header with a
 * select-all checkbox above rows. Every checkbox change goes back to the view model with the
 * contact data type and, for rows, the row's index.
 */
package com.example.smartswitch.features.selectdata.dataselection.subfragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.MyButtonBlue
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.features.selectdata.dataselection.SelectDataHeader
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateToSettingScreen
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager

class ContactsSelectionFragment : Fragment() {

    /**
     * Scoped to the navigation graph, so every fragment in that graph shares this instance and its
     * contact list outlives this fragment's view.
     */
    val viewModel: DataSelectionViewModel by hiltNavGraphViewModels(R.id.selectdata_navigation)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    /**
     * UI - MakeUi - start
     *
     * */

    @Composable
    fun MakeUi() {
        // The fill modifier reaches only the rounded card around the list, not the header or the
        // permission prompt.
        MakeContactList(modifier = Modifier.fillMaxSize())
    }

    /**
     * UI - MakeUi - end
     *
     * */


    override fun onResume() {
        super.onResume()
        activity?.let {
            // Contacts are read only while the list is empty, so on later resumes the existing
            // items and their isSelected flags are left as they are.
            if (viewModel._contactList.isEmpty()) {
                // Because this runs on every resume, permission granted from the settings screen
                // takes effect as soon as the user returns.
                if (PermissionManager.checkForPermission(
                        Manifest.permission.READ_CONTACTS,
                        it
                    )
                ) {
                    viewModel.getContacts(it)
                    // The activity gets its own ArrayList holding the same items, so later
                    // additions to _contactList do not reach it. If the activity or its view model
                    // is missing, the copy is silently skipped.
                    getMainActivity()?.mainActivityViewModel?.contactList?.value =
                        ArrayList(viewModel._contactList)
                }
            }
        }
    }


    @Composable
    fun MakeContactList(
        modifier: Modifier
    ) {
        // The same list is handed to the header, the rows and changeValue, so selection changes
        // from any of them act on one collection.
        val list = viewModel._contactList
        val context = LocalContext.current

        // READ_CONTACTS and WRITE_CONTACTS are asked for together, but only the READ_CONTACTS
        // result decides whether contacts load. A refused WRITE_CONTACTS changes nothing here.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissions ->
                if (permissions[Manifest.permission.READ_CONTACTS] == true) {
                    viewModel.getContacts(context)
                    getMainActivity()?.mainActivityViewModel?.contactList?.value =
                        ArrayList(viewModel._contactList)
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    // once the user has denied for good, the permission has to be granted from settings
                    this@ContactsSelectionFragment.navigateToSettingScreen()
                }
            }
        )

        // Remembered without keys, so the lambda keeps the list and context from the first
        // composition. For example, ticking row 3 calls addItemToSelected(true, list, contact
        // type, 3, context).
        val changeValue = remember {
            { check: Boolean, index: Int ->
                viewModel.addItemToSelected(
                    check,
                    list,
                    DataType.DATA_CONTACT.dataType,
                    index,
                    context
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The cast below needs _contactList to return a SnapshotStateList; any other list
            // type throws ClassCastException when the header checkbox is pressed.
            SelectDataHeader(
                context.getString(R.string.contacts),
                list,
                DataType.DATA_CONTACT.dataType,
                { isSelected ->
                    viewModel.makeAllSectionItemSelectOrDeselect(
                        list as SnapshotStateList<Any>,
                        isSelected,
                        DataType.DATA_CONTACT.dataType,
                        context,
                    )
                }
            )
            // The prompt shows only when the list is empty and permission is missing. Contacts
            // loaded before a later revocation still show, and a granted but empty contact book
            // shows an empty card.
            if (viewModel._contactList.isEmpty() && !PermissionManager.checkForPermission(
                    Manifest.permission.READ_CONTACTS,
                    context
                )
            ) {
                NoPermissionUi(
                    onGrantBtnClicked = {
                        launcher.launch(
                            arrayOf(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                            )
                        )
                    }
                )
            } else {
                MyTopRoundedCard(
                    modifier = modifier,
                ) {
                    LazyColumn {
                        // The index passed on is the item's position in this same list, which
                        // addItemToSelected receives to identify the row.
                        itemsIndexed(list) { index, item ->
                            listItem(index, item, changeValue)
                        }
                    }
                }
            }
        }
    }


    /**
     * The row background and the checkbox both follow data.isSelected. Clicking the row and
     * clicking the checkbox both route through changeValue with the same index.
     */
    @Composable
    fun listItem(
        index: Int,
        data: DataSelectionViewModel.DataSelectedContactModel,
        changeValue: (Boolean, Int) -> Unit,
    ) {
        val context = LocalContext.current
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (data.isSelected) context.getColorForMe(R.color.selectedItemColor1) else Color.Transparent,
                )
                .nonRippleClickable {
                    // Sends the inverted state, so an unselected row reports true and a selected
                    // one reports false.
                    changeValue(!data.isSelected, index)
                }
        ) {
            val (nameText, checkBox) = createRefs()
            MyMediumTextView(
                modifier = Modifier.constrainAs(nameText) {
                    // The 12dp vertical margins around the name set the row height, and the
                    // checkbox is centred against that height at the end edge.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 12.dp)
                    bottom.linkTo(parent.bottom, 12.dp)
                },
                text = data.name,
                fontSize = 16.sp,
                color = context.getColorForMe(R.color.textColor1)
            )
            Checkbox(
                checked = data.isSelected,
                onCheckedChange = { changeValue(it, index) },
                modifier = Modifier.constrainAs(checkBox) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
    }


    /**
     * With the default empty lambda the button does nothing, so callers must pass the launch
     * action, as MakeContactList does.
     */
    @Composable
    fun NoPermissionUi(
        onGrantBtnClicked: () -> Unit = {}
    ) {
        val context = LocalContext.current
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                MyMediumTextView(
                    text = context.getString(R.string.permissionNotGranted),
                    fontSize = 18.sp,
                    color = context.getColorForMe(R.color.textColor1)
                )
                Spacer(modifier = Modifier.height(15.dp))
                MyButtonBlue(
                    text = context.getString(R.string.grantPermission),
                    shape = RoundedCornerShape(16.dp),
                    onBtnClicked = { onGrantBtnClicked() }
                )
            }
        }
    }


}
