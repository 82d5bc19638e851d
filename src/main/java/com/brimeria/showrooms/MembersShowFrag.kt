/*
 * Shows a showroom's member lists as ViewPager2 pages that are switched by a TabLayout.
 * onCreateView copies the launch arguments into fields. setTabs then adds tabs and installs a
 * MembersShowPageAdapter built from the same values, so tab count and page count follow the same
 * owner, collaborator and privacy tests. Swiping is off, so selecting a tab is the only way to
 * change page. The activity-scoped ShowViewModels is reset on teardown.
 */
package com.brimeria.showrooms

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.brimeria.MainActivity
import com.brimeria.R
import com.brimeria.databinding.MemberShowTabsBinding
import com.brimeria.databinding.MembersFragBinding
import com.brimeria.utils.ComanMethods
import com.brimeria.view_modals.MintsViewModals
import com.brimeria.view_modals.ShowViewModels

class MembersShowFrag : Fragment() {
    private var privacySettings: String = ""
    private var showroomId: String=""
    private var showTag: String=""
    private var isCollaborator: String=""
    private var showOption: String=""
    private var prevAccess: String=""
    private lateinit var showViewModels : ShowViewModels
    private lateinit var mintsViewModals : MintsViewModals
    lateinit var binding: MembersFragBinding
    /**
     * This casts on every read, so it throws if the fragment is detached or the host is not
     * MainActivity.
     */
    private val mainActivity get() = activity as MainActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the activity's provider, so they are the same instances that
        // other fragments of this activity get.
        showViewModels = ViewModelProvider(requireActivity()).get(ShowViewModels::class.java)
        mintsViewModals = ViewModelProvider(requireActivity()).get(MintsViewModals::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = MembersFragBinding.inflate(inflater, container, false)
        // The !! on each of these six keys means a missing bundle or key throws here, before any
        // view is returned.
        privacySettings = arguments?.getString("PrivacySettings")!!
        showroomId = arguments?.getString("ShowroomID")!!
        showTag = arguments?.getString("ShowroomTag")!!
        showOption = arguments?.getString("ShowOption")!!
        isCollaborator = arguments?.getString("IsCollaborator")!!
        prevAccess = arguments?.getString("PrevilAccess")!!

        val selectedTab = arguments?.getInt("selected_tab", 0) ?: 0

        Log.e("prevAccess",">>>>>"+prevAccess)
        Log.e("showOption",">>>>>"+showOption)
        Log.e("isCollaborator",">>>>>"+isCollaborator)

        // Before popping itself, this flags the shared mints view model and sends a local
        // REFRESH_SHOWROOM broadcast; activity?.let skips the broadcast if the fragment is already
        // detached.
        binding.backArrow.setOnClickListener {
            mintsViewModals.setIsMintsNeedToNotify(true)
            activity?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("REFRESH_SHOWROOM"))
            }
            requireActivity().supportFragmentManager.popBackStack()
        }

        setTabs()
        // The pager takes a current item only once it has its adapter, set in setTabs.
        binding.viewpagerMain.setCurrentItem(selectedTab, false)
        // getTabAt returns null for an index at or past the tab count, so a too-large selected_tab
        // selects no tab while ViewPager2 clamps the page; for example, a non-owner with
        // selected_tab 2 stays on page 0.
        binding.tabLayout.getTabAt(selectedTab)?.select()

        // This is applied after selected_tab, so when both are set this one decides the page.
        val shouldOpenMemberTab = arguments?.getBoolean("open_member_tab", false) == true

        if (shouldOpenMemberTab) {
            // The members tab follows the join-request tab only when privacy is on
            val tabIndex = if (privacySettings.equals("on", true)) 1 else 0
            binding.viewpagerMain.setCurrentItem(tabIndex, false)
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(tabIndex)
            tab?.select()
        }

        return binding.root
    }

    /**
     * Builds all four tab views, then adds only those the viewer may see, in the order the adapter
     * creates pages, so a tab's position is its page index.
     */
    private fun setTabs() {
        var tempTextView = MemberShowTabsBinding.inflate(layoutInflater)
        var tempTextViewTwo = MemberShowTabsBinding.inflate(layoutInflater)
        var tempTextViewThree = MemberShowTabsBinding.inflate(layoutInflater)
        var tempTextViewFour = MemberShowTabsBinding.inflate(layoutInflater)

        tempTextView.title.text = resources.getString(R.string.joinreq)
        tempTextViewTwo.title.text = resources.getString(R.string.membeers)
        tempTextViewThree.title.text = resources.getString(R.string.blocked)
        tempTextViewFour.title.text = resources.getString(R.string.removed)

        val tab1: TabLayout.Tab = binding.tabLayout.newTab()
        val tab2: TabLayout.Tab = binding.tabLayout.newTab()
        val tab3: TabLayout.Tab = binding.tabLayout.newTab()
        val tab4: TabLayout.Tab = binding.tabLayout.newTab()

        tab1.customView = tempTextView.root
        tab2.customView = tempTextViewTwo.root
        tab3.customView = tempTextViewThree.root
        tab4.customView = tempTextViewFour.root
        // Mirrors MembersShowPageAdapter.getItemCount: an owner or collaborator gets 4 tabs with
        // privacy "on" and 3 otherwise, with no join requests; anyone else gets a hidden strip and
        // one page.
        if (showOption.equals("owner", true) || isCollaborator.equals("yes", true)) {
            binding.tabLayout.visibility = View.VISIBLE
            if (privacySettings.equals("on", true)) {
                binding.tabLayout.addTab(tab1)
                binding.tabLayout.addTab(tab2)
                binding.tabLayout.addTab(tab3)
                binding.tabLayout.addTab(tab4)
                binding.viewpagerMain.isUserInputEnabled = false
                // Equal to the page count, so every page stays built alongside the current one.
                binding.viewpagerMain.offscreenPageLimit = 4
            } else {
                binding.tabLayout.addTab(tab2)
                binding.tabLayout.addTab(tab3)
                binding.tabLayout.addTab(tab4)
                binding.viewpagerMain.isUserInputEnabled = false
                binding.viewpagerMain.offscreenPageLimit = 3
            }
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewpagerMain.isUserInputEnabled = false
            binding.viewpagerMain.offscreenPageLimit = 1

        }
        val adapter = MembersShowPageAdapter(
            this, privacySettings, showroomId,
            showTag, showOption, isCollaborator,prevAccess
        )
        binding.viewpagerMain.adapter = adapter
        // Added after the tabs, so the automatic selection of the first added tab does not reach
        // it; later selections, including those in onCreateView, move the pager.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.viewpagerMain.currentItem = tab?.position!!
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Returns a fragment without arguments; the caller must set a bundle holding the six
         * string keys read in onCreateView, or that method throws.
         */
        @JvmStatic
        fun newInstance(
        ) =
            MembersShowFrag()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared view model is reset both here and in onDestroyView, so it is cleared even
        // when only the view is torn down.
        showViewModels.resetValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showViewModels.resetValues()
        ComanMethods.Visiblebottomandfloat(activity)
        mainActivity.hideshowFlaotingMenu(0)
    }

}
