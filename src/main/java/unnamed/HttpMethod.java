/*
 * The request methods that ApiRequestBuilder.setMethod accepts here.
 */
package unnamed;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
