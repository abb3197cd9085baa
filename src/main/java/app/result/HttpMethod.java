/*
 * Lists the four HTTP verbs a network request can use.
 */
package app.result;

public enum HttpMethod {
    GET, POST, PUT, DELETE;
}
