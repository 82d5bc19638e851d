/*
 * A RecyclerView adapter that shows sort options as checkable rows. Each row's checked state is
 * stored on its MintTypeBean. A tap that checks a row clears every other row, so one tap leaves at
 * most one sort option checked. If the first entry of Showroom_TypeAdapter.selectedType, when
 * present, is named "Joined" or "Created", the "New Showrooms" row can only be unchecked and its
 * text is drawn grey. Each tap also sets Showroom_FilterDialog.ThreeOfThem to "Cat" whenever the
 * tapped position is valid.
 */
package com.brimeria.showroom_tab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.showroom_tab.Showroom_FilterDialog;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;

import java.util.ArrayList;

public class Showroom_SortByAdapter extends RecyclerView.Adapter{

    /**
     * The caller's list is kept by reference, so the selected flags set here are visible to
     * whoever passed it in.
     */
    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    /**
     * Static, so Showroom_TypeAdapter can read it; every new instance of this adapter replaces it
     * with an empty list.
     */
    public static ArrayList<MintTypeBean> selectedSortBy;
    LayoutInflater inflater;


    public Showroom_SortByAdapter(Context mContext, ArrayList<MintTypeBean> listMintType) {
        this.listMintType =listMintType;
        this.mContext=mContext;
        inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedSortBy=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row= LayoutInflater.from(mContext).inflate(R.layout.category_items,null);
        RecyclerView.ViewHolder viewhelper=new MintTypeviewHelper(row);
        return viewhelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MintTypeviewHelper) {
            try {

                // The holder's current position is used instead of the position argument; if it is
                // -1, get throws and the catch below stops the rest of this bind.
                MintTypeBean data= listMintType.get(holder.getAdapterPosition());
                MintTypeviewHelper mintTypeviewHelper=(MintTypeviewHelper) holder;
                mintTypeviewHelper.title.setText(data.getName());

                // The checkbox is set from the bean on every bind because recycled rows still show
                // the checked state of the row they last held.
                if (data.isItemSelected()){
                    mintTypeviewHelper.custom_check.setChecked(true);
                }else{
                    mintTypeviewHelper.custom_check.setChecked(false);
                }

                // A new listener replaces the old one on each bind; it reads the holder's position
                // when tapped, so later inserts or moves do not point it at the wrong row.
                mintTypeviewHelper.custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "New Showrooms" cannot be selected while the type is "Joined" or "Created"
                        String selectedName = "";
                        // With no type chosen, selectedName stays "" and the block below is
                        // skipped, so the tap toggles normally.
                        if (Showroom_TypeAdapter.selectedType != null && Showroom_TypeAdapter.selectedType.size() > 0) {
                            selectedName = Showroom_TypeAdapter.selectedType.get(0).getName();
                        }
                        if (selectedName.equalsIgnoreCase("Joined") || selectedName.equalsIgnoreCase("Created")) {
                            // Here the tap can only clear "New Showrooms", never check it; every
                            // other option still toggles.
                            if (data.getName().equalsIgnoreCase("New Showrooms")) {
                                removeChecked(mintTypeviewHelper.getAdapterPosition());
                            } else {
                                updateSelction(mintTypeviewHelper.getAdapterPosition());
                            }
                        } else {
                            updateSelction(mintTypeviewHelper.getAdapterPosition());
                        }
                    }

                    // Toggles the row. With A checked and B not, tapping A calls removeChecked(0),
                    // which leaves nothing checked; tapping B calls makeChecked(1), which sets A
                    // false and B true.
                    private void updateSelction(int adapterPosition) {
                        if (data.isItemSelected()) {
                            removeChecked(adapterPosition);
                        } else {
                            makeChecked(adapterPosition);
                        }
                    }

                });

                // The text colour follows the same rule as the click handler, so the one option
                // that cannot be checked is the one drawn grey.
                if (Showroom_TypeAdapter.selectedType != null && Showroom_TypeAdapter.selectedType.size() > 0) {
                    String selectedName = Showroom_TypeAdapter.selectedType.get(0).getName();
                    if (selectedName.equalsIgnoreCase("Joined") || selectedName.equalsIgnoreCase("Created")) {
                        if (data.getName().equalsIgnoreCase("New Showrooms")) {
                            mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.grey_400));
                        } else {
                            mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                        }
                    } else {
                        mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                    }
                } else {
                    mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Unchecks only the given row; the other rows keep their state.
     */
    private void removeChecked(int adapterPosition) {
        Showroom_FilterDialog.ThreeOfThem="Cat";
        // An out-of-range position such as -1 leaves the beans unchanged, but the flag and the
        // refresh below still happen.
        if (listMintType != null & adapterPosition >= 0 & listMintType.size() > adapterPosition)
            listMintType.get(adapterPosition).setItemSelected(false);
        // Rebinds every row, which also recomputes the checkbox states and the text colours.
        notifyDataSetChanged();
    }

    /**
     * Gives a single selection: only the matching index becomes true and all others become false.
     * For an out-of-range position every row ends up unchecked and ThreeOfThem is not set.
     */
    private void makeChecked(int adapterPosition) {
        for (int i = 0; i < listMintType.size(); i++) {
            if (adapterPosition==i) {
                Showroom_FilterDialog.ThreeOfThem="Cat";
                listMintType.get(i).setItemSelected(true);
            }else {
                listMintType.get(i).setItemSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is always the current size of the shared list, so the list must not be
        // null.
        return listMintType.size();
    }




    /**
     * An inner class so the constructor can use the adapter's mContext to load the typeface once
     * per created row.
     */
    public class MintTypeviewHelper extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox custom_check;

        public MintTypeviewHelper(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            custom_check=itemView.findViewById(R.id.custom_check);
            title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

}
