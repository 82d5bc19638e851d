/*
 * Shows a bottom-aligned dialog of member actions and hides the rows that do not apply. Each
 * showMembOptionDialog call builds a fresh Dialog and binding, sets row visibility from the from
 * string and, for members, from what CommanFun.checkAccessAvailable reports for prevAccess, then
 * shows it. No click handlers are set here; the public binding gives callers the row views.
 */
package com.brimeria.showrooms

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.brimeria.R
import com.brimeria.databinding.ShowMembDialogBinding
import com.brimeria.utils.CommanFun

class ShowMembersOptionDialog {

    /**
     * Assigned on each showMembOptionDialog call; calling dismiss before the first call throws
     * because the property is still uninitialized.
     */
    lateinit var dialog : Dialog
    lateinit var binding: ShowMembDialogBinding

    fun showMembOptionDialog(context: Context, from: String, prevAccess: String) {
        dialog = Dialog(context, R.style.DialogSlideAnim)
        binding = ShowMembDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Copies the window's current attributes so that only gravity changes when they are
        // applied back.
        val params: android.view.WindowManager.LayoutParams = android.view.WindowManager.LayoutParams()
        params.copyFrom(dialog.window!!.attributes)
        params.gravity = Gravity.BOTTOM
        dialog.window!!.setAttributes(params)

        // A from of "member" (in any case) keeps block and remove, "block" keeps only unblock, and
        // any other value keeps only restore.
        if (from.equals("member", true)){
            binding.unBlockLinear.visibility = View.GONE
            binding.unBlockView.visibility = View.GONE
            binding.restoreLinear.visibility = View.GONE
            binding.restoreView.visibility = View.GONE
            // With an empty prevAccess, the block and remove rows keep their layout visibility,
            // since neither check runs.
            if (prevAccess.isNotEmpty()){
                // Either "all" or the specific "block" access shows the row; the remove check
                // below follows the same pattern with "remove".
                if (CommanFun.checkAccessAvailable(prevAccess,"all")){
                    binding.blockLinear.visibility = View.VISIBLE
                    binding.blockView.visibility = View.VISIBLE
                }else if(CommanFun.checkAccessAvailable(prevAccess,"block")){
                    binding.blockLinear.visibility = View.VISIBLE
                    binding.blockView.visibility = View.VISIBLE
                }else{
                    binding.blockLinear.visibility = View.GONE
                    binding.blockView.visibility = View.GONE
                }
                if (CommanFun.checkAccessAvailable(prevAccess,"all")){
                    binding.removeLinear.visibility = View.VISIBLE
                    binding.removeView.visibility = View.VISIBLE
                }else if (CommanFun.checkAccessAvailable(prevAccess,"remove")){
                    binding.removeLinear.visibility = View.VISIBLE
                    binding.removeView.visibility = View.VISIBLE
                }else{
                    binding.removeLinear.visibility = View.GONE
                    binding.removeView.visibility = View.GONE
                }

            }
        }else if(from.equals("block", true)){
            binding.blockLinear.visibility = View.GONE
            binding.blockView.visibility = View.GONE
            binding.removeLinear.visibility = View.GONE
            binding.removeView.visibility = View.GONE
            binding.restoreLinear.visibility = View.GONE
            binding.restoreView.visibility = View.GONE
        }else{
            binding.blockLinear.visibility = View.GONE
            binding.blockView.visibility = View.GONE
            binding.unBlockLinear.visibility = View.GONE
            binding.unBlockView.visibility = View.GONE
            binding.removeLinear.visibility = View.GONE
            binding.removeView.visibility = View.GONE
        }

        dialog.show()
    }

    /**
     * Closes only the dialog from the most recent showMembOptionDialog call.
     */
    fun dismiss(){
        dialog.dismiss()
    }

}
