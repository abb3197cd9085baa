package pdfutil

/**
 * Names of downloaded PDF files.
 */
object PageParser {

    /**
     * The last path segment of [path] (a url or a file path), e.g. "https://host/docs/a.pdf" gives
     * "a.pdf"; a path without '/' is returned as it is.
     */
    @JvmStatic
    fun parse(path: String?): String {
        val value = path ?: ""
        return value.substring(value.lastIndexOf('/') + 1)
    }
}
