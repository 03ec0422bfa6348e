package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;

import app.config.ServerConfig;

/**
 * Starts the stand-in server of stubs/server once for the test run, and points the app at it.
 */
public final class StandInServer {

    private static final String PORT = "standin.port";

    /**
     * Starts the server unless this JVM already has, then sets ServerConfig.host to it.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(PORT) == null) {
            // Uses the build's basedir when it is set, and the working directory otherwise; the
            // stubs/ and target/ paths below are resolved against it.
            String base = System.getProperty("basedir", System.getProperty("user.dir"));
            // The server runs as a single source file that imports Gson, so the launch classpath
            // needs the Gson jar this JVM already loaded.
            String gson = jarOf(Gson.class);
            // Port 0 lets the OS pick a free port. The keystore path and seed file follow, in the
            // order StubServer.main reads its arguments.
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", gson,
                    "stubs/server/StubServer.java", "0", "target/stub-server.p12", "stubs/server/seed.json")
                    .directory(new File(base))
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start();
            // Blocks until the server's first line arrives. StubServer.main prints LISTENING and
            // the port only after server.start(), so once the line arrives the server is accepting
            // connections.
            String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
            // A null line means the process ended before printing anything; its error output is
            // already inherited into this run's output.
            if (line == null || !line.startsWith("LISTENING ")) {
                throw new IllegalStateException("stand-in server did not start: " + line);
            }
            // The server lives while its standard input stays open: the process is kept for the
            // whole run (JVM-wide, as Robolectric may load this class more than once).
            System.getProperties().put("standin.process", process);
            System.setProperty(PORT, line.substring("LISTENING ".length()).trim());
        }
        // Runs on every call, not only the first, so that a ServerConfig loaded again by a new
        // class loader also points at the running server.
        ServerConfig.host = "127.0.0.1:" + System.getProperty(PORT);
    }

    private static String jarOf(Class<?> type) throws Exception {
        // The resource URL has the form jar:file:/.../x.jar!/path/Gson.class. Dropping the leading
        // jar: and everything from !/ leaves the jar's file URI. The class must come from a jar:
        // otherwise the URL has no !/, indexOf returns -1, and substring throws.
        String url = type.getResource(type.getSimpleName() + ".class").toString();
        return new File(new java.net.URI(url.substring("jar:".length(), url.indexOf("!/")))).getPath();
    }

    /**
     * Runs the main looper until the condition holds, for up to 10 seconds.
     */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets main-thread work, posted by background threads since the last
            // pass, run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that turns true at
            // the last pass still counts as a success.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The pause gives background threads, such as those waiting on the server's reply,
            // time to post their work to the looper.
            Thread.sleep(20);
        }
    }
}
