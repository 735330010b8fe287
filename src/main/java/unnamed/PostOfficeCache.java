/*
 * Holds the post office list in memory under a key for the current day. store saves a list only
 * when fetch finds nothing usable, and fetch returns null when the stored time is too old or no
 * entry exists under today's key.
 */
package unnamed;

import androidx.collection.LruCache;

import hr.ixbedor.mbox.model.postoffices.PostOffice;

import java.util.Calendar;
import java.util.List;

public class PostOfficeCache {
	public LruCache<String, List<PostOffice>> cache;
	public long cachedAtMillis;

	public static PostOfficeCache create() {
		return new PostOfficeCache();
	}

	public PostOfficeCache() {
		// Starting at 0 makes fetch return null until the first store, since the age test then
		// exceeds the limit.
		cachedAtMillis = 0;
		// sizeOf counts list elements, so 2500 caps the total number of post offices held across
		// all entries, not the number of lists.
		cache = new LruCache<String, List<PostOffice>>(2500) {
			@Override
			public int sizeOf(String key, List<PostOffice> value) {
				return value.size();
			}
		};
	}

	public void store(List<PostOffice> value) {
		if (this.fetch() == null && value != null) {
			// message text is built but not output
			String message = "putting POs to memory cache, key: " + cacheKey() + ", size: " + value.size();
			this.cache.put(cacheKey(), value);
			cachedAtMillis = Calendar.getInstance().getTimeInMillis();
		}
	}

	public List<PostOffice> fetch() {
		String message = "getting post offices from memory cache, key: " + cacheKey();

		// Entries stored more than an hour ago are treated as expired
		if (Calendar.getInstance().getTimeInMillis() - cachedAtMillis > 3600000) {
			return null;
		}

		List<PostOffice> result = cache.get(cacheKey());
		if (result != null) {
			String fetchedMessage = "successfully fetched " + result.size() + " POs from memory cache.";
		}
		return result;
	}

	public final String cacheKey() {
		Calendar now = Calendar.getInstance();
		// The key joins year, zero-based month and day of month without separators.
		return "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + now.get(Calendar.DAY_OF_MONTH);
	}
}
