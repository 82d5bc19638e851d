/*
 * Shows blocked users as RecyclerView rows: each row's data-bound item is set to a BlockedUsers
 * entry, and the user name and button use one typeface. Tapping unblock opens a BlockReportDialog
 * in "unblock" mode, and confirming hands the row position to the fragment's unBlockUserApi. The
 * adapter works on the same ArrayList the fragment edits, so changes appear after the fragment
 * calls notifyDataSetChanged.
 */
package com.brimeria.settings.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeria.databinding.BlockeduserRepeatitemBinding
import com.brimeria.dialogs.BlockReportDialog
import com.brimeria.settings.modals.BlockedUsers
import com.brimeria.settings.views.BlockedUserListFragment
import com.brimeria.utils.Common_fonts

class BlockedUserListAdapter(
    val context: Context,
    private var blockUserArray: ArrayList<BlockedUsers>,
    val blockedUserListFragment: BlockedUserListFragment
) :
    RecyclerView.Adapter<BlockedUserListAdapter.ViewHolder>() {
    /**
     * Loaded once in init and reused for every bound row instead of being created per bind.
     */
    private val typeFace: Typeface

    init {
        typeFace = Common_fonts.getHelveticaNeueLtstd65Medium(context)
    }

    class ViewHolder(val binding: BlockeduserRepeatitemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BlockedUsers) {
            binding.blockedUserItem = item
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = BlockeduserRepeatitemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return blockUserArray.size
    }

    /**
     * The typeface and click listener are reapplied on every bind because recycled holders keep
     * the settings of earlier rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = blockUserArray[position]
        holder.bind(item)
        holder.binding.userName.typeface = typeFace
        holder.binding.unBlockBtn.typeface = typeFace
        holder.binding.unBlockBtn.setOnClickListener {
            val blockedReportDialog = BlockReportDialog(context)
            // The dialog text uses the user name at this position.
            blockedReportDialog.showDialog("unblock", blockUserArray[position].userName)
            blockedReportDialog.binding.unBlockCancel.setOnClickListener {
                blockedReportDialog.dismiss()
            }
            blockedReportDialog.binding.unBlockConfirm.setOnClickListener {
                // The dialog closes first. The row itself is removed only later, when the fragment
                // receives a successful unblock response.
                blockedReportDialog.dismiss()
                blockedUserListFragment.unBlockUserApi(position)
            }
        }
    }
}
