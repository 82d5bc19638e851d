package com.brimeria.add_mint_showroom.create_showroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.brimeria.R
import com.brimeria.databinding.ShowAccessRepeatitemsBinding
import com.brimeria.models.ShowroomAccess

/**
 * The last entry in showroomAccesses acts as the "Manage all" toggle. Every other entry is an
 * individual access.
 */
class ShowAccessAdapter(val context: Context, private val showroomAccesses: ArrayList<ShowroomAccess>) : BaseAdapter() {

    override fun getCount(): Int {
        return showroomAccesses.size
    }

    override fun getItem(position: Int): Any {
        return showroomAccesses[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row already carries its binding, so it is fetched instead of inflated again.
        val binding: ShowAccessRepeatitemsBinding = if (convertView == null) {
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.show_access_repeatitems, parent, false)
        } else {
            DataBindingUtil.getBinding<ShowAccessRepeatitemsBinding>(convertView) as ShowAccessRepeatitemsBinding
        }

        binding.accessItem = showroomAccesses[position]
        binding.executePendingBindings()

        val access = showroomAccesses[position]

        // The listener is built per position, so it always acts on this row's entry.
        val onClickListener = View.OnClickListener {
            // Toggle the checked state
            access.checked = !access.checked

            // If "Manage all" checkbox is clicked
            if (position == showroomAccesses.size - 1) {  // Check if it's the last element
                // Sets every entry except the last to the new "Manage all" state.
                toggleAllItems(access.checked)
            } else {
                // Update the "Manage all" checkbox if all other items are checked
                updateManageAllState()
                // Uncheck "Delete" checkbox if "Edit" is unchecked
                if (access.access.equals("edit", ignoreCase = true) && !access.checked) {
                    // Edit is required for Delete, so unchecking Edit also clears Delete.
                    uncheckDelete()
                }
            }
            // Automatically check "Edit" checkbox if "Delete" is checked
            if (access.access.equals("delete", ignoreCase = true)) {
                // Checking Delete forces Edit on. Unchecking Delete leaves Edit as it is.
                setAutoCheck(access.checked)
            }

            // Notify adapter to refresh the views
            notifyDataSetChanged()
        }

        // Set the click listener for the checkbox and its label
        binding.checkBox.setOnClickListener(onClickListener)
        binding.accessText.setOnClickListener(onClickListener)

        return binding.root
    }

    // Function to toggle the checkbox state of all items
    private fun toggleAllItems(selectAll: Boolean) {
        // For a list of size n this covers indices 0 to n-2. With a single entry the range is
        // empty.
        for (i in 0 until showroomAccesses.size - 1) {
            showroomAccesses[i].checked = selectAll
        }
        notifyDataSetChanged()
    }

    // Function to update the "Manage all" checkbox state based on other items
    private fun updateManageAllState() {
        // Runs before the Edit and Delete adjustments in the click handler, and again after Edit
        // is automatically checked, so it sees the states after that adjustment too.
        showroomAccesses[showroomAccesses.size - 1].checked =
            areAllItemsCheckedExceptLast()
    }

    // Function to automatically check "Edit" when "Delete" is checked
    private fun setAutoCheck(checked: Boolean) {
        if (checked) {
            for (i in showroomAccesses.indices) {
                // Find "Edit" checkbox and check it if "Delete" is checked
                if (showroomAccesses[i].access.equals("edit", ignoreCase = true)) {
                    showroomAccesses[i].checked = true
                }
            }
            updateManageAllState()
        }
        notifyDataSetChanged()
    }

    // Function to uncheck "Delete"
    private fun uncheckDelete() {
        for (i in showroomAccesses.indices) {
            // Find "Delete" checkbox and uncheck it
            if (showroomAccesses[i].access.equals("delete", ignoreCase = true)) {
                showroomAccesses[i].checked = false
            }
        }
    }

    // Function to check if all items except the last one ("Manage all") are checked
    private fun areAllItemsCheckedExceptLast(): Boolean {
        // Returns true when only the "Manage all" entry exists, because the loop does not run.
        for (i in 0 until showroomAccesses.size - 1) {
            if (!showroomAccesses[i].checked) {
                return false
            }
        }
        return true
    }
}
