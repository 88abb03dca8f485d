/*
 * Shows the items the user picked for sending, grouped into one tab per data type, with a live
 * total size, a file count and a send button. It shares DataSelectionViewModel, which is scoped to
 * the selectdata_navigation graph, with the other screens of that graph. onCreateView builds the
 * tabs, starts collecting the view model's flows, and wires the buttons. Each change to the
 * selection reruns the size calculation on a background dispatcher and leaves the screen once
 * nothing is selected. The send button hands the selection to the main activity's service, may
 * show an interstitial ad, and then navigates on. ShowSelectedHeader is a Compose title row with
 * an optional remove-all cross.
 */
package com.example.smartswitch.features.selectdata.dataselectedshow

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentShowSelectedDataMainBinding
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Apps
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Audios
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Contacts
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Document
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Images
import com.example.smartswitch.features.selectdata.dataselectedshow.subfragment.ShowSelectedData_Videos
import com.example.smartswitch.features.selectdata.dataselection.DataSelectionViewModel
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.bytesIntoHumanReadable
import com.example.smartswitch.utill.extensionfunction.getMainActivity
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.navigateByUri
import com.example.smartswitch.utill.extensionfunction.reduceDragSensitivity
import com.example.smartswitch.utill.extensionfunction.safeClick
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.example.smartswitch.utill.manager.PermissionManager.PermissionManager
import com.example.smartswitch.utill.manager.dialogmanager.DialogManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.example.smartswitch.utill.extensionfunction.getColorForMe
import com.example.smartswitch.utill.extensionfunction.nonRippleClickable

class ShowSelectedDataMainFragment() : Fragment() {

    lateinit var binding: FragmentShowSelectedDataMainBinding

    /**
     * Scoped to the navigation graph rather than to this fragment, so the selection made on
     * earlier screens of the graph is visible here.
     */
    val viewModel by hiltNavGraphViewModels<DataSelectionViewModel>(R.id.selectdata_navigation)

    var adapter: DataSelectionViewPagerAdapter? = null

    /**
     * Holds the running size calculation so that a newer selection can cancel it before starting
     * another one.
     */
    var calculateSizeJob: Job? = null

    var waitDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowSelectedDataMainBinding.inflate(inflater, container, false)

        // Must run before observe, because the tabs are built from the selection as it stands at
        // view creation.
        setUpViewPager()

        observe()

        activity?.let { context ->
            waitDialog = DialogManager.waitDialog(context)
            onClickEvent(context)
        }

        return binding.root
    }

    fun setUpData() {
        // Cancelling first stops an older, slower sum from writing its total over the result for a
        // newer selection.
        calculateSizeJob?.cancel()
        calculateSizeJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Works on a copy so that the selection cannot change while it is being summed off the
            // main thread.
            val selectedData = ArrayList(viewModel.selectedData.value)
            // File.length returns 0 for a path that names no existing file, so missing files add
            // nothing to the total. For example, sizes of 1,000 and 2,500 bytes sum to 3,500.
            val totalSize = selectedData.sumOf {
                val filePath = it.filePath ?: ""
                File(filePath).length()
            }
            withContext(Dispatchers.Main) {
                binding.totalSelectedSize.text = totalSize.bytesIntoHumanReadable()
            }
            withContext(Dispatchers.Main) {
                binding.tvFileSelected.text =
                    getString(R.string.fileSelected).format(selectedData.size)
                // Removing the last item, for example from one of the sub tabs, closes this screen
                // because there is nothing left to show.
                if (selectedData.isEmpty()) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    fun onClickEvent(context: Context) {
        binding.selectDataSubCons.safeClick {
            FireBaseEventManager.logEvent(eventName = "Show_Select_Data_Send_Button_Clicked")
            // The selection is handed to the service before the permission check, so both the
            // ready branch and the not-ready branch see it.
            getMainActivity()?.mService?.selectedDataFromSender?.value =
                viewModel.selectedData.value
            // When transfer can start, the app goes to the barcode step. Otherwise it first goes
            // to the preparation step.
            if (PermissionManager.areWeReadyForTransferring(context)) {
                // The ad is shown only if one is already loaded. Navigation does not wait for the
                // ad, because it runs right after show returns.
                getMainActivity()?.adManager?.let { adManager ->
                    if (adManager.mInterstitialAd != null) {
                        adManager.mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                // A shown ad cannot be reused, so the reference is cleared, the
                                // showing flag is reset, and a fresh ad is requested.
                                override fun onAdDismissedFullScreenContent() {
                                    adManager.mInterstitialAd = null
                                    adManager.interstitialAdShowing = false
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    FireBaseEventManager.logEvent(
                                        arrayListOf(Pair("reason", adError.message + " " + adError.code)),
                                        "interstitial_ad_show_issue"
                                    )
                                    // A failed ad cannot be shown again either, so it is replaced.
                                    adManager.mInterstitialAd = null
                                    adManager.setUpInterstitialAd()
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Kept true until the ad is dismissed, which lets other code
                                    // tell that an interstitial is on screen.
                                    adManager.interstitialAdShowing = true
                                }
                            }
                        adManager.mInterstitialAd?.show(adManager.activity)
                    }
                }
                findNavController().navigateByUri(
                    Uri.parse("https://makeorscanbarcode/true"),
                    R.id.dataSelectionFragment
                )
            } else {
                findNavController().navigateByUri(
                    Uri.parse("https://preparefordtransferring/true")
                )
            }
        }
        binding.showSelectedDataBackBtn.safeClick {
            findNavController().popBackStack()
        }
    }

    fun observe() {
        // Both collectors are children of one coroutine in the view's lifecycle scope, so both
        // stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.selectedData.collect {
                    // Each emission restarts the size job, and setUpData itself cancels the
                    // previous one.
                    setUpData()
                }

            }
            launch {
                // The wait dialog covers the screen while a select-all or deselect job is running
                // in the view model.
                viewModel.selectAllOrDeselectJobStarted.collect {
                    if (it) {
                        waitDialog?.show()
                    } else {
                        waitDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The pager reads its pages from this list by position, so it must stay in the same order as
     * tabTitles.
     */
    val fraglist: ArrayList<Fragment> = ArrayList()
    private fun setUpViewPager() {
        // The fragment instance outlives its view, so drop pages from an earlier view
        fraglist.clear()
        var tabTitles: ArrayList<Pair<String, Int>> = arrayListOf()
        // Tabs are chosen once, from the selection at view creation. The order is fixed: apps,
        // images, videos, audios, documents, contacts. For example, a selection with only images
        // and contacts gives images at position 0 and contacts at position 1.
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_APP.dataType }) {
            tabTitles.add(Pair(getString(R.string.apps), R.drawable.tab_app_icon))
            fraglist.add(ShowSelectedData_Apps())
        }
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_IMAGE.dataType }) {
            tabTitles.add(Pair(getString(R.string.images), R.drawable.tab_image_icon))
            fraglist.add(ShowSelectedData_Images())
        }
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_VIDEO.dataType }) {
            tabTitles.add(Pair(getString(R.string.videos), R.drawable.tab_video_icon))
            fraglist.add(ShowSelectedData_Videos())
        }
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_AUDIO.dataType }) {
            tabTitles.add(Pair(getString(R.string.audios), R.drawable.tab_audio_icon))
            fraglist.add(ShowSelectedData_Audios())
        }
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_DOCUMENT.dataType }) {
            tabTitles.add(Pair(getString(R.string.documents), R.drawable.tab_docu_icon))
            fraglist.add(ShowSelectedData_Document())
        }
        if (viewModel.selectedData.value.any { it.mimeType == DataType.DATA_CONTACT.dataType }) {
            tabTitles.add(Pair(getString(R.string.contacts), R.drawable.tab_contact_icon))
            fraglist.add(ShowSelectedData_Contacts())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // For half a second the progress bar stays up. After that the content and the send
            // button are revealed and the tabs are attached.
            delay(500)
            binding.showSelectedProgerssBar.hide()
            binding.showselectedotherviews.visible()
            binding.sendBtnMainCons.visible()
            TabLayoutMediator(
                binding.dataselectedshowtablayout,
                binding.dataselectedshowviewpager.apply {
                    // With at most six tabs, a limit of five on each side keeps every page alive
                    // once it has been created.
                    offscreenPageLimit = 5
                    reduceDragSensitivity()
                    // The adapter is built on this fragment, so the pages are hosted by its child
                    // fragment manager and follow its lifecycle.
                    adapter = DataSelectionViewPagerAdapter(this@ShowSelectedDataMainFragment)

                    adapter?.let {
                        this.adapter = it
                    }
                }
            ) { tab, position ->
                tab.text = tabTitles[position].first
                // The position indexes the same tabTitles entry whose page was added at that index
                // in fraglist.
                tab.icon = ContextCompat.getDrawable(
                    binding.dataselectedshowviewpager.context,
                    tabTitles[position].second
                )
            }.attach()
        }
    }

    /**
     * Inner class, so it reads the fragment's current fraglist each time it is asked for a count
     * or a page.
     */
    inner class DataSelectionViewPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fraglist.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance already built in setUpViewPager rather than creating a new
            // page.
            return fraglist[position]
        }
    }

}

/**
 * Header row: a bold title anchored at the start, plus, if enabled, a cross at the end that calls
 * removeAll without a ripple effect.
 */
@Composable
fun ShowSelectedHeader(
    headerTitleName : String = "Hello",
    showRemoveAllBtn : Boolean = true,
    removeAll : () -> Unit = {}
){
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 23.dp, vertical = 10.dp)) {
        // References for the title and the cross. The cross reference goes unused when the button
        // is hidden.
        val (title, cross) = createRefs()
        Text(text = headerTitleName, modifier = Modifier
            .padding(0.dp)
            .constrainAs(title){
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            color = context.getColorForMe(R.color.textColor1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold)
        // The modifier order matters here: size comes before the click handler and the padding, so
        // the whole 35 dp box is clickable while the icon is drawn 5 dp inside it.
        if(showRemoveAllBtn){
            Image(
                painter = painterResource(id = R.drawable.remove_cross_icon),
                contentDescription = "",
                modifier = Modifier
                    .size(35.dp)
                    .nonRippleClickable { removeAll() }
                    .padding(5.dp)
                    .constrainAs(cross) {
                        // The cross is linked to both the top and the bottom of the title, so it
                        // is centred vertically on the title at the parent's end.
                        top.linkTo(title.top)
                        end.linkTo(parent.end, margin = 0.dp)
                        bottom.linkTo(title.bottom, margin = 0.dp)
                    })
        }
    }
}
