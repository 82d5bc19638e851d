/*
 * Lists recently tagged showrooms in a RecyclerView and lets the user tag or untag each one, up to
 * a set limit. While headerFalg is true, the row at position 0 shows a horizontal category strip
 * instead of showroom data, and picking a category reports its position through CategoryCallBack
 * and turns the strip off. Tapping a row's tag button goes through addTag or removeTag. These edit
 * the shared TagAShowroom.selectedtags collection, rebuild the summary views and the static
 * selectedColortags markup, flip the row's tagged flag and rebind every row. The summary views and
 * the finish button belong to the screen and are passed in, so this adapter writes into them
 * directly.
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.tagshowroom.CategoryCallBack;
import com.brimeria.tagshowroom.TagAShowroom;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeviceUtils;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.PreCachingLayoutManager;
import com.brimeria.web_apis.retromodels.RecentSearchModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.StringEscapeUtils;

public class RecentShowTagAdapter extends RecyclerView.Adapter<RecentShowTagAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<RecentSearchModel.RecentTaggedShowroom> showroomList;
    Dialog fiveShowroomAlert;
    /**
     * Static, so every instance shares it, and each new adapter's constructor clears it. It holds
     * each selected tag wrapped in an orange font element and followed by a space, for example
     * <font color=#e16a2c>*red</font> for the tag *red.
     */
    public static StringBuffer selectedColortags;
    LinearLayout linearSelectedTags;
    Button buttonFinish;
    TextView textNumberTagSelected, textSelectedTags;
    public CategoriesHorizontalAdapter categoryHoriAdapter;
    ArrayList<MintTypeBean> listMintType;
    CategoryCallBack categoryCallBack;
    /**
     * True while row 0 shows the category strip. It is cleared when a category is picked and can
     * be set from outside through setFalg.
     */
    boolean headerFalg = true;
    /**
     * The highest size addTag lets the shared selection reach; the same value is passed to the
     * dialog shown when that size is reached.
     */
    int limit;

    public RecentShowTagAdapter(Context mContext, ArrayList<RecentSearchModel.RecentTaggedShowroom> showroomList, LinearLayout linearSelectedTags,
                                TextView textNumberTagSelected, TextView textSelectedTags, Button buttonFinish, ArrayList<MintTypeBean> listMintType,
                                CategoryCallBack categoryCallBack, int limit) {

        this.mContext = mContext;
        this.showroomList = showroomList;
        this.linearSelectedTags = linearSelectedTags;
        this.textNumberTagSelected = textNumberTagSelected;
        this.textSelectedTags = textSelectedTags;
        this.buttonFinish = buttonFinish;
        this.limit = limit;
        selectedColortags = new StringBuffer();
        // The limit dialog is built once here and is only shown later, from addTag.
        fiveShowroomAlert = CommanFun.showtagLimit(mContext, limit);
        categoryHoriAdapter = new CategoriesHorizontalAdapter(mContext, listMintType);
        this.listMintType = listMintType;
        this.categoryCallBack = categoryCallBack;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.taga_showroom_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Hidden for every row, whichever branch follows.
        holder.join_linear.setVisibility(View.GONE);
        // Row 0 becomes the category header only while headerFalg is set. The showroom stored at
        // index 0 is then not displayed, because only the else branch reads showroomList.
        if (holder.getAdapterPosition() == 0 && headerFalg) {
            holder.categoryList.setAdapter(categoryHoriAdapter);
            holder.lienarMain.setVisibility(View.GONE);
            holder.linearSub.setVisibility(View.VISIBLE);
            // Each bind replaces the listener. On a pick, the callback gets the category position
            // first, then headerFalg is cleared, the strip is hidden at once and the strip's own
            // adapter is refreshed; the outer list is not notified here.
            categoryHoriAdapter.setOnItemClickListener(new CategoriesHorizontalAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    categoryCallBack.categoryClick(position);
                    headerFalg = false;
                    holder.linearSub.setVisibility(View.GONE);
                    notifyHorizontalAdapter();
                }
            });
        } else {

            holder.lienarMain.setVisibility(View.VISIBLE);
            holder.linearSub.setVisibility(View.GONE);
            final RecentSearchModel.RecentTaggedShowroom data = showroomList.get(holder.getAdapterPosition());
            // The counts are concatenated with an empty string so setText receives text rather
            // than an int, which TextView would treat as a resource id.
            holder.textMemberCount.setText("" + data.getMember_count());
            holder.textMintCount.setText("" + data.getMint_count());
            holder.textShoroomgName.setText(data.getShowroom_name());
            holder.textShowTag.setText(data.getShowroom_tag());
            // Java-style escapes in the description are turned into real characters, so a stored
            // \n shows as a line break; a null description shows as the word null.
            holder.textShowTagDesc.setText(StringEscapeUtils.unescapeJava("" + data.getDescription()));
            holder.texttitle.setText("" + data.getType());
            // The type label is filled but kept hidden; the type only drives the divider logic
            // further down.
            holder.texttitle.setVisibility(View.GONE);

            // Both URIs come from the same image address, so the low-resolution request and the
            // full request fetch the same image. setOldController lets Fresco reuse the holder's
            // previous controller when the view is recycled.
            Uri uri = Uri.parse(data.getShowroom_image());
            Uri uri1 = Uri.parse(data.getShowroom_image());
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setLowResImageRequest(ImageRequest.fromUri(uri));
            AbstractDraweeController build = controller
                    .setImageRequest(ImageRequest.fromUri(uri1))
                    .setOldController(holder.imageShowroomThumb.getController())
                    .build();
            holder.imageShowroomThumb.setController(build);
            // Shown when loading the image fails.
            holder.imageShowroomThumb.getHierarchy().setFailureImage(mContext.getDrawable(R.drawable.random11));

            // Any privacy value other than off, in any letter case, shows the lock icon; a null
            // value makes equalsIgnoreCase throw here.
            if (data.getPrivacy_settings().equalsIgnoreCase("off")) {
                holder.lock_ic.setVisibility(View.GONE);
            } else {
                holder.lock_ic.setVisibility(View.VISIBLE);
            }

            // The tagged flag sets both the check mark and the button style, so after
            // notifyDataSetChanged the row's look follows the model.
            if (data.isTged()) {
                holder.imageCheckMark.setVisibility(View.VISIBLE);
                holder.linearTagMe.setBackgroundResource(R.drawable.orange_border_white_bg);
                holder.textTagMe.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else {
                holder.imageCheckMark.setVisibility(View.GONE);
                holder.linearTagMe.setBackgroundResource(R.drawable.orange1_round_edges3dp);
                holder.textTagMe.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // Both the choice between removeTag and addTag and the position are read at click
            // time, so a recycled or moved row acts on its current item.
            holder.linearTagMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isTged()) {
                        removeTag(data.getShowroom_tag(), holder.getAdapterPosition());
                    } else {
                        addTag(data.getShowroom_tag(), holder.getAdapterPosition());
                    }
                }
            });

            try {
                // A row shows the divider only when the next row has a different type, ignoring
                // case, which marks the end of a type group. For types A, A, B the divider under
                // the first A is hidden and the one under the second A is shown. Position 0 and
                // the last row are not changed here.
                if (holder.getAdapterPosition() != 0) {
                    if (showroomList.size() > holder.getAdapterPosition() + 1) {
                        if (showroomList.get(holder.getAdapterPosition()).getType().equalsIgnoreCase(showroomList.get(holder.getAdapterPosition() + 1).getType())) {
                            holder.viewdivider.setVisibility(View.GONE);
                        } else {
                            holder.viewdivider.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the tag in the shared selection only while it holds fewer than limit entries. At the
     * limit it just shows the dialog and changes nothing. Tags are stored with a leading asterisk,
     * so the showroom tag red is kept as *red.
     */
    private void addTag(String showroom_tag, int adapterPosition) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (TagAShowroom.selectedtags.size() < limit) {
            StringBuffer sbCommaString = new StringBuffer();
            String tag = "*" + showroom_tag;
            // This runs for untagged rows, yet it still removes the tag if it is already present,
            // so the shared selection never gets the same entry twice.
            if (TagAShowroom.selectedtags.contains(tag)) {
                TagAShowroom.selectedtags.remove(tag);
            } else {
                TagAShowroom.selectedtags.add(tag);
            }
            // Cleared before the rebuild, so the static markup matches the current selection in
            // the collection's iteration order.
            selectedColortags.setLength(0);
            for (Object t : TagAShowroom.selectedtags) {
                String taged = t.toString();
                sbCommaString.append(taged);
                sbCommaString.append(" ");

                String tagColor = "<font color=" + "#e16a2c" + ">" + taged + "</font>";
                selectedColortags.append(tagColor);
                selectedColortags.append(" ");
            }
            if (TagAShowroom.selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                // With the tags *red and *blue this shows "2 Tagged : " and "*red *blue ", each
                // tag followed by a space, in the collection's order.
                textNumberTagSelected.setText(TagAShowroom.selectedtags.size() + " " + "Tagged : ");
                textSelectedTags.setText(sbCommaString);

            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }

            // The row's flag is flipped rather than set, so it stays in step with the add or
            // remove above only if the two were in step before.
            if (showroomList.get(adapterPosition).isTged()) {
                showroomList.get(adapterPosition).setTaged(false);
            } else {
                showroomList.get(adapterPosition).setTaged(true);
            }

            if (TagAShowroom.selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.VISIBLE);
            }
            // Rebinds all rows, row 0 and the tag buttons included, so every check mark follows
            // the new flags.
            notifyDataSetChanged();
        } else {
            fiveShowroomAlert.show();
        }
    }

    /**
     * Removes every entry equal to the asterisk-prefixed tag, ignoring case. It uses the iterator,
     * so removing entries during the walk is allowed. No limit check applies here, so untagging
     * still works when the limit is reached.
     */
    private void removeTag(String showroom_tag, int adapterPosition) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        String tag = "*" + showroom_tag;
        // With an empty selection there is nothing to rebuild, so the row is only marked untagged
        // before the list is refreshed.
        if (TagAShowroom.selectedtags.size() > 0) {
            StringBuffer sbCommaString = new StringBuffer();
            Iterator<String> iterator = TagAShowroom.selectedtags.iterator();
            while (iterator.hasNext()) {
                String search = tag;
                String text = iterator.next().toString();
                if (search.equalsIgnoreCase(text)) {
                    iterator.remove();
                }
            }

            selectedColortags.setLength(0);

            for (Object t : TagAShowroom.selectedtags) {
                String taged = t.toString();
                sbCommaString.append(taged);
                sbCommaString.append(" ");

                String tagColor = "<font color=" + "#e16a2c" + ">" + taged + "</font>";
                selectedColortags.append(tagColor);
                selectedColortags.append(" ");
            }
            if (TagAShowroom.selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                textNumberTagSelected.setText(TagAShowroom.selectedtags.size() + " " + "Tagged : ");
                textSelectedTags.setText(sbCommaString);

            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }


            // The same flip as in addTag, so a tagged row becomes untagged.
            if (showroomList.get(adapterPosition).isTged()) {
                showroomList.get(adapterPosition).setTaged(false);
            } else {
                showroomList.get(adapterPosition).setTaged(true);
            }

            if (TagAShowroom.selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.VISIBLE);
            }

        } else {
            showroomList.get(adapterPosition).setTaged(false);

        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showroomList.size();
    }

    /**
     * A non-static inner class, so it can read the adapter's mContext for the fonts and the layout
     * manager. Every row gets a category strip wired up, though only row 0 uses it while
     * headerFalg is set.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textTagMe, textShoroomgName, textMintCount, textMemberCount, textShowTag, textShowTagDesc;
        LinearLayout linearTagMe, join_linear, lienarMain, linearSub;
        public TextView texttitle,categoryLable;
        SimpleDraweeView imageShowroomThumb;
        ImageView imageCheckMark, lock_ic;
        View viewdivider;
        RecyclerView categoryList;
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
            texttitle = (TextView) view.findViewById(R.id.texttitle);
            viewdivider = view.findViewById(R.id.viewdivider);
            lienarMain = (LinearLayout) view.findViewById(R.id.lienarMain);
            linearSub = (LinearLayout) view.findViewById(R.id.linearSub);
            categoryLable = (TextView) view.findViewById(R.id.categoryLable);
            categoryLable.setTypeface(Common_fonts.getGothamBook(mContext));
            categoryList = (RecyclerView) view.findViewById(R.id.categoryList);
            PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            layoutManager.setExtraLayoutSpace(DeviceUtils.getScreenHeight(mContext));
            categoryList.setLayoutManager(layoutManager);

            textShoroomgName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            textShowTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            textShowTagDesc.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            textTagMe.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));
            textMintCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            textMemberCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

    /**
     * Refreshes only the category strip; any exception it throws is printed, not passed on.
     */
    public void notifyHorizontalAdapter() {
        try {
            categoryHoriAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the flag. The caller must refresh the list for row 0 to switch between header
     * and showroom.
     */
    public void setFalg(boolean falg) {
        this.headerFalg = falg;
    }
}
