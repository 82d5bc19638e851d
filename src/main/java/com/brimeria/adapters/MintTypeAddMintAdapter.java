/*
 * Lists mint types as checkable rows inside a dialog and records the one the user taps as the
 * chosen category. A row is checked if its bean is flagged selected or if its id matches
 * prev_selected, which starts as the id saved in SharedPreferencesData. A tap clears every flag
 * and flags the tapped item. It then saves that item's id and name, closes the dialog, redraws the
 * list and writes the name into the label passed in. The beans in the caller's list are changed in
 * place.
 */
package com.brimeria.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;

public class MintTypeAddMintAdapter extends RecyclerView.Adapter {

    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    Dialog dialog;
    LayoutInflater inflater;
    TextView mintTypeLable;
    MintTypeviewHelper mintTypeVHolder;
    String cat_id;
    String prev_selected;

    public MintTypeAddMintAdapter(Context mContext, ArrayList<MintTypeBean> listMintType, Dialog dialog, TextView mintTypeLable, String cat_id) {
        this.listMintType = listMintType;
        this.mContext = mContext;
        this.dialog = dialog;
        this.mintTypeLable = mintTypeLable;
        this.cat_id = cat_id;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This is read when the adapter is built. A later tap saves a new id and updates this
        // field to match it.
        prev_selected = SharedPreferencesData.getCategoryId1(mContext).trim();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.custom_layout, null);
        return new MintTypeviewHelper(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof MintTypeviewHelper) {

            final MintTypeviewHelper viewHolder = (MintTypeviewHelper) holder;

            // Both states are set explicitly because a recycled holder keeps the checkbox state of
            // the row it showed before.
            if (listMintType.get(viewHolder.getAdapterPosition()).isItemSelected()) {
                viewHolder.custom_check.setChecked(true);
            } else {
                viewHolder.custom_check.setChecked(false);
            }
            String name = listMintType.get(viewHolder.getAdapterPosition()).getName();
            String description = listMintType.get(viewHolder.getAdapterPosition()).getDescription();

            viewHolder.mint_type.setText(name);
            viewHolder.mint_des.setText(description);

            // the category saved earlier is shown as checked
            if (listMintType.get(viewHolder.getAdapterPosition()).getId().equalsIgnoreCase(prev_selected)) {
                // This can only add a check, so either test is enough: with prev_selected "5", an
                // unflagged item whose id is "5" still shows checked.
                viewHolder.custom_check.setChecked(true);
            }
            // A new listener replaces the old one on each bind; it reads the holder's adapter
            // position at tap time rather than the bound position, so it follows the row if items
            // have moved.
            viewHolder.root_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the tapped item is flagged; the flags of the other items are cleared.
                    for (MintTypeBean item : listMintType) {
                        item.setItemSelected(false);
                    }
                    boolean is_selected = true;
                    cat_id = listMintType.get(viewHolder.getAdapterPosition()).getId();
                    // prev_selected must follow the tap, or the saved-id test above would keep the
                    // earlier row checked after the redraw.
                    prev_selected = cat_id;

                    // The id saved here is what the constructor reads the next time this adapter
                    // is built, so the choice carries over to the next dialog.
                    SharedPreferencesData.setCategoryId1(mContext, listMintType.get(viewHolder.getAdapterPosition()).getId());
                    SharedPreferencesData.setCategory(mContext, listMintType.get(viewHolder.getAdapterPosition()).getName());

                    listMintType.get(viewHolder.getAdapterPosition()).setItemSelected(is_selected);
                    // read before notifyDataSetChanged invalidates the adapter position
                    String selectedName = listMintType.get(viewHolder.getAdapterPosition()).getName();
                    dialog.dismiss();
                    // Rebinds every row so that only the newly flagged item is drawn checked.
                    notifyDataSetChanged();
                    mintTypeLable.setText(selectedName);
                    mintTypeLable.setVisibility(View.VISIBLE);


                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return listMintType.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they carry no item identity when the list changes.
        return position;
    }

    public class MintTypeviewHelper extends RecyclerView.ViewHolder {

        CheckBox custom_check;
        TextView mint_type, mint_des;
        RelativeLayout root_lay;

        public MintTypeviewHelper(View v) {
            super(v);
            custom_check = (CheckBox) v.findViewById(R.id.custom_check);
            mint_type = (TextView) v.findViewById(R.id.mint_type);
            mint_des = (TextView) v.findViewById(R.id.mint_des);
            root_lay = (RelativeLayout) v.findViewById(R.id.root_lay);

            // Typefaces are set once when the holder is made, since a recycled holder keeps them;
            // the inner class reads the adapter's mContext.
            mint_type.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_des.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));


        }
    }
}
