/*
 * Queues a file download with the system DownloadManager and can then open the system downloads
 * screen. It shows a short toast when the request cannot be built or no app handles that screen.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import hr.ixbedor.hpmbox.R;

public class AttachmentOpener {

    public static void downloadFile(Context context, String filePath, String mimeType, boolean openList) {
        DownloadManager downloadmanager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // filePath is appended directly to the string HttpUrl.host returns, with no separator
        // added.
        String downloadUrl = HttpUrl.host("https://documents.example") + filePath;

        DownloadManager.Request request = null;
        try {
            // DownloadManager.Request throws IllegalArgumentException for a URI that is not http
            // or https; request then stays null and the error toast is shown instead.
            request = new DownloadManager.Request(Uri.parse(downloadUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (request != null) {
            // The notification is shown while downloading and stays after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(mimeType);

            downloadmanager.enqueue(request);

            if (openList) {
                AttachmentOpener.openDownloadsScreen(context);
            }
        } else {
            Toast.makeText(context, context.getString(R.string.download_file_error), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openDownloadsScreen(Context context) {
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);

        // A device with no app for ACTION_VIEW_DOWNLOADS gets a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_download_app_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
