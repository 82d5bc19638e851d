/*
 * Loads the current user's blocked list from the server and shows it through
 * BlockedUserListAdapter, and it also runs the unblock requests the adapter triggers. Both
 * requests go through MintShowRequestHandler and come back to response(), which branches on the
 * api name "BlockedList" or "UserBlock". The third callback argument carries the page number or
 * the unblock tag. The count label adds the server's "remainings" to the rows held locally.
 * onDestroy clears a settings flag and calls back into MainActivity.
 */
package com.brimeria.settings.views

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeria.MainActivity
import com.brimeria.R
import com.brimeria.databinding.BlockedUserListBinding
import com.brimeria.settings.adapters.BlockedUserListAdapter
import com.brimeria.settings.modals.BlockedUsers
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.CommanFun
import com.brimeria.utils.Common_fonts
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject

class BlockedUserListFragment : Fragment(), MintShowResponseHandler {
    private var typeFace: Typeface? = null
    /**
     * Set to this in onCreateView, so callbacks from requestHandler arrive in response().
     * blockListApiCall in onViewCreated relies on it already being set.
     */
    var responseHandler: MintShowResponseHandler? = null
    /**
     * Recomputed on each access and null once detached. A host activity of any other type would
     * make the cast throw.
     */
    val mainActivity get() = activity as MainActivity?
    lateinit var binding:BlockedUserListBinding
    private var blockedUserAdapter: BlockedUserListAdapter? = null
    val requestHandler = MintShowRequestHandler()
    /**
     * Sent in the query string and as the callback's position argument; this class never changes
     * it from 1.
     */
    var pageNumber = 1

    /**
     * The same instance is handed to the adapter. Rows are appended on each successful list
     * response and removed by user id after an unblock.
     */
    private val blockUserArray = ArrayList<BlockedUsers>()
    /**
     * Blocked count the server reports beyond the loaded rows; for example, 10 rows and remainings
     * 5 give a label of 15.
     */
    private var remainings: Int = 0
    /**
     * Most recent unblock target, used only when a response's tag has no entry in
     * pendingUnblockIds.
     */
    private var unblockUserID:String = ""
    /**
     * Incremented before each request, so the first unblock carries tag 1 and the next carries 2.
     */
    private var unblockRequestTag = 0
    /**
     * Maps each in-flight unblock tag to its user id. The entry is removed when that response
     * arrives, so overlapping unblocks each remove their own user.
     */
    private val pendingUnblockIds = HashMap<Int, String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.blocked_user_list, container, false)
        responseHandler = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        typeFace = Common_fonts.getHelveticaNeueLtstd65Medium(activity)
        binding.textTitle.setTypeface(typeFace)
        binding.textUserBlcoked.setTypeface(typeFace)
        binding.textNodata.setTypeface(typeFace)

        // The adapter is given the fragment's own list and this fragment, so unblock taps call
        // back into unBlockUserApi.
        blockedUserAdapter = activity?.let { BlockedUserListAdapter(it,blockUserArray,this) }
        binding.recyclerView.adapter=blockedUserAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // The spinner stays visible until the BlockedList response hides it; the count label stays
        // hidden until a non-empty page arrives.
        binding.progress.layoutProgress.visibility = View.VISIBLE
        binding.textUserBlcoked.visibility = View.GONE

        binding.backButton.setOnClickListener {
            this@BlockedUserListFragment.requireActivity()
                .supportFragmentManager.popBackStack()
        }
        blockListApiCall()
    }



    /**
     * The user id and page number are appended as query parameters, and the "BlockedList" tag
     * routes the reply to the first branch of response().
     */
    private fun blockListApiCall() {
        val url =
            ("https://api.wellness.example/auth/profile-blocked-users?user_id=" + SharedPreferencesData.getUserId(
                activity
            ) + "&page_number=" + pageNumber)
        requestHandler.getRequestWithHeader(
            url,
            "BlockedList",
            activity,
            responseHandler,
            pageNumber
        )
    }

    /**
     * A per-request tag is sent and comes back in response(), where it picks the user whose row
     * is removed.
     */
    fun unBlockUserApi(position: Int) {

        binding.progress.layoutProgress.visibility = View.VISIBLE
        val params = HashMap<String, String>()
        params["user_id"] = SharedPreferencesData.getUserId(context)
        // The position must still index blockUserArray when this runs, because the id is read from
        // the list here and not from the tapped row.
        params["other_user_id"] = blockUserArray[position].userId
        unblockUserID = blockUserArray[position].userId
        unblockRequestTag++
        pendingUnblockIds[unblockRequestTag] = unblockUserID
        requestHandler.postRequestWithHeader(
            "https://api.wellness.example/auth/profile-block",
            params,
            "UserBlock",
            context,
            responseHandler,
            unblockRequestTag
        )
    }

    /**
     * Network callback for both requests; apiName is compared case-insensitively to choose the
     * branch.
     */
    override fun response(response: String?, apiName: String?, position: Int) {
        if (apiName.equals("BlockedList", ignoreCase = true)) {
            Log.e("Block", "Response>>>$response")
            binding.progress.layoutProgress.visibility = View.GONE

            try {
                // A null response gives a null object, so only the spinner changes.
                val jsonObject = response?.let { JSONObject(it) }
                if (jsonObject != null) {
                    // The comparison with "Success" is case-sensitive; any other status leaves the
                    // list and labels as they were.
                    if (jsonObject.getString("Status") == "Success") {
                        val jsonArray = jsonObject.getJSONArray("blockedlist")

                        // Read before any rows are added, so a missing key throws into the catch
                        // below with nothing appended.
                        remainings = jsonObject.getInt("remainings")

                        if (jsonArray.length() > 0) {
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.textNodata.visibility = View.GONE

                            // Rows are appended, not replaced, so each successful load adds to
                            // what is already shown.
                            for (i in 0 until jsonArray.length()) {

                                blockUserArray.add(
                                    BlockedUsers(
                                        jsonArray.getJSONObject(i).getString("user_id"),
                                        jsonArray.getJSONObject(i).getString("name"),
                                        jsonArray.getJSONObject(i).getString("user_thumb_image")
                                    )
                                )
                            }
                            blockedUserAdapter!!.notifyDataSetChanged()

                            // For example, remainings 3 with 7 loaded rows shows "10" followed by
                            // the userBlocked string.
                            val totalBlocked = remainings + blockUserArray.size

                            if (totalBlocked != 0) {
                                binding.textUserBlcoked.visibility = View.VISIBLE
                                binding.textUserBlcoked.text =
                                    "" + totalBlocked + " " + activity?.resources?.getString(R.string.userBlocked)
                            } else {
                                binding.textUserBlcoked.visibility = View.GONE
                            }

                        } else {
                            // An empty page only swaps in the no-data text; the count label keeps
                            // whatever visibility it had.
                            binding.recyclerView.visibility = View.GONE
                            binding.textNodata.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (apiName.equals(
                "UserBlock",
                ignoreCase = true
            )
        ) {
            Log.e("UserBlock", "Response>>>>$response")
            binding.progress.layoutProgress.visibility = View.GONE
            // Removing the entry keeps the map from growing. An unknown tag falls back to the most
            // recent unblock id.
            val unblockedId = pendingUnblockIds.remove(position) ?: unblockUserID
            try {
                // A null response throws here and is caught below, so the list stays unchanged.
                val jsonObject = JSONObject(response!!)
                binding.progress.layoutProgress.visibility = View.GONE
                if (jsonObject.getString("Status") == "Success") {
                    CommanFun.mintshowToast(context, jsonObject.getString("StatusMsg"))
                    // Uses the tag echoed back from unBlockUserApi.
                    blockUserArray.removeAll { it.userId == unblockedId }
                    // notifyDataSetChanged is used because rows are removed by id, not by a known
                    // index.
                    blockedUserAdapter!!.notifyDataSetChanged()

                    val totalBlocked = remainings + blockUserArray.size
                    // For example, remainings 0 with the last row removed gives 0, which hides the
                    // list and shows the no-data text.
                    if (totalBlocked != 0) {
                        binding.textUserBlcoked.visibility = View.VISIBLE
                        binding.textUserBlcoked.text =
                            "" + totalBlocked + " " + activity?.resources?.getString(R.string.userBlocked)
                    } else {
                        binding.textUserBlcoked.visibility = View.GONE
                        binding.recyclerView.visibility = View.GONE
                        binding.textNodata.visibility = View.VISIBLE
                    }
                    // Called only after a successful unblock, with an empty first argument, the
                    // unblocked id and false.
                    ComanMethods.updateBlockedUserFollowStatus("",unblockedId,false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Clears SettingFragment.isInnerPaseOpened and calls hideshowFlaotingMenu(0). When detached,
     * mainActivity is null and the resulting exception is caught and logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            SettingFragment.isInnerPaseOpened = false
            mainActivity!!.hideshowFlaotingMenu(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
