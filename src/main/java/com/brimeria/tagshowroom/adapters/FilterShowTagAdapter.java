/*
 * A RecyclerView adapter that shows showroom search results, each with member and mint counts,
 * name, tag, unescaped description, a Fresco image and a lock icon. Its "tag me" button adds or
 * removes "*"+tag in the static TagAShowroom.selectedtags collection, and additions are allowed
 * only while that collection is smaller than limit; otherwise a dialog built once in the
 * constructor is shown. After each change, the adapter rebuilds a plain summary for
 * textSelectedTags and an HTML font-tagged copy in the static selectedColortags, updates the
 * counter and visibility, flips the row's tagged flag and rebinds every row. Binding the last row
 * calls TagAShowroom.filterSearchtags with the current page number unless
 * TagAShowroom.apiCallBlocler is set, which drives paging.
 */
package com.brimeria.tagshowroom.adapters;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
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
import com.brimeria.R;
import com.brimeria.tagshowroom.TagAShowroom;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

    public class FilterShowTagAdapter extends RecyclerView.Adapter<FilterShowTagAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> showroomList;
    LinearLayout linearSelectedTags;
    TextView textNumberTagSelected,textSelectedTags;
    TagAShowroom tagAShowroom;
    /**
     * Static and shared; the constructor resets it, and each add or remove rebuilds it from the
     * whole selectedtags collection.
     */
    public static StringBuffer selectedColortags;
    Button buttonFinish;
    /**
     * Largest size selectedtags may reach through addTag; with limit 5 and five tags already
     * chosen, tapping an untagged row shows the alert instead.
     */
    int limit;
    /**
     * Built once in the constructor by CommanFun.showtagLimit and reused for each time the limit
     * is hit.
     */
    Dialog fiveShowroomAlert;
    public FilterShowTagAdapter(TagAShowroom mContext, ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> showroomList, LinearLayout linearSelectedTags, TextView textNumberTagSelected, TextView textSelectedTags, Button buttonFinish,int limit) {
        this.mContext = mContext;
        // The same object is kept twice: as a Context for resources and as a TagAShowroom for the
        // paging call.
        this.tagAShowroom=mContext;
        this.showroomList = showroomList;
        this.linearSelectedTags=linearSelectedTags;
        this.textNumberTagSelected=textNumberTagSelected;
        this.textSelectedTags=textSelectedTags;
        this.buttonFinish=buttonFinish;
        this.limit=limit;
        selectedColortags=new StringBuffer();
        this.fiveShowroomAlert= CommanFun.showtagLimit(mContext,limit);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taga_showroom_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The join section of the shared item layout is always hidden in this list.
        holder.join_linear.setVisibility(View.GONE);
        // Paging trigger: with 20 rows, binding index 19 asks for TagAShowroom.pagenumber, unless
        // apiCallBlocler is true.
        if(!TagAShowroom.apiCallBlocler&&holder.getAdapterPosition() ==showroomList.size()-1){
            tagAShowroom.filterSearchtags(TagAShowroom.pagenumber);
        }

        final FilterSearchShowrooom.ShowroomsData.DataList data = showroomList.get(holder.getAdapterPosition());


        // Concatenating with "" passes a String, so setText never treats the value as an int
        // resource id.
        holder.textMemberCount.setText(""+data.getMember_count());
        holder.textMintCount.setText(""+data.getMint_count());
        holder.textShoroomgName.setText(data.getShowroom_name());
        // unescapeJava turns escape sequences stored in the description, such as \n, into real
        // characters; a null description displays as "null".
        holder.textShowTagDesc.setText(StringEscapeUtils.unescapeJava(""+data.getDescription()));
        holder.textShowTag.setText(""+data.getShowroom_tag());

        Uri lowResUri = Uri.parse(data.getShowroom_image());
        Uri highResUri = Uri.parse(data.getShowroom_image());

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(holder.imageShowroomThumb.getController())
                .build();
        holder.imageShowroomThumb.setController(controller);

        // Drawable shown when the image request fails.
        holder.imageShowroomThumb.getHierarchy().setFailureImage(mContext.getDrawable(R.drawable.random11));

        // "off" in any letter case hides the lock, and any other value shows it.
        if(data.getPrivacy_settings().equalsIgnoreCase("off")){
            holder.lock_ic.setVisibility(View.GONE);
        }else {

            holder.lock_ic.setVisibility(View.VISIBLE);
        }

        // Tagged rows get a check mark and an orange-outlined style, and untagged rows get a
        // filled orange button with white text.
        if (data.isTged()){
            holder.imageCheckMark.setVisibility(View.VISIBLE);
            holder. linearTagMe.setBackgroundResource(R.drawable.orange_border_white_bg);
            holder.textTagMe.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            holder.imageCheckMark.setVisibility(View.GONE);
            holder. linearTagMe.setBackgroundResource(R.drawable.orange1_round_edges3dp);
            holder.textTagMe.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        holder.linearTagMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision uses the bean's flag at click time, and the position is read then
                // too, because rows may have moved since binding.
                if (data.isTged()) {

                    removeTag(data.getShowroom_tag(),holder.getAdapterPosition());

                } else {

                    addTag(data.getShowroom_tag(),holder.getAdapterPosition());
                }
            }
        });

    }

    private void addTag(String showroom_tag,int position) {

        // A holder being removed or rebound reports NO_POSITION, and the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The limit is checked before anything changes, so at the limit neither the collection nor
        // the row flag is touched.
        if (TagAShowroom.selectedtags.size()<limit){
            StringBuffer sb=new StringBuffer();


            // Tags are stored with a "*" prefix: tag "music" becomes "*music". An entry already
            // present is removed instead of being added again.
            if ( TagAShowroom.selectedtags.contains("*"+showroom_tag)) {
                TagAShowroom.selectedtags.remove("*"+showroom_tag);
            } else {
                TagAShowroom.selectedtags.add("*"+showroom_tag);
            }


        // Both strings are rebuilt from scratch in iteration order: {"*a","*b"} yields "*a *b " in
        // sb and two font-wrapped entries, each followed by a space, in selectedColortags.
        selectedColortags.setLength(0);
            for (Object str : TagAShowroom.selectedtags) {
                String s=str.toString();
                sb.append(s);
                sb.append(" ");
                String sString = "<font color=#e16a2c>"+s+"</font>";
                selectedColortags.append(sString);
                selectedColortags.append(" ");
            }



            if (TagAShowroom.selectedtags.size()>0){
                linearSelectedTags.setVisibility(View.VISIBLE);
                // For example, "2 Tagged : " is followed by the plain tag list.
                textNumberTagSelected.setText(TagAShowroom.selectedtags.size()+ " Tagged : ");
                textSelectedTags.setText(sb);


            }
            else {
                linearSelectedTags.setVisibility(View.GONE);
            }


            // Flipping the bean's flag makes the next bind draw the row in its new style.
            if (showroomList.get(position).isTged()) {
                showroomList.get(position).setTged(false);
            }else {
                showroomList.get(position).setTged(true);
            }

            if (TagAShowroom.selectedtags.size()>0){
                buttonFinish.setVisibility(View.VISIBLE);
            }else {
                buttonFinish.setVisibility(View.VISIBLE);
            }
            // Rebinds every row so all check marks and styles match the flags.
            notifyDataSetChanged();
        }else {
            fiveShowroomAlert.show();
        }

    }

    private void removeTag(String showroom_tag, int position) {

       try {
           String removeTag="*"+showroom_tag;
           if (position == RecyclerView.NO_POSITION) {
               return;
           }
           // With an empty collection nothing runs, so the row's flag stays as it is.
           if (TagAShowroom.selectedtags.size()>0){
               StringBuffer sb=new StringBuffer();
               // Removing through the iterator avoids ConcurrentModificationException, and any
               // entry equal to "*"+tag ignoring case is dropped.
               for (Iterator iterator = TagAShowroom.selectedtags.iterator(); iterator.hasNext();) {
                   Object colorTag = iterator.next();
                   if (removeTag.equalsIgnoreCase(colorTag.toString())) {
                       iterator.remove();
                   }

               }
               // Rebuilt the same way as in addTag, from whatever entries remain.
               selectedColortags.setLength(0);

               for (Object str : TagAShowroom.selectedtags) {
                   String s=str.toString();
                   sb.append(s);
                   sb.append(" ");
                   String sString = "<font color=#e16a2c>"+s+"</font>";
                   selectedColortags.append(sString);
                   selectedColortags.append(" ");
               }

               if (TagAShowroom.selectedtags.size()>0){
                   linearSelectedTags.setVisibility(View.VISIBLE);
                   textNumberTagSelected.setText(TagAShowroom.selectedtags.size()+ " Tagged : ");
                   textSelectedTags.setText(sb);


               }
               else {
                   linearSelectedTags.setVisibility(View.GONE);
               }

               // Flips the tapped row's flag so its style matches the removal after the rebind
               // below.
               if (showroomList.get(position).isTged()) {
                   showroomList.get(position).setTged(false);
               }else {
                   showroomList.get(position).setTged(true);
               }

               if (TagAShowroom.selectedtags.size()>0){
                   buttonFinish.setVisibility(View.VISIBLE);
               }else {
                   buttonFinish.setVisibility(View.VISIBLE);
               }


               notifyDataSetChanged();
           }

       }catch (Exception e){
           // Any exception here is only logged, which can leave the collection changed while the
           // views are not yet updated.
           e.printStackTrace();
       }

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, which paging results can grow.
        return showroomList.size();
    }

    /**
     * Holds the row views; the tag-me label uses the medium font and the other texts use the roman
     * font.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textTagMe,textShoroomgName,textMintCount,textMemberCount,textShowTag,textShowTagDesc;
        LinearLayout linearTagMe,join_linear;
        SimpleDraweeView imageShowroomThumb;
        ImageView imageCheckMark,lock_ic;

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
            join_linear = (LinearLayout) view.findViewById(R.id.join_linear);

            imageCheckMark = (ImageView) view.findViewById(R.id.imageCheckMark);
            imageShowroomThumb = (SimpleDraweeView) view.findViewById(R.id.imageShowroomThumb);


            textShoroomgName.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
            textShowTag.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
            textShowTagDesc.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
            textTagMe.setTypeface( Common_fonts.getHelveticaNeueLtstd65Medium( mContext));
            textMintCount.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
            textMemberCount.setTypeface( Common_fonts.getHelveticaNeueLTStd55Roman( mContext));
        }
    }
}
