/*
 * Shows a list of related showrooms in a RecyclerView, one card per upload_mint_list entry. Each
 * card loads the entry's tag image through Fresco, shows its member count, mint count and tag
 * text, and hides the join and star views. Tapping a card pops the host activity's fragment back
 * stack and then opens the tapped showroom by its tag, using the activity and list passed to the
 * constructor.
 */
package com.brimeria.showrooms.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.upload_mint_list;

import java.util.ArrayList;

public class RelatedShworoomsAdapter extends RecyclerView.Adapter<RelatedShworoomsAdapter.ViewHolder> {
    Activity activity;
    private FragmentManager fragmentManager;
    private ArrayList<upload_mint_list> showroomList;

    public RelatedShworoomsAdapter(Activity context, ArrayList<upload_mint_list> list) {
        this.showroomList = list;
        this.activity = context;
        // The cast requires an AppCompatActivity; any other Activity throws ClassCastException
        // here, before the adapter is usable.
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.showroom_tab_layout_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //Load the showroom's tag image
        Uri imageUri1 = Uri.parse(showroomList.get(position).getTag_img());
        // Both URIs come from the same tag image, so the low-resolution request and the final
        // request load the same address.
        Uri imageUri2 = Uri.parse(showroomList.get(position).getTag_img());
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(imageUri1))
                .setImageRequest(ImageRequest.fromUri(imageUri2))
                .setOldController(holder.grid_show_images.getController());
        AbstractDraweeController controller1 = controller.build();
        holder.grid_show_images.setController(controller1);

        // Appending "" turns each value into a String, so setText shows it as text; a null tag
        // text would appear as "null".
        holder.follower_icon_num.setText(showroomList.get(position).getMember_count() + "");
        holder.mint_count.setText(showroomList.get(position).getMint_count() + "");
        holder.new_sport.setText(showroomList.get(position).getTag_text() + "");
        // Both views are hidden on every bind, so a recycled row never shows them.
        holder.join.setVisibility(View.GONE);
        holder.star_option.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return showroomList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView join, follower_icon_num, mint_count, new_sport, star_option;
        SimpleDraweeView grid_show_images;

        public ViewHolder(View itemView) {
            super(itemView);
            join = itemView.findViewById(R.id.join);
            follower_icon_num = itemView.findViewById(R.id.follower_icon_num);
            mint_count = itemView.findViewById(R.id.mint_count);
            new_sport = itemView.findViewById(R.id.new_sport);
            star_option = itemView.findViewById(R.id.star_option);
            grid_show_images = itemView.findViewById(R.id.grid_show_images);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back stack is popped first, then the showroom tag is read at the
                    // holder's current position and passed to gotoParticularShowroom together with
                    // the activity.
                    fragmentManager.popBackStack();
                    String showroom_id = showroomList.get(getAdapterPosition()).getShowroom_tag();
                    ComanMethods.getComanMethod();
                    ComanMethods.gotoParticularShowroom(activity, showroom_id);
                }
            });

        }
    }
}
