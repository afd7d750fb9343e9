package fr.pcsoft.wdjava.framework.net2;

import java.io.IOException;
import java.net.Socket;

/**
 * <p>
 * Code de connexion du Socket dans un thread séparé.
 * </p>
 * Le socket créé est placé dans la première case du tableau ; celle-ci reste inchangée en cas d'erreur.
 *
 */
class SocketConnector extends Thread
{
   final Socket socket[];
   final String serveur;
   final int port;
   final SocketClient clientSocket;

   SocketConnector(SocketClient clientSocket, Socket socket[], String serveur, int port)
   {
      this.clientSocket = clientSocket;
      this.socket = socket;
      this.serveur = serveur;
      this.port = port;
   }

   public void run()
   {
      try
      {
         socket[0] = new Socket(serveur, port);
      }
      catch (IOException exe)
      {
      }

   }
}
