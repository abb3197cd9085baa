package util

import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Turns files into multipart parts for the upload calls of the repositories.
 */
object ImageFileUtil {

    /** A part named partName that carries the file as a PDF under its own file name. */
    @JvmStatic
    fun createPdfPart(partName: String, file: File): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            partName, file.name, file.asRequestBody("application/pdf".toMediaTypeOrNull())
        )
    }

    /** A part named partName that carries the file under its own name, typed by its extension. */
    @JvmStatic
    fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        return MultipartBody.Part.createFormData(
            partName, file.name, file.asRequestBody(type.toMediaTypeOrNull())
        )
    }
}
