/*
 * Opens a TCP socket on its own thread and hands it back through slot 0 of an array the caller
 * shares.
 */
package fr.pcsoft.wdjava.ftp;

import java.io.IOException;
import java.net.Socket;

class ConnectThread extends Thread
{
   /*package*/ final JavaFtpClient outer;
  
   final Socket[] socket;
   final String server;
   final int port;

   /**
    * Constructeur.
    */
   /*package*/ ConnectThread(JavaFtpClient outer,Socket[] socket, String server, int port)
   {
      this.outer=outer;
      
      this.socket=socket;
      this.server=server;
      this.port=port;
   }

   @Override
   public void run()
   {
         try
         {
            // On failure the slot keeps its earlier value, so the caller must check it after the
            // thread ends.
            socket[0]=new Socket(server,port);
         }
         catch (IOException e)
         {
            // Échec de connexion ignoré : socket[0] n'est pas renseigné.
         }
   }
}
