/*
 * Adds files to the device media library and opens the system content picker for images, audio or
 * video. Each open method builds its request with mediaIntent and starts it for a result, so the
 * chosen item comes back to the caller's onActivityResult under the given request code.
 * insertImage copies a file into the image store and then asks the media scanner to scan the same
 * file.
 */
package com.quasavan.yxcy.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.io.FileNotFoundException

class MediaCan(){
    companion object {
        val MIMETYPE_IMG="image/*"
        val MIMETYPE_AUDIO="audio/*"
        val MIMETYPE_VIDEO="video/*"
        val MIMETYPE_APK="application/vnd.android.package-archive"
        val MIMETYPE_FILE="*/*"
        /**
         * 通知多媒体广播
         */
        fun notifyMediaStore(context: Context, uri: Uri?) {
            // A null uri is ignored, so no scan broadcast is sent.
            if (uri == null) {
                return
            }
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
            )
        }

        @Throws(FileNotFoundException::class)
        fun insertImage(context: Context, file: File?) {
            // A null file returns before anything is touched; an unreadable path makes MediaStore
            // throw FileNotFoundException.
            file ?: return
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath, file.name, file.name
            )
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
        }
        fun openImageAct(activity: Activity, reqCode: Int) {
            activity.startActivityForResult(mediaIntent(MIMETYPE_IMG), reqCode)
        }
        fun openAduioAct(activity: Activity, reqCode: Int) {
            activity.startActivityForResult(mediaIntent(MIMETYPE_AUDIO), reqCode)
        }
        fun openVideoAct(activity: Activity, reqCode: Int) {
            activity.startActivityForResult(mediaIntent(MIMETYPE_VIDEO), reqCode)
        }

        fun mediaIntent(type: String): Intent {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = type
            return intent
        }
    }

}
