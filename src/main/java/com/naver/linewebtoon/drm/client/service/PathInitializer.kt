package com.naver.linewebtoon.drm.client.service

import com.naver.linewebtoon.drm.client.utils.PropertiesLoader
import java.io.File

object PathInitializer {

    /**
     * Any exception is swallowed, so init never fails because a directory or file could not be
     * created.
     */
    private fun createPathIfNotExist(path: String, createFile: Boolean) {
        try {
            val file = File(path)
            // Keeps everything up to and including the last "/", e.g. "a/b/c.pem" gives "a/b/"; a
            // path without "/" gives "".
            val parentPath = path.substring(0, path.lastIndexOf("/") + 1)
            File(parentPath).mkdirs()
            // Only the last path part is created as a file; createNewFile leaves an existing file
            // untouched.
            if (createFile) {
                file.createNewFile()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Directory entries only get their parents created; cert, license, key and token paths also
     * get an empty file.
     */
    fun init() {
        createPathIfNotExist(PropertiesLoader.drmProperties.paths.decryptedPath, false)
        createPathIfNotExist(PropertiesLoader.drmProperties.paths.downloadPath, false)
        createPathIfNotExist(PropertiesLoader.drmProperties.certs.certPath, true)
        createPathIfNotExist(PropertiesLoader.drmProperties.certs.licensePath, true)
        createPathIfNotExist(PropertiesLoader.drmProperties.certs.privateKeyPath, true)
        createPathIfNotExist(PropertiesLoader.drmProperties.certs.authTokenPath, true)
    }
}
