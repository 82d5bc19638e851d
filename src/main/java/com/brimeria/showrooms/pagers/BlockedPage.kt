/*
 * Shows the showroom's blocked members from rows kept in the activity-scoped ShowViewModels, which
 * the member pages of this activity share. getBlockedMembers requests the page held in
 * blockedMemberPage; response() replaces the list on page 1 and appends later pages, and the view
 * model's notify flag makes the observer redraw the adapter and the empty text. unblockMember
 * posts the row's user id and sends the row index as the page number, so a success reply removes
 * that index. Search, refresh and paging are wired through MembersPage.setUpList.
 */
package com.brimeria.showrooms.pagers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brimeria.R
import com.brimeria.databinding.ShowMembsPageBinding
import com.brimeria.showrooms.adapters.MembersAdapter
import com.brimeria.utils.CommanFun
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.view_modals.ShowViewModels
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The showroom's blocked members, searchable, with unblock. Laid out like RemovedPage; the list is
 * the member list of the same endpoint with action=1.
 */
class BlockedPage : Fragment(), MintShowResponseHandler {

    private lateinit var showViewModels: ShowViewModels
    private val requestHandler = MintShowRequestHandler()
    private var showOption = ""
    private var isCollaborator = ""
    private var showroomId = ""
    private var showTag = ""
    private var prevAccess = ""
    /**
     * Set on every edit through setUpList's search callback and sent URL-encoded with each load.
     */
    private var searchWord = ""
    lateinit var binding: ShowMembsPageBinding

    companion object {
        @JvmStatic
        fun newInstance(showOption: String, isCollaborator: String, showroomId: String, showroomTag: String, prevAccess: String) =
            BlockedPage().apply {
                // Kept in the arguments, which a fragment recreated by the system gets back.
                arguments = Bundle().apply {
                    putString("ShowOption", showOption)
                    putString("IsCollaborator", isCollaborator)
                    putString("ShowroomID", showroomId)
                    putString("ShowroomTag", showroomTag)
                    putString("PrevilAccess", prevAccess)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read here, before onViewCreated builds the adapter with them; a missing
        // one becomes an empty string rather than null.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_membs_page, container, false)
        showOption = arguments?.getString("ShowOption") ?: ""
        isCollaborator = arguments?.getString("IsCollaborator") ?: ""
        showroomId = arguments?.getString("ShowroomID") ?: ""
        showTag = arguments?.getString("ShowroomTag") ?: ""
        prevAccess = arguments?.getString("PrevilAccess") ?: ""
        // Scoped to the activity, so the blocked list and its page counter outlive this page's
        // view and are shared with MembersPage, which adds newly blocked members to it.
        showViewModels = ViewModelProvider(requireActivity()).get(ShowViewModels::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val membersAdapter = MembersAdapter(requireActivity(), showViewModels.blockedMembersShowList, "block", showOption, isCollaborator, prevAccess, null, this, null)
        // The lambdas bind the shared setup to this page: the first page resets blockedMemberPage
        // to 1, the next page increments it, load fetches it, and search stores the query.
        MembersPage.setUpList(this, binding, membersAdapter, { showViewModels.blockedMemberPage = 1 }, { showViewModels.blockedMemberPage++ }, { getBlockedMembers(it) }, { searchWord = it })
        showViewModels.notifyBlockedMembersList.observe(viewLifecycleOwner) {
            if (it) {
                // The flag is reset before redrawing so one update is handled once, even when the
                // observer gets the latest value again after the view is recreated.
                showViewModels.setNotifyBlockedList(false)
                membersAdapter.notifyDataSetChanged()
                MembersPage.showListOrEmpty(this, binding, showViewModels.blockedMembersShowList.size)
            }
        }
        // Owners, "all" access or "block" access load the list, as RemovedPage does with "remove".
        if (!hasAccess()) {
            // Without access the search box and list are hidden, and onResume makes no request
            // either.
            binding.searchRelay.visibility = View.GONE
            binding.recycler.visibility = View.GONE
            binding.noTxt.visibility = View.VISIBLE
            binding.noTxt.text = resources.getString(R.string.noAccess)
        }
    }

    /**
     * The owner match ignores case; either "all" or "block" access is enough.
     */
    private fun hasAccess() = showOption.equals("owner", true) || CommanFun.checkAccessAvailable(prevAccess, "all") || CommanFun.checkAccessAvailable(prevAccess, "block")

    /** The list reloads each time the page is shown, as on the other member pages. */
    override fun onResume() {
        super.onResume()
        if (hasAccess()) {
            // Page 1 makes response() drop the old rows before adding the fresh ones.
            showViewModels.blockedMemberPage = 1
            getBlockedMembers(false)
        }
    }

    private fun getBlockedMembers(isPagination: Boolean) {
        val accessToken = SharedPreferencesData.getAccessToken(requireActivity())
        // Only searchWord is URL-encoded; e.g. "a b" is sent as a+b.
        val url = "https://api.members.example/auth/showrooms-member_list?access_token=$accessToken&showroom_tag=$showTag" +
                "&search_text=${URLEncoder.encode(searchWord, "UTF-8")}&page_number=${showViewModels.blockedMemberPage}&action=1"
        // Paging and swipe refresh pass true, so only a first or search load shows the full-screen
        // progress.
        if (!isPagination) binding.progLay.layoutProgress.visibility = View.VISIBLE
        // The page number travels with the request and comes back as response()'s pageNumber,
        // which is how a first page is told from a later one.
        requestHandler.getRequestWithHeader(url, "BlockedMember", requireActivity(), this, showViewModels.blockedMemberPage)
    }

    fun unblockMember(pos: Int) {
        binding.progLay.layoutProgress.visibility = View.VISIBLE
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = SharedPreferencesData.getAccessToken(context)
        // pos must still index blockedMembersShowList here; the row is removed only after a
        // success reply.
        params["unblock_id"] = showViewModels.blockedMembersShowList[pos].userId.toString()
        params["showroom_tag"] = showTag
        // The row index comes back as pageNumber in response().
        requestHandler.postRequestWithHeader("https://api.members.example/auth/showroom-unblock-member", params, "UNBLOCK", requireActivity(), this, pos)
    }

    /**
     * Every reply hides all three progress indicators first, whichever request it answers.
     */
    override fun response(response: String, tag: String, pageNumber: Int) {
        binding.progLay.layoutProgress.visibility = View.GONE
        binding.bottomProg.bottomView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        try {
            val mainObject = JSONObject(response)
            // The match is case-sensitive; any other Status value counts as failure.
            val success = mainObject.getString("Status").equals("Success")
            if (tag.equals("BlockedMember", true)) {
                if (success) {
                    val list = MembersPage.parseMembers(mainObject)
                    if (pageNumber == 1) showViewModels.clearBlockedMemberList()
                    showViewModels.addToBlockedMembersShowList(list)
                } else if (pageNumber == 1) {
                    MembersPage.showFailed(this, binding, mainObject)
                }
                return
            }
            // Here pageNumber is the row index sent by unblockMember, not a page.
            if (success) showViewModels.removeIndexBlockedList(pageNumber)
            // The server's message is shown for success and failure alike, and skipped once the
            // fragment has left its activity.
            activity?.let { CommanFun.showCurtonToast(it, mainObject.optString("StatusMsg")) }
        } catch (e: Exception) {
            // A malformed reply or a missing Status key is only logged; the progress views were
            // already hidden above.
            e.printStackTrace()
        }
    }
}
