package welvirex;

import welvirex.weightloss.R;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Access to the content server and to the copies of its files kept in the app's private
 * "imageDir".
 */
public class ContentManager {
    /**
     * The content server's base URL, read from the app's content_base_url setting each time a
     * ContentManager is made.
     */
    public static String BASE_URL;
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Context context;

    public ContentManager(Context context) {
        this.context = context;
        BASE_URL = context.getString(R.string.content_base_url);
    }

    /** The file's text, or "" when it cannot be read. */
    public String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The one executor all downloads run on. */
    public ExecutorService getExecutor() {
        return executor;
    }

    /** Whether a copy of the file was downloaded earlier. */
    public boolean hasOldData(String file) {
        return new File(new ContextWrapper(context.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), file).exists();
    }
}
