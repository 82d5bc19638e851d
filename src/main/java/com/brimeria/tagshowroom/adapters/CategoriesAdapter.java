/*
 * A RecyclerView adapter that lists categories, each as a name with a checkbox, and keeps at most
 * one of them selected. The selection lives in each MintTypeBean's itemSelected flag, so the
 * caller's list reflects every change. Ticking a box makes that bean the only selected one and
 * rebinds every row, while unticking clears just that bean. Both paths write "Cat" into
 * FilterDilaog.ThreeOfThem, though makeChecked writes it only when the position matches a row.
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

public class CategoriesAdapter extends RecyclerView.Adapter {
    /**
     * Caller-owned beans; the adapter writes selection flags into them directly rather than
     * keeping its own copy.
     */
    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Static, so every instance shares it, and each constructor call replaces it with a new empty
     * list.
     */
    public static ArrayList<MintTypeBean> selectedCategory;


    public CategoriesAdapter(final Context con, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        this.mContext = con;
        inflater = (LayoutInflater)this.mContext.
                getSystemService(this.mContext.LAYOUT_INFLATER_SERVICE);
        selectedCategory = new ArrayList<>();

    }


    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listview;
        // Inflated with no parent, so the layout params on the XML root are not applied to the
        // row.
        listview = LayoutInflater.from(mContext).inflate(R.layout.category_items, null);
        return new MintTypeviewHelper(listview);
    }

    public class MintTypeviewHelper extends RecyclerView.ViewHolder

    {
        CheckBox custom_check;
        TextView title;

        public MintTypeviewHelper(View view_obj) {
            super(view_obj);
            title =  view_obj.findViewById(R.id.title);
            custom_check = (CheckBox) view_obj.findViewById(R.id.custom_check);

            // The font is set once per holder, not on every bind.
            title.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MintTypeviewHelper) {

            try {

                final MintTypeBean data =listMintType.get(holder.getAdapterPosition());
                final MintTypeviewHelper holder1 = (MintTypeviewHelper) holder;
                holder1.title.setText(data.getName());

                // Both branches are needed because holders are recycled and would otherwise keep
                // the previous row's check state.
                if (data.isItemSelected()) {

                    holder1.custom_check.setChecked(true);

                } else {
                    holder1.custom_check.setChecked(false);
                }

                // The listener checks the bean's flag at click time, not the checkbox, to decide
                // between clearing and selecting.
                holder1.custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (data.isItemSelected()) {
                            // The position is read when the user taps and can be NO_POSITION (-1);
                            // removeChecked's bounds guard then skips it, and makeChecked clears
                            // every row because no index equals -1.
                            removeChecked(holder1.getAdapterPosition());
                        } else {
                            makeChecked(holder1.getAdapterPosition());
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears only this bean and does not rebind, because the CheckBox has already toggled itself
     * off on the click.
     */
    private void removeChecked(int position) {
        FilterDilaog.ThreeOfThem="Cat";
        if (position >= 0 && listMintType != null & listMintType.size() > position) {
            listMintType.get(position).setItemSelected(false);
        }

    }


    /**
     * Single-choice sweep: with four rows and a tap on index 2, rows 0, 1 and 3 are cleared and
     * row 2 is set; notifyDataSetChanged then rebinds so the previously ticked box shows
     * unchecked.
     */
    private void makeChecked(int position) {

        for (int i = 0; i < listMintType.size(); i++) {

            if (position == i) {
                FilterDilaog.ThreeOfThem="Cat";
                listMintType.get(i).setItemSelected(true);

            } else {
                listMintType.get(i).setItemSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the list on every call, so the list must not be null.
        return listMintType.size();
    }
}
