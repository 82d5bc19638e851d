/*
 * Shows a full-screen dialog that lists per-showroom report rows fetched from the server, and
 * collapses or expands its header as the list scrolls. showReportPopup builds the dialog and an
 * adapter over showReportList, then requests the report. The request handler calls back into
 * response, which sends the "REPORTRES" reply to parseReportRes to fill the list and refresh the
 * adapter. When the popup is opened from a socket event, it also posts a popup status update. The
 * binding, adapter and context must be set before any reply arrives, and dismissing the dialog
 * empties the list and resets ComanMethods.isOpenCongrtulationPop.
 */
package com.brimeria.gamification_pop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimeria.R
import com.brimeria.databinding.ShowroomReportPopupBinding
import com.brimeria.models.ShowReport
import com.brimeria.showrooms.adapters.ShowroomReportAdapter
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.Common_fonts
import com.brimeria.utils.EndlessRecyclerViewScrollListener
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject

class ShowReportPopup: MintShowResponseHandler {
    lateinit var showReportPopup: Dialog
    lateinit var binding: ShowroomReportPopupBinding

    lateinit var context: Context
    lateinit var animSetHideTop: AnimatorSet
    lateinit var animSetShowTop: AnimatorSet
    lateinit var responseHandler: MintShowResponseHandler
    val requestHandler = MintShowRequestHandler()
    /**
     * Shared with the adapter: parseReportRes appends to it and the dismiss listener empties it,
     * so a reopened popup starts without old rows.
     */
    private val showReportList = ArrayList<ShowReport>()
    /**
     * Header height in pixels, read from a dimension resource and truncated to an int for both
     * header animations.
     */
    private var topHeaderHeight = 0f
    lateinit var showroomReportAdapter: ShowroomReportAdapter
    /**
     * First visible list position from the latest scroll event, compared against the header
     * thresholds.
     */
    var currentPos = 0
    /**
     * Records whether the header is expanded, so a scroll event starts an animation only when the
     * state changes.
     */
    var isTopShowing = true

    fun showReportPopup(context: Context, reportId: Int, isFromSocket: Boolean) {
        this.context = context
        // The popup registers itself as the receiver for both requests. Context and handler are
        // set before the try block because the request methods read them.
        responseHandler = this
        try {
            binding = ShowroomReportPopupBinding.inflate(LayoutInflater.from(context))
            showReportPopup = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            showReportPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)

            showReportPopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showReportPopup.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            showReportPopup.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            showReportPopup.setContentView(binding.root)
            showReportPopup.show()

            topHeaderHeight = context.resources.getDimension(R.dimen.one_eightyeightDP)

            // Both header animations work on the top background and take the header height and 0
            // in opposite order: one hides the header and one shows it.
            animSetHideTop = ComanMethods.initAnimationObject(binding.topBg, topHeaderHeight.toInt(), 0)
            animSetShowTop = ComanMethods.initAnimationObject(binding.topBg, 0, topHeaderHeight.toInt())

            // Runs on every dismissal, including the back arrow, so the shared list and the flag
            // are reset however the dialog closes.
            showReportPopup.setOnDismissListener {
                showReportList.clear()
                ComanMethods.isOpenCongrtulationPop = false
            }

            binding.description.typeface = Common_fonts.getHelveticaNeueLtstd65Medium(context)
            binding.txtTitleReport.typeface = Common_fonts.getHelveticaNeueLtstd65Medium(context)

            // The adapter is created before the request is sent, because parseReportRes calls
            // notifyDataSetChanged on it when the reply arrives.
            showroomReportAdapter = ShowroomReportAdapter(context, showReportList, this)
            val layoutManager = LinearLayoutManager(context)
            binding.recycler.layoutManager = layoutManager
            binding.recycler.adapter = showroomReportAdapter

            getShowroomReportApi(reportId)

            // The popup status update is posted only when the popup is opened from a socket event.
            if (isFromSocket){
                updatePopupStatus()
            }

            // Collapse the header once the list is scrolled down, expand it again near the top
            binding.recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
                // Does nothing, so the report is requested only once each time the popup opens.
                override fun onLoadMore(page: Int, totalItemsCount: Int) {}
                override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(view, dx, dy)
                    // Logs the value from the previous scroll event, because currentPos is updated
                    // only on the next line.
                    Log.e("currentPos", ">>>>" + currentPos)

                    currentPos = (binding.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // The thresholds leave a gap. With first visible item 3, a collapsed header
                    // expands; at 10 nothing changes; at 16 an expanded header collapses. Small
                    // scrolls near one threshold therefore do not toggle the header back and
                    // forth.
                    if (currentPos < 5) {
                        if (!isTopShowing) {
                            if (!animSetShowTop.isRunning) {
                                // The flag is set before the animation starts, so later scroll
                                // events in the same direction skip this block.
                                isTopShowing = true
                                animSetHideTop.cancel()
                                animSetShowTop.start()
                                binding.topBg.visibility = View.VISIBLE
                                val constraintLayoutParams = binding.description.layoutParams as ConstraintLayout.LayoutParams
                                constraintLayoutParams.verticalBias = 0.1f
                                binding.description.requestLayout()
                                binding.description.layoutParams = constraintLayoutParams

                                // The header's child views become visible 200 ms after the expand
                                // animation starts, not at once.
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    binding.backArrow.visibility = View.VISIBLE
                                    binding.txtTitleReport.visibility = View.VISIBLE
                                    binding.frameLay.visibility = View.VISIBLE
                                    binding.description.visibility = View.VISIBLE
                                }, 200)
                            }
                        }
                    }
                    if (currentPos > 15) {
                        if (isTopShowing) {
                            if (!animSetHideTop.isRunning()) {
                                // Collapsing hides the child views immediately and resets the
                                // description bias to 0 before the hide animation starts. The top
                                // background is set GONE only when that animation ends.
                                isTopShowing = false
                                binding.backArrow.visibility = View.GONE
                                binding.txtTitleReport.visibility = View.GONE
                                binding.frameLay.visibility = View.GONE
                                binding.description.visibility = View.GONE

                                val constraintLayoutParams = binding.description.layoutParams as ConstraintLayout.LayoutParams
                                constraintLayoutParams.verticalBias = 0.0f
                                binding.description.layoutParams = constraintLayoutParams

                                animSetHideTop.start()
                                animSetHideTop.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        binding.topBg.visibility = View.GONE
                                    }
                                })
                            }
                        }
                    }
                }
            })

            binding.backArrow.setOnClickListener {
                // Clears the flag, then dismisses; the dismiss listener clears it again.
                ComanMethods.isOpenCongrtulationPop = false
                dismissShowReportPopup()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Dismissing fires the listener set in showReportPopup, which empties the list and resets the
     * flag. It requires showReportPopup to have been called first.
     */
    fun dismissShowReportPopup() {
        showReportPopup.dismiss()
    }

    private fun getShowroomReportApi(reportId: Int) {
        // The progress overlay is shown here and hidden only in parseReportRes, when the REPORTRES
        // reply arrives.
        binding.progLay.layoutProgress.visibility = View.VISIBLE
        val url = "https://api.example/showrooms/v1/showrooms/showroom_report" + "?access_token=" +
                SharedPreferencesData.getAccessToken(context) + "&report_id=" + reportId

        // The "REPORTRES" tag is what response uses to send this reply to parseReportRes.
        requestHandler.getRequestWithHeader(url, "REPORTRES", context, responseHandler, 0)
    }

    private fun updatePopupStatus(){
        val hashMap = HashMap<String, String>()
        // The request body names the popup type whose status is being updated.
        hashMap["type"] = "ShowroomReportSummary"

        val url = "https://api.example/auth/popup-update?service_type=microservice"
        requestHandler.postRequestWithHeader(url, hashMap, "UPDATESTATUS", context, responseHandler, 0)
    }

    override fun response(response: String, tag: String, pageNumber: Int) {
        // Tags are compared ignoring case, and only the REPORTRES reply is parsed.
        if (tag.equals("REPORTRES", true)) {
           parseReportRes(response)
        } else if (tag.equals("UPDATESTATUS", true)){

        }
    }

    private fun parseReportRes(response: String){
        // The overlay is hidden before parsing, so it disappears even when the reply fails or is
        // not a success.
        binding.progLay.layoutProgress.visibility = View.GONE
        try {
            val responseObj = JSONObject(response)
            // A Status other than Success, compared ignoring case, leaves the list unchanged. A
            // missing key throws into the catch below.
            if (responseObj.getString("Status").equals("Success", true)) {
                val reportDataObj = responseObj.getJSONObject("report_summary").getJSONObject("activity_data")
                val reportData = reportDataObj.getJSONArray("reportData")
                for (i in 0 until reportData.length()){
                    // Each row is built from IDs read as ints and a name and counts read as
                    // strings, in the order the ShowReport constructor takes them: likes, mints,
                    // members, remints, compliments.
                    val showReport = ShowReport(reportData.getJSONObject(i).getInt("owner_id"),
                        reportData.getJSONObject(i).getInt("showroom_id"), reportData.getJSONObject(i).getString("showroom_name"),
                        reportData.getJSONObject(i).getString("likes_count"), reportData.getJSONObject(i).getString("mints_count"),
                        reportData.getJSONObject(i).getString("members_count"), reportData.getJSONObject(i).getString("remints_count"),
                        reportData.getJSONObject(i).getString("compliments_count")
                    )
                    showReportList.add(showReport)
                }
                // Called once after the loop. If parsing throws partway through, the rows already
                // added stay in the list, but the adapter is not notified.
                showroomReportAdapter.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            // A parse failure is only printed, and the popup stays open with whatever rows it
            // already shows.
            ex.printStackTrace()
        }
    }
}
