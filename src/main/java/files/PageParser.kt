package files

/**
 * File names for downloaded documents.
 */
object PageParser {

    /**
     * The last path segment of url, without its query or fragment: "https://h.example/a/doc.pdf?x=1"
     * gives "doc.pdf".
     */
    @JvmStatic
    fun fileNameFromUrl(url: String): String {
        val path = url.substringBefore('#').substringBefore('?')
        return path.substringAfterLast('/')
    }
}
