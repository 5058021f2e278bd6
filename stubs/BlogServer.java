// Stand-in for the blog that serves the app's two JSON pages (a server that can't be had here):
// an HTTP server on 127.0.0.1 that serves the files of a folder by their path, 404 for others.
// Run: java stubs/BlogServer.java PORT FOLDER
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BlogServer {

	public static void main(String[] args) throws Exception {
		Path carpeta = Paths.get(args[1]).toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			Path archivo = carpeta.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			byte[] cuerpo = Files.isRegularFile(archivo) ? Files.readAllBytes(archivo) : null;
			exchange.sendResponseHeaders(cuerpo == null ? 404 : 200, cuerpo == null ? -1 : cuerpo.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (cuerpo != null) {
					out.write(cuerpo);
				}
			}
			System.out.println(exchange.getRequestURI() + " " + exchange.getResponseCode());
		});
		server.start();
		System.out.println("blog listening on http://127.0.0.1:" + args[0]);
	}
}
