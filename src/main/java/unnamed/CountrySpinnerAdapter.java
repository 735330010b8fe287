/*
 * Feeds a spinner of Country items, showing each country's name in the drop-down rows. It can look
 * up a country's position by ISO code, with HR used as the default.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.country.Country;

import java.util.List;

public class CountrySpinnerAdapter extends ArrayAdapter<Country> implements SpinnerAdapter {

    public LayoutInflater inflater;
    public List<Country> countries;

    public CountrySpinnerAdapter(Context context, List<Country> objects) {
        super(context, R.layout.country_spinner_item, objects);
        this.inflater = LayoutInflater.from(context);
        this.countries = objects;
    }

    /**
     * A row is inflated only when no view is offered for reuse; a reused row already carries its
     * CountryViewHolder as tag, so findViewById runs once per row.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        CountryViewHolder holder;

        if (convertView == null) {
            view = this.inflater.inflate(R.layout.country_spinner_item, parent, false);
            holder = new CountryViewHolder();
            holder.textView = (TextView)view.findViewById(R.id.tvCountry);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CountryViewHolder) view.getTag();
        }

        Country country = getItem(position);
        holder.textView.setText(country.getCountryName());

        return view;
    }

    /**
     * Position of the HR entry, or 0 when it is absent.
     */
    public int getDefaultPosition() {
        return this.getPositionForIsoCode("HR");
    }

    /**
     * Compares ISO codes ignoring case, e.g. for the list [AT, HR] the code "hr" returns 1. A code
     * not found, or a null list, also returns 0, the same as a match on the first item.
     */
    public int getPositionForIsoCode(String isoCode) {
        int pos = 0;
        if (this.countries != null) {
            for(Country c: this.countries) {
                if (c.getIsoCode().toLowerCase().equals(isoCode.toLowerCase())) {
                    return pos;
                } else {
                    pos++;
                }
            }
        }

        return 0;
    }

    /**
     * Caches the row's TextView in the view's tag so reused rows skip the lookup.
     */
    public static class CountryViewHolder {
        public TextView textView;
    }
}
