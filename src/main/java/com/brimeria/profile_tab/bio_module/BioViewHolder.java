/*
 * Caches the views of one bio_mint_list_item row by id so BioRecyclerViewAdapter can set them on
 * each bind without lookups, and applies two Common_fonts typefaces once when the holder is
 * created.
 */
package com.brimeria.profile_tab.bio_module;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class BioViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout img_lay, empty_lay;
    public ImageView bio_imgsource, imageVideoIcon, bio_mint_edit_icon;
    public TextView bio_mint_title, bio_mint_desc;
     /**
      * Package-private, unlike the other views; BioRecyclerViewAdapter reaches it from the same
      * package.
      */
     ProgressBar progressbar;
    public BioViewHolder(View itemView) {
        super(itemView);
        img_lay = (RelativeLayout) itemView.findViewById(R.id.img_lay);
        empty_lay = (RelativeLayout) itemView.findViewById(R.id.empty_lay);
        bio_imgsource = (ImageView) itemView.findViewById(R.id.bio_imgsource);
        bio_mint_title = (TextView) itemView.findViewById(R.id.bio_mint_title);
        bio_mint_desc = (TextView) itemView.findViewById(R.id.bio_mint_desc);
        imageVideoIcon = (ImageView) itemView.findViewById(R.id.imageVideoIcon);
        // The edit icon field is bound to the id bio_edit_icon, not to a bio_mint_ name.
        bio_mint_edit_icon = (ImageView) itemView.findViewById(R.id.bio_edit_icon);
        progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);

        // The title gets the bold face and the body the medium face; setting them at creation
        // means recycled holders keep them without work at bind time.
        Typeface normal = Common_fonts.getHelveticaNeueLTStdBold75(bio_mint_title.getContext());
        Typeface normal_1 = Common_fonts.getHelveticaNeueLtstd65Medium(bio_mint_title.getContext());
        bio_mint_title.setTypeface(normal);
        bio_mint_desc.setTypeface(normal_1);

    }
}
