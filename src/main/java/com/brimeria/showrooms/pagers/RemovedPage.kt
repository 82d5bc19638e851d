/*
 * Shows a searchable, paged list of members removed from a showroom and lets the user restore one
 * of them. The fragment reads its settings from the arguments set by newInstance, wires search,
 * swipe refresh and endless scrolling to getRemovedMembers, and checks the access string before
 * loading. The page counter and the member list both live in an activity-scoped ShowViewModels.
 * MintShowRequestHandler sends each request and calls response() with a tag, which routes the
 * reply to the list parser or the restore parser. The adapter is refreshed only when the view
 * model's notifyRemovedMembersList flag turns true.
 */
package com.brimeria.showrooms.pagers

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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

class RemovedPage : Fragment(), MintShowResponseHandler {

    /**
     * Scoped to the activity, so the list and page counter outlive this fragment's view and are
     * shared with any other fragment that takes the same view model from the activity.
     */
    private lateinit var showViewModels: ShowViewModels
    private val requestHandler = MintShowRequestHandler()
    /**
     * These four strings and showOption are filled from the arguments in onCreateView and fall
     * back to an empty string when a key is missing.
     */
    private var showOption = ""
    private var isCollaborator = ""
    private var showroomId = ""
    private var showTag = ""
    private var prevAccess = ""
    private val page = "remove"

    /**
     * Set to this in onCreateView, so replies to both list and restore requests come back to
     * response() in this class.
     */
    lateinit var responseHandler: MintShowResponseHandler

    /**
     * Updated on every text change and URL-encoded into each list request, including refresh and
     * pagination, so later pages stay filtered by the current text.
     */
    private var searchWord = ""

    lateinit var binding: ShowMembsPageBinding

    companion object {
        @JvmStatic
        fun newInstance(showOption: String, isCollaborator: String, showroomId: String, showroomTag: String, prevAccess: String) =
            RemovedPage().apply {
                // Kept in the arguments, which a fragment recreated by the system gets back.
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreateView exactly, including the
                    // spelling of "PrevilAccess".
                    putString("ShowOption", showOption)
                    putString("IsCollaborator", isCollaborator)
                    putString("ShowroomID", showroomId)
                    putString("ShowroomTag", showroomTag)
                    putString("PrevilAccess", prevAccess)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_membs_page, container, false)
        showOption = arguments?.getString("ShowOption") ?: ""
        isCollaborator = arguments?.getString("IsCollaborator") ?: ""
        showroomId = arguments?.getString("ShowroomID") ?: ""
        showTag = arguments?.getString("ShowroomTag") ?: ""
        prevAccess = arguments?.getString("PrevilAccess") ?: ""
        // Must be assigned before any request is sent, since getRemovedMembers passes this
        // lateinit field to the request handler.
        responseHandler = this
        showViewModels = ViewModelProvider(requireActivity()).get(ShowViewModels::class.java)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchRelay.visibility = View.VISIBLE

        binding.bottomProg.bottomView.visibility = View.GONE
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.loader_orange))
        binding.swipeRefreshLayout.isRefreshing = false

        val llManager = LinearLayoutManager(requireActivity())
        val membersAdapter = MembersAdapter(requireActivity(), showViewModels.removedMembersShowList, page, showOption, isCollaborator, prevAccess, null, null, this)
        binding.recycler.layoutManager = llManager
        binding.recycler.adapter = membersAdapter

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an emptied field triggers a reload, going back to page 1 unfiltered; non-empty
            // text waits for the search key.
            override fun afterTextChanged(s: Editable?) {
                Log.e("afterTextChanged", ">>>" + s)
                searchWord = s.toString()
                if (s.toString().isEmpty()) {
                    ComanMethods.hideKeyboard(requireActivity())
                    showViewModels.removedMemberPage = 1
                    getRemovedMembers(false)
                }
            }
        })

        // Returns true for every action id, so the keyboard's default handling is consumed even
        // when the action is not search.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ComanMethods.hideKeyboard(requireActivity())
                showViewModels.removedMemberPage = 1
                getRemovedMembers(false)
            }
            true
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            showViewModels.removedMemberPage = 1
            // Passes true so the full-screen progress overlay stays hidden and the swipe spinner
            // is the only indicator.
            getRemovedMembers(true)
        }

        binding.recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(llManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Loads more only when more than eight rows are already present. The counter is
                // raised before the call, so with ten rows on page 1 the request asks for
                // page_number=2.
                if (totalItemsCount > 8) {
                    showViewModels.removedMemberPage++
                    binding.bottomProg.bottomView.visibility = View.VISIBLE
                    getRemovedMembers(true)
                }
            }
        })

        showViewModels.notifyRemovedMembersList.observe(viewLifecycleOwner, Observer {
            if (it) {
                // Resets the flag before refreshing so the same true value is not handled again
                // when LiveData redelivers its last value to a new observer.
                showViewModels.setNotifyRemovedList(false)
                membersAdapter.notifyDataSetChanged()
                if (showViewModels.removedMembersShowList.size > 0) {
                    binding.searchRelay.visibility = View.VISIBLE
                    binding.recycler.visibility = View.VISIBLE
                    binding.noTxt.visibility = View.GONE
                } else if (showViewModels.removedMembersShowList.size == 0) {
                    binding.recycler.visibility = View.GONE
                    binding.noTxt.visibility = View.VISIBLE
                    binding.noTxt.text = resources.getString(R.string.no_memb)
                }
            }
        })

        // Owners always load. Otherwise "all" or "remove" access loads the list, and with neither
        // access the search bar and list are hidden and the no-access text is shown.
        if (showOption.equals("owner", true)) {
            binding.searchRelay.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
            getRemovedMembers(false)
        } else if (!CommanFun.checkAccessAvailable(prevAccess, "all")) {
            if (!CommanFun.checkAccessAvailable(prevAccess, "remove")) {
                binding.searchRelay.visibility = View.GONE
                binding.recycler.visibility = View.GONE
                binding.noTxt.visibility = View.VISIBLE
                binding.noTxt.text = resources.getString(R.string.noAccess)
            } else {
                binding.searchRelay.visibility = View.VISIBLE
                binding.recycler.visibility = View.VISIBLE
                getRemovedMembers(false)
            }
        } else {
            binding.searchRelay.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
            getRemovedMembers(false)
        }

        // Consume clicks on the root so they don't reach views underneath
        binding.root.setOnClickListener {

        }
    }

    /**
     * The page number comes from the view model, and only the search word is URL-encoded. The
     * access token and tag are inserted as they are, and action=2 is sent as a fixed parameter.
     */
    private fun getRemovedMembers(isPagination: Boolean) {
        val accessToken = SharedPreferencesData.getAccessToken(requireActivity())
        val getMemberUrl = "https://api.members.example/auth/showrooms-member_list?" +
                "access_token=$accessToken&showroom_tag=$showTag&search_text=${URLEncoder.encode(searchWord, "UTF-8")}&" +
                "page_number=${showViewModels.removedMemberPage}&action=2"
        // The token is masked before logging so the URL can be written to the log.
        Log.e("removeApi", "url>>>" + getMemberUrl.replace("access_token=$accessToken", "access_token=***"))

        // Refresh and pagination skip the overlay. parseRemovedMembers hides all three indicators
        // whichever path started the request.
        if (!isPagination) {
            binding.progLay.layoutProgress.visibility = View.VISIBLE
        }
        // The tag and page number are handed back unchanged in response(), which is how the parser
        // knows which page a reply belongs to.
        requestHandler.getRequestWithHeader(getMemberUrl, "RemovedMember", requireActivity(), responseHandler, showViewModels.removedMemberPage)
    }

    /**
     * Public so it can be called with a row position. pos indexes removedMembersShowList and is
     * sent as the callback number, so parseRestoreMember acts on the same index.
     */
    fun restoreMember(pos: Int) {
        binding.progLay.layoutProgress.visibility = View.VISIBLE
        val params: MutableMap<String, String> = HashMap()
        params["access_token"] = SharedPreferencesData.getAccessToken(context)
        params["restore_id"] = showViewModels.removedMembersShowList[pos].userId.toString()
        params["showroom_tag"] = showTag
        requestHandler.postRequestWithHeader("https://api.members.example/auth/showroom-restore-member", params, "RESTORE", requireActivity(), responseHandler, pos)
    }

    /**
     * pageNumber holds the page for list replies and the row index for restore replies.
     */
    override fun response(response: String, tag: String, pageNumber: Int) {
        if (tag.equals("RemovedMember", true)) {
            parseRemovedMembers(response, pageNumber)
        } else if (tag.equals("RESTORE", true)) {
            parseRestoreMember(response, pageNumber)
        }
    }

    private fun parseRemovedMembers(response: String, pageNo: Int) {
        // Indicators are cleared first so they go away even when the reply fails to parse.
        binding.progLay.layoutProgress.visibility = View.GONE
        binding.bottomProg.bottomView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        try {
            val mainObject = JSONObject(response)
            // "Success" is compared case-sensitively, while "Failed" is compared ignoring case.
            if (mainObject.getString("Status").equals("Success")) {
                val jsonArray = mainObject.getJSONArray("members_list")
                // An empty first page shows the no-members text right away. The clear further down
                // also empties the list.
                if (jsonArray.length() == 0 && pageNo == 1) {
                    binding.searchRelay.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                    binding.noTxt.visibility = View.VISIBLE
                    binding.noTxt.text = resources.getString(R.string.no_memb)
                }
                // Builds a fresh batch. A missing key throws a JSONException that is caught below,
                // so the whole page is dropped and nothing is added.
                val removedMembersShowList = ArrayList<MembersShow>()
                for (i in 0 until jsonArray.length()) {
                    val removeId = jsonArray.getJSONObject(i).getInt("user_id")
                    val showroomOwner = jsonArray.getJSONObject(i).getInt("showroom_owner")
                    val userName = jsonArray.getJSONObject(i).getString("user_name")
                    val userThumbImage = jsonArray.getJSONObject(i).getString("user_thumb_image")
                    val followStatus = jsonArray.getJSONObject(i).getString("follow_status")
                    val showOption = jsonArray.getJSONObject(i).getString("show_option")
                    val isCollaborator = jsonArray.getJSONObject(i).getString("is_collaborator")
                    val time = jsonArray.getJSONObject(i).getString("time")
                    removedMembersShowList.add(MembersShow(removeId, showroomOwner, userName, userThumbImage, followStatus, showOption, isCollaborator, time))
                }
                // Page 1 replaces the list and later pages append to it. A refresh resets the
                // counter to 1, so its reply replaces the old rows.
                if (pageNo == 1) {
                    showViewModels.clearRemovedMemberList()
                }
                showViewModels.addToRemovedMembersShowList(removedMembersShowList)
            } else if (mainObject.getString("Status").equals("Failed", true) && mainObject.getString("StatusMsg").equals("Not enough privileges to access the showroom", true) && pageNo == 1) {
                binding.recycler.visibility = View.GONE
                binding.noTxt.visibility = View.VISIBLE
                binding.noTxt.text = resources.getString(R.string.noAccess)
            } else if (mainObject.getString("Status").equals("Failed", true) && pageNo == 1) {
                binding.recycler.visibility = View.GONE
                binding.noTxt.visibility = View.VISIBLE
                binding.noTxt.text = resources.getString(R.string.no_memb)
            }
        } catch (e: Exception) {
            // Parse errors are only printed, and no message reaches the user.
            e.printStackTrace()
        }
    }

    private fun parseRestoreMember(response: String, pos: Int) {
        binding.progLay.layoutProgress.visibility = View.GONE
        Log.e("RemoveResponse", response)
        try {
            val mainObject = JSONObject(response)
            if (mainObject.getString("Status").equals("Success")) {
                // The entry is read before it is removed by index, so the same object is passed to
                // addMember.
                val member = showViewModels.removedMembersShowList[pos]
                showViewModels.addMember(member)
                showViewModels.removeIndexRemovedList(pos)
            }
            // Shown after both success and failure. optString yields an empty string when
            // StatusMsg is absent, and the toast is skipped if the fragment is detached.
            val msg = mainObject.optString("StatusMsg")
            activity?.let { CommanFun.showCurtonToast(it, msg) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads page 1 on every resume under the same access rules as onViewCreated. With no access
     * nothing is requested and the message set earlier stays.
     */
    override fun onResume() {
        super.onResume()
        if (showOption.equals("owner", true)) {
            showViewModels.removedMemberPage = 1
            getRemovedMembers(false)
        } else if (CommanFun.checkAccessAvailable(prevAccess, "all")) {
            showViewModels.removedMemberPage = 1
            getRemovedMembers(false)
        } else if (CommanFun.checkAccessAvailable(prevAccess, "remove")) {
            showViewModels.removedMemberPage = 1
            getRemovedMembers(false)
        }
    }
}
