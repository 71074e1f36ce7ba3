/*
 * Opens a loopback server and client through the environment, exchanges bytes both ways, and
 * checks the errors reported after closing or misuse. Results come back through wrapper objects
 * whose value holds the requested socket or data, or a SocketError code.
 */
package Altalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import org.junit.Test;

public class SocketTest {
  final Environment env = new Environment("img");

  /**
   * Binds port 0 so the system picks a free port, then releases it for the test to reuse.
   */
  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
  }

  _eAny open(int port, int mode) {
    _eWrapper__eAny result = new _eWrapper__eAny();
    env.open(_eSystem._lString("127.0.0.1"), (char) 0, port, mode, (SocketMode) null, result, null);
    return result.value;
  }

  static _eSeq bytes(int... values) {
    _eSeq s = new _eSeq();
    for (int v : values) s = s.append(new _eWrapper_byte((byte) v));
    return s;
  }

  @Test
  public void serverAndClientExchangeBytesOnLoopback() throws Exception {
    int port = freePort();
    _eSocket server = (_eSocket) open(port, SocketMode.server);
    _eWrapper_bool accepted = new _eWrapper_bool();
    // awaitConnection blocks until a client connects, so it runs on its own thread before the
    // client opens; join waits at most 5000 ms.
    Thread waiter = new Thread(() -> server.awaitConnection(accepted));
    waiter.start();
    _eSocket client = (_eSocket) open(port, SocketMode.client);
    waiter.join(5000);
    assertTrue(accepted.value);

    SocketError error = new SocketError();
    client.write(bytes(1, 2, 3), (byte) 0, error);
    assertEquals(SocketError.success, error.value);
    _eWrapper__eAny got = new _eWrapper__eAny();
    server.read(3, got, null);
    assertTrue(bytes(1, 2, 3)._lEqual((_eSeq) got.value));
    server.write((byte) 9, error);
    client.read(got, null);
    assertEquals(9, ((_eWrapper_byte) got.value).value);
    // The test expects the loopback peer's remote address as four bytes.
    assertEquals(4, server.getRemoteAddress()._oHash());

    _eWrapper_bool closed = new _eWrapper_bool();
    client.closeSocket(closed);
    assertTrue(closed.value);
    // Once the client has closed, a read on the server yields an ioError code in place of data.
    server.read(1, got, null);
    assertEquals(SocketError.ioError, ((SocketError) got.value).value);
    server.closeSocket(closed);
    assertTrue(closed.value);
    client.write(bytes(1), (byte) 0, error);
    assertEquals(SocketError.connectionNotOpen, error.value);
  }

  @Test
  public void closedPortAndWrongModeAreReported() throws Exception {
    // Nothing listens on a freshly freed port, so opening a client there reports ioError.
    assertEquals(SocketError.ioError, ((SocketError) open(freePort(), SocketMode.client)).value);
    _eSocket server = new _eSocket(bytes(127, 0, 0, 1), (byte) 0, freePort(), SocketMode.server, null);
    assertEquals(SocketError.success, server.getLastError());
    _eWrapper_bool ok = new _eWrapper_bool();
    server.closeSocket(ok);
    _eSocket client = new _eSocket(bytes(127, 0, 0, 1), (byte) 0, freePort(), SocketMode.client, null);
    client.awaitConnection(ok);
    assertEquals(SocketError.wrongType, client.getLastError());
    client.closeSocket(ok);
    assertFalse(ok.value);
  }
}
