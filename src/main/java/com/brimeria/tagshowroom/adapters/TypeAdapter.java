/*
 * Shows each MintTypeBean as a row with a title and a checkbox, and keeps the selection in the
 * beans themselves, so selecting one row through makeChecked clears every other row. What a click
 * does depends on the first entry of SortByAdapter.selectedSortBy: when its name is "New
 * Showrooms" (ignoring case), only the row named "All" can be toggled, every other row is only
 * unchecked and drawn in grey. Each selection change writes "Cat" to FilterDilaog.ThreeOfThem and
 * rebinds the whole list, so checkbox states and colours are always redrawn from the beans.
 */
package com.brimeria.tagshowroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.tagshowroom.FilterDilaog;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;

import java.util.ArrayList;

public class TypeAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    /**
     * Static, so it is shared by every TypeAdapter; each constructor call replaces it with a new
     * empty list.
     */
    public static ArrayList<MintTypeBean> selectedType;


    public TypeAdapter(Context mCntext, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        this.mContext = mCntext;
        inflater = (LayoutInflater) mCntext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        selectedType =new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_items, null);

        MintTypeviewHelper viewholder = new MintTypeviewHelper(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MintTypeviewHelper) {
            try {

                // Reads the bean at the holder's current adapter position; an out-of-range index
                // throws and is caught at the end of this method.
                final MintTypeBean data = listMintType.get(holder.getAdapterPosition());

                ((MintTypeviewHelper) holder).title.setText(data.getName());
                // The checkbox is always set from the bean, because a recycled holder may still
                // show the previous row's state.
                if (data.isItemSelected()) {
                    ((MintTypeviewHelper) holder).custom_check.setChecked(true);
                } else {
                    ((MintTypeviewHelper) holder).custom_check.setChecked(false);
                }

                ((MintTypeviewHelper) holder).custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no sort choice, sortValue stays empty, so the else branch below
                        // toggles the row normally.
                        String sortValue = "";
                        if (SortByAdapter.selectedSortBy != null && SortByAdapter.selectedSortBy.size() > 0) {
                            sortValue = SortByAdapter.selectedSortBy.get(0).getName();
                        }


                        String filterValue = data.getName();


                        // Example: with sort "New Showrooms", clicking "All" toggles it, while
                        // clicking any other row calls removeChecked, which leaves that row
                        // unchecked even if it was already unchecked.
                        if (sortValue.equalsIgnoreCase("New Showrooms")) {
                            if (filterValue.equalsIgnoreCase("All")) {
                                updateSelection(((MintTypeviewHelper) holder).getAdapterPosition());
                            } else {
                                removeChecked(((MintTypeviewHelper) holder).getAdapterPosition());
                            }
                        } else {
                            updateSelection(((MintTypeviewHelper) holder).getAdapterPosition());
                        }

                    }


                    // Reads the bean captured at bind time, which is the same object the list
                    // holds, so it sees the state left by earlier clicks.
                    private void updateSelection(int position) {
                        if (data.isItemSelected())
                        {
                            removeChecked(position);
                        }
                        else
                        {
                            makeChecked(position);
                        }
                    }

                });


                // Colours follow the same rule as the click handler: under "New Showrooms" only
                // "All" keeps the normal colour, and every other row turns grey to show it cannot
                // be selected.
                if (SortByAdapter.selectedSortBy != null && SortByAdapter.selectedSortBy.size() > 0) {

                    String sortValue = SortByAdapter.selectedSortBy.get(0).getName();


                    String filterValue = data.getName();


                    if (sortValue.equalsIgnoreCase("New Showrooms")) {
                        if (filterValue.equalsIgnoreCase("All")) {
                            ((MintTypeviewHelper) holder).title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                        } else {
                            ((MintTypeviewHelper) holder).title.setTextColor(mContext.getResources().getColor(R.color.grey_400));
                        }
                    } else {
                        ((MintTypeviewHelper) holder).title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                    }

                } else {
                    ((MintTypeviewHelper) holder).title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                }

            } catch (Exception ex) {
                // Any failure while binding is printed, and the row keeps whatever was set before
                // the exception.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the whole list so every row rebinds its checkbox and colour. Positions at or past
     * the list size, or below 0, are left unchanged.
     */
    private void removeChecked(int position) {
        // Set on every call, even when the position is out of range and nothing is unchecked.
        FilterDilaog.ThreeOfThem = "Cat";

        if (position >= 0 && listMintType != null & listMintType.size() > position) {
            listMintType.get(position).setItemSelected(false);
        }

        notifyDataSetChanged();


    }

    /**
     * Single selection: with three rows and position 1, the beans become unchecked, checked,
     * unchecked. A position outside the list clears every row and leaves FilterDilaog.ThreeOfThem
     * unchanged.
     */
    private void makeChecked(int position) {

        for (int i = 0; i < listMintType.size(); i++) {
            if (position == i) {
                FilterDilaog.ThreeOfThem = "Cat";

                listMintType.get(i).setItemSelected(true);
            } else {
                listMintType.get(i).setItemSelected(false);
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return listMintType.size();
    }

    /**
     * Holds one row's title and checkbox, looked up once when the holder is created.
     */
    public class MintTypeviewHelper extends RecyclerView.ViewHolder {


        TextView title;
        CheckBox custom_check;

        public MintTypeviewHelper(View itemView) {
            super(itemView);


            title = itemView.findViewById(R.id.title);
            custom_check = itemView.findViewById(R.id.custom_check);

            // The font is applied once per holder rather than on every bind.
            title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }
}
