/*
 * Works in two steps. First, onCreate launches either the camera or the gallery. Then
 * onActivityResult turns the answer into a Bitmap, runs it through shape and saves it before
 * finishing. shape reads its crop and size options from the intent that started this activity, so
 * the only state kept in fields is the two request codes.
 */
package com.ralnenor.simplycash.screens.editProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture (image_picker_option 0) or picks one from the gallery (any other option),
 * optionally crops it to aspect_ratio_x:aspect_ratio_Y (lock_aspect_ratio) and scales it down to
 * max_width x max_height (set_bitmap_max_width_height). The PNG is written to the cache directory
 * and its Uri comes back under the "path" extra with RESULT_OK; anything else ends with
 * RESULT_CANCELED.
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * The request codes tell onActivityResult whether to read a camera Bitmap or a gallery Uri.
     */
    private val cameraRequestCode = 0
    private val galleryRequestCode = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has already launched its picker, so returning here keeps a second
        // picker from opening.
        if (savedInstanceState != null) return
        val pick = if (intent.getIntExtra("image_picker_option", 0) == 0) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE) to cameraRequestCode
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) to galleryRequestCode
        }
        // If no app can handle the intent, startActivityForResult throws and the activity ends
        // cancelled at once.
        try {
            startActivityForResult(pick.first, pick.second)
        } catch (e: Exception) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var picked: Bitmap? = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                picked = if (requestCode == cameraRequestCode) {
                    // The camera answer must be a Bitmap in the "data" extra; the safe cast turns
                    // anything else into null.
                    data.extras?.get("data") as? Bitmap
                } else {
                    // A gallery answer is a content Uri decoded through the content resolver; a
                    // missing Uri leaves picked null.
                    data.data?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) }
                }
            } catch (e: Exception) {
                // A decode failure is only logged; picked stays null, so the caller gets
                // RESULT_CANCELED.
                e.printStackTrace()
            }
        }
        if (picked == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            // The millisecond timestamp gives each saved picture its own name in the cache
            // directory.
            val file = File(cacheDir, "picked_" + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { shape(picked).compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(file)))
        }
        finish()
    }

    private fun shape(source: Bitmap): Bitmap {
        var bitmap = source
        if (intent.getBooleanExtra("lock_aspect_ratio", false)) {
            val ratioX = intent.getIntExtra("aspect_ratio_x", 1)
            val ratioY = intent.getIntExtra("aspect_ratio_Y", 1)
            var width = bitmap.width
            // This keeps the largest centred window of ratio X:Y. For example, a 1000x800 image at
            // 1:1 first tries 1000x1000, which is too tall, so it becomes 800x800 at offset (100,
            // 0). Integer division truncates the computed side.
            var height = width * ratioY / ratioX
            if (height > bitmap.height) {
                height = bitmap.height
                width = height * ratioX / ratioY
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        }
        if (intent.getBooleanExtra("set_bitmap_max_width_height", false)) {
            val maxWidth = intent.getIntExtra("max_width", bitmap.width)
            val maxHeight = intent.getIntExtra("max_height", bitmap.height)
            // The scale is capped at 1, so pictures only shrink. For example, 800x800 with a
            // maximum of 400x600 gives min(1, 0.5, 0.75) = 0.5, so the result is 400x400. A
            // missing maximum defaults to the current side and sets no limit.
            val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            }
        }
        return bitmap
    }
}
