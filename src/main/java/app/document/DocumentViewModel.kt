/*
 * Declares two LiveData calls: one resolves a document URL from its type, date and name, and the
 * other fetches the raw body at a URL.
 */
package app.document

import androidx.lifecycle.LiveData
import okhttp3.ResponseBody

/**
 * The loan-document calls that DocumentViewModel2 serves.
 */
interface DocumentViewModel {

    fun fetchDocumentUrl(documentType: Int, requestDate: String, docName: String): LiveData<String>

    fun downloadFile(url: String): LiveData<ResponseBody>
}
