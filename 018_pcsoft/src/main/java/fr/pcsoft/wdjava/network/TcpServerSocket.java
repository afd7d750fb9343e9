/*
 * Listens for TCP clients on a bound local address through a non-blocking ServerSocketChannel
 * whose Selector watches for accept readiness. hasPendingAccept waits on the selector, then accept
 * consumes the selected keys and wraps the first client it gets in a ConnectedSocket;
 * drainPendingConnections accepts and closes whatever is already queued. isOpen separately accepts
 * one client into ms_sock, which getHost, getPort, setTimeout and the stream getters then use.
 * SocketRegistry.openSocket builds this class for non-UDP servers and registers it by name.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.ServerSocketChannel;

/**
 * A TCP server socket / listener.
 * Wraps an underlying <code>java.net.ServerSocket</code> and a NIO <code>Selector</code> to
 * accept incoming client connections.
 *
 * <p>The address reuse option is applied in the constructor.</p>
 *
 */
public class TcpServerSocket extends AbstractSocket {

    private java.net.ServerSocket ms_listener = null;
    /**
     * Holds the single OP_ACCEPT registration; after reset it is null, so the accept methods
     * return null or false.
     */
    private java.nio.channels.Selector ms_selector = null;
    /**
     * Client taken by isOpen; null until then, so getPort gives -1 and getHost gives "" before any
     * client.
     */
    private Socket ms_sock = null;

    /**
     * Constructs a listening TCP server socket bound to the given port and host.
     *
     * @param port  the port to bind to.
     * @param host  the local host interface to bind to.
     * @throws IOException if the binding fails.
     */
    public TcpServerSocket(int port, String host) throws IOException {
        super();

        ServerSocketChannel serverChannel = ServerSocketChannel.open();
        // A channel must be non-blocking before it can be registered with a Selector, otherwise
        // register throws IllegalBlockingModeException.
        serverChannel.configureBlocking(false);

        // InetAddress.getByName may throw UnknownHostException, which SocketRegistry.openSocket
        // catches to add the port and host to its error text.
        InetSocketAddress localAddresse = new InetSocketAddress(InetAddress.getByName(host), port);
        ms_listener = serverChannel.socket();
        // Reuse must be set before bind to take effect; the registry flag is read once here, so
        // changing it later leaves existing listeners as they are.
        ms_listener.setReuseAddress(SocketRegistry.ms_bReutilisationAdresse);
        ms_listener.bind(localAddresse);
        ms_selector = java.nio.channels.Selector.open();
        serverChannel.register(ms_selector, java.nio.channels.SelectionKey.OP_ACCEPT);
        // When WDObjet.globalFlag is nonzero, each construction raises the shared
        // AbstractSocket.stateFlag, which the key loops below test to stop after one key.
        if(WDObjet.globalFlag!=0)
        {
         AbstractSocket.stateFlag++;
        }    
    }

    @Override
    public void reset() {
        // Only drops references; nothing is closed here, so call close first if the port must be
        // released.
        super.reset();
        ms_listener = null;
        ms_selector = null;
        ms_sock = null;
    }

    @Override
    public synchronized void close() throws IOException {
        super.close();
        if (ms_listener != null) {
        	if (ms_listener.getChannel() != null) {
        		ms_listener.getChannel().close();
        	}
            ms_listener.close();
        }
        if (ms_selector != null) {
        	// A NullPointerException from Selector.close is only logged, so the client socket
        	// below is still closed.
        	try {
        		ms_selector.close();
        	} catch (NullPointerException e) {
        		fr.pcsoft.wdjava.Trace.log(closeErrorMessage);
        	}
        }
        if (ms_sock != null) {
            ms_sock.close();
        }

    }

    @Override
    public synchronized boolean hasPendingAccept(int msTimeout) throws IOException {
        if (ms_selector != null) {
            // select(msTimeout) waits up to msTimeout ms, with 0 meaning no limit; ready keys stay
            // in the selected set for accept to consume.
            return ms_selector.select(msTimeout) > 0;
        }
        return false;
    }

    @Override
    public synchronized ConnectedSocket accept() throws IOException {
        if (ms_selector != null && ms_listener != null) {
            // accept does not select by itself; it relies on keys left by an earlier
            // hasPendingAccept or isOpen, and without them it returns null.
            java.util.Set<java.nio.channels.SelectionKey> keys = ms_selector.selectedKeys();
            if (keys != null && keys.size() > 0) {
                java.util.Iterator<java.nio.channels.SelectionKey> imovi = keys.iterator();
                java.nio.channels.SelectionKey key;
                while (imovi.hasNext()) {
                    key = imovi.next();
                    // Removing each key before handling it keeps the same readiness from being
                    // handled again after the next select.
                    imovi.remove();
                    if (key.isAcceptable()) {
                        // On a non-blocking channel accept can return null when the client has
                        // already gone, hence the check.
                        Socket sock = ms_listener.accept();
                        if (sock != null) {
                            // Une connexion est en attente
                            ConnectedSocket accept = new ConnectedSocket(sock);
                            // Accepted clients take the listener's defaultTimeout and
                            // defaultBufferSize.
                            accept.setTtl(defaultTimeout);
                            accept.setOption(defaultBufferSize);
                            return accept;
                        }
                    }
                    // A nonzero stateFlag ends the loop after one key; the keys not yet reached
                    // stay in the selected set.
                    if(AbstractSocket.stateFlag!=0)
                    {
                     break;
                    }	
                }
            }
        }
        return null;
    }

    @Override
    public synchronized boolean drainPendingConnections() throws IOException {
        // On va forcer la validation des connexions en attente
        if (ms_selector != null && ms_listener != null) {
            // selectNow does not block, so only clients already queued are drained.
            ms_selector.selectNow();
            java.util.Set<java.nio.channels.SelectionKey> keys = ms_selector.selectedKeys();
            if (keys != null && keys.size() > 0) {
                java.util.Iterator<java.nio.channels.SelectionKey> imovi = keys.iterator();
                java.nio.channels.SelectionKey key;
                while (imovi.hasNext()) {
                    key = imovi.next();
                    imovi.remove();
                    if (key.isAcceptable()) {
                        Socket sock = ms_listener.accept();
                        // Each queued client is accepted and closed at once, which refuses it.
                        sock.close();
                    }
                    if(AbstractSocket.stateFlag!=0)
                    {
                     break;  
                    }  
                }
            }
        }
        // Returns true whatever the number of clients drained, including none.
        return true;
    }

    @Override
    public int getPort() {
        // Remote port of the client taken by isOpen, not the listening port.
        if (ms_sock != null) {
            return ms_sock.getPort();
        }
        return -1;
    }

    @Override
    public String getHost() {
        if (ms_sock != null) {
            return ms_sock.getInetAddress().getHostAddress();
        }
        return "";
    }

    @Override
    public boolean isOpen() throws IOException {
        // stateFlag is read once, so the whole call follows a single branch choice.
        boolean bInterrupt = AbstractSocket.stateFlag!=0;
    	// Si une connexion est déjà active
        if (ms_sock != null) {
            if ((ms_sock.isClosed()==false) && ms_sock.isConnected()) {
            	// ms_sock is non-null here, so a live client gives true.
            	return ms_sock!=null;
            }
            // Si la socket n'est plus active, on ferme proprement la précédente socket
            if (ms_inputStream != null) {
                ms_inputStream.close();
                ms_inputStream = null;
            }
            if (ms_outputStream != null) {
                ms_outputStream.close();
                ms_outputStream = null;
            }
            ms_sock.close();
            ms_sock = null;
            // When stateFlag is zero, false is returned right after discarding a dead client;
            // otherwise the code goes on to wait for a replacement.
            if(bInterrupt==false)
            {
            	return ms_sock!=null;
            }
        }
        if (ms_selector != null && ms_listener != null) {
            // select() with no timeout blocks until a client is ready to accept.
            ms_selector.select();
            java.util.Set<java.nio.channels.SelectionKey> keys = ms_selector.selectedKeys();
            if (keys != null && keys.size() > 0) {
                java.util.Iterator<java.nio.channels.SelectionKey> imovi = keys.iterator();
                java.nio.channels.SelectionKey key;
                while (imovi.hasNext()) {
                    key = imovi.next();
                    imovi.remove();
                    if (key.isAcceptable()) {
                        // Each acceptable key replaces ms_sock with the newly accepted client.
                        ms_sock = ms_listener.accept();
                    }
                    if(bInterrupt==true)
                    {
                     break;   
                    }    
                }
            }
        }
        return ms_sock!=null;
    }

    @Override
    public void setTimeout(int millis) throws SocketException {
        if (ms_sock != null) {
            // SO_TIMEOUT limits reads on the client's input stream; nothing happens before a
            // client exists.
            ms_sock.setSoTimeout(millis);
        }

    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Streams are fetched lazily and cached; they stay null until a client is held.
        if (ms_inputStream == null && ms_sock != null) {
            ms_inputStream = ms_sock.getInputStream();
        }
        return ms_inputStream;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (ms_outputStream == null && ms_sock != null) {
            ms_outputStream = ms_sock.getOutputStream();
        }
        return ms_outputStream;
    }

    /**
     * Logged text when closing the selector fails; it is built once, when the class is
     * initialized.
     */
    private static String closeErrorMessage = decodeString(decodeChars(""));

    private static char[] decodeChars(String src) {
        final char[] chars = src.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 64;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            // XORs character i with entry i mod 5 of a five-value key, then interns the result.
            chars[i] ^= (char) ((new int[]{6, 111, 14, 52, 64})[i % 5]);
        }
        return new String(chars).intern();
    }
}
