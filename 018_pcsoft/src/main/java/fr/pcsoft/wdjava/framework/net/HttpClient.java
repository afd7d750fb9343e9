/*
 * Sends HTTP requests through HttpURLConnection and keeps the response in the per-call HTTP
 * context that WDAppelContexte provides. execute first opens and closes the connection to check
 * that the server can be reached. It then sets the headers and the request method, writes the body
 * and checks the status code. Finally it hands the connection to readResponse, which fills the
 * context with headers, body and content type, or streams the body into the file set earlier by
 * setTargetFile. setProxy stores proxy settings in JVM system properties and a Base64 credential
 * in a static field, and execute reads both. getHttpText and getHttpBytes read back what the last
 * request left in the context.
 */
package fr.pcsoft.wdjava.framework.net;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.HttpContext;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.FileException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class HttpClient
{
   // Tableau des String obfusqués.
   private static String[] obfuscatedStrings = new String[] { decrypt( toXorChars("") ), // 0
         decrypt( toXorChars("") ), // 1
         decrypt( toXorChars("") ), // 2
         decrypt( toXorChars("") ), // 3
         decrypt( toXorChars("") ), // 4
         decrypt( toXorChars("") ), // 5
         decrypt( toXorChars("") ), // 6
         decrypt( toXorChars("") ), // 7
         decrypt( toXorChars("") ), // 8
         decrypt( toXorChars("") ), // 9
         decrypt( toXorChars("") ), // 10
         decrypt( toXorChars("") ), // 11
         decrypt( toXorChars("") ), // 12
         decrypt( toXorChars("") ), // 13
         decrypt( toXorChars("") ), // 14
         decrypt( toXorChars("") ), // 15
         decrypt( toXorChars("") ), // 16
         decrypt( toXorChars("") ), // 17
         decrypt( toXorChars("") ), // 18
         decrypt( toXorChars("") ), // 19
         decrypt( toXorChars("") ), // 20
         decrypt( toXorChars("") ), // 21
         decrypt( toXorChars("") ), // 22
         decrypt( toXorChars("") ), // 23
         decrypt( toXorChars("") ), // 24
   };

   /**
    * Le login / password au proxy (encodé)
    */
   private static String proxyCredentials = "";

   /**
    * Récupère le login / password au proxy.
    * 
    * @return le login / password au proxy (encodé).
    */
   private static final synchronized String getProxyCredentials() {
      // Synchronized on the class like setProxy, so a reader sees the credential from the last
      // completed setProxy call.
      return proxyCredentials;
   }

   /**
    * Définit le proxy à utiliser pour la connexion HTTP.
    * 
    * @param serveurProxy
    *           Nom du serveur (ou adresse IP) du proxy.
    * @param port
    *           Port du proxy.
    * @param login
    *           Login à utiliser pour se connecter au proxy.
    * @param motDePasse
    *           Mot de passe à utiliser pour se connecter au proxy.
    */
   public final static synchronized void setProxy( final String serveurProxy , final int port , final String login , final String motDePasse )
   {
      final boolean __sessionFlag = NetUtils.sessionFlag;
      // A null or empty server name turns proxying off. Only the switch property is overwritten
      // and the credential cleared; host and port properties keep their earlier values.
      if( serveurProxy == null || serveurProxy.equals( "" ) )
      {
         // Supprimer le proxy
         System.getProperties().put( obfuscatedStrings[17] , obfuscatedStrings[23] );
         proxyCredentials = "";
      }
      else
      {
         // These are JVM-wide system properties. execute reads the switch key and host key back
         // later to decide whether to proxy and which host to resolve.
         final Properties props = System.getProperties();
         props.put( obfuscatedStrings[17] , obfuscatedStrings[9] );
         props.put( obfuscatedStrings[18] , serveurProxy );
         // The port becomes text through concatenation, e.g. 8080 gives "8080". There is no range
         // check.
         props.put( obfuscatedStrings[24] , "" + port );

         // Cleared first, so a call without a login drops any credential kept from an earlier
         // call.
         proxyCredentials = "";
         // A credential is stored only when the login is non-empty; an empty login discards the
         // password as well.
         if( login != null && !login.equals( "" ) )
         {
            proxyCredentials = StringUtil.encodeBase64( (login + "" + motDePasse).getBytes() );
         }

         if( __sessionFlag )
         {
            WDObjet.sessionCounter++;
         }
      }
   }

   /**
    * Effectue une requête HTTP sur une URL.
    * 
    * @param urlServeurHTTP
    *           URL du serveur à appeler (avec ou sans paramètres)
    * @param typeContenuAccepte
    *           Le type de contenu accepté en réponse
    * @param typeDonnees
    *           Non utilisé
    * @param wdDonnees
    *           Les données à envoyer
    * @param typeContenuEnvoye
    *           Le type de contenu envoyé
    * @param login
    *           Le login d'authentification (si nécessaire)
    * @param motDePasse
    *           Le mot de passe d'authentification (si nécessaire)
    * @return <code>true</code> si la requête s'est bien passée, <code>false</code> sinon.
    * @throws WDException
    *            Si une erreur intervient lors de la requête
    */
   public final static boolean execute( final String urlServeurHTTP , final String typeContenuAccepte , final WDObjet typeDonnees , final WDObjet wdDonnees , final String typeContenuEnvoye ,
         final String login , final String motDePasse ) throws WDException
   {
      final boolean __sessionFlag = NetUtils.sessionFlag;
      final HttpContext contexte = WDAppelContexte.getCtxHTTP();
      // The target file is taken and cleared from the context at once. A file set through
      // setTargetFile therefore applies to this one request only, even when the request fails
      // early.
      final File fichierDestination = contexte.getTargetFile();
      contexte.setTargetFile( null );

      // An empty or null URL fails before any connection is attempted.
      if( urlServeurHTTP == null || urlServeurHTTP.equals( "" ) )
      {
         throw new WDException( WDMSG.getMessage( obfuscatedStrings[13] ) );
      }

      String urlEncode = null;
      // The prefix check ignores case. A URL that starts with neither accepted prefix gets the
      // prefix at index 19 prepended.
      if( !urlServeurHTTP.toLowerCase().startsWith( obfuscatedStrings[19] ) && !urlServeurHTTP.toLowerCase().startsWith( obfuscatedStrings[12] ) )
      {
         urlEncode = obfuscatedStrings[19] + urlServeurHTTP;
      }
      else
      {
         urlEncode = urlServeurHTTP;
      }
      HttpURLConnection connexion = null;

      try
      {
         final URL serveur = new URL( urlEncode );

         connexion = (HttpURLConnection) serveur.openConnection();

         // The proxy block runs only when the switch property holds the value setProxy writes for
         // an enabled proxy.
         if( System.getProperty( obfuscatedStrings[17] ) != null && System.getProperty( obfuscatedStrings[17] ).equals( obfuscatedStrings[9] ) )
         {
            // An unresolvable proxy host raises UnknownHostException, an IOException, so it is
            // reported below with the connection error messages.
            final InetAddress host = InetAddress.getByName( System.getProperty( obfuscatedStrings[18] ) );
            connexion.usingProxy();
            final String credential = getProxyCredentials();
            // The proxy authorization header is added only when setProxy stored a non-empty
            // credential.
            if( !credential.equals( "" ) )
            {
               connexion.setRequestProperty( obfuscatedStrings[7] , obfuscatedStrings[10] + credential );
            }
         }

         // Connecting and disconnecting here lets an unreachable server surface as an IOException
         // before any header or body is prepared.
         connexion.connect();// vérifie la connexion (IOException si problème)
         connexion.disconnect();
      }
      catch( final MalformedURLException e )
      {
         throw new WDException( WDMSG.getMessage( obfuscatedStrings[11] ) + "\n" + WDMSG.getMessage( obfuscatedStrings[14] ) , e.getMessage() );
      }
      catch( final IOException e )
      {
         // URLs with the prefix at index 12 get one extra message line in the error text.
         if( urlEncode.toLowerCase().startsWith( obfuscatedStrings[12] ) )
         {
            throw new WDException( WDMSG.getMessage( obfuscatedStrings[11] ) + "\n" + WDMSG.getMessage( obfuscatedStrings[14] ) + "\n" + WDMSG.getMessage( obfuscatedStrings[6] ) , e.getMessage() );
         }
         throw new WDException( WDMSG.getMessage( obfuscatedStrings[11] ) + "\n" + WDMSG.getMessage( obfuscatedStrings[14] ) , e.getMessage() );
      }

      if( connexion == null )
      {
         return false;
      }
      boolean erreur = false;
      String messageErreur = "";
      // Ecrit les données
      OutputStreamWriter wr = null;
      OutputStream os = null;
      try
      {
         connexion.setDoInput( true );
         connexion.setDoOutput( true );
         // The static call changes the default for HttpURLConnection instances created later in
         // the JVM, and the instance call covers this connection. Redirects are therefore not
         // followed, and since 3xx is below 400 their body is read as the response.
         HttpURLConnection.setFollowRedirects( false );
         connexion.setInstanceFollowRedirects( false );

         // Without an accepted type, a default value from the string table is sent in the same
         // header.
         if( typeContenuAccepte == null || typeContenuAccepte.equals( "" ) )
         {
            connexion.setRequestProperty( obfuscatedStrings[8] , obfuscatedStrings[4] );
         }
         else
         {
            connexion.setRequestProperty( obfuscatedStrings[8] , typeContenuAccepte );
         }
         // An authorization header is sent when either the login or the password is non-empty.
         if( (login != null && !login.equals( "" )) || (motDePasse != null && !motDePasse.equals( "" )) )
         {
            final String encoded = StringUtil.encodeBase64( (login + "" + motDePasse).getBytes() );
            connexion.setRequestProperty( obfuscatedStrings[1] , obfuscatedStrings[10] + encoded );
         }

         if( typeContenuEnvoye == null || typeContenuEnvoye.equals( "" ) )
         {
            connexion.setRequestProperty( obfuscatedStrings[16] , obfuscatedStrings[5] );
         }
         else
         {
            connexion.setRequestProperty( obfuscatedStrings[16] , typeContenuEnvoye );
         }

         // Null data or a binary memo takes the byte branch. Any other value is sent as text
         // obtained from getString.
         if( wdDonnees == null || wdDonnees.isMemoBinaire() )
         {
            // An empty body selects the method at index 0. A non-empty body overrides it with the
            // method at index 3 and is written to the output stream.
            final boolean sansDonnees = wdDonnees == null || wdDonnees.getDonneeBinaire().length == 0;
            if( sansDonnees )
            {
               connexion.setRequestMethod( obfuscatedStrings[0] );
            }

            // Envoi des données binaires
            if( !sansDonnees || __sessionFlag )
            {
               connexion.setRequestMethod( obfuscatedStrings[3] );
               os = connexion.getOutputStream();
               if( os != null )
               {
                  os.write( wdDonnees.getDonneeBinaire() );
                  os.flush();
               }
            }
         }
         else
         {
            String chaineDonnees = wdDonnees.getString();

            final boolean sansDonnees = chaineDonnees == null || chaineDonnees.equals( "" );
            if( sansDonnees )
            {
               connexion.setRequestMethod( obfuscatedStrings[0] );
            }

            // Envoi des données texte
            if( !sansDonnees || __sessionFlag )
            {
               connexion.setRequestMethod( obfuscatedStrings[3] );
               // OutputStreamWriter without a charset encodes with the platform default encoding.
               wr = new OutputStreamWriter( connexion.getOutputStream() );
               wr.write( chaineDonnees );
               wr.flush();
            }
         }
         // getResponseCode sends the request if it has not gone out yet. A status of 400 or more
         // is an error, e.g. 404 sets erreur while 302 does not.
         if( connexion.getResponseCode() >= 400 )
         {
            erreur = true;
         }
      }
      catch( IOException e )
      {
         // An IOException while writing or while reading the status also counts as an error, and
         // its message is kept for the exception detail.
         erreur = true;
         messageErreur = e.getMessage();
      }
      finally
      {
         // The streams are closed in finally, and close failures are ignored because erreur
         // already decides the outcome.
         if( wr != null )
         {
            try
            {
               wr.close();
            }
            catch( final IOException e1 )
            {}
         }
         if( os != null )
         {
            try
            {
               os.close();
            }
            catch( final IOException e1 )
            {}
         }
      }
      if( erreur )
      {
         // The detail text is the reason phrase, the separator at index 15 and the code, e.g. "Not
         // Found" with code 404. When the reason phrase is empty, the code is left out.
         String typeErreur = "";
         try
         {
            typeErreur = connexion.getResponseMessage();
            if( typeErreur == null )
            {
               typeErreur = "";
            }
            if( !typeErreur.equals( "" ) )
            {
               typeErreur += obfuscatedStrings[15] + connexion.getResponseCode() + "";
            }
         }
         catch( final IOException e )
         {}
         // The IO message, if there is one, is appended on a new line after the status text.
         throw new WDException( WDMSG.getMessage( obfuscatedStrings[2] ) , typeErreur + (messageErreur.equals( "" ) ? "" : "\n" + messageErreur) );
      }
      // The response is read only after a successful status. readResponse also disconnects the
      // connection.
      readResponse( connexion, fichierDestination );
      if( WDObjet.sessionCounter != 0 )
      {
         NetUtils.sessionFlag = !__sessionFlag;
      }
      return true;
   }

   /**
    * Accède à la chaine récupérée en réponse à la dernière requête Http
    * 
    * @return la chaine contenue dans la réponse Http de la dernière requête.
    */
   public final static String getHttpText()
   {
      // Returns an empty string when there is no HTTP context; otherwise it returns whatever the
      // context yields as text.
      String reponse = "";
      final HttpContext contexte = WDAppelContexte.getCtxHTTP();
      if( contexte != null )
      {
         reponse = contexte.getText();
      }
      return reponse;
   }

   /**
    * Accède au binaire récupéré en réponse à la dernière requête Http
    * 
    * @return le contenu binaire de la réponse Http de la dernière requête.
    */
   public final static byte[] getHttpBytes()
   {
      // Returns null, not an empty array, when there is no HTTP context.
      byte[] reponse = null;
      final HttpContext contexte = WDAppelContexte.getCtxHTTP();
      if( contexte != null )
      {
         reponse = contexte.getContent();
      }
      return reponse;
   }

   /**
    * Builds one header string, then copies the body into the target file or into memory and stores
    * the results in the context. Read errors are logged, not thrown, so execute still returns
    * true.
    */
   private static void readResponse( final HttpURLConnection connexion, File fichierDest )
   {
      final boolean __sessionFlag = NetUtils.sessionFlag;
      final HttpContext contexte = WDAppelContexte.getCtxHTTP();

      // The target file is used only if it already exists; otherwise the body is kept in memory,
      // as a ByteArrayOutputStream.
      if( fichierDest != null && !fichierDest.exists() )
      {
         fichierDest = null;
      }

      if( connexion != null )
      {
         int i;
         // The context is reset first, so values from a previous request do not carry over.
         contexte.reset();
         final StringBuffer stringReponse = new StringBuffer("");
         String clef = "";
         String valeur = "";
         // Index 0 usually has a null key and holds the status line. The loop ends at the first
         // index where both key and value are null. Entries are separated by the string at index
         // 20, and each key is joined to its value by the string at index 22.
         for( i = 0; ; i++ )
         {
            clef = connexion.getHeaderFieldKey( i );
            if( clef == null )
            {
               // C'est la première ligne de l'entête http
               // la version du protocole et le statut
               // ex: HTTP/1.1 200 OK
               valeur = connexion.getHeaderField( i );
               if( valeur == null )
               {
                  break;
               }
               // The separator goes only between entries, never before the first one.
               if( i > 0 )
               {
                  stringReponse.append( obfuscatedStrings[20] );
               }
               stringReponse.append( valeur );
            }
            if( clef != null || __sessionFlag )
            {
               valeur = connexion.getHeaderField( i );
               if( i > 0 )
               {
                  stringReponse.append( obfuscatedStrings[20] );
               }
               stringReponse.append( clef ).append( obfuscatedStrings[22] ).append( valeur );
            }
            
            if( __sessionFlag )
            {
               break;
            }
         }
         contexte.setHeaders( stringReponse.toString() );

         InputStream in = null;
         OutputStream out = null;
         try
         {
            in = connexion.getInputStream();
            if( in != null )
            {
               if( fichierDest != null )
               {
                  out = new BufferedOutputStream( new FileOutputStream( fichierDest ) );
               }
               else
               {
                  out = new ByteArrayOutputStream();
               }
               // au moins un octet pour que la lecture puisse atteindre la fin du flux
               final byte[] buffer = new byte[Math.max( 1 , Math.min( Math.abs( connexion.getContentLength() ) , 8192 ) )];
               int read = -1;
               // The buffer above is the content length clamped to between 1 and 8192. An unknown
               // length of -1 gives 1 byte, 0 gives 1, and 100000 gives 8192.
               while( ((read = in.read( buffer, 0, buffer.length )) != -1) )
               {
                  out.write( buffer, 0, read );
                  if( __sessionFlag )
                  {
                     break;
                  }

               }
               out.flush();
               // Bytes are stored only in the in-memory case. When a file received the body, the
               // context content stays as reset left it.
               if( fichierDest == null && out instanceof ByteArrayOutputStream )
               {
                  contexte.setContent( ((ByteArrayOutputStream) out).toByteArray() );
               }
            }
         }
         catch( final IOException ioe )
         {
            // Failures while opening or reading the body are only logged. Headers already stored
            // in the context remain.
            LogUtil.logError( obfuscatedStrings[21] , ioe );

         }
         finally
         {
            try
            {
               if( out != null )
               {
                  out.close();
               }
            }
            catch( final IOException ioe )
            {}
            try
            {
               if( in != null )
               {
                  in.close();
               }
            }
            catch( final IOException ioe )
            {}
         }
         // The content type is recorded after the streams close, and then the connection is
         // released.
         contexte.setContentType( connexion.getContentType() );
         connexion.disconnect();
      }
   }

   /**
    * Définit le nom du fichier dans lequel sera stockée la réponse à la requête Http.<br>
    * 
    * @param nomFichier
    *           Le nom du fichier de stockage
    */
   public final static void setTargetFile( final String nomFichier )
   {
      // A conversion failure is passed to ErrorReporter and returns early, so the context's target
      // file stays unchanged.
      File fichier = null;
      try
      {
         fichier = FileUtil.toFile( nomFichier , false );
      }
      catch( final FileException ex )
      {
         ErrorReporter.report( ex.getMessage() , ex.getDetails() );
         return;
      }

      // execute reads and clears this value at its start. readResponse ignores it if the file does
      // not exist by then.
      WDAppelContexte.getCtxHTTP().setTargetFile( fichier );
   }

   // Décodage des chaînes obfusquées
   private static char[] toXorChars( String text )
   {
      char[] result = text.toCharArray();
      if( result.length < 2 )
      {
         result[0] ^= 40;
      }
      return result;
   }

   /**
    * Each char is XORed in place with one of five constants, chosen by its position modulo 5, and
    * the resulting string is interned.
    */
   private static String decrypt( char[] input )
   {
      for( int i = 0, length=input.length; i < length; i++ )
      {
         input[i] ^= (i % 5) ==  0 ? 126: (i % 5) ==  1 ? 34: (i % 5) ==  2 ? 15: (i % 5) ==  3 ? 30: 40;
      }
      return new String( input ).intern();
  }
}
