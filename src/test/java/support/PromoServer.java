package support;

import config.AppConfig;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The promo-server stand-in for tests: python3's http.server on 127.0.0.1 and a free port, serving
 * stubs/promo; start() points AppConfig.baseUrl at it, stop() ends it and restores the old URL.
 */
public final class PromoServer {
    private static Process process;
    private static String previousUrl;

    public static void start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1",
                "--directory", new File("stubs/promo").getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; ; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (i == 200) throw e;
                Thread.sleep(25);
            }
        }
        previousUrl = AppConfig.baseUrl;
        AppConfig.baseUrl = "http://127.0.0.1:" + port + "/";
    }

    public static void stop() throws Exception {
        process.destroy();
        process.waitFor();
        AppConfig.baseUrl = previousUrl;
    }
}
