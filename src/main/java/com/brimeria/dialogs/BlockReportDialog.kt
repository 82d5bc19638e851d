/*
 * Shows a full-screen dialog with a transparent background whose layout holds four panels: block,
 * blocked, unblock and report. showDialog picks one panel by a case-insensitive match on from and
 * hides the other three. It then applies the regular font, bold for the titles, fills the texts
 * with the user name and shows the dialog. The binding and the dialog are built once per instance
 * and reused, so text and visibility from an earlier call stay until a later call overwrites them.
 * dismiss cancels the dialog.
 */
package com.brimeria.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.brimeria.R
import com.brimeria.databinding.BlockReportPopupBinding
import com.brimeria.utils.Common_fonts

class BlockReportDialog(val context: Context) {
    val binding: BlockReportPopupBinding = BlockReportPopupBinding.inflate(LayoutInflater.from(context))
    val dialog = Dialog(context, R.style.DialogSlideAnim)
    /**
     * Loaded once per dialog and shared by all four panels. The bold texts come from setTypeface
     * with Typeface.BOLD, which asks for a bold style of this same face.
     */
    private val typeface: Typeface = Common_fonts.getHelveticaNeueLTStd55Roman(context)


    init {
        dialog.setContentView(binding.root)

        // MATCH_PARENT on both axes, with a transparent window background, lets the inflated
        // layout cover the whole screen and draw its own backdrop.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialog(from: String, userName: String) {

        if (from.equals("block", ignoreCase = true)) {
            binding.blockLinear.visibility = View.VISIBLE
            binding.blockedLinear.visibility = View.GONE
            binding.unblockLinear.visibility = View.GONE
            binding.reportLinear.visibility = View.GONE

            binding.blockTitle.setTypeface(typeface, Typeface.BOLD)
            binding.blockDescOne.setTypeface(typeface, Typeface.BOLD)
            binding.blockDescTwo.typeface = typeface

            // Texts are built by concatenation. For example, a blockTitle string "Block" and
            // userName "sam" give "Block sam?".
            binding.blockTitle.setText(context.resources.getString(R.string.blockTitle) + " " + userName + "?")
            binding.blockDescOne.setText(userName + " " + context.resources.getString(R.string.blockTitleDescOne))
            binding.blockDescTwo.setText(context.resources.getString(R.string.blockTitleDescTwo) + " " +
                    userName + " " + context.resources.getString(R.string.unfriend))

        } else if (from.equals("blocked", ignoreCase = true)) {
            binding.blockLinear.visibility = View.GONE
            binding.blockedLinear.visibility = View.VISIBLE
            binding.unblockLinear.visibility = View.GONE
            binding.reportLinear.visibility = View.GONE

            binding.youBlocked.setTypeface(typeface, Typeface.BOLD)
            binding.blockedDesc.typeface = typeface

            binding.youBlocked.setText(context.resources.getString(R.string.youBlocked) + " " + userName)
            binding.blockedDesc.setText(context.resources.getString(R.string.blockedDesc)
                    + " " + userName + " " + context.resources.getString(R.string.otherProf)
            )
            // blockedClose is the only control showDialog wires up. Each call sets its listener
            // again, replacing the earlier one.
            binding.blockedClose.setOnClickListener {
                dismiss()
            }
        } else if (from.equals("unblock", ignoreCase = true)) {
            binding.blockLinear.visibility = View.GONE
            binding.blockedLinear.visibility = View.GONE
            binding.unblockLinear.visibility = View.VISIBLE
            binding.reportLinear.visibility = View.GONE

            binding.unBlockTitle.setTypeface(typeface, Typeface.BOLD)
            binding.unBlockDesc.typeface = typeface
            binding.unBlockCancel.typeface = typeface
            binding.unBlockConfirm.typeface = typeface

            binding.unBlockTitle.setText(context.resources.getString(R.string.Unblock) + " " + userName + "?")
            binding.unBlockDesc.setText(context.resources.getString(R.string.unblockDescOne)
                    + " " + userName + " " + context.resources.getString(R.string.unblockDescTwo))

        } else if (from.equals("report", ignoreCase = true)) {
            binding.blockLinear.visibility = View.GONE
            binding.blockedLinear.visibility = View.GONE
            binding.unblockLinear.visibility = View.GONE
            binding.reportLinear.visibility = View.VISIBLE

            binding.reportTitle.setTypeface(typeface, Typeface.BOLD)
            binding.reportTitleTwo.setTypeface(typeface, Typeface.BOLD)
            binding.reportDesc.typeface = typeface
            binding.reportUnfollow.setTypeface(typeface, Typeface.BOLD)
            binding.reportUnfollowDesc.typeface = typeface
            binding.reportTabUnfollow.typeface = typeface
            binding.reportCancel.typeface = typeface
            binding.reportConfirm.typeface = typeface

            // Only the title and the unfollow line get the user name. The other report texts keep
            // whatever the layout or an earlier call set.
            binding.reportTitle.setText(context.resources.getString(R.string.reportTitle) + " " + userName + "?")
            binding.reportUnfollow.setText( context.resources.getString(R.string.unFollow) + " " + userName)
        }
        // The dialog is shown even when from matches none of the four values. In that case the
        // panels keep their previous visibility.
        dialog.show()
    }

    fun dismiss(){
        // cancel() runs any cancel listener set on the dialog and then dismisses it.
        dialog.cancel()
    }
}
