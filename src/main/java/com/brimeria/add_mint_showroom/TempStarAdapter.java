/*
 * Autocomplete adapter that suggests showrooms whose names contain the typed text, ignoring case.
 * Filtering scans a copy of the starting list and loads the matches into the adapter. A chosen
 * suggestion is inserted as "@" plus its name and a trailing space.
 */
package com.brimeria.add_mint_showroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;

import java.util.ArrayList;
import java.util.List;

public class TempStarAdapter  extends  ArrayAdapter<ShowRoomBean>
	 implements Filterable{
	
	Context context; int resource, textViewResourceId; 
	List<ShowRoomBean> items, tempItems, suggestions;
	
	public TempStarAdapter(Context context, int resource, List<ShowRoomBean> items) {
		super(context, resource,items);
		
		this.context = context;
		this.resource = resource;
		this.textViewResourceId = textViewResourceId;
		this.items = items;
		// ArrayAdapter keeps items as its backing list, so clear() and add() in publishResults
		// change it. This copy keeps the full original list for every later search.
		tempItems = new ArrayList<ShowRoomBean>(items);
		suggestions = new ArrayList<ShowRoomBean>();
	}

	 
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.hashatstar_dropdown, parent, false);
		}
		ShowRoomBean cname = items.get(position);
		if (cname != null) {
			TextView lblName = (TextView) view.findViewById(R.id.name_title);
			if (lblName != null)
				lblName.setText(cname.getShowRoomName() + "");
		}
		return view;
	}
	
	
	Filter nameFilter = new Filter() {
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			// For example, a showroom named Loft becomes the text "@Loft " in the field.
			String str=((ShowRoomBean) resultValue).getShowRoomName()+" ";
			return "@"+str;
		}
		
		@Override
		protected Filter.FilterResults performFiltering(CharSequence constraint) {
			// A null constraint returns empty results with count 0, which leaves the shown list
			// unchanged.
			if (constraint != null) {
				List<ShowRoomBean> suggestions = new ArrayList<ShowRoomBean>();
				for (ShowRoomBean people : tempItems) {
					// Matching is a lower-cased substring test. For example, "lo" matches both
					// "Loft" and "Hello Hall".
					if (people.getShowRoomName().toLowerCase().contains(constraint.toString().toLowerCase())) {
						suggestions.add(people);
					}
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
				return filterResults;
			} else {
				return new FilterResults();
			}
		}
		
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			List<ShowRoomBean> filterList = (ArrayList<ShowRoomBean>) results.values;
			// The list is replaced only when there is at least one match, so typing text with no
			// match keeps the previous suggestions. Each add also notifies listeners.
			if(results != null && results.count > 0) {
				clear();
				for (ShowRoomBean people : filterList) {
					add(people);
					notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public Filter getFilter() {
		return nameFilter;
	}
}
