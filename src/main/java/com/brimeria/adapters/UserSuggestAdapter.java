/*
 * Feeds user-mention suggestions to an autocomplete dropdown from a fixed ShowRoomBean array. Each
 * user_list row shows a round avatar and the name passed through AppCommon.reverseReplaceTexts.
 * getView loads the avatar through Universal Image Loader when a URL is given and otherwise shows
 * a default picture as the background. The Filter returns every item for any non-null text, and a
 * picked suggestion becomes "@" plus the trimmed name.
 */
package com.brimeria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.List;

public class UserSuggestAdapter extends ArrayAdapter<ShowRoomBean> implements Filterable {

    final String TAG = "ShowroomSuggestAdapter.java";
    ShowRoomBean data[] = null;
    Context mContext;
    int layoutResourceId;
    /**
     * Built as a field initializer, before the constructor stores data; it reads data only when
     * filtering runs, which is after construction.
     */
    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Used when a suggestion is chosen, e.g. " ana " becomes "@ana"; only the ends of the
            // name are trimmed.
            return "@" + ((ShowRoomBean) resultValue).getShowRoomName().trim();

        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Runs on a worker thread; a null constraint returns results with count 0 and null
            // values.
            if (constraint != null) {
                // every item is offered, whatever the typed text
                List<ShowRoomBean> suggestions = new ArrayList<>();

                for (ShowRoomBean element : data) {
                    suggestions.add(element);
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();


            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults result) {
            // the shown list is left unchanged
        }

    };
    View convertView;
    DisplayImageOptions options1;

    public UserSuggestAdapter(Context mContext, int layoutResourceId, ShowRoomBean[] data) {
        super(mContext, R.layout.list_item_cell, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.convertView = convertView;

        // Empty or failed URIs show loading_image; bitmaps are cached in memory and on disk,
        // turned by their EXIF orientation and drawn as a circle. These options are rebuilt on
        // every call.
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(0), 0))
                .build();

        try {
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.user_list, parent, false);
                this.convertView = convertView;
            }
            // object item based on the position
            final ShowRoomBean objectItem = data[position];
            TextView login_usename = (TextView) convertView.findViewById(R.id.at_username);
            ImageView profile_pic = (ImageView) convertView.findViewById(R.id.user_image);

            // An empty avatar sets the default picture as the background, not as the image. Any
            // image from a recycled view is cleared first so it is not drawn over it.
            if (objectItem.getAvatar().length() > 0) {

                // An avatar of one or more characters is loaded asynchronously into this ImageView
                // with the options above.
                ImageLoader.getInstance().displayImage(
                        objectItem.getAvatar(),
                        profile_pic, options1);

            } else {
                // Stops a load still pending for this view from an earlier bind, so it cannot
                // finish after the image is cleared and cover the default picture.
                ImageLoader.getInstance().cancelDisplayTask(profile_pic);
                profile_pic.setImageDrawable(null);
                profile_pic.setBackgroundResource(R.drawable.default_profile_picture);
            }

            login_usename.setText("" + AppCommon.reverseReplaceTexts(objectItem.getShowRoomName().toString()));
            login_usename.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the recycled or newly inflated row; if an exception is thrown, it is printed and
        // the row is returned as far as it was filled.
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

}
