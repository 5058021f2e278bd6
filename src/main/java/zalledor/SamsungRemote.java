package zalledor;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Remote control of a TV over its network remote protocol on TCP port 55000. Every message is a
 * byte 0x00, the application text and the payload, each text a 2-byte little-endian length and
 * its bytes.
 */
public class SamsungRemote {

	private static final String APP_STRING = "iphone.iapp.samsung";
	private static final String REMOTE_ID = "zalledor";
	private static final int PORT = 55000;
	private static final int TIMEOUT = 5000;

	private static final byte[] ALLOWED = {0x64, 0x00, 0x01, 0x00};
	private static final byte[] DENIED = {0x64, 0x00, 0x00, 0x00};
	private static final byte[] WAITING = {0x0A, 0x00, 0x02, 0x00, 0x00, 0x00};

	private final Socket socket;
	private final DataInputStream in;
	private final OutputStream out;

	public SamsungRemote(InetAddress address) throws IOException {
		socket = new Socket();
		socket.connect(new InetSocketAddress(address, PORT), TIMEOUT);
		socket.setSoTimeout(TIMEOUT);
		in = new DataInputStream(socket.getInputStream());
		out = socket.getOutputStream();
	}

	/**
	 * Asks the TV to accept this remote under name. While the TV is still asking its user, the
	 * answer is read on; any other answer, or none in time, is TIMEOUT.
	 */
	public TVReply authenticate(String name) throws IOException {
		ByteArrayOutputStream payload = new ByteArrayOutputStream();
		payload.write(0x64);
		payload.write(0x00);
		writeText(payload, base64(socket.getLocalAddress().getHostAddress()));
		writeText(payload, base64(REMOTE_ID));
		writeText(payload, base64(name));
		send(payload.toByteArray());
		try {
			while (true) {
				in.readUnsignedByte();
				readText();
				byte[] reply = readText();
				if (Arrays.equals(reply, ALLOWED)) {
					return TVReply.ALLOWED;
				} else if (Arrays.equals(reply, DENIED)) {
					return TVReply.DENIED;
				} else if (!Arrays.equals(reply, WAITING)) {
					return TVReply.TIMEOUT;
				}
			}
		} catch (SocketTimeoutException e) {
			return TVReply.TIMEOUT;
		}
	}

	/**
	 * Sends a key such as KEY_VOLUP.
	 */
	public void keycode(String key) throws IOException {
		ByteArrayOutputStream payload = new ByteArrayOutputStream();
		payload.write(new byte[] {0x00, 0x00, 0x00});
		writeText(payload, base64(key));
		send(payload.toByteArray());
	}

	public void close() throws IOException {
		socket.close();
	}

	private void send(byte[] payload) throws IOException {
		ByteArrayOutputStream message = new ByteArrayOutputStream();
		message.write(0x00);
		writeText(message, APP_STRING.getBytes("US-ASCII"));
		writeText(message, payload);
		out.write(message.toByteArray());
		out.flush();
	}

	private static void writeText(ByteArrayOutputStream out, byte[] text) throws IOException {
		out.write(text.length & 0xFF);
		out.write(text.length >> 8);
		out.write(text);
	}

	private byte[] readText() throws IOException {
		byte[] text = new byte[in.readUnsignedByte() | in.readUnsignedByte() << 8];
		in.readFully(text);
		return text;
	}

	private static byte[] base64(String text) throws IOException {
		return Base64.encode(text.getBytes("UTF-8"), Base64.NO_WRAP);
	}
}
