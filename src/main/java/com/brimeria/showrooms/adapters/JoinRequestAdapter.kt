/*
 * Shows join requests in a RecyclerView, binding each RequestShowFeed to a data-bound row. Each
 * row's accept and decline taps go to JoinRequestPage.acceptDeclineRequest along with the row's
 * position.
 */
package com.brimeria.showrooms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.brimeria.databinding.RequestShowRepeatItemBinding
import com.brimeria.models.RequestShow
import com.brimeria.showrooms.pagers.JoinRequestPage

import java.util.ArrayList

class JoinRequestAdapter (val context: Context, val requestShowList: ArrayList<RequestShow.RequestShowFeed>,val joinRequestPage: JoinRequestPage): RecyclerView.Adapter<JoinRequestAdapter.ViewHolder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): JoinRequestAdapter.ViewHolder {
        val binding = RequestShowRepeatItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return JoinRequestAdapter.ViewHolder(binding)
    }

    /**
     * Listeners are set again on every bind and replace those of a recycled row, so a tap reports
     * the position this row was last bound at.
     */
    override fun onBindViewHolder(@NonNull holder: JoinRequestAdapter.ViewHolder, position: Int) {
        holder.bind(requestShowList[position])


        holder.binding.acceptTxt.setOnClickListener {
            // Accept passes the code "0" and decline passes "1"; the page gets only the position
            // and this code.
            joinRequestPage.acceptDeclineRequest(position, "0")
        }

        holder.binding.declineTxt.setOnClickListener {
            joinRequestPage.acceptDeclineRequest(position, "1")
        }
    }

    override fun getItemCount(): Int {
        return requestShowList.size
    }

    class ViewHolder(val binding: RequestShowRepeatItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(requestShowFeed: RequestShow.RequestShowFeed) {
            binding.requestShowFeed = requestShowFeed
        }
    }
}
