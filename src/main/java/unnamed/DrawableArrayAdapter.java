/*
 * Shows strings in the platform's select-dialog row layout, with an icon drawn left of each row's
 * text. Items and icons are paired by position, so the icons array needs at least as many entries
 * as the items array.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class DrawableArrayAdapter extends ArrayAdapter<String> {

    public List<Integer> icons;

    public DrawableArrayAdapter(Context context, String[] items, Integer[] icons){
        super(context, android.R.layout.select_dialog_item, items);
        // The list wraps the icons array, so getView reads each icon id at the same index as its
        // row.
        this.icons = Arrays.asList(icons) ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = super.getView(position, convertView, parent);

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        //put the image on the text view
        textView.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), 0, 0, 0);

        // Converts 12 dp to pixels for the screen density, and the cast drops the fraction; for
        // example, a density of 2.0 gives 24 px.
        textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));

        return view;
    }
}
