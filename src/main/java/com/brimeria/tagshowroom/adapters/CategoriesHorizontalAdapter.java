/*
 * Binds a list of MintTypeBean into a scrolling row of name-plus-icon cells. Each holder sets its
 * font once and registers itself as the click handler for its whole row. On bind, the name is
 * matched case-insensitively against a fixed set of category names to choose a bundled drawable,
 * and any other name falls back to a Glide load of the bean's thumbnail URL. A tap reaches the
 * registered ClickListener with the holder's current adapter position. Exceptions thrown while
 * binding are printed and swallowed, so a bad row stays partly filled instead of crashing the
 * list.
 */
package com.brimeria.tagshowroom.adapters;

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
 * Horizontal strip of categories. Each known name maps to a bundled icon, and any other name loads
 * the bean's thumbnail URL. Row clicks are forwarded to this adapter's listener.
 */
public class CategoriesHorizontalAdapter extends RecyclerView.Adapter {
    /**
     * Caller-supplied list that is read by position; this adapter never changes it.
     */
    ArrayList<MintTypeBean> listMintType;
    Context mContext;
    LayoutInflater inflater;
    /**
     * Static and shared by all instances; each constructor call resets it to an empty list.
     */
    public static ArrayList<MintTypeBean> selectedCategory;
    /**
     * Held per instance, so each adapter keeps only its own listener. setOnItemClickListener must
     * run before a row can be tapped, because onClick calls the listener directly.
     */
    private CategoriesHorizontalAdapter.ClickListener clickListener;


    public CategoriesHorizontalAdapter(final Context con, ArrayList<MintTypeBean> listMintType) {
        this.listMintType = listMintType;
        this.mContext = con;
        // Stored for the instance, although onCreateViewHolder builds its own inflater through
        // LayoutInflater.from.
        inflater = (LayoutInflater) this.mContext.
                getSystemService(this.mContext.LAYOUT_INFLATER_SERVICE);
        selectedCategory = new ArrayList<>();

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listview;
        // With a null parent, layout params from the item XML root are ignored.
        listview = LayoutInflater.from(mContext).inflate(R.layout.tagshowroom_categorylist_item, null);
        return new MintTypeviewHelper(listview);
    }

    /**
     * The holder serves as its own click handler, so no listener object is created per bind.
     */
    public class MintTypeviewHelper extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageCategoryIcon;
        TextView categoryName;

        public MintTypeviewHelper(View view_obj) {
            super(view_obj);
            imageCategoryIcon = (ImageView) view_obj.findViewById(R.id.imageCategoryIcon);
            categoryName = (TextView) view_obj.findViewById(R.id.categoryName);
            categoryName.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
            // The whole cell is clickable, not only the icon or the label.
            view_obj.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) during layout changes, and that value
            // goes to the listener unchanged along with the tapped cell view.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        if (holder1 instanceof MintTypeviewHelper) {

            try {

                // Uses the bind position passed in, not the holder's adapter position.
                final MintTypeBean data = listMintType.get(position);
                final MintTypeviewHelper holder = (MintTypeviewHelper) holder1;
                // Appending "" makes a null name display as "null", but the following
                // equalsIgnoreCase call would then throw, and the catch below leaves the icon
                // empty.
                holder.categoryName.setText(data.getName()+"");

                // Cancels any Glide request still attached from this holder's previous row, so a
                // late thumbnail cannot overwrite the bundled drawable set below.
                Glide.with(mContext).clear(holder.imageCategoryIcon);
                // Matches need the exact text apart from letter case: "family" selects the Family
                // drawable, but "Family " with a trailing space falls through to the URL load.
                if(data.getName().equalsIgnoreCase("Animals & Pets")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_animals_pets));
                }  else if(data.getName().equalsIgnoreCase("Big Business/Corporation")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_big_business));
                    }else if(data.getName().equalsIgnoreCase("Business & Career")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_business_career));
                 }else if(data.getName().equalsIgnoreCase("Small Business")){
                    // The drawable names do not always follow the category text: "Small Business"
                    // uses cat_entrepreneur, and later "Others" and "Travel & Vacation" use
                    // cat_other and cat_travel.
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_entrepreneur));
        }else if(data.getName().equalsIgnoreCase("Family")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_family));
                }else if(data.getName().equalsIgnoreCase("Fighting Sickness")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_fighting_sick));
                }else if(data.getName().equalsIgnoreCase("Food & Dining")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_food_dining));
    }else if(data.getName().equalsIgnoreCase("Health & Fitness")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_health_fitness));
}else if(data.getName().equalsIgnoreCase("Helping Animals")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_helping_animal));
                }else if(data.getName().equalsIgnoreCase("Helping People")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_helping_people));
                }else if(data.getName().equalsIgnoreCase("Hobbies")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_hobbies));
                }  else if(data.getName().equalsIgnoreCase("Inspirational")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_inspirational));
                }else if(data.getName().equalsIgnoreCase("Making Money")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_making_money));
                }else if(data.getName().equalsIgnoreCase("Marriage")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_marriage));
                }else if(data.getName().equalsIgnoreCase("Motivation")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_motivation));
                }else if(data.getName().equalsIgnoreCase("Music & Art")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_music_art));
                }else if(data.getName().equalsIgnoreCase("Nature")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_nature));
                }else if(data.getName().equalsIgnoreCase("Nutrition")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_nutrition));
                }else if(data.getName().equalsIgnoreCase("Others")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_other));
                }else if(data.getName().equalsIgnoreCase("Saving Lives")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_saving_lives));
                }else if(data.getName().equalsIgnoreCase("Saving Money")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_saving_money));
                }else if(data.getName().equalsIgnoreCase("Self-Improvement")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_self_improvement));
                }else if(data.getName().equalsIgnoreCase("Spiritual")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_spiritual));
                }else if(data.getName().equalsIgnoreCase("Sports")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_sports));
                }else if(data.getName().equalsIgnoreCase("Technology")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_technology));
                }else if(data.getName().equalsIgnoreCase("Travel & Vacation")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_travel));
                }else if(data.getName().equalsIgnoreCase("Youth and Mentorship")){
                    holder.imageCategoryIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cat_youth_mentorship));
                }else{
                    // Fallback for any name not in the list above: the icon comes from the bean's
                    // thumbnail URL.
                    Glide.with(mContext)
                            .load(data.getThumbUrl())
                            .into(holder.imageCategoryIcon);
                }




            } catch (Exception e) {
                // Any binding failure, such as a null name, is only logged, and the row keeps
                // whatever was set before the exception.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list size on every call, so changes made by the caller appear
        // after a notify call.
        return listMintType.size();
    }

    /**
     * Writes this instance's field, so the listener lives only as long as this adapter.
     */
    public void setOnItemClickListener(CategoriesHorizontalAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callers receive the adapter position, which may be -1, and the clicked cell view.
     */
    public interface ClickListener {
        void onItemClick(int position, View v);

    }
}
