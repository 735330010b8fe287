/*
 * Parses the post office place JSON raw resource into PostOffice objects with Gson on every call,
 * with no caching. The reader is closed in a finally block, so it is released even when parsing
 * throws.
 */
package hr.ixbedor.hpmbox.model.postoffice;

import android.content.Context;

import hr.ixbedor.hpmbox.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PostOfficeService {

    static public List<PostOffice> getAllPostOffices(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.post_offices_place);
        Reader reader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        Gson gson = new Gson();

        // The TypeToken subclass keeps the element type as PostOffice for Gson. An IOException
        // from close is ignored so it cannot mask the outcome of parsing.
        try {
            return gson.fromJson(bufferedReader, new TypeToken<List<PostOffice>>() {
            }.getType());
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
