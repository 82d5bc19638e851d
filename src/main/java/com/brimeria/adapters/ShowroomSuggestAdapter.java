/*
 * Feeds showroom suggestions to an autocomplete dropdown from a fixed ShowRoomBean array. Each
 * list_item_cell row shows a round avatar and the showroom name, plus a lock icon for private
 * showrooms. getView reuses or inflates the row, loads the avatar through Universal Image Loader
 * and picks the visible views by the item's private mode. It also attaches a touch listener that
 * hides the keyboard when the list is dragged. The Filter returns every item for any non-null
 * text, and a picked suggestion is written back as "*" plus the trimmed name.
 */
package com.brimeria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class ShowroomSuggestAdapter extends ArrayAdapter<ShowRoomBean> implements
        Filterable {

    final String TAG = "ShowroomSuggestAdapter.java";
    /**
     * The base class holds this same array, so getView positions stay within its length.
     */
    ShowRoomBean data[] = null;
    Context mContext;
    int layoutResourceId;
    DisplayImageOptions options1;

    public ShowroomSuggestAdapter(Context mContext, int layoutResourceId,
                                  ShowRoomBean[] data
    ) {
        super(
                mContext,
                R.layout.list_item_cell,
                data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Empty or failed avatar URIs show loading_image; bitmaps are cached in memory and on
        // disk, turned by their EXIF orientation and drawn as a circle. These options are rebuilt
        // on every call.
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
                convertView = inflater.inflate(R.layout.list_item_cell, parent,
                        false);
            }

            // object item based on the position
            final ShowRoomBean objectItem = data[position];

            // get the views of the row
            TextView login_usename = (TextView) convertView
                    .findViewById(R.id.content);

            TextView showroom_usename = (TextView) convertView
                    .findViewById(R.id.name_title);
            ImageView showroom = (ImageView) convertView.findViewById(R.id.profile_picture);

            ImageView locked_img = (ImageView) convertView.findViewById(R.id.status_image);

            showroom_usename.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

            if (objectItem != null) {
                // An empty avatar is loaded too, so the empty-URI image is shown and a recycled
                // ImageView does not keep whatever it last showed.
                ImageLoader.getInstance().displayImage(
                        objectItem.getAvatar(),
                        showroom, options1);
            }


            // The match ignores case, so "on" and "ON" both mark the showroom private. The lock
            // view is set VISIBLE here and GONE in the other branches, so a recycled row does not
            // keep a lock from an earlier item.
            if (objectItem.getPrivateMode_Status().equalsIgnoreCase("on")) {

                // private showrooms get the lock icon
                try {
                    // Each branch has its own try, so a failure while filling the views is printed
                    // and getView still goes on to attach the touch listener.
                    showroom_usename.setText("" + AppCommon.reverseReplaceTexts(objectItem.getShowRoomName().toString()));

                    login_usename.setVisibility(View.GONE);

                    locked_img.setVisibility(View.VISIBLE);
                    locked_img.setImageResource(R.drawable.lock_icon_orange);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {

                // Both session-type branches set the same views, so a non-private row looks the
                // same for "anyone" and for any other type; the content view is hidden in all
                // three branches.
                if (objectItem.getSessionType().compareToIgnoreCase("anyone") == 0) {
                    try {
                        showroom_usename.setText("" + AppCommon.reverseReplaceTexts(objectItem.getShowRoomName()));
                        locked_img.setVisibility(View.GONE);


                        login_usename.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        showroom_usename.setText("" + AppCommon.reverseReplaceTexts(objectItem.getShowRoomName()));
                        locked_img.setVisibility(View.GONE);

                        login_usename.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // A final copy is needed because the anonymous listener cannot capture convertView,
            // which this method reassigns.
            final View conv = convertView;


            // Set on every call, so it replaces the listener a recycled row had before.
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // hide the keyboard while the suggestions are scrolled
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(conv.getWindowToken(), 0);
                        return false;
                    }

                    // Returning false in both paths leaves the event unconsumed, so the list still
                    // scrolls and rows can still be clicked.
                    return false;
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {

            e.printStackTrace();
        }


        // If an exception escapes the inner blocks, the row is returned as far as it was filled.
        return convertView;

    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {

            try {

                // A picked showroom named " loft " is written back as "*loft"; if the name is null
                // or the value is not a ShowRoomBean, the catch below makes the result "".
                return "*" + ((ShowRoomBean) resultValue).getShowRoomName().trim();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public String replaceTexts(String name) {
            String replaceString = "";
            for (int i = 0; i < name.trim().length(); i++) {
                if (name.charAt(i) == ' ') {
                    replaceString += "˙";
                } else {
                    replaceString += name.charAt(i);
                }
            }
            return replaceString;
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

    @Override
    public Filter getFilter() {
        return mFilter;
    }


}
