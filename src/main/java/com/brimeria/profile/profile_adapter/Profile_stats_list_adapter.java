/*
 * Fills a list with profile statistic rows, each pairing an icon, a label and a value taken from
 * three parallel arrays at the same position. Rows are inflated once and then recycled, with their
 * child views cached in a holder kept as the view's tag.
 */
package com.brimeria.profile.profile_adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.AppCommon;

public class Profile_stats_list_adapter extends BaseAdapter{
	private Integer[] imageId;
	private String[] statsText;
	private Context context;
	int layout;
	private String[] proval;
	public Profile_stats_list_adapter(Activity context,
			int layout, Integer[] imageId) {
		this.imageId=imageId;
		this.context=context;
		this.layout=layout;
	}
	public Profile_stats_list_adapter(Activity context,
			int layout, Integer[] imageId,
			String[] statsText, String[] proval) {
		this.imageId=imageId;
		this.statsText=statsText;
		this.context=context;
		this.layout=layout;
		this.proval=proval;
	}

	@Override
	public int getCount() {
		// The icon array alone sets the row count, so statsText and proval are read at every index
		// below its length.
		return imageId.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position itself, not an array element.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cView, ViewGroup parent) {
		LayoutInflater layoutInflater=LayoutInflater.from(context);
		ViewHolder holder=new ViewHolder();
		// With no recycled row, the item layout is inflated and its child lookups and typefaces
		// are done once here.
		if (cView == null) {
			Log.d("adapter", "adapter");
			 cView = layoutInflater.inflate(R.layout.stats_list_item, null, true);
			 holder.img_view=(ImageView)cView.findViewById(R.id.hivefive_icon);
			 holder.hivefive_text_states=(TextView)cView.findViewById(R.id.hivefive_text_states);
			 holder.hivefive_count_total_text=(TextView)cView.findViewById(R.id.hivefive_count_total_text);
			 holder.img_view.setAdjustViewBounds(true);
			 holder.hivefive_text_states.setTypeface(AppCommon.getTypeface(context));
			 holder.hivefive_count_total_text.setTypeface(AppCommon.getTypeface(context));
			 cView.setTag(holder);
			}
			else{
				// A recycled row already carries its holder, so lookups and typeface setup are
				// skipped.
				holder=(ViewHolder) cView.getTag();
			}
		holder.img_view.setImageResource(imageId[position]);
		holder.hivefive_count_total_text.setText(proval[position]);
		holder.hivefive_text_states.setText(statsText[position]);
		return cView;
	}
	static class ViewHolder{
		TextView hivefive_count_total_text;
		TextView hivefive_text_states;
		ImageView img_view;
		RelativeLayout relativeLayout;
		ProgressBar progressBar;
	}
}
