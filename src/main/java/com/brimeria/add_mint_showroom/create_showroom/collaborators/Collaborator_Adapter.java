/*
 * Shows candidate collaborators as rows with a round thumbnail, a name and a checkbox, and keeps
 * each checkbox in step with the owning Collaborators screen's s_collaborators list. Checking a
 * row appends its entry to that list and records its id in a local set. Unchecking removes entries
 * with a matching id. After either change, rows whose ids are in the set move to the top and the
 * list redraws. The backing list is the same object the activity fills, so this reordering is
 * visible to the activity too.
 */
package com.brimeria.add_mint_showroom.create_showroom.collaborators;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.beans.collaborator_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.HashSet;

public class Collaborator_Adapter extends BaseAdapter
{
	Context context;
	int layout;
	ArrayList<collaborator_list> collaboratorList;
	View_Holder vh;

	Collaborators collaborators;

	public Collaborator_Adapter(Context context, int resources, ArrayList<collaborator_list> list,Collaborators collaborators) {
		this.context=context;
		this.layout=resources;
		this.collaboratorList=list;
		this.collaborators = collaborators;

		// Rows with an empty or failing image URI show loading_image instead. Loaded images are
		// cached in memory and on disk and drawn as circles.
		options1 = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new CircleBitmapDisplayer(0, 0))
				.build();
	}
	DisplayImageOptions options1;
	@Override
	public int getCount() {
		return collaboratorList.size();
	}

	@Override
	public Object getItem(int position) {
		return collaboratorList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a new row view are built on every call, so the recycled convertView is
		// never reused. The tag set below is not read back anywhere here.
		vh =new View_Holder();
		 convertView=AppCommon.createView((Activity)context, layout);

		vh.user_thumb_image = (ImageView) convertView.findViewById(R.id.user_thumb_image);
		vh.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		vh.name=(TextView) convertView.findViewById(R.id.name);

		vh.name.setTypeface(Common_fonts.GetTyface_HelveticalNeue(context));

		convertView.setTag(vh);
		
    	ImageLoader.getInstance().displayImage(collaboratorList.get(position).getUser_thumb_image(), vh.user_thumb_image,
    			options1);

		vh.name.setText(collaboratorList.get(position).getUser_name());

	// Pre-check users that are already chosen as collaborators
	if(collaborators != null){
		// The box starts checked when any entry in s_collaborators has the same id as this row,
		// compared ignoring case.
		for(int j =0;j<collaborators.s_collaborators.size();j++){
			if(collaborators.s_collaborators.get(j).getUser_id().equalsIgnoreCase(collaboratorList.get(position).getUser_id()))
					vh.checkBox.setChecked(true);
		}
	}

		// The listener is attached only after the pre-check above. Otherwise setting the initial
		// state would fire it and add the user a second time.
		vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
			try{
					if(collaborators != null){
						if(b == false)
						{
							for(int i = 0; i< collaborators.s_collaborators.size();i++)
							{
								if(collaborators.s_collaborators.get(i).getUser_id().equalsIgnoreCase(collaboratorList.get(position).getUser_id())){
									collaborators.s_collaborators.remove(i);
									selectedUserIds.remove(collaboratorList.get(position).getUser_id());
								}
							}

						}
						else{
							collaborators.s_collaborators.add(collaboratorList.get(position));
							selectedUserIds.add(collaboratorList.get(position).getUser_id());

						}
						// Reordering changes which entry sits at each position, so the list must
						// be redrawn to match the new order.
						sortSelectedItemsOnTop();
						notifyDataSetChanged();
					}
				}catch (Exception e){
				e.printStackTrace();
			}

			}
		});

		return convertView;
	}
	/**
	 * Starts empty. Ids that were pre-selected through s_collaborators enter this set only once
	 * their box is checked in this adapter.
	 */
	private HashSet<String> selectedUserIds = new HashSet<>();

	/**
	 * Splits the list into selected and unselected entries without changing the order inside
	 * either group. For example, [A, B, C] with only C selected becomes [C, A, B]. The list is
	 * rebuilt in place rather than replaced.
	 */
	void sortSelectedItemsOnTop() {
		ArrayList<collaborator_list> selectedItems = new ArrayList<>();
		ArrayList<collaborator_list> unselectedItems = new ArrayList<>();

		for (collaborator_list item : collaboratorList) {
			if (selectedUserIds.contains(item.getUser_id())) {
				selectedItems.add(item);
			} else {
				unselectedItems.add(item);
			}
		}

		collaboratorList.clear();
		collaboratorList.addAll(selectedItems);
		collaboratorList.addAll(unselectedItems);

	}


	class View_Holder{

		ImageView user_thumb_image;
		TextView name;
		CheckBox checkBox;
	}


	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int po) {
		return po;
	}

}
