// Stand-in for the ads config service, which can't be had here: a small HTTP server on this
// machine that answers GET /ads with the JSON array of AdsData entries held in a file.
// Run: java stubs/java/adsconfig/AdsConfigServer.java [port] [file], then start the app with
// -Dads.endpoint=http://127.0.0.1:<port>/ (defaults: 3001 and stubs/ads.json).
package adsconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdsConfigServer {

    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            boolean ads = "GET".equals(exchange.getRequestMethod()) && "/ads".equals(exchange.getRequestURI().getPath());
            byte[] body = ads ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(ads ? 200 : 404, ads ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3001;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/ads.json");
        start(port, file);
        System.out.println("ads config stand-in serving " + file + " at http://127.0.0.1:" + port + "/ads");
    }
}
