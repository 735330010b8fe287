/*
 * Sends one HTTP request described by an ApiRequestBuilder to a path under a base URL and passes
 * the Gson-decoded reply to a ResponseListener. execute resolves the URL through getBaseUrl. It
 * sends POST bodies as JSON through post, and DELETE, GET and PUT bodies as a query string through
 * request; both collect the reply with readStream. Failures inside the exchange become a
 * listener.onError call instead of being thrown. The listener's isActive is checked before the
 * request and again before each callback.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ApiRequestBase {

    public final HttpUrl baseUrl;

    /**
     * A null or empty string leaves baseUrl null, which makes getBaseUrl fall back to
     * DefaultHttpUrl.getDefault() on every call.
     */
    public ApiRequestBase(String baseURL) {
        if ((baseURL == null) || baseURL.isEmpty()) {
            this.baseUrl = null;
        } else {
            this.baseUrl = new HttpUrl(baseURL);
        }
    }

    public final HttpUrl getBaseUrl() {
        return this.baseUrl == null? DefaultHttpUrl.getDefault(): this.baseUrl;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " [" + this.baseUrl + "]";
    }

    public final <Response> void execute(ApiRequestBuilder<Response> apiRequest, ResponseListener<Response> listener) {
        execute(apiRequest, listener, null);
    }

    /**
     * Runs on the calling thread and blocks until the reply is read or a timeout fires;
     * accessToken is added as a header only when non-null.
     */
    public final <Response> void execute(ApiRequestBuilder<Response> apiRequest, ResponseListener<Response> listener, String accessToken) {
        Response response = null;
        try {
            if (!listener.isActive())
                return;

            String apiPath = apiRequest.getPath();
            HttpMethod method = apiRequest.getMethod();
            Object body = apiRequest.getBody();
            Class<Response> responseClass = apiRequest.getResponseClass();
            String url = getBaseUrl().buildUrl(apiPath);

            // A null method throws NullPointerException inside the try and reaches onError; an
            // enum value not listed leaves response null, so onResponse(null) is called.
            switch (method) {
                case DELETE:
                    response = request(url, body, responseClass, method, accessToken);
                    break;
                case GET:
                    response = request(url, body, responseClass, method, accessToken);
                    break;
                case POST:
					response = post(url, body, responseClass, accessToken);
					break;
				case PUT:
					response = request(url, body, responseClass, method, accessToken);
					break;
				default:
					break;
			}

		} catch (Throwable e) {
			// Because Throwable is caught, failures from building the URL, connecting, HTTP error
			// statuses and Gson parsing all end in onError, never in onResponse.
			try {
				if (listener.isActive()) {
					listener.onError(e);
				}
			} catch (Throwable ignored) {
				// failures of the listener itself are ignored
			}
			return;
		}

		try {
			if (listener.isActive()) {
				listener.onResponse(response);
			}
		} catch (Throwable ignored) {
			// failures of the listener itself are ignored
		}
	}

	/**
	 * Serializes body with a fresh Gson and writes it as UTF-8, then reads the whole reply and
	 * parses it into responseClass. Timeouts are 10 s to connect and 35 s to read. For error
	 * statuses, getInputStream throws IOException, which propagates to execute.
	 */
	public final <Response> Response post(String url, Object body, Class<Response> responseClass, String accessToken) throws IOException {
		Gson gson = new GsonBuilder().create();
		String bodyJson = gson.toJson(body);

		URL urlObj = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Accept-Charset", "UTF8");
		conn.setRequestProperty("Content-Type", "application/json");
		if (accessToken != null) {
			conn.setRequestProperty("X-SIT-Access-Token", accessToken);
		}
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(35000);

		try (OutputStream os = conn.getOutputStream()) {
			os.write(bodyJson.getBytes("UTF8"));
		}

		String entity;
		// disconnect runs in finally, so the connection is released whether reading succeeds or
		// throws.
		try (InputStream in = conn.getInputStream()) {
			entity = readStream(in);
		} finally {
			conn.disconnect();
		}

		return gson.fromJson(entity, responseClass);
	}

	/**
	 * Used for every method except POST: body is flattened by QueryStringBuilder.build and
	 * appended after '?', and nothing is written to the request body.
	 */
	public final <Response> Response request(String url, Object body, Class<Response> responseClass, HttpMethod method, String accessToken) throws IOException {
		Gson gson = new GsonBuilder().create();

		String query = QueryStringBuilder.build(body);
		URL urlObj = new URL(url + "?" + query);

		HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
		conn.setRequestMethod(method.name());
		conn.setRequestProperty("Accept-Charset", "UTF8");
		if (accessToken != null) {
            conn.setRequestProperty("X-SIT-Access-Token", accessToken);
		}
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(35000);

		String entity;
		try (InputStream in = conn.getInputStream()) {
			entity = readStream(in);
		} finally {
			conn.disconnect();
		}

		return gson.fromJson(entity, responseClass);
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then decodes all bytes at once
	 * with the platform default charset; closing is left to the callers' try-with-resources.
	 */
	public final String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream tmpoutStrm = new ByteArrayOutputStream();

		byte buffer[] = new byte[1024];
		int r;

		while ((r = in.read(buffer)) != -1) {
			tmpoutStrm.write(buffer, 0, r);
		}

		return new String(tmpoutStrm.toByteArray());
	}


	/**
	 * Plain holder for the path, method, body and response class that execute reads; as a
	 * non-static inner class it can only be created through an enclosing ApiRequestBase instance.
	 */
	public final class ApiRequestBuilder<Response> {

        public String path;
        public HttpMethod method;
        public Object body;
        public Class<Response> responseClass;

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return this.path;
        }

        public HttpMethod getMethod() {
            return method;
        }

        public Class<Response> getResponseClass() {
            return this.responseClass;
        }

        public void setMethod(HttpMethod method) {
            this.method = method;
        }

        public Object getBody() {
            return body;
        }

        public void setBody(Object body) {
            this.body = body;
        }

        public void setResponseClass(Class<Response> responseClass) {
            this.responseClass = responseClass;
        }
    }
}
