/*
 * Loads the bundled countries JSON raw resource into a list of Country objects with Gson, and maps
 * such a list to country names. Each Context-based call re-opens and re-parses the resource. The
 * list overload skips that work when the caller already holds the parsed list.
 */
package hr.ixbedor.hpmbox.model.country;

import android.content.Context;

import hr.ixbedor.hpmbox.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CountryService {

    public static List<Country> getCountries(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.countries);
        Reader reader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        Gson gson = new Gson();

        // The finally block closes the reader even when Gson throws on malformed JSON. A failing
        // close is swallowed so it cannot replace the parsed result or the original exception.
        try {
            // The anonymous TypeToken subclass keeps the generic type List<Country>, which erasure
            // would otherwise lose, so Gson builds Country elements instead of plain maps.
            return gson.fromJson(bufferedReader, new TypeToken<List<Country>>() {
            }.getType());
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static List<String> getCountryNames(Context context) {
        List<Country> countries = getCountries(context);
        List<String> countryNames = new ArrayList<>(countries.size());

        for (Country country : countries)
            countryNames.add(country.getCountryName());

        return countryNames;
    }

    public static List<String> getCountryNames(List<Country> countries) {
        List<String> countryNames = new ArrayList<>(countries.size());
        for (Country country : countries)
            countryNames.add(country.getCountryName());

        return countryNames;
    }
}
