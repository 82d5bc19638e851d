/*
 * Shows sort options as a checkbox list backed by each MintTypeBean's selected flag. A click
 * either selects the tapped option and clears all the others through makeChecked, or clears only
 * that option through removeChecked. Both set FilterDilaog.ThreeOfThem to Cat and rebind every
 * row. When the first entry of TypeAdapter.selectedType is named Joined or Created, the New
 * Showrooms option is drawn grey and a click can only uncheck it.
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

public class SortByAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater inflater;
    ArrayList<MintTypeBean> listMintType;
    /**
     * Static, so every instance shares it; each new adapter's constructor replaces it with an
     * empty list.
     */
    public static ArrayList<MintTypeBean> selectedSortBy;

    public SortByAdapter(Context context, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedSortBy = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_items, null);
        return new MintTypeviewHelper(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MintTypeviewHelper) {
            try {
                // Reads the item at the holder's current position. A position of -1 or a null
                // field throws, the catch below handles it, and the row is left as it was.
                final MintTypeBean data = listMintType.get(viewHolder.getAdapterPosition());
                final MintTypeviewHelper holder = (MintTypeviewHelper) viewHolder;
                holder.title.setText(data.getName());
                if (data.isItemSelected()) {
                    holder.custom_check.setChecked(true);
                } else {
                    holder.custom_check.setChecked(false);
                }

                // The CheckBox has already toggled itself when this runs. The rebind from
                // notifyDataSetChanged then resets it to the model's flag, so the flag alone
                // decides what the user sees.
                holder.custom_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no type selected, type_Name stays empty, so the click takes the
                        // normal toggle path.
                        String type_Name = "";
                        if (TypeAdapter.selectedType != null && TypeAdapter.selectedType.size() > 0) {
                            type_Name = TypeAdapter.selectedType.get(0).getName();
                        }

                        if (type_Name.equalsIgnoreCase("Joined") || type_Name.equalsIgnoreCase("Created")) {
                            // Under Joined or Created, tapping New Showrooms can only clear that
                            // option, never select it.
                            if (data.getName().equalsIgnoreCase("New Showrooms")) {
                                removeChecked(holder.getAdapterPosition());
                            } else {
                                updateSelction(holder.getAdapterPosition());
                            }
                        } else {
                            updateSelction(holder.getAdapterPosition());
                        }
                    }

                    // The choice uses the flag of the item captured at bind time; the rebind after
                    // each change keeps that capture current.
                    private void updateSelction(int adapterPosition) {
                        if (data.isItemSelected()) {
                            removeChecked(adapterPosition);
                        } else {
                            makeChecked(adapterPosition);
                        }
                    }
                });


                // The colour follows the same rule as the click handler: New Showrooms is grey
                // under Joined or Created, and every other case uses the normal text colour.
                if (TypeAdapter.selectedType != null && TypeAdapter.selectedType.size() > 0) {
                    String typeName = TypeAdapter.selectedType.get(0).getName();
                    if (typeName.equalsIgnoreCase("Joined") || typeName.equalsIgnoreCase("Created")) {
                        if (data.getName().equalsIgnoreCase("New Showrooms")) {
                            holder.title.setTextColor(mContext.getResources().getColor(R.color.grey_400));
                        } else {
                            holder.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                        }
                    } else {
                        holder.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                    }
                } else {
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.terms_condition_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void removeChecked(int position) {
        FilterDilaog.ThreeOfThem = "Cat";
        // Positions outside the list, such as -1, leave every item unchanged.
        if (position >= 0 && listMintType != null & (listMintType.size() > position)) {
            listMintType.get(position).setItemSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks the whole list, so after a valid id exactly one item is selected. With id -1 no index
     * matches, so every item is cleared and ThreeOfThem is left unchanged.
     */
    private void makeChecked(int id) {
        for (int i = 0; i < listMintType.size(); i++) {
            if (id == i) {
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

    public class MintTypeviewHelper extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox custom_check;

        public MintTypeviewHelper(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            custom_check = (CheckBox) view.findViewById(R.id.custom_check);

            title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }
}
