/*
 * Downloads one file for whoever runs it, typically on an executor, and reports the outcome
 * through the handler as a message with what 0. The body is first written to a temporary ".part"
 * file in the same directory and then moved over the target, so the named file only ever holds a
 * complete download.
 */
package welvirex.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Fetches baseUrl + fileName into the app's private "imageDir" and tells the handler
 * "Thread Completed <file>" or "Thread Failed <file>". A failed download keeps the earlier copy.
 */
public class ImageDownloadTask implements Runnable {
    private final String baseUrl;
    private final String fileName;
    private final Handler handler;
    private final Context context;

    public ImageDownloadTask(String baseUrl, String fileName, Handler handler, Context context) {
        this.baseUrl = baseUrl;
        this.fileName = fileName;
        this.handler = handler;
        // Keeps the application context, so a task outliving the screen that made it does not hold
        // that screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        File directory = new ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE);
        String result = "Thread Completed ";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + fileName).openConnection();
            // The temp name starts with fileName, gets a random middle part and ends in ".part";
            // creating it in imageDir keeps the move within one directory.
            Path part = Files.createTempFile(directory.toPath(), fileName, ".part");
            try (InputStream in = connection.getInputStream()) {
                Files.copy(in, part, StandardCopyOption.REPLACE_EXISTING);
                Files.move(part, new File(directory, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } finally {
                connection.disconnect();
                // After a successful move the part file is gone and this does nothing; after a
                // failed copy it removes the partial data.
                Files.deleteIfExists(part);
            }
        } catch (IOException e) {
            result = "Thread Failed ";
        }
        // Sent on success and on failure alike, so the receiver always hears back once per task.
        handler.sendMessage(Message.obtain(handler, 0, result + fileName));
    }
}
