/*
 * Binds each email setting to a title and switch row; a click writes the switch state straight
 * into that row's object in the list passed in, so that list is the state the caller later reads.
 */
package com.brimeria.settings.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.brimeria.R
import com.brimeria.settings.modals.EmailNotification

/**
 * Email notification rows: a title and a switch. A tap only changes the row's isAccess; the
 * fragment posts every row on Save.
 */
class EmailListAdapter(private val emailList: ArrayList<EmailNotification>) :
    RecyclerView.Adapter<EmailListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.textNotifyTitle)!!
        val switch: SwitchCompat = view.findViewById<SwitchCompat>(R.id.switchNotify)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_switch_item, parent, false))

    override fun getItemCount() = emailList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = emailList[position]
        holder.title.text = item.title
        holder.switch.isChecked = item.isAccess
        // This is a click listener, not a checked-change listener, so setting isChecked above
        // while a recycled row is rebound does not write into the item; each bind replaces the
        // listener with one holding this position's item.
        holder.switch.setOnClickListener { item.isAccess = holder.switch.isChecked }
    }
}
