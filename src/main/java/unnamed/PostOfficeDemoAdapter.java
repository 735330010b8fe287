/*
 * Shows post offices in a list and narrows them by typed text. The adapter keeps its own copy of
 * every item in allItems, and the filter searches that copy on each query. publishResults then
 * replaces the displayed contents with the matches, which are also kept in visibleItems. Because
 * the search never reads the displayed list, clearing the filter text brings back the full set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.postoffice.PostOfficeDemo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PostOfficeDemoAdapter extends ArrayAdapter<PostOfficeDemo> {
	
	/**
	 * Holds a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
		public RelativeLayout container;
		public TextView addressView;
		public TextView zipView;
	}

	public LayoutInflater inflater;
	public List<PostOfficeDemo> allItems;
	public List<PostOfficeDemo> visibleItems;
	public PostOfficeFilter filter;
	
	public PostOfficeDemoAdapter(Context context, List<PostOfficeDemo> items) {
		super(context, R.layout.post_office_demo_list_item, items);
		inflater = LayoutInflater.from(context);
		// These are copies of the caller's list, so the adapter's later clear and add calls do not
		// shrink allItems.
		allItems = new ArrayList<PostOfficeDemo>();
		allItems.addAll(items);
		visibleItems = new ArrayList<PostOfficeDemo>();
		visibleItems.addAll(items);
	}
	
	@Override
	public Filter getFilter() {
	    // Created on the first request and reused afterwards.
	    if (filter == null){
	        filter = new PostOfficeFilter();
	    }
	    return filter;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Only a new row is inflated and given a holder; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.post_office_demo_list_item, parent, false);
			
			holder = new ViewHolder();
			holder.container = (RelativeLayout)convertView.findViewById(R.id.rl_post_office_demo_list_item_container);
			holder.addressView = (TextView)convertView.findViewById(R.id.tv_post_office_demo_list_item_address);
			holder.zipView = (TextView)convertView.findViewById(R.id.tv_post_office_demo_list_item_zip_with_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		PostOfficeDemo po = getItem(position);
		if (po != null) {
			holder.addressView.setText(po.getOfficeAddress());
			holder.zipView.setText(po.getZipWihtOfficeName());
		}
		
		return convertView;
	}

	/**
	 * Rebuilds both lists from what the adapter currently holds, so after a filter has run,
	 * allItems becomes the filtered set rather than the full one.
	 */
	public void resetItems() {
		allItems = new ArrayList<PostOfficeDemo>();
		visibleItems = new ArrayList<PostOfficeDemo>();
		
		for (int i = 0; i < getCount(); i++) {
			allItems.add(getItem(i));
			visibleItems.add(getItem(i));
		}
	}
	
	public class PostOfficeFilter extends Filter {

		/**
		 * Every whitespace-separated token of the lower-cased, trimmed filter must occur in the
		 * lower-cased zip-with-name or address. For "main 21", each of the two tokens must be
		 * found in one of those fields. A blank filter yields no tokens and matches everything.
		 */
		public final boolean matchesDemo(PostOfficeDemo item, String filterString) {
			StringTokenizer tokens = new StringTokenizer(filterString.toLowerCase().trim());
			
			while (tokens.hasMoreElements()) {
				String token = tokens.nextElement().toString();
				String zipName = item.getZipWihtOfficeName().toLowerCase();
                String address = item.getOfficeAddress();
                if (zipName.contains(token) || address.toLowerCase().contains(token)) {
                	// ok
                } else {
                	return false;
                }
			}
			
			return true;
		}
		
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
	        // A null or empty constraint returns allItems itself, not a copy, so every item
	        // becomes visible again.
	        if (constraint != null && constraint.toString().length() > 0) {
	                ArrayList<PostOfficeDemo> filteredItems = new ArrayList<PostOfficeDemo>();

	                for(int i = 0; i < allItems.size(); i++) {

	                        PostOfficeDemo po = allItems.get(i);
	                
	                        if (matchesDemo(po, constraint.toString())) {
	                                filteredItems.add(po);
	                        }

	                }
	                
	                result.count = filteredItems.size();
	                result.values = filteredItems;
	        } else {
	                synchronized(this) {
	                        result.values = allItems;
	                        result.count = allItems.size();
	                }
	        }
	        return result;
		}

		/**
		 * Replaces the adapter's displayed contents with the filter result one item at a time,
		 * leaving allItems untouched.
		 */
		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			visibleItems = (ArrayList<PostOfficeDemo>)results.values;
	        notifyDataSetChanged();
	        clear();
	        for(int i = 0, l = visibleItems.size(); i < l; i++)
	        	add(visibleItems.get(i));
		}

	}
	
}
