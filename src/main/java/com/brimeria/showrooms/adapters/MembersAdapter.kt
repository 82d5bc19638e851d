/*
 * Shows showroom members in a RecyclerView and offers actions on each row through a bottom sheet
 * followed by a confirmation dialog. The from value sets the list mode. showOption, isCollaborator
 * and prevAccess decide whether the viewer sees a row's more button. Tapping more opens the shared
 * ShowMembersOptionDialog and wires its entries to a CancelDialogAddMint confirmation: block and
 * remove call MembersPage, unblock calls BlockedPage and restore calls RemovedPage, each with the
 * row position and dereferenced with !!.
 */
package com.brimeria.showrooms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.brimeria.databinding.MembersShowRepeatItemBinding
import com.brimeria.dialogs.CancelDialogAddMint
import com.brimeria.models.MembersShow
import com.brimeria.showrooms.ShowMembersOptionDialog
import com.brimeria.showrooms.pagers.BlockedPage
import com.brimeria.showrooms.pagers.MembersPage
import com.brimeria.showrooms.pagers.RemovedPage
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.CommanFun
import com.brimeria.utils.SharedPreferencesData

import java.util.ArrayList

class MembersAdapter (val context: Context, val memberShowList: ArrayList<MembersShow>, val from: String, val showOption: String, val isCollaborator: String, val prevAccess: String, val membersPage: MembersPage?, val blockedPage: BlockedPage?, val removedPage: RemovedPage?): RecyclerView.Adapter<MembersAdapter.ViewHolder>() {

    /**
     * Stops repeated taps from showing the sheet twice; it is set when the sheet is shown and
     * cleared only by the sheet dialog's dismiss listener.
     */
    private var isDialogOpen = false
    /**
     * Every row shares one sheet instance, so the entry listeners set on its binding belong to
     * whichever row was tapped last.
     */
    val bottomSheet = ShowMembersOptionDialog()

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MembersAdapter.ViewHolder {
        val binding = MembersShowRepeatItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return MembersAdapter.ViewHolder(binding)
    }

    override fun onBindViewHolder(@NonNull holder: MembersAdapter.ViewHolder, position: Int) {
        holder.bind(memberShowList[position])

        // isMember is true only when from is "member", compared case-insensitively; "block" and
        // any other value both give false.
        if (from.equals("member",true)) {
            holder.binding.isMember = true
        } else if (from.equals("block", true)) {
            holder.binding.isMember = false
        } else {
            holder.binding.isMember = false
        }

        // Hides the divider on the last row; with three members, position 2 becomes INVISIBLE,
        // which keeps its space, and positions 0 and 1 stay VISIBLE.
        if (position == memberShowList.size - 1) {
            holder.binding.view1.visibility = View.INVISIBLE
        } else {
            holder.binding.view1.visibility = View.VISIBLE
        }

        // Viewer rules: an owner sees more on every row. A collaborator sees it only on rows of
        // non-collaborators, and only when CommanFun.checkAccessAvailable finds "all", "block" or
        // "remove" in prevAccess. Any other viewer never sees it.
        if (showOption.equals("owner",true)) {
            holder.binding.more.visibility = View.VISIBLE
        } else {
            if (isCollaborator.equals("yes",true)) {
                if (memberShowList[position].isCollaborator.equals("YES",true)) {
                    holder.binding.more.visibility = View.GONE
                } else {
                    if (CommanFun.checkAccessAvailable(prevAccess, "all") || CommanFun.checkAccessAvailable(prevAccess,"block") || CommanFun.checkAccessAvailable(prevAccess,"remove")) {
                        holder.binding.more.visibility = View.VISIBLE
                    } else {
                        holder.binding.more.visibility = View.GONE
                    }
                }
            } else {
                holder.binding.more.visibility = View.GONE
            }

        }


        // Runs after the viewer rules and overrides them: the owner's row, and the row whose
        // userId as a string equals the stored user id, never show more. The block above always
        // sets a value first, so a recycled row never keeps a stale GONE from here.
        if (memberShowList[position].showOption.equals("owner",true)) {
            holder.binding.more.visibility = View.GONE
        } else {
            if (memberShowList[position].userId.toString().equals(SharedPreferencesData.getUserId(context))) {
                holder.binding.more.visibility = View.GONE
            }
        }

        // The sheet opens only when it is not already open. Owners and non-collaborators pass an
        // empty access string, while collaborators pass prevAccess along to the sheet.
        holder.binding.more.setOnClickListener {
            if (!isDialogOpen) {
                isDialogOpen = true
                if (showOption.equals("owner",true)) {
                    bottomSheet.showMembOptionDialog(context, from, "")
                } else {
                    if (isCollaborator.equals("yes",true)) {
                        bottomSheet.showMembOptionDialog(context, from, prevAccess)
                    } else {
                        bottomSheet.showMembOptionDialog(context, from, "")
                    }
                }

                bottomSheet.dialog.setOnDismissListener {
                    isDialogOpen = false
                }
            }

            // A new confirmation dialog is built on every tap and used by whichever entry is
            // chosen. Each entry hides the title, shows the subtitle with 10dp of top padding and
            // sets its own question.
            var mint = CancelDialogAddMint(context)

            bottomSheet.binding.blockLinear.setOnClickListener {
                bottomSheet.dismiss()

                mint.edit_list_title.visibility = View.GONE
                mint.edit_list_subtitle.visibility = View.VISIBLE
                mint.edit_list_subtitle.setPadding(0,ComanMethods.dpToPx(10,context),0,0)
                mint.edit_list_subtitle.text = "Are you sure you want to block this member?"
                mint.displayDialog()
                // Only yes reaches the page, after the dialog is dismissed; keep just dismisses
                // it.
                mint.yes.setOnClickListener {
                    mint.dissmisDialog()
                    membersPage!!.blockMember(position)
                }
                mint.keep.setOnClickListener {
                    mint.dissmisDialog()
                }

            }

            bottomSheet.binding.removeLinear.setOnClickListener {
                bottomSheet.dismiss()

                mint.edit_list_title.visibility = View.GONE
                mint.edit_list_subtitle.visibility = View.VISIBLE
                mint.edit_list_subtitle.setPadding(0,ComanMethods.dpToPx(10,context),0,0)
                mint.edit_list_subtitle.text = "Are you sure you want to remove this member?"
                mint.displayDialog()
                mint.yes.setOnClickListener {
                    mint.dissmisDialog()
                    membersPage!!.removeMember(position)
                }
                mint.keep.setOnClickListener {
                    mint.dissmisDialog()
                }
            }

            bottomSheet.binding.unBlockLinear.setOnClickListener {
                bottomSheet.dismiss()

                mint.edit_list_title.visibility = View.GONE
                mint.edit_list_subtitle.visibility = View.VISIBLE
                mint.edit_list_subtitle.setPadding(0,ComanMethods.dpToPx(10,context),0,0)
                mint.edit_list_subtitle.text = "Are you sure you want to unblock this member?"
                mint.displayDialog()
                mint.yes.setOnClickListener {
                    mint.dissmisDialog()
                    blockedPage!!.unblockMember(position)
                }
                mint.keep.setOnClickListener {
                    mint.dissmisDialog()
                }
            }

            bottomSheet.binding.restoreLinear.setOnClickListener {
                bottomSheet.dismiss()

                mint.edit_list_title.visibility = View.GONE
                mint.edit_list_subtitle.visibility = View.VISIBLE
                mint.edit_list_subtitle.setPadding(0,ComanMethods.dpToPx(10,context),0,0)
                mint.edit_list_subtitle.text = "Are you sure you want to restore this member?"
                mint.displayDialog()
                mint.yes.setOnClickListener {
                    mint.dissmisDialog()
                    removedPage!!.restoreMember(position)
                }
                mint.keep.setOnClickListener {
                    mint.dissmisDialog()
                }
            }

            // Cancel closes the sheet without showing any confirmation.
            bottomSheet.binding.cancelLinear.setOnClickListener {
                bottomSheet.dismiss()
            }
        }

    }

    override fun getItemCount(): Int {
        return memberShowList.size
    }

    /**
     * The binding is public so that onBindViewHolder can set isMember, divider and more visibility
     * and listeners directly; bind only assigns the data variable.
     */
    class ViewHolder(val binding: MembersShowRepeatItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(memberShow: MembersShow) {
            binding.membersShow = memberShow
        }
    }
}
