/*
 * Binds muted users from the list passed in and changes that list in place when a user is unmuted.
 * Glide shows the default user image while each thumbnail loads. An unmute hands the user id to
 * the fragment first, then removes the row by its current adapter position and tells the fragment
 * when the list has become empty.
 */
package com.brimeria.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeria.R
import com.brimeria.settings.modals.MutedUsersList
import com.brimeria.settings.views.MutedUserListFragment

/**
 * Muted user rows: picture, name and Unmute. Unmute asks the fragment to send the request and
 * drops the row; the fragment shows its empty text when the last row goes.
 */
class MutedUserAdapter(private val userList: ArrayList<MutedUsersList>, private val fragment: MutedUserListFragment) :
    RecyclerView.Adapter<MutedUserAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.imageUser)!!
        val name: TextView = view.findViewById<TextView>(R.id.textUserName)!!
        val unmute: TextView = view.findViewById<TextView>(R.id.textUnmute)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.muted_user_item, parent, false))

    override fun getItemCount() = userList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = userList[position]
        holder.name.text = item.username
        Glide.with(holder.image).load(item.userThumbImage).placeholder(R.drawable.defaul_user_img).into(holder.image)
        holder.unmute.setOnClickListener {
            // The position is read at click time rather than taken from the bind, because earlier
            // removals shift later rows without rebinding them; e.g. after row 0 goes, the row
            // bound at 2 now sits at 1.
            val pos = holder.bindingAdapterPosition
            // NO_POSITION is reported while the row is leaving or not yet laid out, and a tap then
            // does nothing.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The id is read before removeAt, which would shift the next user into pos.
            fragment.unmuteUser(userList[pos].muterUserId)
            userList.removeAt(pos)
            notifyItemRemoved(pos)
            if (userList.isEmpty()) fragment.noUsersFound()
        }
    }
}
