/*
 * Shows the showroom's members and holds the list helpers that the member pages share. Rows live
 * in the activity-scoped ShowViewModels: getMembers requests the page held in memberPage,
 * response() replaces the list on page 1 and appends later pages, and the notify flag makes the
 * observer redraw the adapter. blockMember and removeMember post the row's user id with the row
 * index as the page number; on success response() moves that member from this list to the blocked
 * or removed list of the same view model.
 */
package com.brimeria.showrooms.pagers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.brimeria.R
import com.brimeria.databinding.ShowMembsPageBinding
import com.brimeria.models.MembersShow
import com.brimeria.showrooms.adapters.MembersAdapter
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.CommanFun
import com.brimeria.utils.EndlessRecyclerViewScrollListener
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.view_modals.ShowViewModels
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The showroom's members, searchable, with block and remove (through MembersAdapter's option sheet).
 * Laid out like RemovedPage; the list is the member list of the same endpoint with action=0.
 */
class MembersPage : Fragment(), MintShowResponseHandler {

    private lateinit var showViewModels: ShowViewModels
    private val requestHandler = MintShowRequestHandler()
    private var showOption = ""
    private var isCollaborator = ""
    private var showroomId = ""
    private var showTag = ""
    private var prevAccess = ""
    /**
     * Updated on every edit through setUpList's search callback and sent URL-encoded with each
     * load.
     */
    private var searchWord = ""
    lateinit var binding: ShowMembsPageBinding

    companion object {
        @JvmStatic
        fun newInstance(showOption: String, isCollaborator: String, showroomId: String, showroomTag: String, prevAccess: String) =
            MembersPage().apply {
                // Kept in the arguments, which a fragment recreated by the system gets back.
                arguments = Bundle().apply {
                    putString("ShowOption", showOption)
                    putString("IsCollaborator", isCollaborator)
                    putString("ShowroomID", showroomId)
                    putString("ShowroomTag", showroomTag)
                    putString("PrevilAccess", prevAccess)
                }
            }

        /** members_list rows of a showrooms-member_list reply (MembersPage and BlockedPage). */
        fun parseMembers(mainObject: JSONObject): ArrayList<MembersShow> {
            val list = ArrayList<MembersShow>()
            // getJSONArray throws when members_list is missing; response() catches and logs this,
            // so nothing is added.
            val jsonArray = mainObject.getJSONArray("members_list")
            for (i in 0 until jsonArray.length()) {
                val o = jsonArray.getJSONObject(i)
                // user_id, showroom_owner, user_name and user_thumb_image are required and throw
                // if absent; the other keys fall back to empty strings through optString.
                list.add(MembersShow(o.getInt("user_id"), o.getInt("showroom_owner"), o.getString("user_name"), o.getString("user_thumb_image"),
                    o.optString("follow_status"), o.optString("show_option"), o.optString("is_collaborator"), o.optString("time")))
            }
            return list
        }

        /** Search box, swipe refresh and paging of a member page; load(isPagination) fetches showViewModels' current page. */
        fun setUpList(fragment: Fragment, binding: ShowMembsPageBinding, adapter: MembersAdapter, firstPage: () -> Unit, nextPage: () -> Unit, load: (Boolean) -> Unit, search: (String) -> Unit) {
            // The paging indicator starts hidden; onLoadMore shows it and the page's response()
            // hides it.
            binding.bottomProg.bottomView.visibility = View.GONE
            binding.swipeRefreshLayout.setColorSchemeColors(fragment.resources.getColor(R.color.loader_orange))
            val llManager = LinearLayoutManager(fragment.requireActivity())
            binding.recycler.layoutManager = llManager
            binding.recycler.adapter = adapter
            binding.searchText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit updates the stored query, but only clearing the box reloads; a
                    // typed query waits for the search key.
                    search(s.toString())
                    if (s.toString().isEmpty()) {
                        ComanMethods.hideKeyboard(fragment.requireActivity())
                        // Clearing goes back to page 1 with the full-screen progress, so the
                        // unfiltered list replaces the filtered one.
                        firstPage(); load(false)
                    }
                }
            })
            binding.searchText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ComanMethods.hideKeyboard(fragment.requireActivity())
                    firstPage(); load(false)
                }
                // Every editor action is reported as handled, the search key and all others.
                true
            }
            binding.swipeRefreshLayout.setOnRefreshListener {
                binding.swipeRefreshLayout.isRefreshing = true
                // Refresh reloads page 1 with isPagination true, so the swipe spinner stands in
                // for the full-screen progress.
                firstPage(); load(true)
            }
            binding.recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(llManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    // Paging starts only when more than eight rows are loaded; e.g. a first page
                    // of 8 rows never asks for page 2.
                    if (totalItemsCount > 8) {
                        // The counter is advanced before load, because load reads the current page
                        // from the view model.
                        nextPage()
                        binding.bottomProg.bottomView.visibility = View.VISIBLE
                        load(true)
                    }
                }
            })
            // An empty click listener makes the root clickable, so taps on it are consumed here
            // rather than passing to whatever lies below.
            binding.root.setOnClickListener { }
        }

        /** Shows the list, or the empty text when it has no rows. */
        fun showListOrEmpty(fragment: Fragment, binding: ShowMembsPageBinding, size: Int) {
            // size drives both views, so exactly one of the list and the empty text shows; e.g. 0
            // shows only the no_memb text.
            binding.recycler.visibility = if (size > 0) View.VISIBLE else View.GONE
            binding.noTxt.visibility = if (size > 0) View.GONE else View.VISIBLE
            binding.noTxt.text = fragment.resources.getString(R.string.no_memb)
        }

        /** A Failed reply for page 1: the no-access or empty text. */
        fun showFailed(fragment: Fragment, binding: ShowMembsPageBinding, mainObject: JSONObject) {
            binding.recycler.visibility = View.GONE
            binding.noTxt.visibility = View.VISIBLE
            // Only this message, matched ignoring case, selects the no-access text; any other
            // failure shows the empty-list text.
            binding.noTxt.text = fragment.resources.getString(
                if (mainObject.optString("StatusMsg").equals("Not enough privileges to access the showroom", true)) R.string.noAccess else R.string.no_memb)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_membs_page, container, false)
        // Missing arguments become empty strings rather than null.
        showOption = arguments?.getString("ShowOption") ?: ""
        isCollaborator = arguments?.getString("IsCollaborator") ?: ""
        showroomId = arguments?.getString("ShowroomID") ?: ""
        showTag = arguments?.getString("ShowroomTag") ?: ""
        prevAccess = arguments?.getString("PrevilAccess") ?: ""
        // Activity scope shares the member, blocked and removed lists with the other member pages.
        showViewModels = ViewModelProvider(requireActivity()).get(ShowViewModels::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val membersAdapter = MembersAdapter(requireActivity(), showViewModels.membersShowList, "member", showOption, isCollaborator, prevAccess, this, null, null)
        // The first page resets memberPage, the next page increments it, load fetches it, and
        // search stores the query.
        setUpList(this, binding, membersAdapter, { showViewModels.memberPage = 1 }, { showViewModels.memberPage++ }, { getMembers(it) }, { searchWord = it })
        showViewModels.notifyMembersList.observe(viewLifecycleOwner) {
            if (it) {
                // Reset before redrawing so one update is handled once, even when the observer is
                // attached again after the view is recreated.
                showViewModels.setNotifyMembersList(false)
                membersAdapter.notifyDataSetChanged()
                showListOrEmpty(this, binding, showViewModels.membersShowList.size)
            }
        }
    }

    /** Every viewer of the showroom may see its members; the list reloads each time the page is shown, as on the other member pages, so one accepted or blocked on another tab shows. */
    override fun onResume() {
        super.onResume()
        // Page 1 makes response() replace the rows instead of appending to stale ones.
        showViewModels.memberPage = 1
        getMembers(false)
    }

    private fun getMembers(isPagination: Boolean) {
        val accessToken = SharedPreferencesData.getAccessToken(requireActivity())
        val url = "https://api.members.example/auth/showrooms-member_list?access_token=$accessToken&showroom_tag=$showTag" +
                "&search_text=${URLEncoder.encode(searchWord, "UTF-8")}&page_number=${showViewModels.memberPage}&action=0"
        if (!isPagination) binding.progLay.layoutProgress.visibility = View.VISIBLE
        // memberPage goes with the request and returns as response()'s pageNumber, telling a first
        // page from a later one.
        requestHandler.getRequestWithHeader(url, "MembersList", requireActivity(), this, showViewModels.memberPage)
    }

    /**
     * Block sends the id under block_id and remove under user_id; the tag decides in response()
     * which list the member joins.
     */
    fun blockMember(pos: Int) = memberAction(pos, "https://api.members.example/auth/showroom-block-member", "block_id", "BLOCK")

    fun removeMember(pos: Int) = memberAction(pos, "https://api.members.example/auth/remove-showroom-member", "user_id", "REMOVE")

    private fun memberAction(pos: Int, url: String, idKey: String, tag: String) {
        binding.progLay.layoutProgress.visibility = View.VISIBLE
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = SharedPreferencesData.getAccessToken(context)
        // response() removes the row by this same index, so the list order has to stay the same
        // until the reply arrives.
        params[idKey] = showViewModels.membersShowList[pos].userId.toString()
        params["showroom_tag"] = showTag
        // The row index comes back as pageNumber in response().
        requestHandler.postRequestWithHeader(url, params, tag, requireActivity(), this, pos)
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
            if (tag.equals("MembersList", true)) {
                if (success) {
                    val list = parseMembers(mainObject)
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNumber == 1) showViewModels.clearMemberList()
                    showViewModels.addToMembersShowList(list)
                } else if (pageNumber == 1) {
                    showFailed(this, binding, mainObject)
                }
                return
            }
            if (success) {
                // Here pageNumber is the row index from memberAction; the member is read before
                // removal, which would shift the next row into that index.
                val member = showViewModels.membersShowList[pageNumber]
                // Any tag other than BLOCK files the member as removed.
                if (tag.equals("BLOCK", true)) showViewModels.addBlockedMember(member) else showViewModels.addRemovedMember(member)
                showViewModels.removeIndexMembersList(pageNumber)
            }
            // The server's message is shown for success and failure alike, and skipped once the
            // fragment has left its activity.
            activity?.let { CommanFun.showCurtonToast(it, mainObject.optString("StatusMsg")) }
        } catch (e: Exception) {
            // Malformed replies are only logged; the progress views were already hidden above.
            e.printStackTrace()
        }
    }
}
