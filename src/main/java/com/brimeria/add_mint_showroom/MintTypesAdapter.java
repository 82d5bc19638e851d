/*
 * List adapter that shows mint types as pill-shaped text buttons and keeps exactly one marked
 * after a tap. Selection lives in the MintTypeBean objects of the list given by the caller, so the
 * caller sees the change too. A tap also stores the chosen id and name through
 * SharedPreferencesData and redraws the list.
 */
package com.brimeria.add_mint_showroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;

public class MintTypesAdapter extends BaseAdapter {
	Context context; ArrayList<MintTypeBean>listMintType= new ArrayList<MintTypeBean>(); 
	LayoutInflater mLayoutInflater;

	public MintTypesAdapter(Context context,ArrayList<MintTypeBean>listMintType) {

		this.context=context;
		this.listMintType=listMintType;
		this.mLayoutInflater = LayoutInflater.from(context);
	}

	class ViewHolder {
		TextView text;
	}
	
	@Override
	public int getCount() {
		return listMintType.size();
	}

	@Override
	public Object getItem(int position) {
		return listMintType.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	public View getView( final int position, View convertView, ViewGroup parent) {
		  
		// A fresh holder is used only when a row is inflated; recycled rows replace it with the
		// holder saved in their tag.
		ViewHolder holder = new ViewHolder();
		
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.minttype_repeat_item, parent, false);
			
			holder.text=(TextView)convertView.findViewById(R.id.text);	
			
			
			holder.text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		  // Both branches set background and text colour, because a recycled row still carries the
		  // style of the item it showed before.
		  if(listMintType.get(position).isItemSelected()){
			                    
			  holder.text. setBackground( context.getResources().getDrawable(R.drawable.minttype_btn_round_blue));
			  holder.text.setTextColor(context.getResources().getColor(R.color.white));
		 } 
	
		         else {
			               
				  holder.text. setBackground( context.getResources().getDrawable(R.drawable.btn_roundblue_bgwhite));
                  holder.text.setTextColor(context.getResources().getColor(R.color.mintype_blue));
				  
		} 
		  // Only the label is shortened here; the preference saved on tap keeps the full name.
		  if(listMintType.get(position).getName().equalsIgnoreCase("None: My Followers Only"))
			  holder.text. setText("None");  
		  else
		  holder.text. setText(""+listMintType.get(position).getName());  
		
		holder.text.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// The context must be an Activity, or this cast throws.
				AppCommon.hideSoftKeyboard((Activity) context);
				// Clearing every flag before setting the tapped one keeps the selection single.
				// For example, if item 0 is selected and item 2 is tapped, item 0 becomes false,
				// item 2 becomes true, and notifyDataSetChanged restyles both rows.
				for(int i=0;i<listMintType.size();i++ ){
				  
					listMintType.get(i).setItemSelected(false);
				}
				listMintType.get(position).setItemSelected(true);
				
				SharedPreferencesData.setCategoryId1(context, listMintType.get(position).getId());	
				SharedPreferencesData.setCategory(context,listMintType.get(position).getName());
				 notifyDataSetChanged();
			}
		});

		
		
		
		
		return convertView;
	}

}
