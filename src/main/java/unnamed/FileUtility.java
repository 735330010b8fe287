package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import hr.ixbedor.hpmbox.model.file.FileDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads picked files for message attachments.
 */
public class FileUtility {

    /**
     * Reads the whole stream and returns it Base64-encoded (no line breaks). The stream is closed.
     * More than maxSize bytes throws FileSizeExceededException; a read error gives null.
     */
    public static String readEncodedContent(InputStream stream, int maxSize) throws FileSizeExceededException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                if (content.size() + read > maxSize) {
                    throw new FileSizeExceededException("file is larger than " + maxSize + " bytes");
                }
                content.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return Base64.encodeToString(content.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Name and size of the content behind uri, from the content provider's columns, or for a plain
     * file the last path segment. Unknown values stay null and 0.
     */
    public static FileDescription getFileDescription(Context context, Uri uri) {
        FileDescription description = new FileDescription();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    description.setFileName(cursor.getString(nameIndex));
                }
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                    description.setFilesize(cursor.getLong(sizeIndex));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (description.getFileName() == null) {
            description.setFileName(uri.getLastPathSegment());
        }
        return description;
    }
}
