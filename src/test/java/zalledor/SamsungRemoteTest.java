/*
 * Checks authentication against a TV on port 55000 whose replies are queued before the remote
 * asks.
 */
package zalledor;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SamsungRemoteTest {

	/** Connects to a TV that answers these payloads, each as a whole message, and authenticates. */
	TVReply autenticar(ServerSocket tv, byte[]... respuestas) throws Exception {
		SamsungRemote remote = new SamsungRemote(InetAddress.getByName("127.0.0.1"));
		try (Socket socket = tv.accept()) {
			OutputStream out = socket.getOutputStream();
			for (byte[] respuesta : respuestas) {
				// Each reply is the byte 0x00, an empty application text (length bytes 0, 0), then
				// the payload's little-endian length, whose high byte is always 0 here.
				out.write(new byte[] {0x00, 0x00, 0x00, (byte) respuesta.length, 0x00});
				out.write(respuesta);
			}
			return remote.authenticate("MiTelefono");
		} finally {
			remote.close();
		}
	}

	@Test
	public void leeMientrasElTVPreguntaYTomaOtraRespuestaComoTimeout() throws Exception {
		try (ServerSocket tv = new ServerSocket(55000, 50, InetAddress.getByName("127.0.0.1"))) {
			// A WAITING reply makes the remote read on until the ALLOWED reply arrives.
			assertEquals(TVReply.ALLOWED, autenticar(tv, new byte[] {0x0A, 0x00, 0x02, 0x00, 0x00, 0x00},
					new byte[] {0x64, 0x00, 0x01, 0x00}));
			// A reply matching none of the three known ones ends authentication as TIMEOUT.
			assertEquals(TVReply.TIMEOUT, autenticar(tv, new byte[] {0x65, 0x00}));
		}
	}
}
