/*
 * A RecyclerView adapter that shows showroom type options as checkable rows, with each row's state
 * kept on its MintTypeBean. A tap that checks a row clears every other row. If the first entry of
 * Showroom_SortByAdapter.selectedSortBy, when present, is named "New Showrooms", only the "All"
 * row toggles. Any other row is then only unchecked on tap and is drawn grey. Each tap also sets
 * Showroom_FilterDialog.ThreeOfThem to "Cat" whenever the tapped position is valid.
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

public class Showroom_TypeAdapter extends RecyclerView.Adapter{

    /**
     * Held by reference, so the selection written to the beans is the caller's own data.
     */
    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    /**
     * Static so Showroom_SortByAdapter can read the chosen type; every new instance of this
     * adapter resets it to an empty list.
     */
    public static ArrayList<MintTypeBean> selectedType;
    LayoutInflater inflater;


    public Showroom_TypeAdapter(Context mContext, ArrayList<MintTypeBean> listMintType) {
        this.listMintType =listMintType;
        this.mContext=mContext;
        inflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedType=new ArrayList<>();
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

                // Uses the holder's live position; if it is -1, get throws and the catch skips the
                // rest of the bind.
                MintTypeBean data= listMintType.get(holder.getAdapterPosition());
                MintTypeviewHelper mintTypeviewHelper=(MintTypeviewHelper) holder;
                mintTypeviewHelper.title.setText(data.getName());

                // Set on every bind because a recycled row keeps its last checkbox state.
                if (data.isItemSelected()){
                    mintTypeviewHelper.custom_check.setChecked(true);
                }else{
                    mintTypeviewHelper.custom_check.setChecked(false);
                }

                // The listener is replaced on each bind and captures this bind's bean; the
                // position is read only when the row is tapped.
                mintTypeviewHelper.custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While sorting by "New Showrooms" only the "All" type can be selected
                        String selectedSort = "";
                        if (Showroom_SortByAdapter.selectedSortBy != null && Showroom_SortByAdapter.selectedSortBy.size() > 0) {
                            selectedSort = Showroom_SortByAdapter.selectedSortBy.get(0).getName();
                        }
                        String title = data.getName();
                        // With no sort chosen, selectedSort is "", so every type toggles normally.
                        if (!selectedSort.equalsIgnoreCase("New Showrooms")) {
                            updateSelction(mintTypeviewHelper.getAdapterPosition());
                        } else {
                            // Under "New Showrooms", tapping "All" toggles it, while tapping any
                            // other type only unchecks it.
                            if (title.equalsIgnoreCase("All")) {
                                updateSelction(mintTypeviewHelper.getAdapterPosition());
                            } else {
                                removeChecked(mintTypeviewHelper.getAdapterPosition());
                            }
                        }
                    }

                    // A checked row is unchecked; an unchecked row becomes the only checked one.
                    private void updateSelction(int adapterPosition) {
                        if (data.isItemSelected()) {
                            removeChecked(adapterPosition);
                        } else {
                            makeChecked(adapterPosition);
                        }
                    }
                });

                // The colouring mirrors the click rule: under "New Showrooms" only "All" keeps the
                // normal colour.
                if (Showroom_SortByAdapter.selectedSortBy != null && Showroom_SortByAdapter.selectedSortBy.size() > 0) {
                    String selectedSort = Showroom_SortByAdapter.selectedSortBy.get(0).getName();
                    String title = data.getName();
                    if (selectedSort.equalsIgnoreCase("New Showrooms")) {
                        if (title.equalsIgnoreCase("All")) {
                            mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                        } else {
                            mintTypeviewHelper.title.setTextColor(mContext.getResources().getColor(R.color.grey_400));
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
     * Clears only this row; the range check makes a position of -1 leave the beans unchanged,
     * though the refresh still runs.
     */
    private void removeChecked(int adapterPosition) {
        Showroom_FilterDialog.ThreeOfThem="Cat";
        if (listMintType != null & adapterPosition >= 0 & listMintType.size() > adapterPosition)
            listMintType.get(adapterPosition).setItemSelected(false);
        notifyDataSetChanged();
    }

    /**
     * With three types and a tap at index 2, indexes 0 and 1 become false and 2 becomes true. A
     * position outside the list unchecks every row and leaves ThreeOfThem unchanged.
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
        // Rebinds all rows so the checkboxes and colours match the beans.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listMintType.size();
    }




    /**
     * An inner class so it can use mContext to apply the typeface when each row is created.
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
