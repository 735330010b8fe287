package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.function.Function;

/**
 * Filterable list of post offices of any model type, built like PostOfficeDemoAdapter. The label
 * gives each row its text, and the filter searches the same text. allItems holds the unfiltered
 * set, the adapter's own list what is shown.
 */
public class PostOfficeAdapter<T> extends ArrayAdapter<T> {

	public Function<T, String> label;
	public List<T> allItems;
	public Filter filter;

	public PostOfficeAdapter(Context context, List<T> items, Function<T, String> label) {
		super(context, android.R.layout.simple_list_item_1, items);
		this.label = label;
		allItems = new ArrayList<T>(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(label.apply(getItem(position)));
		return view;
	}

	/**
	 * Takes the adapter's current contents as the unfiltered set.
	 */
	public void resetItems() {
		allItems = new ArrayList<T>();
		for (int i = 0; i < getCount(); i++) {
			allItems.add(getItem(i));
		}
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new PostOfficeFilter();
		}
		return filter;
	}

	public class PostOfficeFilter extends Filter {

		/**
		 * Every whitespace-separated token of the query must appear in the label, ignoring case.
		 */
		public final boolean matches(T item, String query) {
			String text = label.apply(item).toLowerCase();
			StringTokenizer tokens = new StringTokenizer(query.toLowerCase().trim());
			while (tokens.hasMoreTokens()) {
				if (!text.contains(tokens.nextToken())) {
					return false;
				}
			}
			return true;
		}

		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
			List<T> items = new ArrayList<T>();
			// A null or empty query returns the whole unfiltered list.
			for (T item : allItems) {
				if (constraint == null || matches(item, constraint.toString())) {
					items.add(item);
				}
			}
			result.values = items;
			result.count = items.size();
			return result;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void publishResults(CharSequence constraint, FilterResults results) {
			setNotifyOnChange(false);
			clear();
			addAll((List<T>) results.values);
			notifyDataSetChanged();
		}
	}
}
