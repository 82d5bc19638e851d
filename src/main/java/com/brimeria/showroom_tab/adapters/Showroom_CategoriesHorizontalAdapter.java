/*
 * Lists categories in a horizontal strip, each row showing a name and an icon. The icon is chosen
 * by comparing the name, ignoring case, with a fixed set of category names that each map to a
 * bundled drawable, and any other name loads the bean's thumbnail URL through Glide. Each holder
 * listens for clicks on its whole row and forwards the row's adapter position to the listener
 * stored by setOnItemClickListener, which must be set before any row is clicked. Each constructor
 * call replaces the static selectedCategory list with a new empty one.
 */
package com.brimeria.showroom_tab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimeria.R;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;

import java.util.ArrayList;

/**
 * Horizontal category strip with an icon per item. Row clicks are passed to this adapter's
 * ClickListener.
 */
public class Showroom_CategoriesHorizontalAdapter extends RecyclerView.Adapter {
    Context mContext;
    ArrayList<MintTypeBean> listMintType;
    LayoutInflater inflater;
    /**
     * Held per instance, so each adapter keeps only its own listener.
     */
    private ClickListener clickListener;
    /**
     * Static and shared by every instance of this class; it is a separate field from the one of
     * the same name in Showroom_CategoriesAdapter.
     */
    public static ArrayList<MintTypeBean> selectedCategory;

    public Showroom_CategoriesHorizontalAdapter(Context mContext, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedCategory = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // With a null parent, the root layout_* attributes of tagshowroom_categorylist_item are
        // not applied against the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagshowroom_categorylist_item, null);
        holder = new MintTypeviewHelper(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof MintTypeviewHelper) {
            try {
                // Uses the bind-time position argument, unlike Showroom_CategoriesAdapter, which
                // reads getAdapterPosition.
                final MintTypeBean data = listMintType.get(position);
                final MintTypeviewHelper holder = (MintTypeviewHelper) holder1;
                // Concatenating with "" turns a null name into the text "null". The
                // equalsIgnoreCase call below then throws, the catch logs it, and the icon stays
                // cleared.
                holder.categoryName.setText("" + data.getName());

                // Cancels any Glide load started for this ImageView on an earlier bind, so a late
                // thumbnail meant for a previous row cannot overwrite the drawable set below on a
                // recycled holder.
                Glide.with(mContext).clear(holder.imageCategoryIcon);
                // Branches are tested top-down and the first match wins. Only case is ignored, so
                // "family" matches Family, while "Family " with a trailing space or "Animals and
                // Pets" falls through to the URL load.
                if (data.getName().equalsIgnoreCase("Animals & Pets")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_animals_pets));
                }else if (data.getName().equalsIgnoreCase("Big Business/Corporation")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_big_business));
                }else if (data.getName().equalsIgnoreCase("Business & Career")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_business_career));
                }else if (data.getName().equalsIgnoreCase("Small Business")) {
                    // Drawable names are not built from category names; pairs such as Small
                    // Business with cat_entrepreneur exist only in this chain, so a new category
                    // needs its own branch and drawable.
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_entrepreneur));
                }else if (data.getName().equalsIgnoreCase("Family")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_family));
                }else if (data.getName().equalsIgnoreCase("Fighting Sickness")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_fighting_sick));
                }else if (data.getName().equalsIgnoreCase("Food & Dining")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_food_dining));
                }else if (data.getName().equalsIgnoreCase("Health & Fitness")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_health_fitness));
                }else if (data.getName().equalsIgnoreCase("Helping Animals")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_helping_animal));
                }else if (data.getName().equalsIgnoreCase("Helping People")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_helping_people));
                }else if (data.getName().equalsIgnoreCase("Hobbies")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_hobbies));
                }else if (data.getName().equalsIgnoreCase("Inspirational")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_inspirational));
                }else if (data.getName().equalsIgnoreCase("Making Money")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_making_money));
                }else if (data.getName().equalsIgnoreCase("Marriage")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_marriage));
                }else if (data.getName().equalsIgnoreCase("Motivation")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_motivation));
                }else if (data.getName().equalsIgnoreCase("Music & Art")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_music_art));
                }else if (data.getName().equalsIgnoreCase("Nature")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_nature));
                }else if (data.getName().equalsIgnoreCase("Nutrition")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_nutrition));
                }else if (data.getName().equalsIgnoreCase("Others")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_other));
                }else if (data.getName().equalsIgnoreCase("Saving Lives")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_saving_lives));
                }else if (data.getName().equalsIgnoreCase("Saving Money")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_saving_money));
                }else if (data.getName().equalsIgnoreCase("Self-Improvement")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_self_improvement));
                }else if (data.getName().equalsIgnoreCase("Spiritual")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_spiritual));
                }else if (data.getName().equalsIgnoreCase("Sports")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_sports));
                }else if (data.getName().equalsIgnoreCase("Technology")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_technology));
                }else if (data.getName().equalsIgnoreCase("Travel & Vacation")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_travel));
                }else if (data.getName().equalsIgnoreCase("Youth and Mentorship")) {
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_youth_mentorship));
                }else {
                    // Reached only for names outside the list above. Glide loads asynchronously,
                    // so the image can appear after this method has returned.
                    Glide.with(mContext).load(data.getThumbUrl()).into(holder.imageCategoryIcon);
                }
            } catch (Exception e) {
                // Any exception here leaves the row half bound, for example with the name set but
                // the icon cleared.
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return listMintType.size();
    }

    /**
     * The holder is its own click listener, registered once in the constructor, so rebinding the
     * holder never adds listeners.
     */
    public class MintTypeviewHelper extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageCategoryIcon;
        TextView categoryName;

        public MintTypeviewHelper(View view) {
            super(view);
            imageCategoryIcon = view.findViewById(R.id.imageCategoryIcon);
            categoryName = view.findViewById(R.id.categoryName);
            categoryName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects moves since the last bind. It is
            // -1 when the holder no longer maps to an item, and it is passed on unchanged.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    /**
     * Writes this instance's field, so the listener lives only as long as this adapter.
     */
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The position is an index into the list given to the constructor, and v is the clicked row's
     * root view.
     */
    public interface ClickListener {
        void onItemClick(int position, View v);
    }
}
