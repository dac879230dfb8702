// Part of the stand-in for the company backend (stubs/server): the app's REST backend (ApiUtils.BASE_URL)
// cannot be had here, so this small server answers the endpoints the app's screens call, from an in-memory
// state seeded from stubs/backend-data.json.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Serves http://127.0.0.1:PORT/ServiceApi/api/... (and /api/...) on the JDK's HTTP server. */
public final class BackendServer {

    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at that port (0: any free port) with the state seeded from the data file. */
    public static BackendServer start(int port, Path dataFile) {
        try {
            State state = State.load(dataFile);
            Router router = new Router();
            AccountEndpoints.register(router, state);
            AccEndpoints.register(router, state);
            KpiEndpoints.register(router, state);
            VisitEndpoints.register(router, state);
            VisitStockEndpoints.register(router, state);
            CatalogEndpoints.register(router, state);
            OrderEndpoints.register(router, state);
            VacationEndpoints.register(router, state);
            ExpenseEndpoints.register(router, state);
            NotificationEndpoints.register(router, state);
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            // No executor: one thread answers the requests one at a time, so the state needs no locking.
            server.createContext("/", router);
            server.start();
            return new BackendServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: port (default 8089), data file (default stubs/backend-data.json). Serves until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend-data.json");
        BackendServer server = start(port, data);
        System.out.println("http://127.0.0.1:" + server.getPort() + "/ServiceApi/");
    }
}
