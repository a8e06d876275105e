/*
 * Builder around the system DownloadManager: the setters record url, texts, file name and the
 * install flag, and enqueue submits the request and returns its id. enqueue also registers a
 * one-shot receiver on the application context that waits for this id's completion broadcast and
 * reads the final status before reacting.
 */
package com.ralrevik.drugpin.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a file with the system DownloadManager, which shows the notification. When the
 * download completes the success or failure text is shown and, if asked, the package installer
 * opens.
 */
public class DownloadUtil {
    private final Context context;
    private String url;
    private String title;
    private String description;
    private String fileName;
    private String failText;
    private String sucText;
    private boolean install;

    public enum FileType {
        APK("application/vnd.android.package-archive");

        final String mimeType;

        FileType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    public DownloadUtil(Activity activity) {
        // The application context lets the completion receiver outlive the activity that started
        // the download.
        this.context = activity.getApplicationContext();
    }

    public DownloadUtil setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The notification's texts; DownloadManager draws its own icon.
     */
    public DownloadUtil withNotification(int icon, String title, String description) {
        this.title = title;
        this.description = description;
        return this;
    }

    public DownloadUtil fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadUtil failText(String failText) {
        this.failText = failText;
        return this;
    }

    public DownloadUtil sucText(String sucText) {
        this.sucText = sucText;
        return this;
    }

    public DownloadUtil installOnComplete() {
        this.install = true;
        return this;
    }

    /**
     * Call last, after setUrl and fileName; Uri.parse needs a non-null url, and DownloadManager
     * accepts only http or https URIs.
     */
    public long enqueue(final FileType type) {
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType(type.mimeType);
        // Keeps the notification shown while running and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the app's external files Downloads directory with the given fileName.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        final long id = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast also comes for other downloads, so other ids are
                // ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistered on the first matching broadcast, so success or failure is reported
                // once.
                context.unregisterReceiver(this);
                // A missing row counts as a failure too, as status returns STATUS_FAILED for it.
                if (status(manager, id) != DownloadManager.STATUS_SUCCESSFUL) {
                    ToastUtil.Companion.toasts(failText);
                    return;
                }
                ToastUtil.Companion.toasts(sucText);
                if (install) {
                    Intent installer = new Intent(Intent.ACTION_VIEW);
                    // getUriForDownloadedFile gives a content URI; FLAG_GRANT_READ_URI_PERMISSION
                    // lets the installer read it, and FLAG_ACTIVITY_NEW_TASK is needed to start an
                    // activity from a non-activity context.
                    installer.setDataAndType(manager.getUriForDownloadedFile(id), type.mimeType);
                    installer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(installer);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return id;
    }

    private static int status(DownloadManager manager, long id) {
        // Looks up this id's row; a null cursor or no row, as after the download is removed,
        // yields STATUS_FAILED.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            return DownloadManager.STATUS_FAILED;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
