package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.api.WDCOM.WDAPISocket;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Connexion socket TCP côté client.
 *
 */
public class ClientSocket extends BaseSocket
{
  //-------------------------------------------------------------------------
  // Attributs

  private Socket socket=null;

  //-------------------------------------------------------------------------
  // Constructeurs

  /**
   * Construit un canal à partir d'un socket existant.
   *
   * @param pSocket
   *          Le socket.
   */
  public ClientSocket(Socket pSocket)
  {
    socket=pSocket;
  }

  /**
   * Construit une tentative de connexion sur un port
   *
   * @param pPort
   *          Le numéro de port
   * @param pHote
   *          l'hôte de connexion
   * @param pTimeout
   *          le timeout (en millisecondes) pour cette opération
   * @throws IOException 
   */
  public ClientSocket(int pPort,String pHote,int pTimeout) throws IOException
  {
    try
    {
      // Connexion au serveur (et donc creation du socket la liant au serveur)
      socket=new Socket();
      socket.setReuseAddress(WDAPISocket.m_bReutilisationAdresse);
      socket.setTcpNoDelay(WDAPISocket.m_bOptimiseTrameReseau);
      // Resolution de l'adresse
      InetSocketAddress addr = new InetSocketAddress(pHote,pPort);

      socket.connect(addr,pTimeout);
      // Si on arrive ici, c'est qu'on a reussi la connexion
    }
    catch(IOException e)
    {
      // Tout type d'exception aboutit sur un echec de connexion
      throw e;
    }
  }
  
  //-------------------------------------------------------------------------
  // Traitements privates de la classe

  @Override
  public boolean waitReadable(int pTimeout) throws IOException
  {
    throw new SocketException(WDMSG.getFormattedMessage(notSupportedMsg));
  }
  
  @Override
  public fr.pcsoft.wdjava.socket.ClientSocket accept() throws IOException
  {
    throw new SocketException(WDMSG.getFormattedMessage(notSupportedMsg));
  }

  @Override
  public boolean pollAccept() throws IOException
  {
    return true;
  }

  //-------------------------------------------------------------------------
  // Getter / Setter

  @Override
  public void close2() throws IOException
  {
    super.close2();
    if (socket!=null)
    {
      socket.close();
    }
  }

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
    return "";
  }

  @Override
  public Socket getSocket() throws IOException
  {
    return socket;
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

  
  static private String notSupportedMsg = xorDecode(toXorChars(""));
  
  private static char[] toXorChars(String pChaine)
  {
    char[] lTableauRetour=pChaine.toCharArray();
    if (lTableauRetour.length<2)
    {
      lTableauRetour[0]^=84;
    }
    return lTableauRetour;
  }
  private static String xorDecode(char[] pChaine)
  {
    for(int i=0,n=pChaine.length;i<n;i++)
    {
      switch(i%5)
      {
        case 0:
          pChaine[i]^=68;
          break;
        case 1:
          pChaine[i]^=50;
          break;
        case 2:
          pChaine[i]^=116;
          break;
        case 3:
          pChaine[i]^=3;
          break;
        default:
          pChaine[i]^=84;
      }
    }
    return new String(pChaine).intern();
  }
}
