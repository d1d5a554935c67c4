// Stand-in for the ad network's server: splash images, ad files and event reports, from one folder.
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class AdServer {
  public static void main(String[] args) throws IOException {
    start(Integer.parseInt(args[0]), args[1]);
  }

  public static HttpServer start(int port, String folder) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      String query = exchange.getRequestURI().getQuery();
      Path file = Paths.get(folder, path.equals("/splash") ? query.replaceAll("^(.*&)?posId=([^&]*).*$", "$2.png") : path);
      if (path.equals("/report")) {
        System.out.println(query);
        exchange.sendResponseHeaders(200, -1);
      } else if (Files.isRegularFile(file)) {
        exchange.sendResponseHeaders(200, Files.size(file));
        Files.copy(file, exchange.getResponseBody());
      } else {
        exchange.sendResponseHeaders(404, -1);
      }
      exchange.close();
    });
    server.start();
    return server;
  }
}
