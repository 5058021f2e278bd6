// Stand-in for the TV (a device): a server on 127.0.0.1 port 55000 that speaks the remote
// protocol of zalledor.SamsungRemote. It answers ALLOWED to the names it was started with and
// DENIED to others, and prints each key it then receives with the name.
// Run: java stubs/TvServer.java NAME [NAME ...]
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

public class TvServer {

	public static void main(String[] args) throws IOException {
		List<String> nombres = Arrays.asList(args);
		ServerSocket server = new ServerSocket(55000, 50, InetAddress.getByName("127.0.0.1"));
		System.out.println("TV listening on 127.0.0.1:55000 for " + nombres);
		while (true) {
			try (Socket socket = server.accept()) {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				DataInputStream auth = new DataInputStream(new ByteArrayInputStream(leerMensaje(in)));
				auth.skipBytes(2);
				leerTexto(auth);
				leerTexto(auth);
				String nombre = new String(Base64.getDecoder().decode(leerTexto(auth)), "UTF-8");
				boolean permitido = nombres.contains(nombre);
				System.out.println(nombre + (permitido ? " ALLOWED" : " DENIED"));
				OutputStream out = socket.getOutputStream();
				out.write(new byte[] {0x00, 0x00, 0x00, 0x04, 0x00, 0x64, 0x00, (byte) (permitido ? 1 : 0), 0x00});
				out.flush();
				while (permitido) {
					DataInputStream tecla = new DataInputStream(new ByteArrayInputStream(leerMensaje(in)));
					tecla.skipBytes(3);
					System.out.println(nombre + " " + new String(Base64.getDecoder().decode(leerTexto(tecla)), "UTF-8"));
				}
			} catch (EOFException e) {
				// the remote closed the connection
			}
		}
	}

	/** Reads one message: a byte, the application text, and returns the payload. */
	static byte[] leerMensaje(DataInputStream in) throws IOException {
		in.readUnsignedByte();
		leerTexto(in);
		return leerTexto(in);
	}

	static byte[] leerTexto(DataInputStream in) throws IOException {
		byte[] texto = new byte[in.readUnsignedByte() | in.readUnsignedByte() << 8];
		in.readFully(texto);
		return texto;
	}
}
