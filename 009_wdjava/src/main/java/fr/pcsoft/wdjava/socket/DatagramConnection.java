package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.api.WDCOM.WDAPISocket;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Connexion en mode UDP.
 */
public class DatagramConnection extends BaseSocket
{
  //-------------------------------------------------------------------------
  // Constantes

  /** Taille maximale de la trame UDP */
  private static final int MAX_PACKET_SIZE = 65000;

  //-------------------------------------------------------------------------
  // Attributs

  private DatagramSocket datagramSocket = null;

  /** Adresse et port du dernier emetteur recu */
  private String remoteHost="";
  private int remotePort=0;

  //-----------------------------------------------------------------------------------------
  // Constructeur
  /**
   * Construit la connexion de type UDP.
   * @param pPort 
   * @param pHost 
   * @throws IOException 
   */
  public DatagramConnection(int pPort,String pHost) throws IOException
  {
    // Resolution de l'adresse
    InetSocketAddress addr=new InetSocketAddress(pHost,pPort);
    // Et le creer sur l'adresse donnee :
    if (WDAPISocket.m_bReutilisationAdresse)
      datagramSocket=new MulticastSocket(addr);
    else
      datagramSocket=new DatagramSocket(addr);
  }
    
  //-----------------------------------------------------------------------------------------
  // Traitements privates de la classe

  /**
   * Methodes surchargées
   */
  @Override
  public void close2() throws IOException
  {
    super.close2();
    if (datagramSocket!=null)
    {
      datagramSocket.close();
    }
    remoteHost="";
    remotePort=0;
  }
  
  @Override
  public fr.pcsoft.wdjava.socket.ClientSocket accept() throws IOException
  {
    throw new WDException(WDMSG.getFormattedMessage(messages[0]));
  }
  @Override
  public boolean waitReadable(int pTimeout) throws IOException
  {
    throw new WDException(WDMSG.getFormattedMessage(messages[0]));
  }
  @Override
  public boolean pollAccept() throws IOException
  {
      throw new WDException(WDMSG.getFormattedMessage(messages[0]));
  }

  //-----------------------------------------------------------------------------------------
  // Getter / Setter
  
  @Override
  public int getPort()
  {
    return remotePort;
  }
  @Override
  public void setMode(int pMode)
  {
    throw new WDException(WDMSG.getFormattedMessage(messages[0]));
  }
  @Override
  public String getHost()
  {
    return remoteHost;
  }
 
  @Override
  public BufferedInputStream getInput() throws IOException
  {
    return null;
  }

  @Override
  public BufferedOutputStream getOutput() throws IOException
  {
    return null;
  }

  @Override
  public Socket getSocket() throws IOException
  {
    return null;
  }
  
  
  //-----------------------------------------------------------------------------------------
  // Envoi / reception

  @Override
  public byte[] receive(int pTimeout,int pSize) throws IOException
  {
    byte[] bytes=null;
    DatagramPacket packet=null;
    
    if (datagramSocket!=null)
    {
      // Recuperation de la reception

      // On fixe le timeout pour la reception
      datagramSocket.setSoTimeout(pTimeout);

      // Le buffer de reception:
      bytes=new byte[MAX_PACKET_SIZE];

      // On lit et on attend la reception d'un datagram
      packet=new DatagramPacket(bytes,bytes.length);
      datagramSocket.receive(packet);

      // on recupere la taille du message recu
      final int readSize=packet.getLength();
      // et on realloue un buffer de cette taille.
      if (readSize<bytes.length)
      {
        bytes=null;
        bytes=new byte[readSize];
        System.arraycopy(packet.getData(),0,bytes,0,readSize);
      }
      else
      {
        bytes=packet.getData();
      }

      // ici, la "connection" est implicite :
      // on connait le client qui a envoye ce datagram,
      // on peut donc lui reenvoyer une réponse (si besoin)
      remoteHost=packet.getAddress().getHostAddress();
      remotePort=packet.getPort();

    }
    else
    {
      // apparemment, le socket a été deconnecte ...
      throw new SocketException(WDMSG.getFormattedMessage(messages[1]));
    }
    return bytes;
  }
  
  /**
   * Non disponible en UDP : l'envoi se fait par {@link #sendTo(byte[], String, int)}.
   * @param pMessage le message sous la forme d'un tableau d'octets.
   * @throws IOException toute erreur provoque cette exception.
   */
  @Override
  public void send(byte[] pMessage) throws IOException
  {
    throw new WDException(WDMSG.getFormattedMessage(messages[3]));
  }
  @Override
  public void sendTo(byte[] pMessage,String pAdresseDestination,int pPortDestination) throws IOException
  {
    if (datagramSocket!=null)
    {
      // si la taille du buffer à envoyer est superieure à la taille du buffer UDP ...
      if (pMessage.length>MAX_PACKET_SIZE)
      {
        throw new SocketException(WDMSG.getFormattedMessage(messages[2]));
      }
      DatagramPacket packet= new DatagramPacket(pMessage,pMessage.length,InetAddress.getByName(pAdresseDestination),pPortDestination);
      datagramSocket.send(packet);
      packet=null;
    }
    else
    {
      // apparemment, le socket a été deconnecte ...
      throw new SocketException(WDMSG.getFormattedMessage(messages[1]));
    }
  }
  
  private static char[] toXorChars(String pChaine)
  {
    char[] lTableauRetour = pChaine.toCharArray();
    if (lTableauRetour.length<2)
    {
      lTableauRetour[0]^=75;
    }
    return lTableauRetour;
  }

  private static String xorDecode(char[] pChaine)
  {
    for(int i=0,n=pChaine.length;i<n;i++)
    {
      int key;
      switch(i%5)
      {
        case 0:
          key=13;
          break;
        case 1:
          key=88;
          break;
        case 2:
          key=117;
          break;
        case 3:
          key=79;
          break;
        default:
          key=75;
      }
      pChaine[i]^=key;
    }
    return new String(pChaine).intern();
  }

  private static String[] initMessages()
  {
    return new String[]{
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars(""))
      };
  }

  static private String[] messages = initMessages();
}
