package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.ErrorState;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import sun.misc.BASE64Encoder;

/**
 * API pour les fonctions HTTP
 */
public class WDAPIHttp
{
  private static String proxyAuth = "";
  private static String responseText;
  private static byte[] responseBytes;
  private static String contentType = "";
  private static String[] encodedStrings = { unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
      unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
      unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
      unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
      unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")) };

  /**
   * Fonction HTTPRequete
   * <br>
   * Envoie une requête HTTP à l'adresse indiquée et mémorise la réponse (entêtes, contenu et type de contenu)
   * pour HTTPDonneResultat.
   * 
   * @param callbackAdresse
   *          Adresse de la requête ; un préfixe par défaut est ajouté si l'adresse ne commence pas par l'un des préfixes reconnus
   * @param callbackTypeRequete
   *          Valeur d'un entête de la requête (valeur par défaut si vide)
   * @param callbackOptionRequete
   *          Non utilisé
   * @param userName
   *          Données envoyées dans le corps de la requête ; si vide, la requête est envoyée sans corps
   * @param password
   *          Valeur d'un second entête de la requête (valeur par défaut si vide)
   * @param callbackInclureChamp
   *          Nom de l'utilisateur, encodé en base 64 avec le mot de passe dans un entête
   * @param insertionChamp
   *          Mot de passe, encodé en base 64 avec le nom de l'utilisateur dans un entête
   * @return Booléen : vrai si la requête a abouti
   */
  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password, String callbackInclureChamp,
      String insertionChamp)
  {
    ErrorState.reset();

    if(callbackAdresse == null || callbackAdresse.equals(""))
    {
      ErrorState.setContextMessage(WDMSG.getMessage(encodedStrings[14]));
      ErrorState.setMainMessage(WDMSG.getFormattedMessage(encodedStrings[17]));
      return new WDBooleen(false);
    }
    if(!callbackAdresse.toLowerCase().startsWith(encodedStrings[13]) && !callbackAdresse.toLowerCase().startsWith(encodedStrings[24]))
    {
      callbackAdresse = new StringBuffer().append(encodedStrings[13]).append(callbackAdresse).toString();
    }

    HttpURLConnection connection = null;

    try
    {
      URL url = new URL(callbackAdresse);
      connection = (HttpURLConnection)url.openConnection();

      if(System.getProperty(encodedStrings[4]) != null && System.getProperty(encodedStrings[4]).equals(encodedStrings[0]))
      {
        connection.usingProxy();
        if(!proxyAuth.equals(""))
        {
          connection.setRequestProperty(encodedStrings[10], new StringBuffer().append(encodedStrings[21]).append(proxyAuth).toString());
        }
      }

      connection.connect();
      connection.disconnect();
    }
    catch(MalformedURLException e)
    {
      ErrorState.setContextMessage(WDMSG.getMessage(encodedStrings[14]));
      ErrorState.setMainMessage(
          new StringBuffer().append(WDMSG.getFormattedMessage(encodedStrings[19])).append("\n").append(WDMSG.getFormattedMessage(encodedStrings[23])).toString());
      return new WDBooleen(false);
    }
    catch(IOException e)
    {
      ErrorState.setContextMessage(WDMSG.getMessage(encodedStrings[14]));
      if(callbackAdresse.toLowerCase().startsWith(encodedStrings[24]))
      {
        ErrorState.setMainMessage(new StringBuffer().append(WDMSG.getFormattedMessage(encodedStrings[19])).append("\n").append(WDMSG.getFormattedMessage(encodedStrings[23])).append("\n")
            .append(WDMSG.getFormattedMessage(encodedStrings[9])).toString());
      }
      else
      {
        ErrorState.setMainMessage(new StringBuffer().append(WDMSG.getFormattedMessage(encodedStrings[19])).append("\n").append(WDMSG.getFormattedMessage(encodedStrings[23])).toString());
      }
      return new WDBooleen(false);
    }
    if(connection == null)
    {
      return new WDBooleen(false);
    }

    boolean errorOccurred = false;
    String errMsg = "";
    try
    {
      connection.setDoInput(true); // default
      connection.setDoOutput(true); // for POST
      HttpURLConnection.setFollowRedirects(false);
      connection.setInstanceFollowRedirects(false);

      if(callbackTypeRequete == null || callbackTypeRequete.equals(""))
      {
        callbackTypeRequete = encodedStrings[12];
      }
      connection.setRequestProperty(encodedStrings[11], callbackTypeRequete);

      if((callbackInclureChamp != null && !callbackInclureChamp.equals("")) || (insertionChamp != null && !insertionChamp.equals("")))
      {
        String userPwd = new StringBuffer().append(callbackInclureChamp).append("").append(insertionChamp).toString();
        BASE64Encoder base64 = new BASE64Encoder();
        String userPwdEncoded = base64.encode(userPwd.getBytes());
        connection.setRequestProperty(encodedStrings[25], new StringBuffer().append(encodedStrings[21]).append(userPwdEncoded).toString());
      }

      if(password == null || password.equals(""))
      {
        password = encodedStrings[22];
      }
      connection.setRequestProperty(encodedStrings[15], password);

      if(userName != null && !userName.equals(""))
      {
        connection.setRequestMethod(encodedStrings[18]);
        OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());
        wr.write(userName);
        wr.flush();
        wr.close();
      }
      else
      {
        connection.setRequestMethod(encodedStrings[20]);
      }

      int responseCode = connection.getResponseCode();
      if(responseCode >= HttpURLConnection.HTTP_BAD_REQUEST)
      {
        errorOccurred = true;
      }
    }
    catch(Exception e)
    {
      errMsg = e.getMessage();
      errorOccurred = true;
    }

    if(errorOccurred)
    {
      ErrorState.setContextMessage(WDMSG.getMessage(encodedStrings[14]));
      ErrorState.setMainMessage(WDMSG.getFormattedMessage(encodedStrings[16]));
      String responseMsg = "";
      try
      {
        responseMsg = connection.getResponseMessage();
        if(!responseMsg.equals(""))
        {
          responseMsg = new StringBuffer().append(responseMsg).append(encodedStrings[8]).append(connection.getResponseCode()).append("").toString();
        }
      }
      catch(IOException ioe)
      {
        /* no response */
      }
      ErrorState.setDetailMessage(new StringBuffer().append(responseMsg).append("\n").append(errMsg).toString());
      return new WDBooleen(false);
    }

    readResponse(connection);
    return new WDBooleen(true);
  }

  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password, String callbackInclureChamp)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, password, callbackInclureChamp, "");
  }

  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, password, "", "");
  }

  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, "", "", "");
  }

  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, "", "", "", "");
  }

  public static WDBooleen HTTPRequete(String callbackAdresse, String callbackTypeRequete)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, "", "", "", "", "");
  }

  public static WDBooleen HTTPRequete(String callbackAdresse)
  {
    return HTTPRequete(callbackAdresse, "", "", "", "", "", "");
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password, String callbackInclureChamp,
      String insertionChamp)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, password, callbackInclureChamp, insertionChamp);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password, String callbackInclureChamp)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, password, callbackInclureChamp);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName, String password)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName, password);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete, String userName)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete, userName);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete, String callbackOptionRequete)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete, callbackOptionRequete);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse, String callbackTypeRequete)
  {
    return HTTPRequete(callbackAdresse, callbackTypeRequete);
  }

  /**
   * Fonction HTTPRequest : équivalent de HTTPRequete
   */
  public static WDBooleen HTTPRequest(String callbackAdresse)
  {
    return HTTPRequete(callbackAdresse);
  }

  /**
   * Fonction HTTPDonneResultat
   * <br>
   * Retourne le résultat de la dernière requête HTTP ayant abouti.
   * 
   * @param donneType
   *          1 : entêtes de la réponse, 2 : contenu de la réponse ; toute autre valeur déclenche une erreur
   * @return Chaine (vide si aucun résultat)
   */
  public static WDChaine HTTPDonneResultat(int donneType)
  {
    if(donneType == 1)
    {
      if(responseText != null)
      {
        return new WDChaine(responseText);
      }
    }
    else if(donneType == 2)
    {
      if(contentType != null && contentType.toLowerCase().startsWith(encodedStrings[5]))
      {
        if(responseBytes != null)
        {
          return new WDChaine(responseBytes);
        }
      }
      else if(responseBytes != null)
      {
        return new WDChaine(responseBytes);
      }
    }
    else
    {
      WDAPIJava.throwError(WDMSG.getMessageWithOneArg(encodedStrings[6], WDMSG.getMessage(encodedStrings[7])));
    }
    return new WDChaine("");
  }

  /**
   * Fonction HTTPDonneResultat
   * <br>
   * Retourne le contenu de la réponse de la dernière requête HTTP ayant abouti.
   * 
   * @return Chaine
   */
  public static WDChaine HTTPDonneResultat()
  {
    return HTTPDonneResultat(2);
  }

  /**
   * Fonction HTTPGetResult : équivalent de HTTPDonneResultat
   * 
   * @param donneType
   *          1 : entêtes de la réponse, 2 : contenu de la réponse
   * @return Chaine
   */
  public static WDChaine HTTPGetResult(int donneType)
  {
    return HTTPDonneResultat(donneType);
  }

  /**
   * Fonction HTTPGetResult : équivalent de HTTPDonneResultat
   * 
   * @return Chaine
   */
  public static WDChaine HTTPGetResult()
  {
    return HTTPDonneResultat();
  }

  /**
   * Définit le serveur proxy utilisé par les connexions ; une adresse vide désactive le proxy.
   * 
   * @param adresse
   *          Adresse (nom ou adresse IP) du serveur proxy
   * @param port
   *          Numéro de port du serveur proxy
   * @param userName
   *          Nom de l'utilisateur
   * @param password
   *          Mot de passe
   */
  public static void proxy(String adresse, int port, String userName, String password)
  {
    if(adresse == null || adresse.equals(""))
    {
      System.getProperties().put(encodedStrings[4], encodedStrings[1]);
      proxyAuth = "";
    }
    else
    {
      Properties props = System.getProperties();
      props.put(encodedStrings[4], encodedStrings[0]);
      props.put(encodedStrings[2], adresse);
      props.put(encodedStrings[3], new StringBuffer().append("").append(port).toString());
      proxyAuth = "";
      if(userName != null && !userName.equals(""))
      {
        String userPwd = new StringBuffer().append(userName).append("").append(password).toString();
        BASE64Encoder base64 = new BASE64Encoder();
        proxyAuth = base64.encode(userPwd.getBytes());
      }
    }
  }

  /**
   * Définit le serveur proxy utilisé par les connexions, sans mot de passe.
   * 
   * @param adresse
   *          Adresse (nom ou adresse IP) du serveur proxy
   * @param port
   *          Numéro de port du serveur proxy
   * @param username
   *          Nom de l'utilisateur
   */
  public static void proxy(String adresse, int port, String username)
  {
    proxy(adresse, port, username, "");
  }

  /**
   * Définit le serveur proxy utilisé par les connexions, sans authentification.
   * 
   * @param adresse
   *          Adresse (nom ou adresse IP) du serveur proxy
   * @param port
   *          Numéro de port du serveur proxy
   */
  public static void proxy(String adresse, int port)
  {
    proxy(adresse, port, "", "");
  }

  /**
   * Définit le serveur proxy utilisé par les connexions, sur le port 80 et sans authentification.
   * 
   * @param adresse
   *          Adresse (nom ou adresse IP) du serveur proxy
   */
  public static void proxy(String adresse)
  {
    proxy(adresse, 80, "", "");
  }

  /**
   * Lecture de la réponse de la connexion
   * 
   * @param connection
   *          connexion dont les entêtes, le contenu et le type de contenu sont mémorisés
   */
  private static void readResponse(HttpURLConnection connection)
  {
    // lecture de la réponse
    if(connection != null)
    {
      contentType = "";
      responseText = null;
      responseBytes = null;

      StringBuffer twl = new StringBuffer("");
      String hdrKey = "";
      String hdrVal = "";
      int cpt = 0;
      while(true)
      {
        hdrKey = connection.getHeaderFieldKey(cpt);
        if(hdrKey == null)
        {
          // entête sans clé
          String hdr = connection.getHeaderField(cpt);
          if(hdr == null)
          {
            break;
          }
          else
          {
            // séparateur entre les entêtes
            if(cpt > 0)
            {
              twl.append(encodedStrings[27]);
            }
            twl.append(hdr);
          }
        }
        else
        {
          hdrVal = connection.getHeaderField(cpt);
          if(cpt > 0)
          {
            twl.append(encodedStrings[27]);
          }
          twl.append(hdrKey).append(encodedStrings[26]).append(hdrVal);
        }
        cpt++;
      }

      responseText = twl.toString();
      try
      {
        InputStream in = connection.getInputStream();
        if(in != null)
        {
          ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
          int len = -1;
          int bufLen = 8192;
          byte buf[] = new byte[bufLen];
          while((len = in.read(buf, 0, bufLen)) != -1)
          {
            byteStream.write(buf, 0, len);
          }
          responseBytes = byteStream.toByteArray();
          byteStream.close();
          in.close();
        }
        else
        {
          responseBytes = null;
        }
      }
      catch(IOException e)
      {
        responseBytes = null;
      }
      contentType = connection.getContentType();
      connection.disconnect();
    }
  }

  // Initialisation constantes texte
  private static char[] scrambledChars(String sString)
  {
    char[] cInput = sString.toCharArray();
    if(cInput.length < 2)
    {
      cInput[0] = (char)((char)123 ^ cInput[0]);
    }
    return cInput;
  }

  private static String unscramble(char[] cInput)
  {
    for(int i = 0, len = cInput.length; i < len; i++)
    {
      switch(i % 5)
      {
      case 0:
      {
        cInput[i] = (char)(46 ^ cInput[i]);
        break;
      }
      case 1:
      {
        cInput[i] = (char)(60 ^ cInput[i]);
        break;
      }
      case 2:
      {
        cInput[i] = (char)(43 ^ cInput[i]);
        break;
      }
      case 3:
      {
        cInput[i] = (char)(28 ^ cInput[i]);
        break;
      }
      default:
      {
        cInput[i] = (char)(123 ^ cInput[i]);
        break;
      }
      }
    }
    return new String(cInput).intern();
  }

}
