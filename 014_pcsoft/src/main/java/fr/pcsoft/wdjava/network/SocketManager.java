/*
 * Keeps a process-wide registry that maps caller-chosen socket names to Connection2 objects, and
 * exposes static operations that act on a connection looked up by name. The openers validate the
 * name and port, build a TCP client, TCP server or UDP connection, and register it. Every other
 * operation first resolves the name through getConnection, then delegates to the connection and
 * wraps any IOException in a NetworkException, using a message template from the strings table.
 * The map is created lazily, and the methods that touch it are synchronized on the class. A static
 * initializer registers a close listener so that shutting the project down runs closeAll.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

public class SocketManager
{
   /**
    * Stays null until the first registerConnection, so exists, getConnection, removeConnection and
    * closeAll each check for null first. Keys are socket names and values are Connection2
    * instances.
    */
   private static HashMap connections = null; 
   public static boolean ms_bReutilisationAdresse = true;
	public static boolean ms_bOptimiseTrameReseau = true;

   /**
    * Message templates picked by index and formatted through WDMSG. They cover send, receive and
    * connect failures, unknown or duplicate names, an empty name, a bad port, mode or option, a
    * failed accept, and a failed open.
    */
   private static String [] strings = {
      /*0*/ decodeString(xorChars("")),
      /*1*/ decodeString(xorChars("")),
      /*2*/ decodeString(xorChars("")),
      /*3*/ decodeString(xorChars("")),
      /*4*/ decodeString(xorChars("")),
      /*5*/ decodeString(xorChars("")),
      /*6*/ decodeString(xorChars("")),
      /*7*/ decodeString(xorChars("")),
      /*8*/ decodeString(xorChars("")),
      /*9*/ decodeString(xorChars("")),
      /*10*/ decodeString(xorChars("")),
      /*11*/ decodeString(xorChars("")),
      /*12*/ decodeString(xorChars("")),
      /*13*/ decodeString(xorChars(""))
   };

   /**
    * Runs once, when the class is first loaded, so the close listener is registered a single time.
    */
   static 
   {
      WDProjet.getInstance().ajouterEcouteurFermeture( new ProjectCloseListener() );
   }
   
   /**
    * A negative timeout is clamped to zero before it is passed on, so -5 becomes 0.
    */
   public final static boolean waitForData(String sSocket, int nTimeOut) throws NetworkException
   {
      Connection2 conn = getConnection(sSocket, true);
      
      try
      {
         return conn.waitForData(Math.max(0, nTimeOut));
      }
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[1], sSocket), e.getMessage());
      }
   }
   
   /**
    * Accepts a client on a listening socket and registers it under a new 16-character identifier.
    * The caller uses that identifier as the name for later calls on the client. A null result from
    * accept leads to the strings[2] exception.
    */
   public final static String receiveKey(String sServerSocket) throws NetworkException
   {
      String sSocket = "";
      
      Connection2 conn = getConnection(sServerSocket, true);
      
      try
      {
         TcpConnection client = conn.accept();
         if (client != null)
         {
            sSocket = StringUtils.generateIdentifier(16);
            registerConnection(sSocket, client); 
            if (!Connection2.debugFlag)
               return sSocket;
         }
         throw new NetworkException(WDMSG.formatMessage1(strings[2], sServerSocket));
      }
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[1], sServerSocket), e.getMessage());
      } 
   }
   
   /**
    * Checks run in this order: the name must be non-empty, the port must be between 1 and 65535 (0
    * and 70000 both fail), and the name must not already be registered. An UnknownHostException
    * selects a different message from other I/O failures.
    */
   public final static boolean openTcpConnection(String sSocket, int nPort, String sHost, int nTimeOut) throws NetworkException
   {
      if (sSocket == null || sSocket.equals(""))
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[4]));

      if (nPort < 1 || nPort > 65535)
         ErrorHandler.raise(WDMSG.formatMessage1(strings[8], String.valueOf(nPort)));

      if (exists(sSocket))
         ErrorHandler.raise(WDMSG.formatMessage1(strings[7], sSocket));

      try
      {
         TcpConnection conn = new TcpConnection(nPort, sHost, nTimeOut);
         if (conn == null)
            return false;

         registerConnection(sSocket, conn);
         return true;
      }
      catch (IOException e)
      {
         String sMessage = "";
         if (e instanceof java.net.UnknownHostException)
         {
            sMessage = WDMSG.getFormattedMessage(strings[12]);
            if (Connection2.debugFlag)
               sMessage = WDMSG.getFormattedMessage(strings[11]);
         }
         else
            sMessage = WDMSG.getFormattedMessage(strings[11]);

         throw new NetworkException(sMessage, e.getMessage());
      } 

   }
   
   /**
    * The connection is closed before it is removed. If close2 throws, removeConnection is skipped
    * and the name stays registered.
    */
   public final static void closeSocket(String sSocket) throws NetworkException
   {
      Connection2 conn = getConnection(sSocket, true);      
      
      try 
      {
         conn.close2();
         removeConnection(sSocket);
      } 
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[1], sSocket), e.getMessage());
      } 
      
   }
   
   /**
    * The result comes straight from the connection's discardPendingConnections call.
    */
   public final static boolean hasPendingData(String sServerSocket) throws NetworkException
   {
      Connection2 conn = getConnection(sServerSocket, true);
      
      try
      {
         return conn.discardPendingConnections();
      }
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[1], sServerSocket), e.getMessage());
      }
   }
   
   /**
    * Exceptions from each close2 are swallowed, so a failing connection does not stop the loop.
    * Entries are neither removed nor reset here.
    */
   private final static synchronized void closeAll() 
   {
      if (connections == null)
         return;
      
      Iterator it = connections.values().iterator();
      while (it.hasNext())
      {
         Connection2 connection2 = (Connection2) it.next();
         try
         {
            connection2.close2();
         }
         catch (Exception e)
         {
         }
         
         if (Connection2.debugFlag)
            break;
      }
   }
   
   /**
    * Blocking mode forces the timeout to 0. Otherwise the absolute value is used, so -300 becomes
    * 300.
    */
   public final static byte [] receiveBytes(String sSocket, boolean bBlock, int nTimeOut, int nMaxBytes) throws NetworkException
   {
      if (bBlock)
      {
         nTimeOut = 0;
         if (Connection2.debugFlag)
            nTimeOut = Math.abs(nTimeOut); 
      }
      else
         nTimeOut = Math.abs(nTimeOut);
      
      Connection2 conn = getConnection(sSocket, true);
      
      try 
      {
         return conn.receive(nTimeOut, nMaxBytes);
      }
      catch (java.net.SocketTimeoutException e)
      {
         return null;
      }
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.getFormattedMessage(strings[10]), e.getMessage());
      } 
   }
   
   /**
    * The failure message uses strings[0] without the socket name, whereas sendBytesTo formats the
    * name into it.
    */
   public final static void sendBytes(String sSocket, byte [] bytes) throws NetworkException
   {
      Connection2 conn = getConnection(sSocket, true);
      
      try 
      {
         conn.send(bytes);
      } 
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.getFormattedMessage(strings[0]), e.getMessage());
      }
   }
   
   /**
    * The destination host and port are given on each call rather than taken from the connection.
    */
   public final static void sendBytesTo(String sSocket, byte [] bytes, String sHote, int nPort) throws NetworkException
   {
      Connection2 conn = getConnection(sSocket, true);
      
      try 
      {
         conn.sendTo(bytes, sHote, nPort);
      }
      catch (IOException e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[0], sSocket), e.getMessage());
      }
   }   
   
   /**
    * Only modes 0 to 3 pass the check.
    */
   public final static void configure(String sSocket, int nMode, String sTerminator)
   {
      Connection2 conn = getConnection(sSocket, true);
      
      if (nMode < 0 || nMode > 3)
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[9]));
      
      // Mode and terminator are set under the connection's lock, so another thread that locks the
      // same connection sees both updates together.
      synchronized (conn)
      {
         conn.setMode(nMode); 
         conn.setTerminator(sTerminator);
      }
   }
   
   /**
    * Option 1 returns the host and option 2 returns the port as a decimal string; for example,
    * port 8080 gives "8080". A negative port gives an empty string, and any other option number is
    * reported through strings[13].
    */
   public final static String getOption(String sSocket, int nOption)
   {
      Connection2 conn = getConnection(sSocket, true);
      
      synchronized (conn)
      {
         if (nOption == 1)
            return conn.getHost();
         else
            if (nOption == 2)
            {
               int nPort = conn.getPort();
               if (nPort >= 0)
                  return String.valueOf(nPort);
               else
                  if (!Connection2.debugFlag)
                     return "";
            }

         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[13]));
         return "";
      }
   }
  
   /**
    * The validations match openTcpConnection. Because the method is class-synchronized, the exists
    * check and the registration cannot interleave with other synchronized SocketManager calls.
    * When datagram is true a UdpConnection is built; otherwise a TcpServerConnection is bound to
    * the port and address.
    */
   public final static synchronized boolean openSocket(String sSocket, String sAdresseIP, int nPort, boolean datagram) throws NetworkException
   {
      if (sSocket == null || sSocket.equals(""))
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[4]));

      if (nPort < 1 || nPort > 65535)
         ErrorHandler.raise(WDMSG.formatMessage1(strings[8], String.valueOf(nPort)));

      if (exists(sSocket))
         ErrorHandler.raise(WDMSG.formatMessage1(strings[7], sSocket));

      Connection2 conn = null;
      try
      {
         if (datagram)
         	conn = new UdpConnection(nPort, sAdresseIP);
         else
         	conn = new TcpServerConnection(nPort, sAdresseIP);            
         
         if (conn == null)
            return false;

         registerConnection(sSocket, conn);
         return true;
      }
      catch (IOException e)
      {
         // The base message names the socket. For an unknown host, a second line adds the port and
         // address.
         String sMessage = WDMSG.formatMessage1(strings[6], sSocket);
         if (e instanceof UnknownHostException)
         {
            sMessage += "\n"+WDMSG.formatMessage2(strings[5], String.valueOf(nPort), sAdresseIP);
         }

         throw new NetworkException(sMessage, e.getMessage());
      }
      
   }   
   
   /**
    * Returns false when no connection has ever been registered.
    */
   public final static synchronized boolean exists(String sSocket)
   {
      if (connections == null)
         return false;

      return connections.containsKey(sSocket);
   }
   
   /**
    * Every caller here passes true, so a missing name is reported with the socket name through
    * ErrorHandler; null is returned only when no connection was found.
    */
   private static synchronized final Connection2 getConnection(String sSocket, boolean bErrorHandler)
   {
      if (connections != null)
      {
         Connection2 conn = (Connection2) connections.get(sSocket);
         if (conn != null)
            return conn;
      }

      if (bErrorHandler)
         ErrorHandler.raise(WDMSG.formatMessage1(strings[3], sSocket));
      
      return null;
   }

   /**
    * put silently replaces any entry with the same name without closing it, which is why the
    * public openers check exists first.
    */
   private final static synchronized void registerConnection(String sSocket, Connection2 conn)
   {
      if (connections == null)
         connections = new HashMap();
      
      connections.put(sSocket, conn);
   }
   
   /**
    * The connection is removed from the map before reset is called on it. An unknown name does
    * nothing.
    */
   public final static synchronized void removeConnection(String sSocket)
   {
      if (connections != null)
      {
         Connection2 conn = (Connection2) connections.remove(sSocket);
         if (conn != null)
            conn.reset();
      }
   }
   
   /**
    * Called by ProjectCloseListener when the project closes.
    */
   static void onProjectClose()
   {
      closeAll();
   }
   
   /**
    * Package-level entry point that lets SocketOpener register its own connection types. It does
    * no duplicate check, so callers must check first.
    */
   static void addConnection(String sSocket, Connection2 conn)
   {
      registerConnection(sSocket, conn);
   }

   /**
    * Only inputs shorter than two characters have their first character XORed here, before
    * decodeString applies its key. Longer inputs pass through unchanged.
    */
   private static char [] xorChars(String s) 
   {
      char [] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 0x3E;
      return chars;
   }

   // Decodes an obfuscated literal with a repeating five-value XOR key
   private static String decodeString(char [] chars)
   {
      for (int i=0,len=chars.length;i<len;i++)
      {
         // The key repeats every five positions, so index 7 uses the same value as index 2.
         // Interning the result lets identical texts share one instance.
         chars[i] ^= (i % 5 == 0 ? 0x62 : (i % 5 == 1 ? 0x11 : (i % 5 == 2 ? 0x40 : (i % 5 == 3 ? 0x42 : 0x3E))));
      }

      return (new String(chars)).intern();
   }
}
