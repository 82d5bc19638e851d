/*
 * Binds a list of MintTypeBean items to rows that each show a name and a checkbox, keeping the
 * selection in each bean's own flag rather than in the adapter. Checking a box makes that item the
 * only selected one and redraws every row. Unchecking clears just that item. Both paths set
 * Showroom_FilterDialog.ThreeOfThem to "Cat", and each constructor call replaces the static
 * selectedCategory list with a new empty one.
 */
package com.brimeria.showroom_tab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.showroom_tab.Showroom_FilterDialog;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;

import java.util.ArrayList;

public class Showroom_CategoriesAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<MintTypeBean> listMintType;
    LayoutInflater inflater;

    /**
     * Static, so it is shared by every instance of this class, and each new adapter resets it to
     * an empty list.
     */
    public static ArrayList<MintTypeBean> selectedCategory;

    public Showroom_CategoriesAdapter(Context mContext, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedCategory = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // With a null parent, the layout_* attributes on the root of category_items are not
        // applied against the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.category_items, null);
        holder = new MintTypeviewHelper(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof MintTypeviewHelper) {
            try {
                // Reads from getAdapterPosition rather than the position argument; if that returns
                // -1 the get throws, the catch logs it and the row keeps its previous content.
                final MintTypeBean data = listMintType.get(holder1.getAdapterPosition());

                final MintTypeviewHelper holder = (MintTypeviewHelper) holder1;
                holder.title.setText(data.getName());

                // The checked state is set in both branches because a recycled holder still shows
                // whatever the last row bound to it had.
                if (data.isItemSelected()) {
                    holder.custom_check.setChecked(true);
                } else {
                    holder.custom_check.setChecked(false);
                }

                // A new listener replaces the old one on each bind, and it decides from the bean's
                // flag, not the checkbox's state: a bean flagged false always goes to makeChecked.
                holder.custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isItemSelected()) {
                           removeChecked(holder.getAdapterPosition());
                        } else {
                            makeChecked(holder.getAdapterPosition());
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is redrawn here; the CheckBox has already toggled itself to unchecked before its
     * click listener runs, so the view and the flag agree.
     */
    private void removeChecked(int pos) {
        Showroom_FilterDialog.ThreeOfThem = "Cat";
        if (listMintType != null & pos >= 0 & listMintType.size() > pos) {
            listMintType.get(pos).setItemSelected(false);
        }
    }

    private void makeChecked(int pos) {
        // For example, with three items and pos 1, the flags become false, true, false, so any
        // previously checked item is cleared.
        for (int i = 0; i < listMintType.size(); i++) {
            if (pos == i) {
                Showroom_FilterDialog.ThreeOfThem = "Cat";
                listMintType.get(i).setItemSelected(true);
            } else {
                listMintType.get(i).setItemSelected(false);
            }
        }
        // Rebinding all rows is what unticks the box of the item that was checked before.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return listMintType.size();
    }

    public class MintTypeviewHelper extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox custom_check;

        public MintTypeviewHelper(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            custom_check = view.findViewById(R.id.custom_check);

            // The font is applied once per holder, so recycled holders keep it without work in
            // onBindViewHolder.
            title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }
}
