package com.brimeria.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.brimeria.R
import com.brimeria.settings.modals.ActionList
import com.brimeria.settings.views.PushNotificationsFragment

/**
 * Push notification rows of one group: a title and a switch. A tap sets the row's status to
 * "true" or "false"; turning a row off also turns the screen's global switch off. The fragment
 * posts every row on Save.
 */
class PushNotificationListAdapter(private val actionList: ArrayList<ActionList>, private val globalSwitch: SwitchCompat) :
    RecyclerView.Adapter<EmailListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EmailListAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.notification_switch_item, parent, false))

    override fun getItemCount() = actionList.size

    override fun onBindViewHolder(holder: EmailListAdapter.ViewHolder, position: Int) {
        val item = actionList[position]
        holder.title.text = item.title
        holder.switch.isChecked = item.status.equals("true", true)
        holder.switch.setOnClickListener {
            item.status = holder.switch.isChecked.toString()
            if (!holder.switch.isChecked && globalSwitch.isChecked) PushNotificationsFragment.NotifyAllAdapter()
        }
    }
}
