/*
 * Adapter for a RecyclerView of showroom search results that fills each row with counts, name,
 * unescaped description, tag, a Fresco thumbnail, a lock icon and either a join or a star button.
 * Binding the last row asks ShowroomMainTags for the next page unless its static apiCallBlocler
 * flag is set. Join on a showroom whose privacy is "off" calls ComanMethods._Join_Showroom and
 * then getApiCall, which flips the row's follow state and member count locally and rebinds. Star,
 * thumbnail and tag taps write "filter" and the row position into the shared UpliftViewModals
 * before opening the showroom, so the opened screen can find its row here.
 */
package com.brimeria.showroom_tab.adapters;

import android.app.Activity;
import android.app.Dialog;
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

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.showroom_tab.ShowroomMainTags;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

public class Showroom_FilterShowTagAdapter extends RecyclerView.Adapter<Showroom_FilterShowTagAdapter.MyViewHolder> {
    ShowroomMainTags showroomMainTags;
    Context mContext;
    /**
     * The caller's list reference is kept, not copied, so rows added by later page loads and edits
     * made here (member count, show option, tag flag) are seen by both sides.
     */
    ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> showroomList;
    LinearLayout linearSelectedTags;
    TextView textNumberTagSelected;
    TextView textSelectedTags;
    /**
     * Static and cleared by every constructor call, so all instances share one buffer; it holds
     * the selected tags as space-separated HTML font elements.
     */
    public static StringBuffer selectedColortags;
    /**
     * Row that CreateShowRoom removes from this list after deleting its showroom ("showroom_from").
     */
    public static int Position_Deleted;
    Button buttonFinish;
    SharedPreferences prefs;
     /**
      * Built once per adapter with a limit of 5 and shown by addTag when the selection is already
      * full.
      */
     Dialog fiveShowroomAlert;
     SharedPreferencesData prefDara;
    UpliftViewModals upliftViewModals;

    /**
     * Rows depend on the list and the view model, while the header views and Finish button are
     * used only by the tag selection methods.
     */
    public Showroom_FilterShowTagAdapter(Context mContext, ShowroomMainTags showroomMainTags, ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> showroomList, LinearLayout linearSelectedTags, TextView textNumberTagSelected, TextView textSelectedTags, Button buttonFinish,UpliftViewModals upliftViewModals) {
        this.mContext = mContext;
        this.showroomMainTags = showroomMainTags;
        this.showroomList = showroomList;
        this.linearSelectedTags = linearSelectedTags;
        this.textNumberTagSelected = textNumberTagSelected;
        this.textSelectedTags = textSelectedTags;
        this.buttonFinish = buttonFinish;
        this.upliftViewModals=upliftViewModals;
        selectedColortags = new StringBuffer();
        // The dialog is created here and only shown later, so each showing reuses this instance.
        fiveShowroomAlert = CommanFun.showtagLimit(mContext, 5);

        // Default preferences supply "accesstoken" and "user_id" when the join button is tapped.
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        prefDara = new SharedPreferencesData();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taga_showroom_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every bind hides the tag-me group and shows the join group, so a recycled view never
        // keeps tag-me controls on screen.
        holder.linearTagMe.setVisibility(View.GONE);
        holder.join_linear.setVisibility(View.VISIBLE);

        // load the next page when the last item is bound
        if (!ShowroomMainTags.apiCallBlocler) {
            // Pagination fires when the last index is bound. With 20 rows, binding index 19
            // requests pagenumber + 1; the apiCallBlocler check above keeps it from asking again
            // while blocked.
            if (holder.getAdapterPosition() == showroomList.size() - 1) {
                showroomMainTags.filterSearchtags(ShowroomMainTags.pagenumber+1);
            }
        }
        // The row is read at the holder's current adapter position and kept final, so the
        // listeners below act on this row's object even after the view is recycled.
        final FilterSearchShowrooom.ShowroomsData.DataList data = showroomList.get(holder.getAdapterPosition());

        holder.textMemberCount.setText("" + data.getMember_count());
        holder.textMintCount.setText("" + data.getMint_count());
        holder.textShoroomgName.setText(data.getShowroom_name());
        holder.textShowTagDesc.setText(StringEscapeUtils.unescapeJava("" + data.getDescription()));
        holder.textShowTag.setText("" + data.getShowroom_tag());


        Uri uri = Uri.parse(data.getShowroom_image());
        Uri uri2 = Uri.parse(data.getShowroom_image());

        // Passing the old controller lets Fresco reuse the recycled view's controller instead of
        // starting from scratch; animated images play automatically.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                .setLowResImageRequest(ImageRequest.fromUri(uri))
                .setImageRequest(ImageRequest.fromUri(uri2))
                .setOldController(holder.imageShowroomThumb.getController())
                .build();

        holder.imageShowroomThumb.setController(controller);
        // The drawable is shown in place of the thumbnail when the image fails to load.
        holder.imageShowroomThumb.getHierarchy().setFailureImage(mContext.getDrawable(R.drawable.random11));



        // Any privacy value other than "off" (case-insensitive) shows the lock and also makes the
        // join button open the showroom instead of joining.
        if(data.getPrivacy_settings().equalsIgnoreCase("off")) {
            holder.lock_ic.setVisibility(View.GONE);
        }else{
            holder.lock_ic.setVisibility(View.VISIBLE);
        }



        // Owners and collaborators get the star button in place of join. A null show_option or
        // collaborator flag counts as neither.
        if(data.getShow_option() != null &&  data.getShow_option().equalsIgnoreCase("owner")){
            holder.join.setVisibility(View.GONE);
            holder.star_option.setVisibility(View.VISIBLE);
            holder.star_option.setBackgroundResource(R.drawable.btn_round);
        }else if("YES".equalsIgnoreCase(data.getIs_collaborator())){
            holder.join.setVisibility(View.GONE);
            holder.star_option.setVisibility(View.VISIBLE);
            holder.star_option.setBackgroundResource(R.drawable.btn_round);
        }else{
            // Recycled holders keep the last row's look, so each branch resets visibility, text,
            // gravity, padding, background and colour. A "follower" row shows JOINED centred on
            // the mint background; any other value shows JOIN with the gravity taken from the
            // layout.
            holder.join.setVisibility(View.VISIBLE);
            holder.star_option.setVisibility(View.GONE);
            if("follower".equalsIgnoreCase(data.getShow_option())){
                holder.join.setText("JOINED");
                holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.join.setCompoundDrawablePadding(0);
                holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                holder.join.setTextColor(Color.parseColor("#e16a2c"));
            }else{
                holder.join.setText("JOIN");
                // joinGravity was read from the layout when the holder was built, which undoes the
                // centring set by an earlier JOINED row.
                holder.join.setGravity(holder.joinGravity);
                holder.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.join.setCompoundDrawablePadding(0);
                holder.join.setBackgroundResource(R.drawable.btn_round);
                holder.join.setTextColor(Color.parseColor("#ffffff"));
            }

        }

        holder.star_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tags = data.getShowroom_tag();
                upliftViewModals.setShowroomFrom("filter");
                // getAdapterPosition is read at tap time, so the stored position follows the row
                // even if it moved after binding.
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext, tags, upliftViewModals);
            }
        });

        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.getPrivacy_settings().equalsIgnoreCase("off")) {
                    String showroom_id = ""+data.getShowroom_id();
                    String tags = data.getShowroom_tag();
                    String access_token = prefs.getString("accesstoken", "none");
                    // The remote join is sent first; getApiCall then updates the row without
                    // waiting for any result.
                    ComanMethods._Join_Showroom(holder.join, tags, prefs.getString("user_id", ""), mContext, (Activity) mContext, "", showroom_id, "",false,false);
                    getApiCall(data, access_token, holder.getAdapterPosition(), tags,holder.textMemberCount);
                }else{
                    // This overload gets no view model, so no origin or position is stored for
                    // private showrooms.
                    ComanMethods.gotoParticularShowroom(mContext, data.getShowroom_tag());
                }
            }
        });

        holder.imageShowroomThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upliftViewModals.setShowroomFrom("filter");
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext, data.getShowroom_tag(),upliftViewModals);
            }
        });

        holder.textShowTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upliftViewModals.setShowroomFrom("filter");
                upliftViewModals.setShowroomPos(holder.getAdapterPosition());
                ComanMethods.gotoParticularShowroom(mContext, data.getShowroom_tag(),upliftViewModals);
            }
        });

    }

    /**
     * Toggles a "*"-prefixed tag in the shared ShowroomMainTags.selectedtags list. Changes are
     * allowed while the list has at most four entries, capping it at five. Once five are held,
     * every call, even one for a tag already in the list, only shows the limit dialog.
     */
    private void addTag(String texttag, int position) {
        if (ShowroomMainTags.selectedtags.size() <= 4) {
            //for selected tags layout

            StringBuffer buffer = new StringBuffer();
            if (ShowroomMainTags.selectedtags.contains("*" + texttag)) {
                ShowroomMainTags.selectedtags.remove("*" + texttag);
            } else {
                ShowroomMainTags.selectedtags.add("*" + texttag);
            }

            // Both the plain buffer and the coloured buffer are rebuilt from the whole list. For
            // ["*art", "*music"] the text becomes "*art *music " and the counter "2 Tagged : ".
            selectedColortags.setLength(0);
            for (Object obj : ShowroomMainTags.selectedtags) {
                String value = obj.toString();
                buffer.append(value);
                buffer.append(" ");
                String item = "<font color=#e16a2c>" + value + "</font>";
                selectedColortags.append(item);
                selectedColortags.append(" ");
            }
            if (ShowroomMainTags.selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                textNumberTagSelected.setText(ShowroomMainTags.selectedtags.size() + " Tagged : ");
                textSelectedTags.setText(buffer);
            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }

            // The row's tag flag is flipped whether the tag was added or removed, so it stays in
            // step with the list only when calls match the row's current state.
            if (showroomList.get(position).isTged()) {
                showroomList.get(position).setTged(false);
            } else {
                showroomList.get(position).setTged(true);
            }
            if (ShowroomMainTags.selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.GONE);
            }
            // A full refresh rebinds every row, so each row can redraw from its flag.
            notifyDataSetChanged();
        } else {
                fiveShowroomAlert.show();
        }
    }

    /**
     * Removes every entry equal to "*" + texttag, ignoring case, then rebuilds the header text and
     * flips the row flag as addTag does. An empty list changes nothing, and any exception is
     * printed and dropped.
     */
    private void removeTag(String texttag, int position) {
        try {
            if(ShowroomMainTags.selectedtags.size()>0) {
                StringBuffer buffer = new StringBuffer();
                texttag = "*" + texttag;
                // An explicit iterator is used so entries can be removed during the scan without a
                // ConcurrentModificationException.
                Iterator listitr = ShowroomMainTags.selectedtags.iterator();
                while (listitr.hasNext()) {
                    if (texttag.equalsIgnoreCase(listitr.next().toString())) {
                        listitr.remove();
                    }
                }
                selectedColortags.setLength(0);
                for (Object obj : ShowroomMainTags.selectedtags) {
                    String value = obj.toString();
                    buffer.append(value);
                    buffer.append(" ");
                    String item = "<font color=#e16a2c>" + value + "</font>";
                    selectedColortags.append(item);
                    selectedColortags.append(" ");
                }
                if (ShowroomMainTags.selectedtags.size() > 0) {
                    linearSelectedTags.setVisibility(View.VISIBLE);
                    textNumberTagSelected.setText(ShowroomMainTags.selectedtags.size() + " Tagged : ");
                    textSelectedTags.setText(buffer);
                } else {
                    linearSelectedTags.setVisibility(View.GONE);
                }

                // The flag is flipped even when no entry matched, so a tag not in the list still
                // changes the row's state.
                if (showroomList.get(position).isTged()) {
                    showroomList.get(position).setTged(false);
                } else {
                    showroomList.get(position).setTged(true);
                }
                if (ShowroomMainTags.selectedtags.size() > 0) {
                    buttonFinish.setVisibility(View.VISIBLE);
                } else {
                    buttonFinish.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return showroomList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textTagMe;
        public TextView textShoroomgName;
        public TextView textMintCount;
        public TextView textMemberCount;
        public TextView textShowTag;
        public TextView textShowTagDesc;
        LinearLayout linearTagMe;
        ImageView lock_ic;
        LinearLayout join_linear;
        ImageView imageCheckMark;
        SimpleDraweeView imageShowroomThumb;
        public TextView star_option;
        public TextView join;
        /**
         * Holds the join button's gravity as inflated, which onBindViewHolder restores for JOIN
         * rows.
         */
        int joinGravity;

        public MyViewHolder(View view) {
            super(view);
            textTagMe = view.findViewById(R.id.textTagMe);
            textShoroomgName = view.findViewById(R.id.textShoroomgName);
            textMintCount = view.findViewById(R.id.textMintCount);
            textMemberCount = view.findViewById(R.id.textMemberCount);
            textShowTag = view.findViewById(R.id.textShowTag);
            textShowTagDesc = view.findViewById(R.id.textShowTagDesc);
            linearTagMe = view.findViewById(R.id.linearTagMe);
            lock_ic = view.findViewById(R.id.lock_ic);
            join_linear = view.findViewById(R.id.join_linear);
            imageCheckMark = view.findViewById(R.id.imageCheckMark);
            imageShowroomThumb = view.findViewById(R.id.imageShowroomThumb);
            star_option = view.findViewById(R.id.star_option);
            join = view.findViewById(R.id.join);
            // Must be read here, before any bind changes the gravity, so it keeps the layout
            // value.
            joinGravity = join.getGravity();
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
    /**
     * Updates the row locally after a join tap and always returns null. A "follower" row becomes
     * "follow" and its count drops by one, but only when above zero. Any other row becomes
     * "follower" and gains one; for example 12 becomes 13. That case also reports showroomsLaoded
     * through the application's Mixpanel object.
     */
    public String getApiCall(FilterSearchShowrooom.ShowroomsData.DataList data, String access_token, final int
            position, final String showroom_tag,TextView textMemberCount) {
        try {
            String showroomcount = ""+data.getMember_count();
            // A count holding any letter skips the numeric copy, leaving isStringConvert false, so
            // the else branches below redisplay the text and parse it instead of adding or
            // subtracting.
            boolean matches = showroomcount.matches(".*[a-zA-Z].*");
            int convert=0;
            boolean isStringConvert = false;
            if(!matches){
                try {
                    convert = data.getMember_count();
                    isStringConvert = true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            // toggle the join state locally and adjust the member count
            if("follower".equalsIgnoreCase(data.getShow_option())){
                // A count of zero stays zero on leave, so the count can never go negative.
                if (convert>0 ) {
                    if(isStringConvert) {
                        data.setMember_count(convert-1);
                        textMemberCount.setText(""+data.getMember_count());
                    }else{
                        textMemberCount.setText("" + showroomcount);
                        data.setMember_count(Integer.parseInt(showroomcount));

                    }
                }
                data.setShow_option("follow");

            }else{
                data.setShow_option("follower");
                if(isStringConvert) {
                    data.setMember_count(convert + 1);
                    textMemberCount.setText("" + data.getMember_count());
                }else{
                    textMemberCount.setText("" + showroomcount);
                    data.setMember_count(Integer.parseInt(showroomcount));
                }
                MintShowApplication.getMixpanelObj().showroomsLaoded("yes","no");
            }
            // The whole list is rebound so the join button picks up the new show option.
            notifyDataSetChanged();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return null;
    }
}
