/*
 * Locates image files in the app's private files directory and wraps them as multipart avatar
 * parts for OkHttp uploads. The private helpers copy a content Uri into that directory: queryName
 * supplies the display name, then createFileFromStream streams the bytes into a file of that name.
 */
package ua.com.sydetix.data.manager.file

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FileManagerImpl(private val context: Context) : FileManager {
    /**
     * Always the cropped.png File in the private files directory; only the path is built, so the
     * file may not exist yet.
     */
    override suspend fun getFile(path: String): File {
        return File(context.filesDir, "cropped.png")
    }

    override fun createMultipartFile(file: File?): MultipartBody.Part? {
        if (file == null) return null
        // The body reads the file only when the request is sent; the part uses form field avatar
        // and the file's own name.
        val requestFile = file.asRequestBody("image/*".toMediaType())
        return MultipartBody.Part.createFormData("avatar", file.name, requestFile)
    }

    private suspend fun getFile(context: Context, uri: Uri): File {
        val destinationFilename = context.filesDir.path + File.separatorChar + queryName(
            context,
            uri
        )
        // The File is returned even when opening or copying fails, since errors are only printed;
        // it may then be absent or partly written.
        return File(destinationFilename).also { destinationFile ->
            try {
                context.contentResolver.openInputStream(uri).use { createFileFromStream(it!!, destinationFile) }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun createFileFromStream(ins: InputStream, destination: File) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                // Stops when read returns 0 or -1, the end-of-stream signal.
                while (ins.read(buffer).also { read = it } > 0) {
                    os.write(buffer, 0, read)
                }
                os.flush()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun queryName(context: Context, uri: Uri): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }
}
