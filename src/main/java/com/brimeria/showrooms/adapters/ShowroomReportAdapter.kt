/*
 * Lists showroom reports in a RecyclerView with data-bound rows and opens a ShowReportDetailPopup
 * for a report when its row is tapped. Each bind also writes its position into the owning
 * ShowReportPopup's currentPos, which is the only state the adapter shares with that popup.
 */
package com.brimeria.showrooms.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.brimeria.databinding.ShowroomReportRepeatItemBinding
import com.brimeria.gamification_pop.ShowReportDetailPopup
import com.brimeria.gamification_pop.ShowReportPopup
import com.brimeria.models.ShowReport

import java.util.ArrayList

class ShowroomReportAdapter (val context: Context, private val showReportList: ArrayList<ShowReport>, val showReportPopup: ShowReportPopup): RecyclerView.Adapter<ShowroomReportAdapter.ViewHolder>() {


    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ShowroomReportAdapter.ViewHolder {
        val binding = ShowroomReportRepeatItemBinding.inflate(LayoutInflater.from(context), parent, false)

        return ShowroomReportAdapter.ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return showReportList.size
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        // currentPos holds the most recently bound position, so it follows scrolling and recycling
        // rather than the tapped row.
        showReportPopup.currentPos = position
        holder.bind(showReportList[position])

        holder.binidng.linear.setOnClickListener {
            // Each tap creates a new popup and gives it the report read from the list at the row's
            // position.
            var popup = ShowReportDetailPopup()
            popup.showReportDetailPopup(context, showReportList[position])
        }
    }


    class ViewHolder(val binidng: ShowroomReportRepeatItemBinding): RecyclerView.ViewHolder(binidng.root) {
        fun bind(showReport: ShowReport) {
            binidng.showReport = showReport
        }
    }
}
