package app.dialog;

import okhttp3.HttpUrl;

public final class HttpUtil {

    /**
     * Checks whether the given HTTP method may have a request body.
     *
     * @param method method to check
     * @return true unless the method is GET or HEAD
     */
    public static boolean hasRequestBody(String method) {
        // The comparison is case-sensitive, so "get" counts as having a body. A null method throws
        // NullPointerException.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Builds a URL string from the given URL object, appending the query if there is one.
     *
     * @param url url object
     * @return the URL string with its query, if any
     */
    public static String buildFullUrl(HttpUrl url) {
        String result = url.encodedPath();
        String query = url.encodedQuery();

        // Without a query, the result has no trailing "?".
        if (query != null) {
            return result + "?" + query;
        } else {
            return result;
        }
    }
}
