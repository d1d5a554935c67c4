// Stand-in for the ad network's server, which can't be had here: splash images, ad files and event reports from one folder.
import com.sun.net.httpserver.HttpExchange;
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
    server.createContext("/", exchange -> answer(exchange, folder));
    server.start();
    return server;
  }

  private static void answer(HttpExchange exchange, String folder) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getQuery();
    byte[] body = {};
    if (path.equals("/report")) {
      System.out.println(query);
    } else {
      Path file = Paths.get(folder, path.equals("/splash") ? query.replaceAll("^(.*&)?posId=([^&]*).*$", "$2.png") : path);
      body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
    if (body != null) {
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }
}
