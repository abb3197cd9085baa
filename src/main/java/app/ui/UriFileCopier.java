/*
 * Copies the content behind a content Uri into the app's private files directory, naming the copy
 * after the Uri's display name. It returns the copy's path, or null if reading or writing throws
 * an IOException.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriFileCopier {

    public static String copyContentToFile(Context context,Uri uri){
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);
        // Only the first row of the query result is read to get the display name.
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        // Only the last path segment is kept so the name cannot point outside the files directory
        String filename = new File(returnCursor.getString(nameIndex)).getName();
        // The cursor is closed once the name has been read, before any bytes are copied.
        returnCursor.close();
        // A file with the same name in the files directory is truncated and overwritten by the
        // copy.
        File file = new File(context.getFilesDir(), filename);
        try (FileOutputStream outputStream = new FileOutputStream(file);
             InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            int read = 0;
            // available() may report 0, so the buffer is never left empty
            byte[] bytes = new byte[Math.max(Math.min(inputStream.available(), 1024 * 1024), 8192)];
            // The buffer holds between 8192 and 1,048,576 bytes: an available() of 0 gives 8192,
            // and 5,000,000 is capped at 1,048,576. The loop copies until read returns -1.
            while((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            inputStream.close();
            outputStream.close();
        }catch(IOException exception){
            exception.getMessage();
            // The partly written file is removed, so a failed copy does not leave a truncated file
            // behind.
            file.delete();
            return null;
        }
        return file.getPath();
    }
}
