/*
 * Handles a frame from the activity's ImageReader: it converts the latest image to a bitmap, saves
 * it as a timestamped PNG in the output folder and records its path. It then detaches itself,
 * stops the media projection, posts a notification and returns to the home fragment. Whatever
 * happens, the finally block clears the recording flag and releases the stream, bitmap and image.
 */
package screen.recorder.videoeditor;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

import screen.recorder.videoeditor.settings.HomeFragment;

class ScreenshotListener implements ImageReader.OnImageAvailableListener {
    final MainActivity activity;
    ScreenshotListener(MainActivity _activity) {
        activity = _activity;
    }
    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = null;
        FileOutputStream fos = null;
        Bitmap bitmap = null;
        Log.v("Record", "in OnImageAvailable");
        try {
            // acquireLatestImage drops older queued frames and may return null; then nothing is
            // saved, but recording is still cleared.
            image = reader.acquireLatestImage();
            if (image != null) {
                Image.Plane[] planes = image.getPlanes();
                if (planes[0].getBuffer() == null) {
                    return;
                }
                // create bitmap
                int width = image.getWidth();
                int height = image.getHeight();
                int pixelStride = planes[0].getPixelStride();
                int rowStride = planes[0].getRowStride();
                // Rows may be padded beyond width*pixelStride bytes; e.g. width 1080, pixelStride
                // 4 and rowStride 4352 give rowPadding 32 bytes, which is 8 extra pixels per row.
                int rowPadding = rowStride - pixelStride * width;
                ByteBuffer buffer = planes[0].getBuffer();
                // The bitmap is widened by the padding in pixels so copyPixelsFromBuffer takes
                // whole padded rows; the next step crops back to the real width.
                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                // write bitmap to a file
                String fileName = "screenshot_" + activity.timestampFormat.format(new Date(System.currentTimeMillis())) + ".png";
                File file = new File(MainActivity.outputFolder, fileName);
                activity.outputFilePath = MainActivity.outputFolder + fileName;

                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Log.v("Record","image saved in " + MainActivity.outputFolder + fileName);
                // release all and show home fragment
                image.close();
                // Detaching the listener and stopping the projection make this a one-shot capture.
                activity.imageReader.setOnImageAvailableListener(null, null);
                activity.mediaProjection.stop();
                activity.showScreenshotNotification();
                activity.showFragment(HomeFragment.newInstance(), true);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            // Cleared even on failure, so the activity is not left marked as recording after a
            // capture attempt.
            activity.recording = false;
            if (fos!=null){
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
            if (bitmap!=null){
                bitmap.recycle();
            }
            if (image!=null){
                image.close();
            }
        }
    }
}
