package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

/**
 * Classe de base abstraite pour les différents types de connexion socket.
 *
 * Fournit les primitives d'envoi et de réception communes, le choix du mode
 * de framing se fait via {@link #setMode(int)}.
 */
public abstract class BaseSocket
{
  //---------------------------------------------------------------------
  // Constantes

  private static final int BUFFER_SIZE = 4096;

  //---------------------------------------------------------------------
  // Attributs

  /**
   * Mode de transmission/réception :
   * 0 = séparateur (données après le séparateur refusées), 1 = entête de longueur,
   * 2 = séparateur, 3 = brut.
   */
  protected int mode = 1;
  /** Séparateur (modes 0 et 2) */
  protected String delimiter = WBLOCS[0];
  /** Flux en entrée */
  protected java.io.BufferedInputStream input = null;
  /** flux en sortie */
  protected java.io.BufferedOutputStream output = null;

  //---------------------------------------------------------------------
  // Méthodes

  /**
   * Choisit le mode de framing des messages.
   *
   * @param pMode
   *          Le mode.
   */
  public void setMode(int pMode)
  {
    mode = pMode;
  }

  /**
   * Choisit le séparateur de message utilisé par les modes 0 et 2.
   *
   * @param pSeparateur
   *          Le séparateur.
   */
  public void setDelimiter(String pSeparateur)
  {
    delimiter = pSeparateur;
  }

  /**
   * Ferme la connexion courante et les flux associés.
   *
   * @throws IOException
   *           En cas d'impossibilité de fermer la connexion.
   */
  public void close2() throws IOException
  {
    if (input != null)
    {
      input.close();
      input = null;
    }
    if (output != null)
    {
      output.close();
      output = null;
    }
  }

  /**
   * Indique, avec un timeout, que des donnees sont disponibles sur le canal.
   *
   * @param pTimeout
   *          Timeout (en ms) ({@code 0} pour une attente infinie)
   * @return {@code true} si des donnees peuvent etre lues immediatement.
   * @throws IOException
   */
  public abstract boolean waitReadable(int pTimeout) throws IOException;

  /**
   * Accepte une demande de connexion d'un client.
   *
   * @return Descripteur de la connexion etablie avec le client.
   * @throws IOException
   *           Toute erreur provoque cette exception.
   */
  public abstract ClientSocket accept() throws IOException;

  /**
   * Accepte et referme immediatement les demandes de connexion en attente.
   *
   * @return {@code true}.
   * @throws IOException
   *           Toute erreur provoque cette exception.
   */
  public abstract boolean pollAccept() throws IOException;

  /**
   * @return Le port de la connexion.
   */
  public abstract int getPort();

  /**
   * @return L'hote de la connexion.
   */
  public abstract String getHost();

  /**
   * @return La connexion.
   * @throws IOException
   *           En cas de connexion reseau impossible.
   */
  public abstract Socket getSocket() throws IOException;

  /**
   * @return Le flux en entree de la connexion.
   * @throws IOException
   *           En cas de connexion impossible.
   */
  public abstract java.io.BufferedInputStream getInput() throws IOException;

  /**
   * @return Le flux en sortie de la connexion.
   * @throws IOException
   *           En cas de connexion impossible.
   */
  public abstract java.io.BufferedOutputStream getOutput() throws IOException;

  //---------------------------------------------------------------------
  // Envoi

  /**
   * Envoie un message encodé par un tableau d'octets.
   * @param pMessage le message à envoyer.
   * @throws IOException en cas d'erreur lors de l'envoi du message.
   */
  public void send(byte[] pMessage) throws IOException
  {
    Socket socket=getSocket();
    if (socket==null)
      throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));
    
    OutputStream output;

    output=socket.getOutputStream();
    if (output==null)
      throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));

    switch (mode)
    {
      case 0:
      case 2:
        output.write(pMessage);
        output.write(delimiter.getBytes());
        output.flush();
        break;

      case 1:
        // Le header indique la longueur en octets
        String debutMessage=String.valueOf(pMessage.length)+WBLOCS[3];
        output.write(debutMessage.getBytes());
        output.write(pMessage);
        output.flush();
        break;

      case 3:
        output.write(pMessage);
        output.flush();
        break;

      default:
        throw new SocketException(WBLOCS[4]);
    }
  }

  /**
   * Envoie un message à une adresse précise, uniquement pour le protocole UDP.
   * @param pMessage le message à envoyer.
   * @param pAdresseDestination l'adresse de destination.
   * @param pPortDestination le port de destination.
   * @throws IOException en cas d'erreur lors de l'envoi du message.
   */
  public void sendTo(byte[] pMessage, String pAdresseDestination, int pPortDestination) throws IOException
  {
    //Not implemented in a BaseSocket.
  }

  //------------------------------------------------------------------------
  //réception

  /**
   * Lit un message selon le mode courant, en attendant au plus le timeout.
   * @param pTimeout le timeout en millisecondes.
   * @param pSize la taille à lire (mode 3).
   * @return le tableau d'octet reçu.
   * @throws IOException toute erreur provoque cette exception.
   */
  public byte[] receive(int pTimeout,int pSize) throws IOException
  {
    Socket socket;

    socket=getSocket();
    if (socket==null)
      throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));

    socket.setSoTimeout(pTimeout);
    byte[] data=null;


    switch (mode)
    {
      case 3:
        data=readBytes(socket,pSize);
        break;
      case 0:
        data=readUntilDelimiter(socket,true);
        break;
      case 2:
        data=readUntilDelimiter(socket,false);
        break;
      case 1:
        data=readLengthPrefixed(socket);
        break;      
      default:
        throw new SocketException(WBLOCS[4]);
    }    
    
    return data;
  }
  
  /**
   * Lit des données brutes lorsque l'on connait d'avance la taille du message à lire.
   * @param pSocket 
   * @param pSize 
   * @return le tableau d'octet reçu.
   * @throws IOException 
   */
  private byte[] readBytes(Socket pSocket,int pSize) throws IOException
  {
    if (pSize<=0) return null;
    
    BufferedInputStream input=getInput();
    if (input==null)
      throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));

    byte[] buffer=new byte[pSize];
    byte[] result=null;
    int pos=0;
    int size;
    
    if ((size=input.read(buffer,0,pSize))>=0)
    {
      if (size<pSize)
      {
        // Des donnees ont ete lues
        result=new byte[size];
        System.arraycopy(buffer,0,result,0,size);
      } 
      else
      {
        result=buffer;
      }
    }    
    
    return result;
  }

  /**
   * Lit un message précédé d'une ligne indiquant sa longueur.
   * @param pSocket 
   * @return le tableau d'octet reçu.
   * @throws IOException 
   */
  private byte[] readLengthPrefixed(Socket pSocket) throws IOException
  {
    InputStream input=null;
    DataInputStream d=null;
    byte[] data=null;
    int readSize=0;

    try
    {
      input=pSocket.getInputStream();
      if (input==null)
        throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));

      d=new java.io.DataInputStream(input);
      String s=d.readLine();
      if (s!=null) readSize=DateConverter.toInt(s);
      if (readSize<0)
        throw new IOException(s);

      // On lit 'readSize' octets => on charge juste ce que contient le socket
      ByteArrayOutputStream baos=new ByteArrayOutputStream(Math.min(readSize,BUFFER_SIZE));
      byte[] buffer=new byte[BUFFER_SIZE];
      int remaining=readSize;
      while (remaining>0)
      {
        int n=d.read(buffer,0,Math.min(remaining,BUFFER_SIZE));
        if (n<0)
          throw new EOFException();
        baos.write(buffer,0,n);
        remaining-=n;
      }
      data=baos.toByteArray();
    } 
    finally
    {
      input=null;
      d=null;
    }
    return data;

  }
 
  /**
   * Lit jusqu'au séparateur.
   * @param pSocket 
   * @param checkDelimiter si {@code true}, refuse des données qui suivent le séparateur
   * @return le tableau d'octet reçu.
   * @throws IOException 
   */
  private byte[] readUntilDelimiter(Socket pSocket,boolean checkDelimiter) throws IOException
  {
    ByteArrayOutputStream baos=null;
    try
    {
      BufferedInputStream input=getInput();
      if (input==null)
        throw new SocketException(WDMSG.getFormattedMessage(WBLOCS[2]));

      baos=new ByteArrayOutputStream();
      byte buffer[]=new byte[BUFFER_SIZE];

      // Gere les delimiteurs de plusieurs caracteres
      // => conserve le paquet de caractères lus
      //    si cela concorde avec le séparateur
      byte bytesRead[]=null;
      
      int posSep=0;
      boolean isSeparatorFound=false;
      int byteRead;
      int byteOr;
      int byteSkip;
      byte sep[]=delimiter.getBytes();
      byte Seperator=sep[posSep];
      int charRead=0;
      int position;
      
      input.mark(BUFFER_SIZE);
      while ((byteRead=input.read(buffer,0,BUFFER_SIZE))>=0)
      {
        charRead=0;
        for (position=0;position<byteRead;position++)
        {
          byteOr=buffer[position];
          if (byteOr==Seperator)
          {
            posSep++;
            if (posSep<sep.length)
            {
              Seperator=sep[posSep];
            }
            else
            {
              isSeparatorFound=true;
              if (position<byteRead-1)
              {
                // Des donnees suivent le séparateur. 
                // -> On les reinitialise pour la prochaine lecture
                if (checkDelimiter)
                {
                  bytesRead=new byte[byteRead];
                  System.arraycopy(buffer,0,bytesRead,0,byteRead);
                  throw new WDException(WDMSG.getMessageWithOneArg(WBLOCS[1],new String(bytesRead)));
                }
                input.reset();
                byteSkip=position+1;
                input.skip(byteSkip);
              }
              break;
            }
          }
          else if (posSep>0)
          {
            // Le caractere courant ne congruge pas le séparateur
            // -> On ecrit les caracteres precedemment lus
            posSep=0;
            Seperator=sep[posSep];
            if (bytesRead!=null)
            {
              baos.write(bytesRead);
              bytesRead=null;
            }
          }
        }
        
        // fin du buffer
        // 1 sauvegarde du contenu
        input.mark(BUFFER_SIZE);
        // 2 liste des caracteres lus
        if (isSeparatorFound)
        {
          charRead=Math.max(0,position-posSep+1);
          baos.write(buffer,0,charRead);
          break;
        }
        // 3 gestion des caracteres proches du separateur
        if (posSep>0)
        {
          bytesRead=new byte[posSep];
          System.arraycopy(sep,0,bytesRead,0,posSep);
         
        }
        // 4 caracteres standards On ecrit jusqu'à la fin du buffer
        charRead=Math.max(0,byteRead-posSep);        
        baos.write(buffer,0,charRead);
      }
      
        
    }
    finally
    {
      if (baos!=null) baos.close();
    }
    
    return baos.toByteArray();
  }

  //---------------------------------------------------------------------
  // Constantes

  private static String[] WBLOCS={xorDecode(toXorChars("")),
                                  xorDecode(toXorChars("")),
                                  xorDecode(toXorChars("")),
                                  xorDecode(toXorChars("")),
                                  xorDecode(toXorChars(""))};
  
  private static char[] toXorChars(String pChaine)
  {
    char[] lTableauRetour=pChaine.toCharArray();
    if (lTableauRetour.length<2)
    {
      lTableauRetour[0]^=61;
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
          pChaine[i]^=7;
          break;
        case 1:
          pChaine[i]^=13;
          break;
        case 2:
          pChaine[i]^=57;
          break;
        case 3:
          pChaine[i]^=17;
          break;
        default:
          pChaine[i]^=61;
      }
    }
    return new String(pChaine).intern();
  }
}
