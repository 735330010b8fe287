/*
 * Fills grid cells from a fixed array of TelegramDesign. The description is set directly, and the
 * picture is loaded asynchronously by Picasso from the design's image url.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.mbox.model.telegram.TelegramDesign;

/**
 * Grid of telegram designs: each cell shows the design's picture and description.
 */
public class DesignAdapter extends ArrayAdapter<TelegramDesign> {

	public DesignAdapter(Context context, TelegramDesign[] designs) {
		super(context, R.layout.telegram_picture_grid_item, designs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its layout, so inflation happens only for cells the grid has not
		// created yet.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.telegram_picture_grid_item, parent, false);
		}
		TelegramDesign design = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_telegram_picture_grid_item_description)).setText(design.getDescription());
		// The placeholder shows until the download finishes, and the error drawable replaces it if
		// loading fails. Picasso cancels an earlier request for the same ImageView, so a recycled
		// cell does not end up showing a previous design's picture.
		Picasso.with(getContext()).load(design.getImageUrl()).placeholder(R.drawable.telegram_placeholder)
				.error(R.drawable.telegram_error).into((ImageView) convertView.findViewById(R.id.iv_telegram_picture_grid_item_image));
		return convertView;
	}
}
