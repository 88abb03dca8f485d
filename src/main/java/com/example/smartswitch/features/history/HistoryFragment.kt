/*
 * Builds the history screen from data received earlier. onCreateView asks the view model to load
 * data for the activity, then a background coroutine waits briefly, loads contacts, lists the
 * received-data folders and picks one tab per category folder that is present and not empty, plus
 * a contacts tab when contacts exist. Titles, icons and page fragments are gathered off the main
 * thread. The spinner is then hidden and the pager, adapter and tab mediator are wired up on the
 * main thread. The adapter reads the shared fraglist, so that list must be filled before the
 * adapter is set.
 */
package com.example.smartswitch.features.history

import com.example.smartswitch.utill.baseclasses.BaseFragment
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.smartswitch.R
import com.example.smartswitch.databinding.FragmentHistoryBinding
import com.example.smartswitch.features.history.subfragment.History_Apps
import com.example.smartswitch.features.history.subfragment.History_Audios
import com.example.smartswitch.features.history.subfragment.History_Contacts
import com.example.smartswitch.features.history.subfragment.History_Images
import com.example.smartswitch.features.history.subfragment.History_Videos
import com.example.smartswitch.features.history.subfragment.History_document
import com.example.smartswitch.utill.enums.DataType
import com.example.smartswitch.utill.extensionfunction.checkForFolderEmpty
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.reduceDragSensitivity
import com.example.smartswitch.utill.extensionfunction.visible
import com.example.smartswitch.utill.services.SendOrReceiveService
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The generated Hilt_HistoryFragment base does the injection and extends BaseFragment, passing the
 * binding type and layout through.
 */
@AndroidEntryPoint(BaseFragment::class)
class HistoryFragment : Hilt_HistoryFragment<FragmentHistoryBinding>(R.layout.fragment_history) {

    /**
     * Scoped to the historynavigation graph, so this instance is shared by every destination in
     * that graph, not owned by this fragment alone.
     */
    private val viewModel by hiltNavGraphViewModels<HistoryViewModel>(R.id.historynavigation)
    var adapter: DataSelectionViewPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?) {
        Log.d("history","oncreate")
        // Nothing loads when the fragment has no activity, and the spinner then stays.
        activity?.let {
            viewModel.getAllData(it)

            // The view lifecycle scope cancels this work when the view is destroyed. The Default
            // dispatcher keeps the file listing off the main thread.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                launch {
                    setUpViewPager(it)
                }
            }
        }
    }



    suspend fun setUpViewPager(context: Context) { coroutineScope {
        // delay is cancellable: if the view goes during these 250 ms, a CancellationException
        // reaches the catch below with isActive false, so nothing is shown.
        delay(250)


        try {
            viewModel.getAllContacts()
            // Received data is stored in a folder under the public Downloads directory
            val locations =
                File(
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + SendOrReceiveService.REC_DATA_DIR_NAME
                    ).toString()
                )
            // listFiles() returns null when the directory is missing or cannot be read, which
            // is taken as an empty folder: received contacts still get their tab.
            val receivedFolders = locations.listFiles() ?: emptyArray()
            // The no-data screen is shown only when both sources are empty, e.g. no folders and
            // zero contacts.
            if (receivedFolders.isEmpty() && viewModel.contactList.isEmpty()) {
                showNoDataReceived()
            } else {
                // tabs and fraglist are parallel lists: tab i takes its title and icon from
                // tabs[i] and its page from fraglist[i]. Add to both together, or tabs and
                // pages fall out of step.
                val tabs: MutableList<Pair<String, Int>> = mutableListOf()
                // Pages from an earlier run are dropped, so a recreated view does not append a
                // second set.
                fraglist.clear()
                // Only folder names are compared, so a category counts only if its folder name
                // equals the DataType's dataType string.
                val folderNames=receivedFolders.map {
                    it.name
                }

                // A tab needs its folder present, non-empty per checkForFolderEmpty, and the
                // coroutine still active. The checks run in a fixed order, so tabs always appear
                // as apps, images, videos, audios, documents, contacts.
                if (folderNames.contains(DataType.DATA_APP.dataType) && !DataType.DATA_APP.dataType.checkForFolderEmpty() && isActive) {
                    tabs.add(Pair(getString(R.string.apps), R.drawable.tab_app_icon))
                    fraglist.add(History_Apps())
                }

                if (folderNames.contains(DataType.DATA_IMAGE.dataType) && !DataType.DATA_IMAGE.dataType.checkForFolderEmpty() && isActive) {
                    tabs.add(Pair(getString(R.string.images), R.drawable.tab_image_icon))
                    fraglist.add(History_Images())
                }

                if (folderNames.contains(DataType.DATA_VIDEO.dataType) && !DataType.DATA_VIDEO.dataType.checkForFolderEmpty() && isActive) {
                    tabs.add(Pair(getString(R.string.videos), R.drawable.tab_video_icon))
                    fraglist.add(History_Videos())
                }


                if (folderNames.contains(DataType.DATA_AUDIO.dataType) && !DataType.DATA_AUDIO.dataType.checkForFolderEmpty() && isActive) {
                    tabs.add(Pair(getString(R.string.audios), R.drawable.tab_audio_icon))
                    fraglist.add(History_Audios())
                }

                if (folderNames.contains(DataType.DATA_DOCUMENT.dataType) && !DataType.DATA_DOCUMENT.dataType.checkForFolderEmpty() && isActive) {
                    tabs.add(Pair(getString(R.string.documents), R.drawable.tab_docu_icon))
                    fraglist.add(History_document())
                }

                // Contacts come from the view model list, not from a folder.
                if (viewModel.contactList.isNotEmpty()) {
                    tabs.add(Pair(getString(R.string.contacts), R.drawable.tab_contact_icon))
                    fraglist.add(History_Contacts())
                }

                // Views may only be touched on the main thread.
                withContext(Dispatchers.Main) {
                    binding.showSelectedProgerssBar.hide()
                    binding.dataselectedshowviewpager.apply {
                        // Keeps two pages on each side of the current one alive.
                        offscreenPageLimit = 2
                        adapter = DataSelectionViewPagerAdapter(this@HistoryFragment)
                        this.reduceDragSensitivity()
                        setAdapter(this.adapter)
                        // The mediator asks for one tab per adapter position and fills it from
                        // tabs at that same index.
                        TabLayoutMediator(
                            binding.dataselectedshowtablayout,
                            this
                        ) { tab, position ->
                            tab.text = tabs[position].first
                            // context here is the setUpViewPager parameter, the activity from
                            // onCreateView, because a local parameter wins over the pager's own
                            // context.
                            tab.icon = ContextCompat.getDrawable(
                                context, tabs[position].second
                            )

                        }.attach()
                    }
                }
            }
        }catch (e:Exception){
            // A failed setup ends on the no-data screen instead of an endless spinner, unless the
            // view has gone.
            if (isActive) showNoDataReceived()
        }
    } }

    /** The no-data screen in place of the spinner. */
    private suspend fun showNoDataReceived() = withContext(Dispatchers.Main) {
        // Shows the panel, sets its message and hides the spinner, so the user never sees both at
        // once.
        binding.noDataFoundInclude.noDataMainCons.visible()
        binding.noDataFoundInclude.textView23.text = getString(R.string.noDataReceived)
        binding.showSelectedProgerssBar.hide()
    }


    /**
     * Filled by setUpViewPager and read by the adapter. It holds the page instances themselves.
     */
    val fraglist = arrayListOf<Fragment>()

    inner class DataSelectionViewPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        // Must equal tabs.size, because the tab mediator indexes tabs by the same position.
        override fun getItemCount(): Int {
            return fraglist.size
        }

        override fun createFragment(position: Int): Fragment {
            // Hands back the stored instance for this position instead of building a new one;
            // position runs from 0 up to fraglist.size minus 1.
            return fraglist[position]
        }
    }
}
