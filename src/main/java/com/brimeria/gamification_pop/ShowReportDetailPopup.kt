/*
 * Builds and shows a full-screen dialog with one showroom's report: the name plus five count
 * values taken from the given ShowReport, and a back arrow that dismisses it. Each call inflates a
 * new binding and dialog and overwrites both properties, so they refer only to the latest popup.
 */
package com.brimeria.gamification_pop

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.brimeria.databinding.ShowroomReportDetailBinding
import com.brimeria.models.ShowReport
import com.brimeria.utils.Common_fonts

class ShowReportDetailPopup {

    lateinit var binding: ShowroomReportDetailBinding
    lateinit var showReportDetailPopup: Dialog

    fun showReportDetailPopup(context: Context, showReport: ShowReport) {
        try {
            binding = ShowroomReportDetailBinding.inflate(LayoutInflater.from(context))
            showReportDetailPopup = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            showReportDetailPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // A transparent window background and a match-parent layout let the inflated layout
            // fill the whole screen, and the soft keyboard is kept hidden.
            showReportDetailPopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showReportDetailPopup.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            showReportDetailPopup.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            showReportDetailPopup.setContentView(binding.root)
            showReportDetailPopup.show()

            binding.showroomName.text = showReport.showroomName
            binding.showroomName.typeface = Common_fonts.getHelveticaNeueLtstd65Medium(context)
            binding.description.typeface = Common_fonts.getHelveticaNeueLtstd65Medium(context)

            // The counts are assigned to the text views exactly as the model holds them, with no
            // formatting.
            binding.totHifiveCount.text = showReport.likeCount
            binding.totCompCount.text = showReport.complimintCount
            binding.totMembCount.text = showReport.memberCount
            binding.totMintCount.text = showReport.mintCount
            binding.totRemintCount.text = showReport.remintCount

            binding.backArrow.setOnClickListener {
                showReportDetailPopup.dismiss()
            }

        } catch (ex: Exception) {
            // Any failure during setup is only printed, and a dialog that was already shown stays
            // open.
            ex.printStackTrace()
        }
    }

}
