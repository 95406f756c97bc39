/*
 * Enumerates three request methods: GET, POST and DELETE.
 */
package http

enum class HttpMethod {
    GET, POST, DELETE
}
