/*
 * Shows a showroom's pending join requests in a paged list and lets the user accept or decline
 * each one. The factory's arguments are read in onCreateView, and onViewCreated binds a
 * RecyclerView to the list held by the activity-scoped ShowViewModels. Fetches and accept/decline
 * posts go through MintShowRequestHandler, and each reply comes back to response() keyed by a tag.
 * The third value of that reply carries the page number or the row position. The view model's
 * requestShowPage is the shared page cursor: refresh and resume reset it to 1, and scrolling to
 * the end advances it.
 */
package com.brimeria.showrooms.pagers

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeria.R
import com.brimeria.databinding.ShowMembsPageBinding
import com.brimeria.models.RequestShow
import com.brimeria.showrooms.adapters.JoinRequestAdapter
import com.brimeria.utils.AppCommon
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.CommanFun
import com.brimeria.utils.EndlessRecyclerViewScrollListener
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.view_modals.ShowViewModels
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject

/**
 * Implements the response handler itself, so every request it sends reports back to response().
 */
class JoinRequestPage : Fragment(), MintShowResponseHandler {
    lateinit var binding: ShowMembsPageBinding
    lateinit var responseHandler: MintShowResponseHandler
    lateinit var showViewModels: ShowViewModels
    private val requestHandler = MintShowRequestHandler()
    private var showOption = ""
    private var isCollaborator = ""
    private var showroomId = ""
    private var prevAccess = ""
    /**
     * Holds the action_type of the latest acceptDeclineRequest call; response() reads it when that
     * reply arrives, and a later call before the reply overwrites it.
     */
    private var action = ""

    companion object {
        @JvmStatic
        fun newInstance(
            showOption: String, isCollaborator: String, showroomId: String,
            prevAccess: String
        ) =
            JoinRequestPage().apply {
                // Kept in the arguments, which a fragment recreated by the system gets back.
                arguments = Bundle().apply {
                    putString("ShowOption", showOption)
                    putString("IsCollaborator", isCollaborator)
                    putString("ShowroomID", showroomId)
                    // These keys must match the ones read in onCreateView exactly, including the
                    // "PrevilAccess" spelling.
                    putString("PrevilAccess", prevAccess)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_membs_page, container, false)
        // A missing argument becomes an empty string, so an absent ShowOption never matches
        // "Owner".
        showOption = arguments?.getString("ShowOption") ?: ""
        isCollaborator = arguments?.getString("IsCollaborator") ?: ""
        showroomId = arguments?.getString("ShowroomID") ?: ""
        prevAccess = arguments?.getString("PrevilAccess") ?: ""
        // Passed to every request so that replies are routed back to this fragment's response().
        responseHandler = this
        // Scoped to the activity, so the request list and page cursor are shared with other
        // fragments of that activity and survive this view being recreated.
        showViewModels =
            ViewModelProvider(requireActivity()).get(ShowViewModels::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchRelay.visibility = View.GONE
        binding.bottomProg.bottomView.visibility = View.GONE
        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(R.color.loader_orange)
        )
        binding.swipeRefreshLayout.isRefreshing = false
        val manager = LinearLayoutManager(requireActivity())
        // The adapter holds the view model's list reference, so changes made there show after
        // notifyDataSetChanged; it also gets this fragment.
        val adapter = JoinRequestAdapter(
            requireActivity(), showViewModels.requestShowList, this
        )
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // Restarting at page 1 makes the parser clear the list before adding. Passing true
            // keeps the full-screen loader hidden while the swipe indicator shows.
            showViewModels.requestShowPage = 1
            getMessageData(true)
        }
        binding.recycler.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(manager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // More pages load only once over 8 items are listed; with 5 items after page 1, no
                // further page is requested. The page is incremented before the fetch so the URL
                // carries the next page.
                if (totalItemsCount > 8) {
                    showViewModels.requestShowPage++
                    binding.bottomProg.bottomView.visibility = View.VISIBLE
                    getMessageData(true)
                }
            }
        })
        showViewModels.notifyRequestList.observe(viewLifecycleOwner, {
            if (it) {
                // The flag is reset before handling, so a redelivered true, such as when a new
                // view re-observes, does not trigger a second refresh.
                showViewModels.setNotifyRequestList(false)
                adapter.notifyDataSetChanged()
                if (showViewModels.requestShowList.size > 0) {
                    binding.recycler.visibility = View.VISIBLE
                    binding.noTxt.visibility = View.GONE
                } else {
                    binding.recycler.visibility = View.GONE
                    binding.noTxt.visibility = View.VISIBLE
                    binding.noTxt.text =
                        resources.getString(R.string.no_req)
                }
            }
        })

        // Access is granted to "Owner" (case-insensitive) or when checkAccessAvailable accepts
        // "all" or "join_request" in prevAccess; otherwise the list is hidden and the noAccess
        // text is shown.
        if (showOption.equals("Owner", true)) {
            binding.recycler.visibility = View.VISIBLE
            getMessageData(false)
        } else if (CommanFun.checkAccessAvailable(prevAccess, "all")
            || CommanFun.checkAccessAvailable(prevAccess, "join_request")
        ) {
            binding.recycler.visibility = View.VISIBLE
            getMessageData(false)
        } else {
            binding.recycler.visibility = View.GONE
            binding.noTxt.visibility = View.VISIBLE
            binding.noTxt.text = resources.getString(R.string.noAccess)
        }
        // An empty click listener on the root consumes taps so they do not reach views behind this
        // page.
        binding.root.setOnClickListener {}
    }

    fun getMessageData(isPagination: Boolean) {
        // The query carries the user id from preferences, the showroom id and the current page;
        // two parameter names come from AppCommon constants.
        val urlMake =
            "https://api.prod.appservice.example/auth/message-tab?" + AppCommon.USER_ID + "=" + SharedPreferencesData.getUserId(
                requireActivity()
            ) + "&showroom_id=" + showroomId +
                    "&activity_action=request_showroom&" +
                    AppCommon.SHOW_ROOM_PAGE_NO + "=" + showViewModels.requestShowPage +
                    "&service_type=microservice"
        // Only a first or resumed load shows the full-screen loader; pagination and refresh rely
        // on the bottom bar or the swipe indicator.
        if (!isPagination) {
            binding.progLay.layoutProgress.visibility = View.VISIBLE
        }
        // The page is sent along and returned as pageNumber, so the parser uses the page from
        // request time and not whatever the cursor holds when the reply arrives.
        requestHandler.getRequestWithHeader(
            urlMake,
            "REQUEST_FEED",
            activity,
            responseHandler,
            showViewModels.requestShowPage
        )
    }

    /**
     * pos indexes requestShowList directly; a position outside the list throws before any request
     * is sent.
     */
    fun acceptDeclineRequest(pos: Int, action: String) {
        Log.e("position", ">>>" + pos)
        Log.e("size", ">>>" + showViewModels.requestShowList.size)
        this.action = action
        binding.progLay.layoutProgress.visibility = View.VISIBLE
        val map: MutableMap<String, String> = HashMap()
        map["access_token"] = SharedPreferencesData.getAccessToken(context)
        map["requester_id"] = showViewModels.requestShowList[pos].userDetail.userId.toString()
        map["showroom_tag"] = showViewModels.requestShowList[pos].userDetail.showroomTag
        map["request_type"] = "2"
        map["action_type"] = action
        // The row position goes in the slot the feed uses for the page, so the reply can tell
        // which row to remove.
        requestHandler.postRequestWithHeader(
            "https://api.prod.appservice.example/auth/showrooms-request_accept_decline",
            map,
            "AcceptDecline",
            requireActivity(),
            responseHandler,
            pos
        )
    }

    override fun response(response: String, tag: String, pageNumber: Int) {
        if (tag == "REQUEST_FEED") {
            parseShowRequestResponse(response, pageNumber)
        } else if (tag == "AcceptDecline") {
            parseAcceptDecline(response, pageNumber)
            // The follow-up runs only when the stored action is "0" and Status equals "Success"
            // ignoring case. runCatching turns a reply that is not JSON into "" so the follow-up
            // is skipped.
            if (action == "0" && runCatching { JSONObject(response).optString("Status") }
                    .getOrDefault("").equals("Success", true)
            ) {
                ComanMethods.aftrShowroomAccept(requireActivity(), showroomId, "accept")
            }
        }
    }

    private fun parseShowRequestResponse(response: String, pageNo: Int) {
        // All three loaders are cleared before parsing, so a malformed reply still removes the
        // spinners.
        binding.progLay.layoutProgress.visibility = View.GONE
        binding.bottomProg.bottomView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        try {
            val json = JSONObject(response)
            when {
                // This compare is case-sensitive, unlike the "Failed" checks; a status that
                // matches none of the branches leaves the screen unchanged.
                json.getString("Status").equals("Success") -> {
                    val requestFeeds = json.getJSONArray("request_feeds")
                    Log.e("request", "size>>>" + requestFeeds.length())
                    Log.e("request", "pageNo>>>" + pageNo)
                    // Only an empty first page shows the no_req text here; a later page with no
                    // items simply adds nothing.
                    if (requestFeeds.length() == 0 && pageNo == 1) {
                        binding.noTxt.visibility = View.VISIBLE
                        binding.noTxt.text = resources.getString(R.string.no_req)
                    }
                    // Every feed is parsed before the list is touched. A missing key makes
                    // getString or getInt throw, and the whole page is dropped with the list
                    // unchanged.
                    val listTemp = ArrayList<RequestShow.RequestShowFeed>()
                    for (i in 0 until requestFeeds.length()) {
                        val activityID = requestFeeds.getJSONObject(i).getInt("activity_id")
                        val activityType = requestFeeds.getJSONObject(i).getString("activity_type")
                        val type = requestFeeds.getJSONObject(i).getString("type")
                        val activityTime = requestFeeds.getJSONObject(i).getString("activity_time")
                        val activityImage = requestFeeds.getJSONObject(i).getString("activity_image")
                        val activityText = requestFeeds.getJSONObject(i).getString("activity_text")
                        val isSeen = requestFeeds.getJSONObject(i).getString("is_seen")
                        val data = requestFeeds.getJSONObject(i).getJSONObject("data")
                        val userId = data.getInt("user_id")
                        val userName = data.getString("user_name")
                        val showroomId = data.getInt("showroom_id")
                        val showroomTag = data.getString("showroom_tag")
                        val showroomName = data.getString("showroom_name")
                        val showroomThumbImage = data.getString("showroom_thumb_image")
                        val time = data.getString("time")
                        val userAction = data.getString("user_action")
                        val pgdata = RequestShow.RequestShowUserDetail(
                            userId,
                            userName,
                            showroomId,
                            showroomTag,
                            showroomName,
                            showroomThumbImage,
                            time,
                            userAction
                        )
                        listTemp.add(
                            RequestShow.RequestShowFeed(
                                activityID,
                                activityType,
                                type,
                                activityTime,
                                activityImage,
                                activityText,
                                isSeen,
                                pgdata
                            )
                        )
                    }
                    // Page 1 replaces the list and later pages append; for example, a refresh
                    // yields page 1 (clear, then add), while scrolling to page 3 appends its
                    // items.
                    if (pageNo == 1) {
                        showViewModels.clearRequestList()
                    }
                    showViewModels.addToRequestShowList(listTemp)
                }
                // The privilege message is checked before the generic failure, and both only show
                // text on page 1; a failed later page leaves the list as it is.
                json.getString("Status")
                    .equals("Failed", true) && json.getString("StatusMsg").equals(
                    "Not enough privileges to access the showroom", true
                ) && pageNo == 1 -> {
                    binding.noTxt.visibility = View.VISIBLE
                    binding.noTxt.text = resources.getString(R.string.noAccess)
                }
                json.getString("Status")
                    .equals("Failed", true) && pageNo == 1 -> {
                    binding.noTxt.visibility = View.VISIBLE
                    binding.noTxt.text = resources.getString(R.string.no_req)
                }
            }
        } catch (e: Exception) {
            // Errors are only logged; the loaders were already hidden above.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches from page 1 each time the page resumes for users with access, showing the
        // full-screen loader.
        if (showOption.equals("Owner", true) || CommanFun.checkAccessAvailable(prevAccess, "all")
            || CommanFun.checkAccessAvailable(prevAccess, "join_request")
        ) {
            // Resetting to page 1 makes the reply replace the list instead of appending to it.
            showViewModels.requestShowPage = 1
            getMessageData(false)
        }
    }

    private fun parseAcceptDecline(response: String, pos: Int) {
        binding.progLay.layoutProgress.visibility = View.GONE
        Log.e("AcceptDeclineResponse", response)
        try {
            val json = JSONObject(response)
            // optString yields an empty string for a missing key, so a reply without StatusMsg
            // shows an empty toast and does not throw.
            val status = json.optString("Status")
            val statusMsg = json.optString("StatusMsg")

            if (status.equals("Success", ignoreCase = true)) {
                // The row is removed only on success; the toast shows the server message either
                // way.
                showViewModels.removeIndexRequestList(pos)

            }
            activity?.let {
                CommanFun.showCurtonToast(it, statusMsg)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
