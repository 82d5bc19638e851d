/*
 * Shows discovered showrooms as horizontal cards in a RecyclerView and can extend that list from a
 * server reply. The list passed in is kept by reference, so the caller and the adapter see the
 * same rows; parseShowrooms appends to it and then refreshes. Binding a row either loads its image
 * or hides the image view, and a tap on the image opens the showroom by its tag. Binding the last
 * row asks the owning DiscoverTrendingMints to load more. The adapter is its own responseHandler,
 * and response passes only replies keyed Showrooms to the parser.
 */
package com.brimeria.discover_tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.discover_tab.Beans.DiscoverShowroom;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.emoji_lib.EmojiExplorerView;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Showrooms_Trending_Adapter extends RecyclerView.Adapter<Showrooms_Trending_Adapter.MyViewHolders_old> implements MintShowResponseHandler {

    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    ArrayList<DiscoverShowroom> discover_Showroom_List;
    Context ncontext;
    private DiscoverTrendingMints discoverFragment;
    int showroomPagenumber = 1;

    public Showrooms_Trending_Adapter(Context context, ArrayList<DiscoverShowroom> discover_Showroom_List,DiscoverTrendingMints discoverFragment) {
        this.ncontext = context;
        this.discover_Showroom_List = discover_Showroom_List;
        this.discoverFragment = discoverFragment;
        requestHandler = new MintShowRequestHandler();
        // The adapter handles its own replies, so anything routed to responseHandler arrives in
        // response below.
        responseHandler = this;

    }

    @Override
    public MyViewHolders_old onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trendingtag_horizontal_items, parent, false);

        return new MyViewHolders_old(itemView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolders_old holder, final int position) {

        holder.trend_text.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(ncontext));

        holder.trend_image.requestLayout();
        holder.hash_tag_text.setMaxLines(4);
        holder.hash_tag_text.setEllipsize(TextUtils.TruncateAt.END);

            // An image is shown only when the URL is non-null and non-empty; otherwise the image
            // view is GONE and cannot take taps, since the click listener sits on that view.
            if(discover_Showroom_List.get(position).getShowroom_img() != null && discover_Showroom_List.get(position).getShowroom_img().length() != 0) {
                holder.hash_tag_text.setVisibility(View.GONE);
                holder.trend_image.setVisibility(View.VISIBLE);
                CommanFun.imageLoader(discover_Showroom_List.get(position).getShowroom_img(), discover_Showroom_List.get(position).getShowroom_img(), holder.trend_image);
            }
            else
            {
                holder.trend_image.setVisibility(View.GONE);
                holder.hash_tag_text.setVisibility(View.VISIBLE);
                holder.hash_tag_text.setVisibility(View.GONE);
            }

            holder.trend_text.setText(discover_Showroom_List.get(position).getShowroom_name());

        // position is the value from this bind, so a tap reads whatever row sits at that index
        // when it happens; that stays correct as long as the list is only appended to.
        holder.trend_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String showroom_code = discover_Showroom_List.get(position).getShowroom_tag();
                ComanMethods.gotoParticularShowroom(ncontext,showroom_code);
            }
        });

        // Runs each time the last row is bound: with 10 rows, binding position 9 triggers it.
        // Scrolling away and back binds that row again, so the fragment can get this call more
        // than once.
        if(position == discover_Showroom_List.size() -1) {
            discoverFragment.loadmoreShowrooms();
        }

    }



    @Override
    public int getItemCount() {
        return discover_Showroom_List.size();
    }

    @Override
    public void response(String response, String key,int page_number) {
        // The key match ignores case, so Showrooms and SHOWROOMS both reach the parser; replies
        // with any other key are dropped.
        if(key.equalsIgnoreCase("Showrooms")) {
            parseShowrooms(response,page_number);
        }
    }



    private void parseShowrooms(String response,int page_number) {
        try {
            // Every field is read with getString, so one missing key stops the loop. Rows already
            // added then stay in the list and the adapter is still refreshed.
            JSONArray showrooms_array = new JSONObject(response).getJSONArray("showrooms");
            // An empty showrooms array adds nothing and skips the refresh. A reply with no
            // showrooms array throws JSONException and reaches the refresh in that catch.
            if(showrooms_array.length() > 0) {
                for(int i=0;i<showrooms_array.length();i++) {
                    JSONObject showrooms_array_obj = showrooms_array.getJSONObject(i);


                    String showroom_img = showrooms_array_obj.getString("showroom_img");
                    String showroom_name = showrooms_array_obj.getString("showroom_name");
                    String showroom_tag = showrooms_array_obj.getString("showroom_tag");
                    String showroom_description = showrooms_array_obj.getString("showroom_description");
                    String showroom_link = showrooms_array_obj.getString("showroom_link");
                    String mint_count = showrooms_array_obj.getString("mint_count");
                    String member_count = showrooms_array_obj.getString("member_count");
                    String privacy_settings = showrooms_array_obj.getString("privacy_settings");
                    String follow_status = showrooms_array_obj.getString("follow_status");
                    String showroom_id = showrooms_array_obj.getString("showroom_id");
                    String show_option = showrooms_array_obj.getString("show_option");

                    // The last three constructor arguments get empty strings for every row built
                    // from this reply.
                    DiscoverShowroom showroom_obj = new DiscoverShowroom(showroom_img,showroom_name,showroom_tag,showroom_description,showroom_link,mint_count,member_count,privacy_settings,follow_status,showroom_id,show_option,"","","");
                    discover_Showroom_List.add(showroom_obj);

                }

                notifyDataSetChanged();

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            notifyDataSetChanged();
        } catch (Exception e) {
            // Only JSONException leads to a refresh; any other exception skips it, leaving rows
            // added before the failure unseen until a later notify.
            e.printStackTrace();
        }
    }

    /**
     * Holds the three views of one card. hash_tag_text is cast to EmojiExplorerView, so that id
     * must name an EmojiExplorerView in the layout or the cast throws.
     */
    public class MyViewHolders_old extends RecyclerView.ViewHolder {
        SimpleDraweeView trend_image;
        TextView hash_tag_text;
        TextView trend_text;

        public MyViewHolders_old(View itemView) {
            super(itemView);
            trend_image = (SimpleDraweeView) itemView.findViewById(R.id.trend_image);
            trend_text = (TextView) itemView.findViewById(R.id.trend_text);
            hash_tag_text = (EmojiExplorerView) itemView.findViewById(R.id.hash_tag_text);
        }
    }

}
