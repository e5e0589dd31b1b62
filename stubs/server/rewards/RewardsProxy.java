// Part of the rewards API stand-in (stubs/server/rewards): the setting that points the rewards
// SDK's servers at this machine. The SDK's environments name host names (*.api-host.example,
// config-service.example) on the default ports and, for qa, the fixed IP address 192.168.32.79.
// A JVM-wide ProxySelector sends exactly those destinations through this small HTTP proxy on
// 127.0.0.1 (a port of its own): CONNECT tunnels reach the stand-in's HTTPS server (which
// presents the certificate of stubs/certs, valid for those names) and plain requests its HTTP
// server. No connection to the named addresses is ever opened; other destinations keep the
// previous selector.
package rewards;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

final class RewardsProxy extends ProxySelector {
    static final String QA_ADDRESS = "192.168.32.79";

    private final ServerSocket socket;
    private final int httpsPort;
    private final int httpPort;
    private final ProxySelector previous;
    private volatile boolean open = true;

    private RewardsProxy(int httpsPort, int httpPort) throws IOException {
        this.httpsPort = httpsPort;
        this.httpPort = httpPort;
        this.previous = ProxySelector.getDefault();
        this.socket = new ServerSocket();
        socket.bind(new InetSocketAddress("127.0.0.1", 0));
    }

    static RewardsProxy start(int httpsPort, int httpPort) throws IOException {
        RewardsProxy proxy = new RewardsProxy(httpsPort, httpPort);
        Thread acceptor = new Thread(proxy::accept, "rewards-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
        ProxySelector.setDefault(proxy);
        return proxy;
    }

    void stop() {
        open = false;
        ProxySelector.setDefault(previous);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    static boolean routed(String host) {
        return host != null && (host.endsWith(".api-host.example") || host.equals("config-service.example")
                || host.equals(QA_ADDRESS));
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (routed(uri.getHost())) {
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, socket.getLocalSocketAddress()));
        }
        return previous != null ? previous.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        if (previous != null && !routed(uri.getHost())) {
            previous.connectFailed(uri, sa, ioe);
        }
    }

    private void accept() {
        while (open) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "rewards-proxy-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request head; CONNECT opens a tunnel, anything else is passed on as it came. */
    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                    break;
                }
            }
            String requestLine = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0];
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            boolean tunnel = parts[0].equals("CONNECT");
            String host = tunnel ? parts[1].split(":")[0] : URI.create(parts[1]).getHost();
            if (!routed(host)) {
                c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket server = new Socket("127.0.0.1", tunnel ? httpsPort : httpPort)) {
                if (tunnel) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    c.getOutputStream().flush();
                } else {
                    server.getOutputStream().write(head.toByteArray());
                }
                Thread up = new Thread(() -> pipe(in, out(server)), "rewards-proxy-up");
                up.setDaemon(true);
                up.start();
                pipe(server.getInputStream(), c.getOutputStream());
                up.join(1000);
            }
        } catch (Exception ignored) {
        }
    }

    private static OutputStream out(Socket s) {
        try {
            return s.getOutputStream();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pipe(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
