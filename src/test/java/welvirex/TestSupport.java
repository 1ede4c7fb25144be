package welvirex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import welvirex.calorie.activities.MyMenuActivity;
import welvirex.calorie.activities.PickDish;
import welvirex.calorie.activities.PickExerciseActivity;
import welvirex.diary.data.DiaryDatabase;
import welvirex.profile.UserProfile;
import welvirex.weightloss.R;

/** Shared by the tests: the content server stand-in and a fresh app state for each test. */
public final class TestSupport {
    private static HttpServer server;

    private TestSupport() {
    }

    /**
     * Serves stubs/content-server at the app's content_base_url, as the README's start command
     * does with python3's http.server.
     */
    public static synchronized void startContentServer() throws Exception {
        if (server != null) {
            return;
        }
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.content_base_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/content-server", exchange.getRequestURI().getPath().substring(1));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, file.isFile() ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public static synchronized void stopContentServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets the process-wide state a new app start would not have. */
    public static void resetAppState() throws Exception {
        setStatic(UserProfile.class, "instance", null);
        setStatic(DiaryDatabase.class, "instance", null);
        PickDish.day = null;
        PickExerciseActivity.day = null;
        MyMenuActivity.isOpen = false;
    }

    /**
     * Runs the main looper until the condition holds (background downloads post back to it), for
     * at most a minute, far beyond a slow first run's download. Its clock goes on with real time:
     * a new screen's layout holds back later messages until a frame comes, and frames come only
     * as the clock goes on.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
