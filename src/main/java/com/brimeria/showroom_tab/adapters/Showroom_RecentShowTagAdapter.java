/*
 * Binds recently tagged showrooms to list rows. While headerFalg is true, row 0 shows a horizontal
 * category strip instead of a showroom, and the list entry at index 0 is not bound. Every other
 * row shows counts, name, tag, description, a Fresco thumbnail, a lock icon and either a star or a
 * JOIN/JOINED button. Thumbnail, tag and star taps write "recent" and the row position into the
 * shared UpliftViewModals before opening the showroom. A JOIN tap on a public showroom calls the
 * join helper, then getApiCall, which changes the member count and flips show_option locally.
 * addTag and removeTag keep the static ShowroomMainTags.selectedtags, selectedColortags, the
 * selected-tags bar and the Finish button in step.
 */
package com.brimeria.showroom_tab.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.showroom_tab.ShowroomMainTags;
import com.brimeria.showroom_tab.Showroom_CategoryCallBack;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeviceUtils;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.PreCachingLayoutManager;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.retromodels.RecentSearchModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

public class Showroom_RecentShowTagAdapter extends RecyclerView.Adapter<Showroom_RecentShowTagAdapter.MyViewHolder> {
    ShowroomMainTags showroomMainTags;
    Context mContext;
    ArrayList<RecentSearchModel.RecentTaggedShowroom> showroomList;
    LinearLayout linearSelectedTags;
    TextView textNumberTagSelected;
    TextView textSelectedTags;
    /**
     * Static, so all instances share one buffer. Each constructor replaces it with a new empty
     * buffer, and addTag/removeTag rebuild it with each selected tag wrapped in an orange HTML
     * font tag.
     */
    public static  StringBuffer selectedColortags;
    /**
     * Row that CreateShowRoom removes from this list after deleting its showroom ("showroom_from").
     */
    public static int Position_Deleted;
    Button buttonFinish;
    ArrayList<MintTypeBean> listMintType;
    Showroom_CategoryCallBack categoryCallBack;
    /**
     * True while row 0 shows the category strip. A category tap clears it, and setFalg can set it
     * either way.
     */
    boolean headerFalg=true;
    /**
     * Built once in the constructor from listMintType and attached to whichever holder binds row
     * 0.
     */
    public Showroom_CategoriesHorizontalAdapter categoryHoriAdapter;
    /**
     * Shared with the showroom screen: "recent" and the tapped row's position are stored here
     * before navigating.
     */
    UpliftViewModals upliftViewModals;
    SharedPreferences prefs;
    SharedPreferencesData prefDara;

    /**
     * The views passed in belong to the host screen and are updated by addTag/removeTag.
     * Constructing an adapter resets the static selectedColortags for every instance.
     */
    public Showroom_RecentShowTagAdapter(Context mContext, ShowroomMainTags showroomMainTags,
                                         ArrayList<RecentSearchModel.RecentTaggedShowroom> showroomList,
                                         LinearLayout linearSelectedTags, TextView textNumberTagSelected,
                                         TextView textSelectedTags, Button buttonFinish,
                                         ArrayList<MintTypeBean> listMintType,
                                         Showroom_CategoryCallBack categoryCallBack,
                                         UpliftViewModals upliftViewModals) {
        this.mContext = mContext;
        this.showroomMainTags = showroomMainTags;
        this.showroomList = showroomList;
        this.linearSelectedTags = linearSelectedTags;
        this.textNumberTagSelected = textNumberTagSelected;
        this.textSelectedTags = textSelectedTags;
        this.buttonFinish = buttonFinish;
        this.listMintType = listMintType;
        this.categoryCallBack = categoryCallBack;
        this.upliftViewModals = upliftViewModals;
        this.selectedColortags = new StringBuffer();
        this.categoryHoriAdapter = new Showroom_CategoriesHorizontalAdapter(mContext,listMintType);
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        prefDara = new SharedPreferencesData();
    }

    /**
     * One layout holds both the category strip (linearSub) and the showroom row (lienarMain).
     * onBindViewHolder shows one of them and hides the other, because holders are recycled between
     * row 0 and data rows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder   {
        public TextView textTagMe, textShoroomgName, textMintCount, textMemberCount, textShowTag, categoryLable,
                textShowTagDesc,texttitle,join,star_option;
        LinearLayout linearTagMe,linearSub,lienarMain;
        ImageView imageCheckMark,lock_ic;
        SimpleDraweeView imageShowroomThumb;
        RecyclerView categoryList;
        View viewdivider;
        LinearLayout join_linear;
        /**
         * The join label's gravity as laid out. The JOINED state sets CENTER_HORIZONTAL, and the
         * JOIN state restores this value.
         */
        int joinGravity;

        public MyViewHolder(View view) {
            super(view);

            textTagMe = (TextView) view.findViewById(R.id.textTagMe);
            textShoroomgName = (TextView) view.findViewById(R.id.textShoroomgName);
            textMintCount = (TextView) view.findViewById(R.id.textMintCount);
            textMemberCount = (TextView) view.findViewById(R.id.textMemberCount);
            textShowTag = (TextView) view.findViewById(R.id.textShowTag);
            textShowTagDesc = (TextView) view.findViewById(R.id.textShowTagDesc);
            linearTagMe = (LinearLayout) view.findViewById(R.id.linearTagMe);
            lock_ic = (ImageView) view.findViewById(R.id.lock_ic);
            imageCheckMark = (ImageView) view.findViewById(R.id.imageCheckMark);
            imageShowroomThumb = (SimpleDraweeView) view.findViewById(R.id.imageShowroomThumb);
            texttitle = (TextView) view.findViewById(R.id.texttitle);
            viewdivider = view.findViewById(R.id.viewdivider);
            join_linear = (LinearLayout) view.findViewById(R.id.join_linear);
            star_option = (TextView) view.findViewById(R.id.star_option);
            join = (TextView) view.findViewById(R.id.join);
            // Read at creation, before any bind changes the gravity, so it holds the layout's
            // original value.
            joinGravity = join.getGravity();

            lienarMain = (LinearLayout) view.findViewById(R.id.lienarMain);
            linearSub = (LinearLayout) view.findViewById(R.id.linearSub);
            categoryLable = (TextView) view.findViewById(R.id.categoryLable);
            categoryLable.setTypeface(Common_fonts.getGothamBook(mContext));
            categoryList = (RecyclerView) view.findViewById(R.id.categoryList);
            PreCachingLayoutManager preCachingLayoutManager = new PreCachingLayoutManager(mContext);
            preCachingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Passes the screen height as extra layout space to the horizontal strip's layout
            // manager.
            preCachingLayoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(mContext));
            categoryList.setLayoutManager(preCachingLayoutManager);

                textShoroomgName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                textShowTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                textShowTagDesc.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                textTagMe.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
                textMintCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                textMemberCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                star_option.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                join.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public Showroom_RecentShowTagAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.taga_showroom_list_item, parent, false);

        Showroom_RecentShowTagAdapter.MyViewHolder mViewHolder = new Showroom_RecentShowTagAdapter.MyViewHolder(v);
        return mViewHolder;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final Showroom_RecentShowTagAdapter.MyViewHolder holder, final int position) {

        // the first row shows the category strip while the header is enabled
        if (holder.getAdapterPosition() == 0 && headerFalg) {
            // Each bind of row 0 sets the adapter and replaces the click listener, so only the
            // latest holder's listener is live.
            holder.categoryList.setAdapter(categoryHoriAdapter);
            holder.lienarMain.setVisibility(View.GONE);
            holder.linearSub.setVisibility(View.VISIBLE);
            categoryHoriAdapter.setOnItemClickListener(new Showroom_CategoriesHorizontalAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Category taps are ignored while the host screen's is_refresh is set.
                    if (!showroomMainTags.is_refresh) {
                        categoryCallBack.showcategoryClick(position);
                        // Clearing the flag makes later binds of row 0 show a showroom row. This
                        // holder's strip is hidden at once, and only the category adapter is
                        // refreshed here, not this adapter.
                        headerFalg = false;
                        holder.linearSub.setVisibility(View.GONE);
                        notifyHorizontalAdapter();
                    }
                }
            });

            // Skips data binding and listener setup for the header row.
            return;
        }
        else {
            // Resets visibility because a recycled holder may have shown the strip. The tag-me
            // area is always hidden in this list.
            holder.lienarMain.setVisibility(View.VISIBLE);
            holder.linearSub.setVisibility(View.GONE);
            holder.linearTagMe.setVisibility(View.GONE);
            holder.join_linear.setVisibility(View.VISIBLE);
        }

        // Indexes by adapter position, the same value as the header check above, so the row and
        // its data agree.
        final RecentSearchModel.RecentTaggedShowroom data= showroomList.get(holder.getAdapterPosition());

        // The counts are numbers, so concatenating with "" gives text. A bare int passed to
        // setText would be read as a string resource id.
        holder.textMemberCount.setText(""+data.getMember_count());
        holder.textMintCount.setText(""+data.getMint_count());
        holder.textShoroomgName.setText(data.getShowroom_name());
        holder.textShowTag.setText(data.getShowroom_tag());
        // unescapeJava turns escape sequences stored in the description, such as a backslash-n,
        // into real characters. A null description shows as "null".
        holder.textShowTagDesc.setText(StringEscapeUtils.unescapeJava(""+data.getDescription()));
        holder.texttitle.setText(""+data.getType());

        // The type is written but hidden; it is still compared below to choose the divider.
        holder.texttitle.setVisibility(View.GONE);
        Uri lowResPath = Uri.parse(data.getShowroom_image());
        // The same URI serves as both the low-res and the full request, so both loads fetch one
        // image.
        Uri highResPath = Uri.parse(data.getShowroom_image());

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setLowResImageRequest(ImageRequest.fromUri(lowResPath))
                .setImageRequest(ImageRequest.fromUri(highResPath))
                .setOldController(holder.imageShowroomThumb.getController())
                .build();
        holder.imageShowroomThumb.setController(controller);
        holder.imageShowroomThumb.getHierarchy().setFailureImage(mContext.getDrawable(R.drawable.random11));


        // Only the value "off", in any case, hides the lock; any other value shows it.
        if (data.getPrivacy_settings().equalsIgnoreCase("off")) {
            holder.lock_ic.setVisibility(View.GONE);
        } else {
            holder.lock_ic.setVisibility(View.VISIBLE);
        }

        try {
        // Owner or collaborator ("YES") rows get the star button. Every other row gets the join
        // button, styled as JOINED for "follower" and as JOIN otherwise. Each branch resets the
        // properties the other sets, because holders are recycled.
        if (data.getShow_option() != null && data.getShow_option().equalsIgnoreCase("owner")) {
            holder.join.setVisibility(View.GONE);
            holder.star_option.setVisibility(View.VISIBLE);
            holder.star_option.setBackgroundResource(R.drawable.btn_round);
        } else if ("YES".equalsIgnoreCase(data.getIs_collaborator())) {
            holder.join.setVisibility(View.GONE);
            holder.star_option.setVisibility(View.VISIBLE);
            holder.star_option.setBackgroundResource(R.drawable.btn_round);
        } else {
            holder.join.setVisibility(View.VISIBLE);
            holder.star_option.setVisibility(View.GONE);
            if ("follower".equalsIgnoreCase(data.getShow_option())) {
                holder.join.setText("JOINED");
                holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.join.setCompoundDrawablePadding(0);
                holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                holder.join.setTextColor(Color.parseColor("#e16a2c"));
            } else {
                holder.join.setText("JOIN");
                holder.join.setGravity(holder.joinGravity);
                holder.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.join.setCompoundDrawablePadding(0);
                holder.join.setBackgroundResource(R.drawable.btn_round);
                holder.join.setTextColor(Color.parseColor("#ffffff"));
            }

        }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // Hides the divider when the next row has the same type and shows it otherwise. Example:
        // types a, b, b at position 1 compare b with b, so the divider is hidden. The last row and
        // row 0 keep whatever state the recycled holder had. The brace-less else pairs with the
        // innermost if, and any exception, such as a null type, is caught.
        try {
            if (holder.getAdapterPosition() != 0)
                if (showroomList.size() > holder.getAdapterPosition() + 1)
                    if (showroomList.get(holder.getAdapterPosition()).getType().equalsIgnoreCase(showroomList.get(holder.getAdapterPosition() + 1).getType()))
                        holder.viewdivider.setVisibility(View.GONE);
                    else
                        holder.viewdivider.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
        }
        holder.star_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is read on click, so the latest data for this bound row is used.
                final String showroomTag = data.getShowroom_tag();
                upliftViewModals.setShowroomFrom("recent");
                // The position is read at click time, not at bind time, so it tracks moves since
                // the bind.
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext,showroomTag,upliftViewModals);

            }
        });

        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Public showrooms are joined in place. Others open the showroom without recording
                // "recent" in the view model.
                if (data.getPrivacy_settings().equalsIgnoreCase("off")) {
                    final String showroom_id = data.getShowroom_id()+"";
                    final String showroomTag = data.getShowroom_tag();
                    // Falls back to "none" when no token is stored; the user id falls back to "".
                    final String accesstoken= prefs.getString("accesstoken", "none");
                    ComanMethods._Join_Showroom(holder.join, showroomTag, prefs.getString("user_id", ""), mContext, (Activity) mContext,
                            "", showroom_id, "", false, false);
                    // Runs after the join helper and updates this row's model and member count
                    // text locally.
                    getApiCall(data,accesstoken,holder.getAdapterPosition(),showroomTag,holder.textMemberCount);
                } else {
                    ComanMethods.gotoParticularShowroom(mContext,data.getShowroom_tag());
                }
            }
        });
        holder.imageShowroomThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upliftViewModals.setShowroomFrom("recent");
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext,data.getShowroom_tag(),upliftViewModals);
            }
        });

        holder.textShowTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upliftViewModals.setShowroomFrom("recent");
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext,data.getShowroom_tag(),upliftViewModals);

            }
        });


    }

    /**
     * Toggles "*"+tag in the shared selected list only while it holds 4 or fewer entries. Example:
     * with 4 tags, a new tag becomes the 5th; after that every call, removals included, does
     * nothing. It then rebuilds the bar text in iteration order, flips the row's tagged flag,
     * shows or hides Finish, and refreshes all rows.
     */
    private void addTag(String tag, int position) {
        if (ShowroomMainTags.selectedtags.size() <= 4) {
            StringBuffer sb1 = new StringBuffer();

            if (ShowroomMainTags.selectedtags.contains("*" + tag)) {
                ShowroomMainTags.selectedtags.remove("*" + tag);
            } else {
                ShowroomMainTags.selectedtags.add("*" + tag);
            }

            // The shared buffer is cleared before the rebuild, so it never holds stale tags.
            selectedColortags.setLength(0);
            for (Object str : ShowroomMainTags.selectedtags) {
                String name = str.toString();
                sb1.append(name);
                sb1.append(" ");

                String name1 = "<font color=#e16a2c>" + name + "</font>";
                selectedColortags.append(name1);
                selectedColortags.append(" ");
            }


            if (ShowroomMainTags.selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                // Example: entries *a and *b give "2 Tagged : " and the text "*a *b ".
                textNumberTagSelected.setText("" + ShowroomMainTags.selectedtags.size() + " Tagged : ");
                textSelectedTags.setText(sb1);
            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }

            // The row flag is flipped whether the tag was added or removed.
            if (showroomList.get(position).isTged()) {
                showroomList.get(position).setTaged(false);
            } else {
                showroomList.get(position).setTaged(true);
            }
            if (ShowroomMainTags.selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.GONE);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Removes every entry matching "*"+tag, ignoring case, so duplicates go too. On a non-empty
     * list it rebuilds the bar and Finish state and flips the row's tagged flag. On an empty list
     * it only sets the flag to false.
     */
    private void removeTag(String tag, int position) {
        String name = "*" + tag;
        if (ShowroomMainTags.selectedtags.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // An explicit iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException.
            Iterator iter = ShowroomMainTags.selectedtags.iterator();
            while (iter.hasNext()) {
                if (name.equalsIgnoreCase(iter.next().toString()))
                    iter.remove();
            }

            selectedColortags.setLength(0);
            for (Object str : ShowroomMainTags.selectedtags) {
                String name1 = str.toString();

                sb.append(name1);
                sb.append(" ");


                String name11 = "<font color=#e16a2c>" + name1 + "</font>";
                selectedColortags.append(name11);
                selectedColortags.append(" ");
            }
            if (ShowroomMainTags.selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                textNumberTagSelected.setText("" + ShowroomMainTags.selectedtags.size() + " Tagged : ");
                textSelectedTags.setText(sb);
            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }

            if (showroomList.get(position).isTged()) {
                showroomList.get(position).setTaged(false);
            } else {
                showroomList.get(position).setTaged(true);
            }
            if (ShowroomMainTags.selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.GONE);
            }
        } else {
          showroomList.get(position).setTaged(false);
        }


        notifyDataSetChanged();
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Includes index 0, which shows the category strip while headerFalg is true.
        return showroomList.size();
    }

    /**
     * Refreshes only the category strip and prints any exception instead of throwing it.
     */
    public void notifyHorizontalAdapter() {
        try {
            categoryHoriAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the flag; the caller must refresh the adapter for row 0 to change.
     */
    public void setFalg(boolean headerFalgt) {
        headerFalg = headerFalgt;
    }

    /**
     * Updates the row locally and always returns null. A "follower" row loses one member, only if
     * the count is above 0, and becomes "follow". Any other row gains one and becomes "follower".
     * Example: 12 members as follower gives 11 and "follow"; 12 with a null show_option gives 13
     * and "follower".
     */
    public String getApiCall(RecentSearchModel.RecentTaggedShowroom data,String accesstoken,final int pos,String showroomTag,TextView menu_count) {
        final String  menuCount = data.getMember_count()+"";
        int showroomTagCount = 0;
        boolean counts = false;
        try {
            // counts becomes true only when the count's text has no letters. Otherwise the text is
            // parsed back, and a NumberFormatException is caught below.
            if (!menuCount.matches(".*[a-zA-Z].*")) {
                try {
                    showroomTagCount = data.getMember_count();
                    counts = true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    counts = false;
                }
            }



            if ("follower".equalsIgnoreCase(data.getShow_option())) {
                if (showroomTagCount > 0) {
                    if (counts) {
                        showroomTagCount = showroomTagCount - 1;
                        menu_count.setText(showroomTagCount + "");
                        data.setMember_count(showroomTagCount);
                    } else {
                        menu_count.setText(menuCount+"");
                        data.setMember_count(Integer.parseInt(menuCount));
                    }
                }
                data.setShow_option("follow");


            }

            else
            {

                if (counts) {
                    showroomTagCount = showroomTagCount + 1;
                    menu_count.setText(showroomTagCount + "");
                    data.setMember_count(showroomTagCount);

                } else {
                    menu_count.setText(menuCount+"");
                    data.setMember_count(Integer.parseInt(menuCount));
                }

                data.setShow_option("follower");
                // The analytics event is sent only on the join direction, not on leaving.
                MintShowApplication.getMixpanelObj().showroomsLaoded("yes", "no");




            }
            // A full refresh rebinds every row, so the join button shows the new show_option.
            notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return null;
    }

}
