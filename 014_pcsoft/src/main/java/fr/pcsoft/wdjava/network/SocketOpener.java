/*
 * Opens two further kinds of socket, multicast and string-based, and registers each in
 * SocketManager's registry under the caller's name. After that, SocketManager handles them like
 * any other connection. Both openers reject an empty name or a name already in use before building
 * anything, and turn any construction exception into a NetworkException built from the local
 * strings table.
 */
package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class SocketOpener   
{
   private static String [] strings = {
      /*0*/ decodeString(xorChars("")),
      /*1*/ decodeString(xorChars("")),
      /*2*/ decodeString(xorChars("")),
      /*3*/ decodeString(xorChars("")),
   };

   /**
    * Unlike SocketManager's openers, this one does not check the port range.
    */
   public static boolean openMulticast(String sSocket, String sNetworkInterface, String sAdresseIP, int nPort) throws NetworkException
   {
      if (sSocket == null || sSocket.equals(""))
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[2]));
      
      if (SocketManager.exists(sSocket))
         ErrorHandler.raise(WDMSG.formatMessage1(strings[1], sSocket));
      
      try
      {
      	MulticastSocketHandle socket = new MulticastSocketHandle(sAdresseIP, sNetworkInterface, nPort);
      	if (socket == null)
      		return false;
      	
         SocketManager.addConnection(sSocket, socket);
         return true;
      } 
      catch (Exception e)
      {
         // The exception text is formatted into the template itself rather than passed as a
         // separate detail.
         throw new NetworkException(WDMSG.formatMessage1(strings[3], e.getMessage()));
      }
   }
   
   /**
    * Any exception from the StringSocketHandle constructor, not just an IOException, is wrapped
    * with the socket name.
    */
   public final static synchronized boolean openStringSocket(String sSocket, String sAdresseIP, String sTerminator) throws NetworkException
   {
      if (sSocket == null || sSocket.equals(""))
         ErrorHandler.raise(WDMSG.getFormattedMessage(strings[2]));
      
      if (SocketManager.exists(sSocket))
         ErrorHandler.raise(WDMSG.formatMessage1(strings[1], sSocket));
      
      StringSocketHandle socket = null;
      
      try 
      {
         socket = new StringSocketHandle(sAdresseIP, sTerminator);
         if (socket == null)
            return false;
         
         SocketManager.addConnection(sSocket, socket);
         return true;
      } 
      catch (Exception e)
      {
         throw new NetworkException(WDMSG.formatMessage1(strings[0], sSocket), e.getMessage());
      } 
   }
   
   /**
    * Only inputs shorter than two characters have their first character XORed before decodeString
    * runs.
    */
   private static char [] xorChars(String s) 
   {
      char [] chars = s.toCharArray();
      if (chars.length < 2)
         chars[0] ^= 0x7f;
      return chars;
   }

   // Decodes an obfuscated literal with a repeating five-value XOR key
   private static String decodeString(char [] chars)
   {
      for (int i=0,len=chars.length;i<len;i++)
      {
         // The key repeats every five positions, so index 5 uses the same value as index 0.
         chars[i] ^= (i % 5 == 0 ? 0x33 : (i % 5 == 1 ? 0x5b : (i % 5 == 2 ? 0x0a : (i % 5 == 3 ? 0x4c : 0x7f))));
      }

      return (new String(chars)).intern();
   }

}
