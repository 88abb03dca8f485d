/*
 * Builds the phone-clone selection screen in Compose: a card of data categories with a checkbox
 * per category, a Choose all button and a send bar labelled with the selected size. Each row reads
 * a MutableStateFlow of PhoneCloneModel from the nav-graph-scoped view model. Taps write a copy
 * with a new isCheckedAll back into that flow, which recomposes the row and MakeUi's total. MakeUi
 * sums the checked categories' dataSize into totalSize and passes it, with the fragment, to
 * PhoneCloneConstraintContent. Contacts depend on READ_CONTACTS: until a count exists their row
 * offers an Allow button, and getContactAfterPermissionAccepted is called from the permission
 * result or from onResume once the permission is held.
 */
package com.example.smartswitch.features.phoneclone

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.example.smartswitch.R
import com.example.smartswitch.composestuff.composables.AuthCard
import com.example.smartswitch.composestuff.composables.MyBoldTextView
import com.example.smartswitch.composestuff.composables.MyButton
import com.example.smartswitch.composestuff.composables.MyTopRoundedCard
import com.example.smartswitch.composestuff.composables.MyMediumTextView
import com.example.smartswitch.composestuff.composables.MyRegularTextView
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.navigateToSettingScreen
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hosts the screen. Apart from the permission launcher it keeps no state of its own: selection
 * state lives in viewModel and the contact list in the main activity's view model.
 */
class PhoneCloneFragment : Fragment() {

    /**
     * navGraphViewModels returns one instance for the whole phoneclone_navigation graph, so these
     * selections last while that graph stays on the back stack.
     */
    val viewModel : PhoneCloneViewModel by navGraphViewModels(R.id.phoneclone_navigation)

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. The contact row's Allow button launches it.
     */
    private val askForContactPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Nothing runs if the fragment is no longer attached to an activity when the result
            // arrives.
            activity?.run {
                // The result map is keyed by permission name, and both a missing key and false
                // fail this test. After a denial that still warrants a rationale, neither branch
                // runs, so the contact row keeps its Allow button for another try.
                if (it[Manifest.permission.READ_CONTACTS] == true)
                    // Contacts load only when the main activity view model is reachable. If it is
                    // not, nothing loads here, and a later onResume can still load them because
                    // the permission is then held.
                    getMainActivity()?.mainActivityViewModel?.run {
                        viewModel.getContactAfterPermissionAccepted(
                            mainActivityViewModel = this,
                            context = requireContext()
                        )
                    }
                // A permanent denial, with no rationale due, can only be lifted in settings.
                else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                    navigateToSettingScreen()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is one ComposeView whose content is MakeUi.
        return ComposeView(requireContext()).apply {
            setContent {
                MakeUi()
            }
        }
    }

    /**
     * Root composable. It collects every category flow, so any checkbox change recomposes it and
     * recomputes totalSize, then hands the layout to PhoneCloneConstraintContent.
     */
    @Composable
    fun MakeUi() {
        val context = LocalContext.current
        val mainActivity = getMainActivity()
        // This is null when the main activity or its view model can't be reached. The effect below
        // is then keyed on null.
        val done = mainActivity?.mainActivityViewModel?.done?.collectAsState()
        val coroutineScope = rememberCoroutineScope()

        // Each read subscribes this composable to one category. otherListSize is not collected
        // here, so the others category never adds to totalSize.
        val imageList = viewModel.imageListSize.collectAsState().value
        val videoList = viewModel.videoListSize.collectAsState().value
        val audioList = viewModel.audioListSize.collectAsState().value
        val docuList = viewModel.docuListSize.collectAsState().value
        val appList = viewModel.appListSize.collectAsState().value
        // Worked example for the sum below: photos checked at 2,000,000 bytes, videos unchecked at
        // 5,000,000 and contacts checked at 1,000 give 2,001,000. With nothing checked the sum is
        // 0, a value for which MakePhoneCloneDeleteBtn draws nothing.
        val contactList = viewModel.contactSize.collectAsState().value

        //this size add up only if checkbox is checked for data
        val totalSize = (if (imageList.isCheckedAll) imageList.dataSize else 0L) +
                (if (videoList.isCheckedAll) videoList.dataSize else 0L) +
                (if (audioList.isCheckedAll) audioList.dataSize else 0L) +
                (if (docuList.isCheckedAll) docuList.dataSize else 0L) +
                (if (appList.isCheckedAll) appList.dataSize else 0L) +
                (if (contactList.isCheckedAll) contactList.dataSize else 0L)

        //once the preload is done, sum up each category
        LaunchedEffect(key1 = done?.value) {
            // The effect restarts, cancelling any unfinished run, each time done?.value changes,
            // including a change from or to null.
            sumAllFilesSizeWhenReady(done, context)
        }

        // The layout fills the screen. The fragment, the checked total, this composition's
        // coroutine scope and the context are all passed in.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            PhoneCloneConstraintContent(this@PhoneCloneFragment, totalSize, coroutineScope, context)
        }
    }

    /**
     * The options card: its title, Choose all and a row per category.
     */
    @Composable
    fun MakeOptionsCard(modifier: Modifier, totalSize: Long) {
            // The caller's modifier places the card. The column inside spaces the title, the
            // button and the list 15dp apart.
            AuthCard(
                modifier = modifier
            ) {

                Column(
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    modifier = Modifier.padding(10.dp)
                ) {
                    MyBoldTextView(
                        text = stringResource(R.string.options),
                        fontSize = 22.sp
                    )
                    // Choose all works on five categories. Contacts can be cleared by it but never
                    // set, and others is never touched. The button shows its selected look
                    // (primary-colour text on button_light) only when all six collected flags,
                    // contacts included, are true. So that look also needs the contact box ticked
                    // by hand.
                    MyButton(
                        onClick = {
                            viewModel.run {

                                // The list holds the flows themselves, not their values, so each
                                // assignment in forEach writes straight back into the view model.
                                val mList = listOf(
                                    imageListSize,
                                    videoListSize,
                                    audioListSize,
                                    docuListSize,
                                    appListSize
                                )
                                // The lambda's parameter is true when any of the five models is
                                // unchecked. In that case all five are checked; otherwise, with
                                // all five checked, all are cleared.
                                mList.any { phoneCLoneModel ->
                                    !phoneCLoneModel.value.isCheckedAll
                                }.let { isAnyNotCheckAll ->
                                    if (isAnyNotCheckAll) {
                                        // Example: photos checked and videos unchecked makes any()
                                        // true, so all five become checked. A second press finds
                                        // none unchecked and clears all five.
                                        mList.forEach { phoneCLoneModel ->
                                            phoneCLoneModel.value = phoneCLoneModel.value.copy(isCheckedAll = true)
                                        }
                                    } else {
                                        mList.forEach { phoneCLoneModel ->
                                            phoneCLoneModel.value = phoneCLoneModel.value.copy(isCheckedAll = false)
                                        }
                                        // Contacts are cleared together with the five, although
                                        // the branch above never checks them.
                                        contactSize.value = contactSize.value.copy(isCheckedAll = false)
                                    }
                                }
                            }
                        },
                        txt = stringResource(id = R.string.chooseall),
                        contentColor =
                        if (viewModel.imageListSize.collectAsState().value.isCheckedAll &&
                            viewModel.videoListSize.collectAsState().value.isCheckedAll && viewModel.audioListSize.collectAsState().value.isCheckedAll &&
                            viewModel.docuListSize.collectAsState().value.isCheckedAll && viewModel.appListSize.collectAsState().value.isCheckedAll &&
                            viewModel.contactSize.collectAsState().value.isCheckedAll
                        )
                            colorResource(id = R.color.primaryColor)
                        else
                            Color.White,
                        backgroundColor =
                        if (viewModel.imageListSize.collectAsState().value.isCheckedAll &&
                            viewModel.videoListSize.collectAsState().value.isCheckedAll && viewModel.audioListSize.collectAsState().value.isCheckedAll &&
                            viewModel.docuListSize.collectAsState().value.isCheckedAll && viewModel.appListSize.collectAsState().value.isCheckedAll &&
                            viewModel.contactSize.collectAsState().value.isCheckedAll
                        )
                            colorResource(
                                id = R.color.button_light
                            )
                        else
                            colorResource(
                                id = R.color.primaryColor
                            ),
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // The category list sits in the same column, under the Choose all button.
                    MakeOptions(modifier = Modifier, totalSize = totalSize)

                }

            }

    }

    /**
     * Draws one row per category. Photos, videos, audio, documents, apps and others appear only
     * when listCount is above zero, with null counting as zero. Contacts always appear, and a null
     * contact count switches that row to its permission prompt.
     */
    @Composable
    fun MakeOptions(modifier: Modifier, totalSize: Long) {
        // Used for the documents and apps labels. The remembered callback below does not flip
        // anything itself: it writes whatever value it is given. The rows pass either !isSelected
        // or the Checkbox's new state.
        val context = LocalContext.current
        // toggles the checked state of a single option
        val onCheckBoxClicked = remember {
            { phoneCloneModel: MutableStateFlow<PhoneCloneViewModel.PhoneCloneModel>, isSelected: Boolean ->
                phoneCloneModel.value = phoneCloneModel.value.copy(isCheckedAll = isSelected)
            }
        }

        MyTopRoundedCard(
            modifier = modifier
                .fillMaxSize()
                .padding(top = 15.dp)

        ) {
            // Scrolls, so every category's row can be brought into view when they outgrow the card,
            // the last one above the floating Send button.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 80.dp)) {
                // run exposes the model's listCount, dataSize and isCheckedAll as plain names for
                // the row built inside.
                viewModel.imageListSize.collectAsState().value.run {
                    // Example: a listCount of null or 0 hides the photos row, while 4 shows it
                    // with a description starting "4 (".
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_photo,
                            mTitle = stringResource(id = R.string.photo),
                            mDes = getTotalSizeAndMediaFiles(
                                fileData = dataSize,
                                mediaFileCount = listCount
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.imageListSize, it) }
                        )
                }
                // Videos follow the same pattern as photos, with no label in the description.
                viewModel.videoListSize.collectAsState().value.run {
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_video,
                            mTitle = stringResource(id = R.string.videos),
                            mDes = getTotalSizeAndMediaFiles(
                                fileData = dataSize,
                                mediaFileCount = listCount
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.videoListSize, it) }
                        )
                }

                viewModel.audioListSize.collectAsState().value.run {
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_audio,
                            mTitle = stringResource(id = R.string.audios),
                            mDes = getTotalSizeAndMediaFiles(
                                fileData = dataSize,
                                mediaFileCount = listCount,
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.audioListSize, it) }
                        )
                }

                // Documents and apps pass a label, so 7 documents read as "7", a space, the files
                // label, then the size in brackets.
                viewModel.docuListSize.collectAsState().value.run {
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_documents,
                            mTitle = stringResource(id = R.string.documents),
                            mDes = getTotalSizeAndMediaFiles(
                                dataSize,
                                context.getString(R.string.files),
                                listCount
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.docuListSize, it) }
                        )
                }

                viewModel.appListSize.collectAsState().value.run {
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_app,
                            mTitle = stringResource(id = R.string.apps),
                            mDes = getTotalSizeAndMediaFiles(
                                dataSize,
                                context.getString(R.string.apps),
                                listCount
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.appListSize, it) }
                        )
                }
                // Contacts are drawn whatever their count, because the missing-count case is how
                // the permission prompt appears.
                viewModel.contactSize.collectAsState().value.run {
                    // The tap handler drops taps while listCount is null, so this row cannot check
                    // contacts before they are loaded.
                    MakeContactOptionItems(
                        isSelected = isCheckedAll,
                        mImg = R.drawable.phoneclone_contacts,
                        mTitle = stringResource(id = R.string.contact),
                        mDes = getTotalSizeAndMediaFiles(
                            fileData = dataSize,
                            mediaFileCount = listCount,
                        ),
                        onCheckBoxClicked = {
                            if (listCount != null)
                                onCheckBoxClicked(viewModel.contactSize, it)
                        },
                        contactData = this
                    )
                }
                // Others gets a row and a checkbox like the rest, but MakeUi's totalSize leaves it
                // out and Choose all skips it.
                viewModel.otherListSize.collectAsState().value.run {
                    if ((listCount ?: 0) > 0)
                        MakeOptionItems(
                            isSelected = isCheckedAll,
                            mImg = R.drawable.phoneclone_others,
                            mTitle = stringResource(id = R.string.others),
                            mDes = getTotalSizeAndMediaFiles(
                                fileData = dataSize,
                                mediaFileCount = listCount,
                            ),
                            onCheckBoxClicked = { onCheckBoxClicked(viewModel.otherListSize, it) }
                        )
                }
            }

        }

    }


    /**
     * One category row: icon, title, size line, checkbox and divider. A tap anywhere on the row,
     * or on the box, reports the opposite of isSelected. The parent turns that into a state write,
     * so the checked state is never held locally.
     */
    @Composable
    fun MakeOptionItems(
        isSelected: Boolean,
        mImg: Int,
        mTitle: String,
        mDes: String,
        onCheckBoxClicked: (Boolean) -> Unit
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .nonRippleClickable(onClick = remember(onCheckBoxClicked, isSelected) {
                    {
                        // The lambda is remembered on both keys. Without isSelected as a key it
                        // would keep the first value and send the same state on every tap.
                        isSelected.not().run(onCheckBoxClicked::invoke)
                    }
                })

        ) {
            // One reference per child, so each constrainAs below can attach to its siblings.
            val (optionImage, optionTxt, optionSubTitle, checkBox, optionDivider) = createRefs()
            Image(
                painter = painterResource(mImg),
                contentDescription = "",
                modifier = Modifier
                    .size(25.dp)
                    .constrainAs(optionImage) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )

            MyRegularTextView(
                text = mTitle,
                modifier = Modifier.constrainAs(optionTxt) {
                    // The title starts 10dp past the icon and is lifted 5dp above the icon's top
                    // edge.
                    start.linkTo(optionImage.end, 10.dp)
                    top.linkTo(optionImage.top, (-5).dp)
                }

            )

            MyRegularTextView(
                text = mDes,
                fontSize = 12.sp,
                modifier = Modifier.constrainAs(optionSubTitle) {
                    // The size line sits under the title, left-aligned with it, 8dp above the
                    // row's bottom.
                    start.linkTo(optionTxt.start)
                    top.linkTo(optionTxt.bottom)
                    bottom.linkTo(parent.bottom, 8.dp)
                }

            )

            // onCheckedChange receives the box's new value, which equals !isSelected. Box taps and
            // row taps therefore write the same thing.
            Checkbox(
                checked = isSelected,
                onCheckedChange = onCheckBoxClicked,
                modifier = Modifier
                    .constrainAs(checkBox) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .size(23.dp),
                colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.primaryColor)),
            )

            // The divider spans the full width between the size line and the row's bottom edge,
            // inset 13dp by the padding.
            Column(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(optionDivider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(optionSubTitle.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .padding(13.dp)) {
                Divider()
            }
        }
    }

    /**
     * Contact variant of the row. A null contactData.listCount means contacts are not loaded; the
     * size line then shows the permission text and the checkbox slot holds an Allow button.
     */
    @Composable
    fun MakeContactOptionItems(
        isSelected: Boolean,
        mImg: Int,
        mTitle: String,
        mDes: String,
        contactData: PhoneCloneViewModel.PhoneCloneModel,
        onCheckBoxClicked: (Boolean) -> Unit,
    ) {
        val contactDescription =
            if (contactData.listCount == null)
                stringResource(id = R.string.requireContactPermission)
            else mDes

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .nonRippleClickable(onClick = remember(onCheckBoxClicked, isSelected) {
                    {
                        // Row taps still reach onCheckBoxClicked while no count exists. The
                        // handler in MakeOptions ignores them in that case.
                        isSelected.not().run(onCheckBoxClicked::invoke)
                    }
                })
        ) {

            val (optionImage, optionTxt, optionSubTitle, checkBox, optionDivider) = createRefs()
            Image(
                painter = painterResource(mImg),
                contentDescription = "",
                modifier = Modifier
                    .size(25.dp)
                    .constrainAs(optionImage) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )

            MyRegularTextView(
                text = mTitle,
                modifier = Modifier.constrainAs(optionTxt) {
                    start.linkTo(optionImage.end, 10.dp)
                    top.linkTo(optionImage.top, (-5).dp)
                }

            )

            MyRegularTextView(
                text = contactDescription,
                fontSize = 12.sp,
                modifier = Modifier.constrainAs(optionSubTitle) {
                    start.linkTo(optionTxt.start)
                    top.linkTo(optionTxt.bottom)
                    bottom.linkTo(parent.bottom, 8.dp)
                }
            )

            // The Checkbox and the Allow button share the checkBox reference. Only one of them is
            // composed at a time, so their constraints never clash.
            if (contactData.listCount != null) {
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = onCheckBoxClicked,

                    modifier = Modifier
                        .constrainAs(checkBox) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .size(23.dp),
                    colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.primaryColor))
                )
            } else {
                // The Allow button asks for read and write contacts together. The launcher's
                // callback decides only on READ_CONTACTS.
                MyButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainAs(checkBox) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    txt = stringResource(R.string.allow),
                    paddingTop = 8.dp,
                    paddingBottom = 8.dp,
                    paddingStart = 10.dp,
                    paddingEnd = 10.dp,
                    onClick = {
                        askForContactPermission.launch(
                            arrayOf(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                            )
                        )
                    }

                )
            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .constrainAs(optionDivider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(optionSubTitle.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .padding(13.dp)) {
                Divider()
            }
        }
    }

    /**
     * Send bar: a 100dp box with a Glide-loaded background image and a rounded pill holding the
     * label and the send icon.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun MakePhoneCloneDeleteBtn(
        modifier:Modifier,
        totalSize: Long,
        onSendBtnClicked: () -> Unit,
    ) {
        // A total of 0, meaning nothing checked or only empty categories checked, draws nothing at
        // all.
        if (totalSize > 0)
            Box(modifier = modifier.height(100.dp), contentAlignment = Alignment.Center) {
                GlideImage(
                    model = R.drawable.selectdata_sendbtn_main_custom_back,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize()
                )

                // Only the pill reacts to taps, not the whole 100dp box.
                Row(
                    modifier = Modifier
                        .nonRippleClickable(onClick = remember(onSendBtnClicked) {
                            {
                                onSendBtnClicked.invoke()
                            }
                        })
                        .background(
                            color = colorResource(id = R.color.primaryColor),
                            shape = RoundedCornerShape(50)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The send_ string gets the total already converted by bytesIntoHumanReadable,
                    // so 2,001,000 bytes appear in their converted form.
                    MyMediumTextView(
                        modifier = modifier.padding(15.dp),
                        text = stringResource(
                            R.string.send_,
                            totalSize.bytesIntoHumanReadable()
                        ),
                        fontSize = 18.sp,
                        color = Color.White
                    )

                    Image(
                        painter = painterResource(id = R.drawable.selectdata_sendicon),
                        contentDescription = "",
                        modifier = Modifier.padding(2.dp)
                    )
                }
            }


    }

    /**
     * Once viewModel.done is true, it calls launchUpdateSelectedData again for every new
     * totalSize.
     */
    @Composable
    fun UpdateSelectedData(totalSize: Long) {
        // This scope is passed to launchUpdateSelectedData and is cancelled when
        // UpdateSelectedData leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        // This reads the view model's own done, not the main activity's done that MakeUi keys on.
        // If done turns false, the effect leaves the composition and is cancelled.
        if (viewModel.done.collectAsState().value)
            LaunchedEffect(key1 = totalSize, block = {
                //update selected data stuff
                launchUpdateSelectedData(coroutineScope)
            })

    }

    /**
     * Runs on every resume. A READ_CONTACTS grant made outside the in-app prompt, for example in
     * system settings, is therefore picked up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        activity?.run {
            getMainActivity()?.mainActivityViewModel?.run {
                // An empty list also triggers a load. A device with no contacts therefore repeats
                // the call on every resume, provided the permission check passes.
                if (contactList.value.isNullOrEmpty()) {
                    if (PermissionManager.checkForPermission(
                            Manifest.permission.READ_CONTACTS,
                            requireContext()
                        )
                    )
                        viewModel.getContactAfterPermissionAccepted(
                            mainActivityViewModel = this, context = requireContext()
                        )
                }
            }
        }
    }

}

/**
 * A category's count, with its label when one is given, and its size, e.g. "12 files (3.40 MB)".
 */
fun getTotalSizeAndMediaFiles(fileData: Long, label: String? = null, mediaFileCount: Int? = null): String =
    "${mediaFileCount ?: 0}${label?.let { " $it" } ?: ""} (${fileData.bytesIntoHumanReadable()})"
