/*
 * Contract for getting a local File and turning it into an optional multipart part.
 */
package ua.com.sydetix.data.manager.file

import java.io.File
import okhttp3.MultipartBody

interface FileManager {
    suspend fun getFile(path: String): File
    fun createMultipartFile(file: File?): MultipartBody.Part?
}
