/*
 * Turns DrawerItem entries into list rows. Each entry's ItemType picks both the layout and the
 * recycling pool, and its getId becomes the row id. Separator and user-info rows are disabled. The
 * other rows show an icon and text for ContentItem, or a title only for MenuContentItem, plus a
 * visible amount for DrawerCartItem.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;

import java.util.List;

/**
 * Rows of the navigation drawer, one view type per ItemType. The row id is the drawer item id,
 * which the drawer's click listener navigates by. Header and divider rows cannot be clicked.
 */
public class DrawerItemAdapter extends ArrayAdapter<DrawerItem> {

    public DrawerItemAdapter(Context context, List<DrawerItem> items) {
        // Layout resource 0 is never used, because getView inflates its own layout for each type.
        super(context, 0, items);
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns the ItemType ordinal, so the count must cover every constant for
        // each ordinal to stay below it.
        return ItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    @Override
    public long getItemId(int position) {
        // The int drawer id is widened to long and becomes the id passed to the ListView's click
        // listener.
        return getItem(position).getId();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the ListView that rows can differ in isEnabled, so it checks each
        // row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        ItemType type = getItem(position).getType();
        return type != ItemType.TYPE_SEPARATOR && type != ItemType.TYPE_USER_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view;
        // The ListView hands back only a convertView of the same view type, so a reused view
        // always has the layout this branch expects.
        switch (item.getType()) {
            case TYPE_SEPARATOR:
                view = convertView != null ? convertView : inflater.inflate(R.layout.drawer_list_divider, parent, false);
                break;
            case TYPE_USER_INFO:
                view = convertView != null ? convertView : inflater.inflate(R.layout.drawer_list_header, parent, false);
                DrawerHeaderItem header = (DrawerHeaderItem) item;
                ((TextView) view.findViewById(R.id.drawer_header_name)).setText(header.getName());
                ((TextView) view.findViewById(R.id.drawer_header_email)).setText(header.getEmail());
                break;
            default:
                view = convertView != null ? convertView : inflater.inflate(R.layout.drawer_list_item, parent, false);
                ImageView icon = (ImageView) view.findViewById(R.id.drawer_item_icon);
                TextView title = (TextView) view.findViewById(R.id.drawer_item_title);
                TextView amount = (TextView) view.findViewById(R.id.drawer_item_amount);
                // Every item here that is not a ContentItem is cast to MenuContentItem, so a third
                // kind of DrawerItem would throw ClassCastException.
                if (item instanceof ContentItem) {
                    // ContentItem keeps its icon resource in count.
                    ContentItem content = (ContentItem) item;
                    icon.setImageResource(content.getCount());
                    icon.setVisibility(View.VISIBLE);
                    title.setText(content.getText());
                } else {
                    icon.setVisibility(View.GONE);
                    title.setText(((MenuContentItem) item).getTitle());
                }
                // DrawerCartItem extends ContentItem, so a cart row also takes the icon branch
                // above and then shows its amount.
                if (item instanceof DrawerCartItem) {
                    amount.setText(((DrawerCartItem) item).getAmount());
                    amount.setVisibility(View.VISIBLE);
                } else {
                    // The amount is hidden explicitly so a recycled cart row does not show its old
                    // total on another item.
                    amount.setVisibility(View.GONE);
                }
                break;
        }
        return view;
    }
}
