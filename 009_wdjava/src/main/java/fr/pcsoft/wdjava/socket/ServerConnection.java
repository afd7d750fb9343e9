package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.api.WDCOM.WDAPISocket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Iterator;
import java.util.Set;

/**
 * Classe décrivant une connexion serveur.
 *
 * Le serveur place la connexion en attente
 * @see #accept()
 */
public class ServerConnection extends BaseSocket
{
  //-------------------------------------------------------------------------
  // Attributs

  /** Le sockect du serveur  */
  private ServerSocket serverSocket=null;
  /** Le selector qui va nous permettre de savoir quelles connections sont prêtes  */
  private Selector selector=null;
  private Socket socket=null;

  //-------------------------------------------------------------------------
  // Constructeurs

  /**
   * Construit un serveur sur le port et le nom d'hote indiqués.
   * @param aPort le port sur lequel le serveur écoute.
   * @param aNomHote le nom d'hote de la connexion
   * @throws IOException si le lancement du serveur a échoué.
   */
  public ServerConnection(int aPort,String aNomHote) throws IOException
  {
    // Creation du Channel
    ServerSocketChannel serverSocketChannel=ServerSocketChannel.open();
    // Ce channel ne doit pas etre bloquant
    serverSocketChannel.configureBlocking(false);
    
    // Creation de l'adresse
    InetSocketAddress addr=new InetSocketAddress(InetAddress.getByName(aNomHote),aPort);
    //On recupere la socket associee au channel.
    serverSocket=serverSocketChannel.socket();
    serverSocket.setReuseAddress(WDAPISocket.m_bReutilisationAdresse);
    //On bind cette socket à une adresse.
    serverSocket.bind(addr);
    //On cree le selector qui va nous servir à connaitre les connections prêtes
    //Pour le server, seul les connexions en cours d'accept sont interessantes.
    //De plus,le channel cree n'etant pas bloquant, le select s'avere primordial !!!
    selector=Selector.open();
    //Et on enregistre le channel dans le selector, en mode connection en cours d'accept.
    serverSocketChannel.register(selector,SelectionKey.OP_ACCEPT);
    
  }

  //-------------------------------------------------------------------------
  // Traitements privates de la classe

  /**
   * Methodes surchargées
   */
  @Override
  public void close2() throws IOException
  {
    super.close2();
    if (serverSocket!=null)
    {
      if (serverSocket.getChannel()!=null)
      {
        serverSocket.getChannel().close();
      }
      serverSocket.close();
    }
    if (selector!=null)
    {
      selector.close();
    }
    if (socket!=null)
    {
      socket.close();
    }
  }

  @Override
  public boolean waitReadable(int pTimeout) throws IOException
  {
    if (selector!=null)
    {
      return (selector.select(pTimeout)>0);
    }
    return false;
  }
  
  @Override
  public fr.pcsoft.wdjava.socket.ClientSocket accept() throws IOException
  {
    if (selector!=null && serverSocket!=null)
    {
      Set<SelectionKey> keys=selector.selectedKeys();
      if (keys!=null && keys.size()>0)
      {
        Iterator<SelectionKey> iter=keys.iterator();
        while(iter.hasNext())
        {
          SelectionKey key=iter.next();
          iter.remove();
          if (key.isAcceptable())
          {
            Socket clientSocket=serverSocket.accept();
            if (clientSocket!=null)
            {
              fr.pcsoft.wdjava.socket.ClientSocket clientConnection=new fr.pcsoft.wdjava.socket.ClientSocket(clientSocket);
              clientConnection.setMode(mode);
              clientConnection.setDelimiter(delimiter);
              return clientConnection;
            }
          }
        }
      }
    }
    
    return null;
  }

  @Override
  public boolean pollAccept() throws IOException
  {
    if (selector!=null && serverSocket!=null)
    {
      selector.selectNow();
      Set<SelectionKey> keys=selector.selectedKeys();
      if (keys!=null && keys.size()>0)
      {
        Iterator<SelectionKey> iter=keys.iterator();
        while(iter.hasNext())
        {
          SelectionKey key=iter.next();
          iter.remove();
          if (key.isAcceptable())
          {
            Socket clientSocket=serverSocket.accept();
            clientSocket.close();
          }
        }
      }
    }
    return true;
  }

  //-------------------------------------------------------------------------
  // Getter / Setter

  @Override
  public int getPort()
  {
    if (socket!=null)
    {
      return socket.getPort();
    }
    return -1;
  }

  @Override
  public String getHost()
  {
    if (socket!=null)
    {
      return socket.getInetAddress().getHostAddress();
    }
    return "0";
  }

  @Override
  public Socket getSocket() throws IOException
  {
    if (socket!=null)
    {
      if (!socket.isClosed() && socket.isConnected())
      {
        return socket;
      }
      // La connexion n'est plus valide : on libere les flux et le socket
      if (input!=null)
      {
        input.close();
        input=null;
      }
      if (output!=null)
      {
        output.close();
        output=null;
      }
      socket.close();
      socket=null;
    }
    else if (selector!=null && serverSocket!=null)
    {
      selector.select();
      Set<SelectionKey> keys=selector.selectedKeys();
      if (keys!=null && keys.size()>0)
      {
        Iterator<SelectionKey> iter=keys.iterator();
        while(iter.hasNext())
        {
          SelectionKey key=iter.next();
          iter.remove();
          if (key.isAcceptable())
          {
            socket=serverSocket.accept();
            return socket;
          }
        }
      }
    }
    return null;
  }

  @Override
  public BufferedInputStream getInput() throws IOException
  {
    if (input==null && socket!=null)
    {
      input=new BufferedInputStream(socket.getInputStream());
    }
    return input;
  }

  @Override
  public BufferedOutputStream getOutput() throws IOException
  {
    if (output==null && socket!=null)
    {
      output=new BufferedOutputStream(socket.getOutputStream());
    }
    return output;
  }
}
