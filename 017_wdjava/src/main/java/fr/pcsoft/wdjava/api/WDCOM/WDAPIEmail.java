package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.ErreurCourante;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.AuthenticationFailedException;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import lombok.SneakyThrows;

/**
 * . Cette classe recense les API Java de la rubrique COM<BR>
 * .<BR>
 * .interface utilisateur de la classe<BR>
 * .<BR>
 */
public class WDAPIEmail
{
   /**
    * .WEBDEV : Propriété AccuséRéception de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDBooleen AccuseReception = new WDBooleen();

   /**
    * .WEBDEV : Propriété ConfirmationLecture de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDBooleen ConfirmationLecture = new WDBooleen();

   /**
    * .WEBDEV : Propriété AdresseExpéditeur de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine AdresseExpediteur = new WDChaine();

   /**
    * .WEBDEV : Propriété pièce jointe de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Attache = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );

   /**
    * .WEBDEV : Propriété catégorie de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine Categorie = new WDChaine();

   /**
    * .WEBDEV : Propriété copie de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Cc = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété copie invisible de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Cci = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété destinataire caché de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Bcc = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété confidentialité de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier Confidentialite = new WDEntier(0);

   /**
    * .WEBDEV : Propriété date de réception de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine DateReception = new WDChaine();

   /**
    * .WEBDEV : Propriété destinataire de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Destinataire = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété en dehors de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDBooleen EnDehors = new WDBooleen();

   /**
    * .WEBDEV : Propriété erreur de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier Erreur = new WDEntier();

   /**
    * .WEBDEV : Propriété expéditeur de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple Expediteur = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété HTML de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine HTML = new WDChaine("");

   /**
    * .WEBDEV : Propriété identifiant attache de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple IdentifiantAttache = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );

   /**
    * .WEBDEV : Propriété message de client Email<BR>
    * .<BR>
    * .WEBDEVI : *.<BR>
    */   
   public static WDChaine messageText = new WDChaine();

   /**
    * .WEBDEV : Propriété nombre d'attaches de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier NbAttache = new WDEntier();

   /**
    * .WEBDEV : Propriété nombre de copies de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier NbCc = new WDEntier();

   /**
    * .WEBDEV : Propriété nombre de copies invisibles de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier NbCci = new WDEntier();

   /**
    * .WEBDEV : Propriété nombre de destinataires cachés de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier NbBcc = new WDEntier();

   /**
    * .WEBDEV : Propriété nombre de destinataires de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier NbDestinataire = new WDEntier();

   /**
    * .WEBDEV : Propriété priorité de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDEntier Priorite = new WDEntier(100);

   /**
    * .WEBDEV : Propriété source de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine Source = new WDChaine();

   /**
    * .WEBDEV : Propriété sujet de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine Sujet = new WDChaine();

   /**
    * .WEBDEV : Propriété type de contenu des attaches de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple AttacheContentType = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );

   /**
    * .WEBDEV :  Propriété contenu-description de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDTableauSimple AttacheContentDescription = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );

   /**
    * .WEBDEV : Propriété message ID de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine MessageID = new WDChaine("");

   /**
    * .WEBDEV : Propriété référence de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine Reference = new WDChaine("");

   /**
    * .WEBDEV : Propriété texte brut de client Email<BR>
    * .<BR>
    * .WEBDEVI : *
    * .<BR>
    */   
   public static WDChaine TexteBrut = new WDChaine("");

   // session de courrier courante
   private static Session session = Session.getInstance( System.getProperties(), null );

   // dernière erreur du système de courrier
   private static String lastError = "";

   // Stores ouverts
   // clé de hachage : identifiant utilisateur (object de type Folder)
   private static HashMap openStores = null;

   // Transports (smtp) ouverts
   // clé de hachage : identifiant utilisateur (object de type Transport)
   private static HashMap openTransports = null;

   // compteur des messages pour les stores ouverts
   // clé de hachage : identifiants utilisateurs
   // élément      : object de type WDEntier
   private static HashMap folderCounters = null;

   // message du store courant (Store en session)
   private static Message currentMessage = null;

   // permet de récupérer les éléments de attache par sauveAttache
   private static ArrayList attachmentParts = null;

   // nom de l'opération en cours
   private static String operationName = "";

   // expression régulière permettant de vérifier la syntaxe d'une adresse Email
   private static final String adresseRegexDefault;

   // expression régulière permettant de vérifier la syntaxe d'une adresse Email
   private static final String adresseRegexStrict;

   private static String[] lookupStrings;

   static
   {
      // les autres constantes décodées ici ne sont pas utilisées
      xorDecode( xorToChars( "" ) );
      adresseRegexDefault = xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      adresseRegexStrict = xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      xorDecode( xorToChars( "" ) );
      String[] srs = {
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ), xorDecode( xorToChars( "" ) ),
         xorDecode( xorToChars( "" ) ) };
      lookupStrings = srs;
   }

   // Réinitialise les propriétés Email
   private static void resetMailState()
   {
      AccuseReception.setValeur(false);
      ConfirmationLecture.setValeur(false);
      AdresseExpediteur.setValeur("");

      Attache = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );
      AttacheContentDescription = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );
      AttacheContentType = new WDTableauSimple( 1, new int[] { 0 }, 0, 19 );
      Categorie.setValeur("");

      Cc = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      Cci = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      Bcc = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      Confidentialite.setValeur(0);
      DateReception.setValeur("");

      Destinataire = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      EnDehors.setValeur(false);
      Erreur.setValeur(0);

      Expediteur = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      HTML.setValeur("");

      IdentifiantAttache = new WDTableauSimple( 1, new int[] { 1 }, 0, 19 );
      messageText.setValeur("");
      NbAttache.setValeur(0);
      NbCc.setValeur(0);
      NbCci.setValeur(0);
      NbBcc.setValeur(0);
      NbDestinataire.setValeur(0);
      Priorite.setValeur(100);
      Source.setValeur("");
      Sujet.setValeur("");
      TexteBrut.setValeur("");
      MessageID.setValeur("");
      Reference.setValeur("");

      currentMessage = null;
      attachmentParts = null;
   }

   // API fonction : actionEnvoiEmail
   // ouvre une session SMTP, envoie le message puis ferme la session
   public static boolean actionEnvoiEmail( String userName, String password, String host, int port, WDObjet expediteur, WDObjet destinataire,
         WDObjet sujet, WDObjet message )
   {
      boolean retour = false;
      try
      {
         if( emailOuvreSessionSMTP( userName, password, host, port ).getBoolean() )
         {
            Expediteur.setValeur(expediteur);
            Destinataire.setValeur(destinataire);
            NbDestinataire.setValeur(1);
            Sujet.setValeur(sujet);
            messageText.setValeur(message);
            if( emailEnvoieMessage( userName ).getBoolean() )
               retour = true;
         }
         if( retour == false )
            // Erreur du système de courrier, ouvertures des sessions
            WDAPIDivers.erreur( emailMsgErreur( Erreur.getInt() ).getString() );
      }
      finally
      {
         emailRAZ();
         emailFermeSession(userName);
      }
      return retour;
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String pophost, String smtphost,
         int popport, int smtpport )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[39]);
      EnDehors.setValeur(true);

      // réinitialise l'erreur du système de courrier
      clearError();

      WDBooleen retour = new WDBooleen( false );

      if( openStore( pophost, popport, userName, password, false ) )
      {
         if( openTransport( smtphost, smtpport, userName, password ) )
            retour = new WDBooleen( true );
         else
            closeStore(userName);
      }
      return retour;
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String host, int popport, int smtpport )
   {
      return emailOuvreSession( userName, password, host, host, popport, smtpport );
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String host, int popport )
   {
      return emailOuvreSession( userName, password, host, host, popport, 25 );
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String pophost, String smtphost )
   {
      return emailOuvreSession( userName, password, pophost, smtphost, 110, 25 );
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String pophost, String smtphost, int popport )
   {
      return emailOuvreSession( userName, password, pophost, smtphost, popport, 25 );
   }

   // API fonction : emailOuvreSession : ouvre une session client Email
   public static WDBooleen emailOuvreSession( String userName, String password, String host )
   {
      return emailOuvreSession( userName, password, host, host, 110, 25 );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String pophost, String smtphost, int popport, int smtpport )
   {
      return emailOuvreSession( userName, password, pophost, smtphost, popport, smtpport );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String host, int popport, int smtpport )
   {
      return emailOuvreSession( userName, password, host, popport, smtpport );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String host, int popport )
   {
      return emailOuvreSession( userName, password, host, popport );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String pophost, String smtphost )
   {
      return emailOuvreSession( userName, password, pophost, smtphost );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String pophost, String smtphost, int popport )
   {
      return emailOuvreSession( userName, password, pophost, smtphost, popport );
   }

   // API fonction : emailStartSession : ouvre une session client Email
   public static WDBooleen emailStartSession( String userName, String password, String host )
   {
      return emailOuvreSession( userName, password, host );
   }

   // API fonction : emailOuvreSessionSMTP : ouvre une session client Email
   public static WDBooleen emailOuvreSessionSMTP( String userName, String password, String host, int port )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[46]);
      EnDehors.setValeur(true);

      // réinitialise l'erreur du système de courrier
      clearError();

      return new WDBooleen( openTransport( host, port, userName, password ) );
   }

   // API fonction : emailOuvreSessionSMTP : ouvre une session client Email
   public static WDBooleen emailOuvreSessionSMTP( String userName, String password, String host )
   {
      return emailOuvreSessionSMTP( userName, password, host, 25 );
   }

   // API fonction : emailOuvreSessionSMTP : ouvre une session client Email
   public static WDBooleen emailOuvreSessionSMTP( String userName, String host, int port )
   {
      return emailOuvreSessionSMTP( userName, "", host, port );
   }

   // API fonction : emailOuvreSessionSMTP : ouvre une session client Email
   public static WDBooleen emailOuvreSessionSMTP( String userName, String host )
   {
      return emailOuvreSessionSMTP( userName, "", host, 25 );
   }

   // API fonction : emailStartSMTPSession : ouvre une session client Email
   public static WDBooleen emailStartSMTPSession( String userName, String password, String host, int port )
   {
      return emailOuvreSessionSMTP( userName, password, host, port );
   }

   // API fonction : emailStartSMTPSession : ouvre une session client Email
   public static WDBooleen emailStartSMTPSession( String userName, String password, String host )
   {
      return emailOuvreSessionSMTP( userName, password, host );
   }

   // API fonction : emailStartSMTPSession : ouvre une session client Email
   public static WDBooleen emailStartSMTPSession( String userName, String host, int port )
   {
      return emailOuvreSessionSMTP( userName, host, port );
   }

   // API fonction : emailStartSMTPSession : ouvre une session client Email
   public static WDBooleen emailStartSMTPSession( String userName, String host )
   {
      return emailOuvreSessionSMTP( userName, host );
   }

   // API fonction : emailOuvreSessionPOP3 : ouvre une session client Email
   public static WDBooleen emailOuvreSessionPOP3( String userName, String password, String host, int port, int flags )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[38]);
      EnDehors.setValeur(true);

      // réinitialise l'erreur du système de courrier
      clearError();

      return new WDBooleen( openStore( host, port, userName, password, (flags & 1) == 1 ) );
   }

   // API fonction : emailOuvreSessionPOP3 : ouvre une session client Email
   public static WDBooleen emailOuvreSessionPOP3( String userName, String password, String host, int port )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[38]);
      EnDehors.setValeur(true);

      // réinitialise l'erreur du système de courrier
      clearError();

      return new WDBooleen( openStore( host, port, userName, password, false ) );
   }

   // API fonction : emailOuvreSessionPOP3 : ouvre une session client Email
   public static WDBooleen emailOuvreSessionPOP3( String userName, String password, String host )
   {
      return emailOuvreSessionPOP3( userName, password, host, 110 );
   }

   // API fonction : emailStartPOP3Session : ouvre une session client Email
   public static WDBooleen emailStartPOP3Session( String userName, String password, String host, int port, int flags )
   {
      return emailOuvreSessionPOP3( userName, password, host, port, flags );
   }

   // API fonction : emailStartPOP3Session : ouvre une session client Email
   public static WDBooleen emailStartPOP3Session( String userName, String password, String host, int port )
   {
      return emailOuvreSessionPOP3( userName, password, host, port );
   }

   // API fonction : emailStartPOP3Session : ouvre une session client Email
   public static WDBooleen emailStartPOP3Session( String userName, String password, String host )
   {
      return emailOuvreSessionPOP3( userName, password, host );
   }

   // API fonction : emailEnvoieMessage : envoie un message
   @SneakyThrows
   public static WDBooleen emailEnvoieMessage( String userName, int flags )
   {
      EnDehors.setValeur(true);
      clearError();
      operationName = WDMSG.getPlainMessage(lookupStrings[16]);
      boolean retour = false;
      boolean accuseReception = (flags & 1) == 1;
      boolean confirmationLecture = (flags & 2) == 2;

      // récupère la session courante sous-jacente à userName
      Transport transport = findOpenTransport( userName, operationName );

      if( transport != null )
      {
         MimeMessage mimeMessageTmp = new WDMimeMessage( session, accuseReception,
         confirmationLecture );
         retour = true;
         for( int i = 1; ((retour == true) && (i <= 5)); i++ )
         {
            switch( i )
            {
            case 1 :
               // setDestination
               retour = setRecipients(mimeMessageTmp);
               break;

            case 2 :
               // setExpediteur
               retour = setSender(mimeMessageTmp);
               break;

            case 3 :
               // setCc
               retour = setCcRecipients(mimeMessageTmp);
               break;

            case 4 :
               // setBcc
               retour = setBccRecipients(mimeMessageTmp);
               break;

            case 5 :
               // setHTML/Texte
               retour = setMessageContent(mimeMessageTmp);
               break;

            default :
               retour = false;
            }
         }

         // envoyer
         try
         {
            if( retour )
            {
               mimeMessageTmp.setSubject( Sujet.getString() );
               mimeMessageTmp.saveChanges();

               // destinataires (to,cc,bcc)
               transport.sendMessage( mimeMessageTmp, mimeMessageTmp.getAllRecipients() );
            }
         }
         catch( MessagingException mex )
         {
            Exception ex = mex.getNextException();
            if( ex != null )
               lastError = ex.getMessage();
            else
               lastError = mex.getMessage();
            retour = false;
            setError(operationName, 2);
         }
      }
      return new WDBooleen( retour );
   }

   // API fonction : emailEnvoieMessage : envoie un message
   public static WDBooleen emailEnvoieMessage( String userName )
   {
      return emailEnvoieMessage( userName, 0 );
   }

   // API fonction : emailSendMessage : envoie un message
   public static WDBooleen emailSendMessage( String userName, int flags )
   {
      return emailEnvoieMessage( userName, flags );
   }

   // API fonction : emailSendMessage : envoie un message
   public static WDBooleen emailSendMessage( String userName )
   {
      return emailEnvoieMessage( userName );
   }

   // API fonction : emailMsgErreur : lit le message d'erreur Email correspondant
   // à l'erreur passé en paramètre
   public static WDChaine emailMsgErreur( int codeErreur )
   {
      return new WDChaine( getErrorMessage( codeErreur ) );
   }

   // API alias : emailMsgError == emailMsgErreur
   public static WDChaine emailMsgError( int codeErreur )
   {
      return emailMsgErreur( codeErreur );
   }

   // API fonction : emailRAZ : RAZ la structure Email
   public static void emailRAZ()
   {
      resetMailState();
   }

   // API alias : emailReset == emailRAZ
   public static void emailReset()
   {
      emailRAZ();
   }

   // API fonction : emailNbMessage : lit le nombre de messages du répertoire
   // boîte de réception de session client Email
   public static WDEntier emailNbMessage( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[21]);
      clearError();

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      int retour = -1;
      try
      {
         retour = sources.getMessageCount();
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         retour = -1;
         setError(operationName, 2);
      }
      return new WDEntier( retour );
   }

   // API fonction : emailLitPremier : lit le premier message du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailLitPremier( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[2]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );
      count.setValeur(1);

      return new WDBooleen( loadMessage( sources, count, false ) );
   }

   // API fonction : emailReadFirst : lit le premier message du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailReadFirst( String userName )
   {
      return emailLitPremier( userName );
   }

   // API fonction : emailLitSuivant : lit le message suivant du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailLitSuivant( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[1]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );

      // hors de la liste : on repart du premier message
      if( EnDehors.getBoolean() == false )
      {
         resetMailState();
         count.opInc();
         return new WDBooleen( loadMessage( sources, count, false ) );
      }
      else
      {
         resetMailState();
         count.setValeur(1);
         return new WDBooleen( loadMessage( sources, count, false ) );
      }
   }

   // API fonction : emailReadNext : lit le message suivant du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailReadNext( String userName )
   {
      return emailLitSuivant( userName );
   }

   // API fonction : emailLitDernier : lit le dernier message du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailLitDernier( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[44]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      int nbMessage = -1;
      try
      {
         nbMessage = sources.getMessageCount();
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDBooleen( false );
      }

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );
      count.setValeur(nbMessage);

      return new WDBooleen( loadMessage( sources, count, false ) );
   }

   // API fonction : emailReadLast : lit le dernier message du répertoire boîte
   // de réception de session client Email
   public static WDBooleen emailReadLast( String userName )
   {
      return emailLitDernier( userName );
   }

   // API fonction : emailLitPrecedent : lit le message précédent du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailLitPrecedent( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[35]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );

      if( EnDehors.getBoolean() == false )
      {
         count.opDec();
         return new WDBooleen( loadMessage( sources, count, false ) );
      }
      return new WDBooleen( true );
   }

   // API fonction : emailReadPrevious : lit le message précédent du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailReadPrevious( String userName )
   {
      return emailLitPrecedent( userName );
   }

   // API fonction : emailLitEntetePremier : lit l'entête du premier message du
   // répertoire boîte de réception de session client Email
   public static WDBooleen emailLitEntetePremier( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[43]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );
      count.setValeur(1);

      return new WDBooleen( loadMessage( sources, count, true ) );
   }

   // API fonction : emailReadFirstHeader : lit l'entête du premier message du
   // répertoire boîte de réception de session client Email
   public static WDBooleen emailReadFirstHeader( String userName )
   {
      return emailLitEntetePremier( userName );
   }

   // API fonction : emailLitEnteteSuivant : lit l'entête du message suivant du
   // répertoire boîte de réception de session client Email
   public static WDBooleen emailLitEnteteSuivant( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[69]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );

      if( EnDehors.getBoolean() == false )
      {
         count.opInc();
         return new WDBooleen( loadMessage( sources, count, true ) );
      }
      else
      {
         count.setValeur(1);
         return new WDBooleen( loadMessage( sources, count, true ) );
      }
   }

   // API fonction : emailReadNextHeader : lit l'entête du message suivant du
   // répertoire boîte de réception de session client Email
   public static WDBooleen emailReadNextHeader( String userName )
   {
      return emailLitEnteteSuivant( userName );
   }

   // API fonction : emailLitEnteteDernier : lit l'entête du dernier message du
   // répertoire boîte de réception de session client Email
   public static WDBooleen emailLitEnteteDernier( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[68]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      int nbMessage = -1;
      try
      {
         nbMessage = sources.getMessageCount();
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDBooleen( false );
      }

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );
      count.setValeur(nbMessage);

      return new WDBooleen( loadMessage( sources, count, true ) );
   }

   // API fonction : emailReadLastHeader : lit l'entête du dernier message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailReadLastHeader( String userName )
   {
      return emailLitEnteteDernier( userName );
   }

   // API fonction : emailLitEntetePrecedent : lit l'entête du message précédent
   // du répertoire boîte de réception de session client Email
   public static WDBooleen emailLitEntetePrecedent( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[67]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();

      // récup du compteur associé à userName
      WDEntier count = (WDEntier)folderCounters.get( userName.toLowerCase() );

      if( EnDehors.getBoolean() == false )
      {
         count.opDec();
         return new WDBooleen( loadMessage( sources, count, true ) );
      }
      return new WDBooleen( true );
   }

   // API fonction : emailReadPreviousHeader : lit l'entête du message précédent
   // du répertoire boîte de réception de session client Email
   public static WDBooleen emailReadPreviousHeader( String userName )
   {
      return emailLitEntetePrecedent( userName );
   }

   // API fonction : emailSupprimeMessage : supprime un  message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailSupprimeMessage( String userName, int numeroMsg )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[36]);
      EnDehors.setValeur(true);
      clearError();

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      int nbMessage = -1;
      Message messageTmp = null;
      try
      {
         nbMessage = sources.getMessageCount();
         if( (numeroMsg > 0) && (numeroMsg <= nbMessage) )
         {
            // Le message est marqué pour la suppression, effacé à la fermeture du dossier.
            messageTmp = sources.getMessage( numeroMsg );
            messageTmp.setFlag( Flags.Flag.DELETED, true );
         }
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDBooleen( false );
      }
      return new WDBooleen( true );
   }

   // API fonction : emailSupprimeMessage : supprime un  message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailSupprimeMessage( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[36]);

      if( EnDehors.getBoolean() == false )
      {
         EnDehors.setValeur(true);
         clearError();

         // récup du dossier des messages de la session userName
         findOpenFolder( userName, operationName );

         try
         {
            if( currentMessage != null )
               currentMessage.setFlag( Flags.Flag.DELETED, true );
         }
         catch( MessagingException mex )
         {
            Exception ex = mex.getNextException();
            if( ex != null )
               lastError = ex.getMessage();
            else
               lastError = mex.getMessage();
            setError(operationName, 2);
            return new WDBooleen( false );
         }
      }
      return new WDBooleen( true );
   }

   // API fonction : emailDeleteMessage : supprime un  message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailDeleteMessage( String userName, int numeroMsg )
   {
      return emailSupprimeMessage( userName, numeroMsg );
   }

   // API fonction : emailDeleteMessage : supprime un  message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailDeleteMessage( String userName )
   {
      return emailSupprimeMessage( userName );
   }

   // API fonction : emailLitMessage : lit un message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailLitMessage( String userName, int numeroMsg )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[65]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();
      try
      {
         Message tmp = sources.getMessage( numeroMsg );
         if( tmp.isSet( Flags.Flag.DELETED ) == false )
            return new WDBooleen( loadMessage( sources, new WDEntier( numeroMsg ), false ) );
         else
         {
            // le message est marqué pour suppression
            // comportement attendu ici : ne rien afficher
            EnDehors.setValeur(true);
            return new WDBooleen( true );
         }
      }
      catch( ArrayIndexOutOfBoundsException aex )
      {
         // numéro de message hors de la boîte
         EnDehors.setValeur(true);
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDBooleen( false );
      }
      return new WDBooleen( true );
   }

   // API fonction : emailReadMessage : lit un message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailReadMessage( String userName, int numeroMsg )
   {
      return emailLitMessage( userName, numeroMsg );
   }

   // API fonction : emailLitEnteteMessage : lit l'entête d'un message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailLitEnteteMessage( String userName, int numeroMsg )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[66]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      resetMailState();
      try
      {
         Message tmp = sources.getMessage( numeroMsg );
         if( tmp.isSet( Flags.Flag.DELETED ) == false )
            return new WDBooleen( loadMessage( sources, new WDEntier( numeroMsg ), true ) );
         else
         {
            // le message est marqué pour suppression
            // comportement attendu ici : ne rien afficher
            EnDehors.setValeur( true );
            return new WDBooleen( true );
         }
      }
      catch( ArrayIndexOutOfBoundsException aex )
      {
         // numéro de message hors de la boîte
         EnDehors.setValeur( true );
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDBooleen( false );
      }
      return new WDBooleen( true );
   }

   // API fonction : emailReadMessageHeader : lit l'entête d'un message du répertoire
   // boîte de réception de session client Email
   public static WDBooleen emailReadMessageHeader( String userName, int numeroMsg )
   {
      return emailLitEnteteMessage( userName, numeroMsg );
   }

   // API fonction : emailFermeSession : ferme une session client Email
   public static void emailFermeSession( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[45]);

      // réinitialise l'erreur du système de courrier
      clearError();

      closeStore( userName );
      closeTransport( userName );
   }

   // API fonction : emailCloseSession : ferme une session client Email
   public static void emailCloseSession( String userName )
   {
      emailFermeSession( userName );
   }

   // API fonction : emailLitTimeOut : lit le timeOut de la session client Email
   public static WDEntier emailLitTimeOut()
   {
      int diff = Integer.MAX_VALUE;
      String tmp = System.getProperty( lookupStrings[61] );
      if( tmp != null )
      {
         diff = (new WDEntier( tmp )).getInt();
         diff = diff / 1000;
      }
      return new WDEntier( diff );
   }

   // API fonction : emailGetTimeOut : lit le timeOut de la session client Email
   public static WDEntier emailGetTimeOut()
   {
      return emailLitTimeOut();
   }

   // API fonction : emailChangeTimeOut : change le timeOut de la session client Email
   public static void emailChangeTimeOut( int diff )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[59]);

      if( diff <= 0 )
         // les paramètres ne sont pas corrects
         WDAPIJava.raiseError( WDMSG.formatMessage( lookupStrings[63], operationName ) + "\n" +
         WDMSG.getFormattedMessage( lookupStrings[62] ) );

      Properties properties;
      properties = System.getProperties();

      // durées en millisecondes
      properties.put( lookupStrings[60], "" + (diff * 1000) );
      properties.put( lookupStrings[61], "" + (diff * 1000) );
   }

   // API fonction : emailSetTimeOut : change le timeOut de la session client Email
   public static void emailSetTimeOut( int diff )
   {
      emailChangeTimeOut( diff );
   }

   // API alias : emailSaveAttachment == emailSauveFichierAttache
   public static WDBooleen emailSaveAttachment( String nomAttache, String nomFichierSortie )
   {
      return emailSauveFichierAttache( nomAttache, nomFichierSortie );
   }

   // API alias : emailSaveAttachement == emailSauveFichierAttache
   public static WDBooleen emailSaveAttachement( String nomAttache, String nomFichierSortie )
   {
      return emailSauveFichierAttache( nomAttache, nomFichierSortie );
   }

   // API fonction : emailSauveFichierAttache : sauve dans un fichier un objet attache
   public static WDBooleen emailSauveFichierAttache( String nomAttache, String nomFichierSortie )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[70]);
      clearError();

      if( nomAttache.trim().equals("") == true )
         // fichier attache vide
         return new WDBooleen( true );

      // pas de message en cours
      if( attachmentParts == null )
      {
         setError(operationName, 55);
         return new WDBooleen( false );
      }

      for( int i = 1; i <= NbAttache.getInt(); i++ )
         if( (Attache.get(i).getString()).equalsIgnoreCase( nomAttache ) == true )
         {
            try
            {
               InputStream instr = ((Part)attachmentParts.get( i - 1 )).getInputStream();

               File fileTmp = FileUtils.toFile( nomFichierSortie );
               FileOutputStream osr = new FileOutputStream( fileTmp );
               BufferedOutputStream bos = new BufferedOutputStream( osr );
               BufferedInputStream bin = new BufferedInputStream( instr );
               byte[] bytes = new byte[1024];
               int nbLus;
               while( (nbLus = bin.read( bytes )) != -1 )
                  bos.write( bytes, 0, nbLus );
               bos.flush();
               bos.close();
               bin.close();
               instr.close();
            }
            catch( Exception ex )
            {
               // lecture de l'attache ou écriture du fichier impossible
               setError(operationName, 51);
               return new WDBooleen( false );
            }
            return new WDBooleen( true );
         }
      // attache non trouvée
      setError(operationName, 55);
      return new WDBooleen( false );
   }

   // API fonction : emailTailleMessage : lit la taille d'un message du répertoire
   // boîte de réception de session client Email
   public static WDEntier emailTailleMessage( String userName, int numeroMsg )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[40]);

      // récup du dossier des messages de la session userName
      Folder sources = findOpenFolder( userName, operationName );

      clearError();
      try
      {
         Message tmp = sources.getMessage( numeroMsg );
         if( tmp != null )
         {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            tmp.writeTo( out );
            int taille = out.size();
            out.close();
            return new WDEntier( taille );
         }
         else
            // il n'y a pas de message à numeroMsg
            return new WDEntier( -1 );
      }
      catch( IOException ioex )
      {
         return new WDEntier( -1 );
      }
      catch( ArrayIndexOutOfBoundsException aex )
      {
         // code 0x3c : le message n'a pas pu être trouvé
         setError(operationName, 60);
         return new WDEntier( -1 );
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDEntier( -1 );
      }
   }

   // API fonction : emailTailleMessage : lit la taille d'un message du répertoire
   // boîte de réception de session client Email
   public static WDEntier emailTailleMessage( String userName )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[40]);

      // récup du dossier des messages de la session userName
      findOpenFolder( userName, operationName );

      clearError();
      try
      {
         if( currentMessage != null )
         {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            currentMessage.writeTo( out );
            int taille = out.size();
            out.close();
            return new WDEntier( taille );
         }
         else
         {
            setError(operationName, 57);
            EnDehors.setValeur(true);
            return new WDEntier( -1 );
         }
      }
      catch( IOException ioex )
      {
         return new WDEntier( -1 );
      }
      catch( ArrayIndexOutOfBoundsException aex )
      {
         // code 0x3c : le message n'a pas pu être trouvé
         setError(operationName, 60);
         return new WDEntier( -1 );
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            lastError = ex.getMessage();
         else
            lastError = mex.getMessage();
         setError(operationName, 2);
         return new WDEntier( -1 );
      }
   }

   // API fonction : emailMessageLength : lit la taille d'un message du répertoire
   // boîte de réception de session client Email
   public static WDEntier emailMessageLength( String userName, int numeroMsg )
   {
      return emailTailleMessage( userName, numeroMsg );
   }

   // API fonction : emailMessageLength : lit la taille d'un message du répertoire
   // boîte de réception de session client Email
   public static WDEntier emailMessageLength( String userName )
   {
      return emailTailleMessage( userName );
   }

   // ferme les sessions ouvertes
   public static void fermerSessionOuvertes()
   {
      try
      {
         // ferme les Stores
         if( openStores != null )
            for( Iterator iter = openStores.values().iterator(); iter.hasNext(); )
            {
               Folder folder = (Folder)iter.next();
               if( folder != null )
               {
                  Store store = folder.getStore();
                  folder.close( true );
                  store.close();
               }
            }
         // ferme les Transports
         if( openTransports != null )
            for( Iterator iter = openTransports.values().iterator(); iter.hasNext(); )
            {
               Transport transport = (Transport)iter.next();
               if( transport != null )
                  transport.close();
            }
      }
      catch( MessagingException mex )
      {
      }
   }

   // Vérifie si une adresse Email est syntaxiquement correcte
   public static WDEntier emailVerifieAdresse( String adresseEmail, int niveauVerification )
   {
      WDContexte contexte = ContexteFactory.debutExecFonction( lookupStrings[72], false );
      try
      {
         String expReg = adresseRegexDefault;
         switch( niveauVerification )
         {
         case 0 :
            expReg = adresseRegexDefault;
            break;
         case 1 :
            expReg = adresseRegexStrict;
            break;
         default :
            GestionErreur.declencher(WDMSG.getFormattedMessage(lookupStrings[71]));
            break;
         }
         if( adresseEmail.matches( expReg ) )
            return new WDEntier(0);
         else
            return new WDEntier(1);
      }
      finally
      {
         contexte.finExecFoncWL();
      }
   }

   // API fonction : emailVerifieAdresse : Vérifie si une adresse Email est syntaxiquement correcte
   public static WDEntier emailVerifieAdresse( String adresseEmail )
   {
      return emailVerifieAdresse( adresseEmail, 0 );
   }

   /**
    * . Ouvre un Store<BR>
    * . ajoute le folder dossier des messages reçus dans openStores<BR>
    * .<BR>
    * . @param host Serveur de courrier à utiliser<BR>
    * . @param port Numéro du port<BR>
    * . @param userName Nom d'utilisateur<BR>
    * . @param password Mot de passe<BR>
    * . @param specificSession <code>true</code> pour utiliser une session aux propriétés particulières<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean openStore( String host, int port, String userName, String password, boolean specificSession )
   {
      try
      {
         // récup du dossier des messages de la session userName
         if( openStores != null )
         {
            Folder sources = (Folder)openStores.get( userName.toLowerCase() );
            if( sources != null )
            {
               // la session existe et est-elle toujours ouverte ?
               if( sources.isOpen() == true && sources.getStore().isConnected() == true )
                  // la session existe et est toujours ouverte
                  return true;
               else
                  // ferme la session Store (elle n'est plus valide)
                  closeStore( userName.toLowerCase() );
            }
         }

         Store store = null;
         if( specificSession == true )
         {
            // utilisation d'une session particulière
            String propertyValue = lookupStrings[57];
            Properties props = new Properties();
            props.setProperty( lookupStrings[53], propertyValue );
            props.setProperty( lookupStrings[56], lookupStrings[58] );
            store = Session.getInstance( props, null ).getStore( lookupStrings[55] );
         }
         else
            store = session.getStore( lookupStrings[55] );

         // ouvre la session Store
         store.connect( host, port, userName, password );
         if( store.isConnected() == true )
         {
            // mémorise la session Store
            if( openStores == null )
               openStores = new HashMap();
            // récup du dossier des messages de la session userName
            Folder folderTmp = store.getDefaultFolder();
            if( folderTmp != null )
               folderTmp = folderTmp.getFolder( lookupStrings[54] );
            if( folderTmp != null )
            {
               if( !folderTmp.isOpen() )
                  folderTmp.open( Folder.READ_WRITE );
               openStores.put( userName.toLowerCase(), folderTmp );
               // init compteur du dossier courant pour userName
               if( folderCounters == null )
                  folderCounters = new HashMap();
               folderCounters.put( userName.toLowerCase(), new WDEntier( 1 ) );
               // notifie le projet que le nombre de sessions mail ouvertes a augmenté
               WDProjet.getInstance().notifSessionMailOuverte();
               return true;
            }
            // erreur sur l'ouverture du répertoire
            // La connexion n'a pas réussi.
            // L'erreur est remontée.
            setError(operationName, 3);
            return false;
         }
         else
         {
            // erreur sur l'ouverture du store
            // La connexion n'a pas réussi.
            // L'erreur est remontée.
            setError(operationName, 3);
            return false;
         }
      }
      catch( AuthenticationFailedException afex )
      {
         // code 3f : connexion au serveur échouée
         // Le nom et/ou le mot de passe est incorrect.
         // L'erreur est remontée.
         setError(operationName, 63);
         return false;
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            if( ex instanceof UnknownHostException )
               setError(operationName, 11001);
            else
               setError(operationName, 3);
         else
         {
            lastError = mex.getMessage();
            setError(operationName, 2);
         }
      }
      return false;
   }

   /**
    * . Ouvre un transport<BR>
    * .<BR>
    * . @param host Serveur de courrier à utiliser<BR>
    * . @param port Numéro de port<BR>
    * . @param userName Nom d'utilisateur<BR>
    * . @param password Mot de passe<BR>
    * . @return Valeur de retour :<BR>
    * . <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean openTransport( String host, int port, String userName, String password )
   {
      try
      {
         if( openTransports != null )
         {
            Transport tmp = (Transport)openTransports.get( userName.toLowerCase() );
            if( tmp != null )
            {
               if( tmp.isConnected() == true )
                  return true;
               else
                  closeTransport( userName.toLowerCase() );
            }
         }
         Transport transport = session.getTransport( lookupStrings[0] );
         transport.connect( host, port, userName, password );
         if( transport.isConnected() == true )
         {
            if( openTransports == null )
               openTransports = new HashMap();
            openTransports.put( userName.toLowerCase(), transport );
            // notifie le projet que le nombre de sessions mail ouvertes a augmenté
            WDProjet.getInstance().notifSessionMailOuverte();
            return true;
         }
         else
         {
            // erreur sur l'ouverture du support de transport
            // La connexion n'a pas réussi.
            // L'erreur est remontée.
            setError(operationName, 3);
            return false;
         }
      }
      catch( AuthenticationFailedException afex )
      {
         // code 40 : connexion au serveur échouée
         // Le nom et/ou le mot de passe est incorrect.
         // L'erreur est remontée.
         setError(operationName, 64);
         return false;
      }
      catch( MessagingException mex )
      {
         Exception ex = mex.getNextException();
         if( ex != null )
            if( ex instanceof UnknownHostException )
               setError(operationName, 11001);
            else
               setError(operationName, 3);
         else
         {
            lastError = mex.getMessage();
            setError(operationName, 2);
         }
      }
      return false;
   }

   // Ferme un Store
   private static void closeStore( String userName )
   {
      if( openStores == null )
         // pas de session
         // pas de fermeture
         return;
      Folder folderTmp = (Folder)openStores.get( userName.toLowerCase() );
      if( folderTmp != null )
      {
         try
         {
            Store store = folderTmp.getStore();
            if( folderTmp.isOpen() == true )
               folderTmp.close( true );
            store.close();
            openStores.remove( userName.toLowerCase() );
            if( folderCounters != null )
               folderCounters.remove( userName );
         }
         catch( Exception ex )
         {
            lastError = ex.getMessage();
            setError(operationName, 2);
         }
      }
   }

   // Ferme le Transport
   private static void closeTransport( String userName )
   {
      if( openTransports == null )
         // pas de session
         // pas de déconnexion
         return;
      Transport tmp = (Transport)openTransports.get( userName.toLowerCase() );
      if( tmp != null )
         try
         {
            if( tmp.isConnected() == true )
               tmp.close();
            openTransports.remove( userName.toLowerCase() );
         }
         catch( Exception ex )
         {
            lastError = ex.getMessage();
            setError(operationName, 2);
         }
   }

   /**
    * . Récupère la session associée à userName<BR>
    * . Interrompt le programme si l'utilisateur n'a pas ouvert de session<BR>
    * .<BR>
    * . @param userName Nom de l'utilisateur<BR>
    * . @param operation Nom de l'opération<BR>
    * . @return Transport associé à userName ou <code>null</code><BR>
    * .<BR>
    */
   private static Transport findOpenTransport( String userName, String operation )
   {
      Transport retour = null;
      if( userName == null )
         userName = "";
      if( openTransports != null )
         retour = (Transport)openTransports.get( userName.toLowerCase() );
      if( retour == null || !retour.isConnected() )
         WDAPIJava.raiseErrorWithDetail( WDMSG.formatMessage( lookupStrings[64], userName ),
         "", operation );
      return retour;
   }

   /**
    * . Récupère la session associée à userName<BR>
    * . Interrompt le programme si l'utilisateur n'a pas ouvert de session<BR>
    * .<BR>
    * . @param userName Nom de l'utilisateur<BR>
    * . @param operation Nom de l'opération<BR>
    * . @return Folder associé à userName ou <code>null</code><BR>
    * .<BR>
    */
   private static Folder findOpenFolder( String userName, String operation )
   {
      Folder retour = null;
      if( userName == null )
         userName = "";
      if( openStores != null )
         retour = (Folder)openStores.get( userName.toLowerCase() );
      if( retour == null || !retour.isOpen() )
         WDAPIJava.raiseErrorWithDetail( WDMSG.formatMessage( lookupStrings[64], userName ),
         "", operation );
      return retour;
   }

   /**
    * . Fixe l'expéditeur du message<BR>
    * . L'expéditeur est mémorisé dans Expediteur<BR>
    * . @param message Message à traiter<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean setSender( Message message )
   {
      try
      {
         if( Expediteur.getString().trim().equals("") )
         {
            // interruption avec erreur
            WDAPIJava.raiseErrorWithDetail( WDMSG.getFormattedMessage( lookupStrings[37] ),
            "", operationName );
            return false;
         }
         try
         {
            // pour un MimeMessage
            message.setFrom( new InternetAddress( Expediteur.getString() ) );
            return true;
         }
         catch( AddressException ae )
         {
            // Erreur dans la création de l'adresse de l'expéditeur
            setError(operationName, 69);
            return false;
         }
      }
      catch( Exception ex )
      {
         lastError = ex.getMessage();
         setError(operationName, 2);
         return false;
      }
   }

   /**
    * . Fixe le(s) destinataire du message<BR>
    * . Le(s) destinataire(s) est/sont mémorisé(s) dans Destinataire<BR>
    * .<BR>
    * . @param message Message à traiter<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean setRecipients( Message message )
   {
      try
      {
         String vers;
         if( NbDestinataire.opEgal( 0 ) )
         {
            WDAPIJava.raiseErrorWithDetail( WDMSG.formatMessage( lookupStrings[41],
            WDMSG.getRawMessage( lookupStrings[42] ), "" ), "", operationName );
            return false;
         }
         else
            for( int i = 1; i <= NbDestinataire.getInt(); i++ )
            {
               vers = Destinataire.get(i).getString();
               if( vers.equals("") )
               {
                  // code 42 : il n'y a pas de destinataire
                  setError(operationName, 66);
                  return false;
               }
               try
               {
                  InternetAddress dest = new InternetAddress( vers );
                  message.addRecipient( Message.RecipientType.TO, dest );
               }
               catch( AddressException ae )
               {
                  // Erreur dans la création de l'adresse du destinataire
                  setError(operationName, 69);
                  return false;
               }
            }
         Address[] senders = message.getRecipients( Message.RecipientType.TO );
         if( senders == null )
         {
            // code 42 : il n'y a pas de destinataire
            setError(operationName, 66);
            return false;
         }
         return true;
      }
      catch( Exception ex )
      {
         lastError = ex.getMessage();
         setError(operationName, 2);
         return false;
      }
   }

   /**
    * . Fixe le(s) destinataire(s) en copie du message<BR>
    * . Le(s) destinataire(s) est/sont mémorisé(s) dans Cc<BR>
    * .<BR>
    * . @param message Message à traiter<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean setCcRecipients( Message message )
   {
      try
      {
         String vers;
         for( int i = 1; i <= NbCc.getInt(); i++ )
         {
            vers = Cc.get(i).getString();
            if( vers.equals("") )
               continue;
            try
            {
               InternetAddress dest = new InternetAddress( vers );
               message.addRecipient( Message.RecipientType.CC, dest );
            }
            catch( AddressException ae )
            {
               // Erreur dans la création de l'adresse du destinataire en Cc
               setError(operationName, 69);
               return false;
            }
         }
         return true;
      }
      catch( Exception ex )
      {
         lastError = ex.getMessage();
         setError(operationName, 2);
         return false;
      }
   }

   /**
    * . Fixe le(s) destinataire(s) en copie invisible du message<BR>
    * . Le(s) destinataire(s) est/sont mémorisé(s) dans Bcc et Cci<BR>
    * .<BR>
    * . @param message Message à traiter<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean setBccRecipients( Message message )
   {
      try
      {
         String vers;
         for( int i = 1; i <= NbCci.getInt(); i++ )
         {
            // fixe les destinataires en copie invisible
            vers = Cci.get(i).getString();
            if( vers.equals("") )
               continue;
            try
            {
               InternetAddress dest = new InternetAddress( vers );
               message.addRecipient( Message.RecipientType.BCC, dest );
            }
            catch( AddressException ae )
            {
               // Erreur dans la création de l'adresse du destinataire en copie invisible
               setError(operationName, 69);
               return false;
            }
         }
         for( int i = 1; i <= NbBcc.getInt(); i++ )
         {
            // fixe les destinataires en copie cachée
            vers = Bcc.get(i).getString();
            if( vers.equals("") )
               continue;
            try
            {
               InternetAddress dest = new InternetAddress( vers );
               message.addRecipient( Message.RecipientType.BCC, dest );
            }
            catch( AddressException ae )
            {
               // Erreur dans la création de l'adresse du destinataire
               setError(operationName, 69);
               return false;
            }
         }
         return true;
      }
      catch( Exception ex )
      {
         lastError = ex.getMessage();
         setError(operationName, 2);
         return false;
      }
   }

   /**
    * . Fixe le contenu du message<BR>
    * . Le contenu est constitué à partir des propriétés Message et HTML<BR>
    * . Le contenu peut aussi contenir des attaches<BR>
    * .<BR>
    * . @param message Message à traiter<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean setMessageContent( Message message )
   {
      operationName = WDMSG.getPlainMessage(lookupStrings[16]);
      String code = HTML.getString();
      String msg = messageText.getString();
      try
      {
         if( NbAttache.opInf( 1 ) ) // attaches <= 0
         {
            if( code.equals("") && msg.equals("") == false ) // en texte brut
               message.setContent( msg, lookupStrings[17] );
            else if( code.equals("") == false && msg.equals("") ) // html
               message.setContent( code, lookupStrings[18] );
            else if( code.equals("") == false && msg.equals("") == false ) // alternatif
            {
               Multipart mimeMultiPartTmp = new MimeMultipart( lookupStrings[47] );
               BodyPart bodyContent = new MimeBodyPart();
               bodyContent.setContent( msg, lookupStrings[17] );
               BodyPart bodyContent2 = new MimeBodyPart();
               bodyContent2.setContent( code, lookupStrings[18] );
               mimeMultiPartTmp.addBodyPart( bodyContent );
               mimeMultiPartTmp.addBodyPart( bodyContent2 );
               message.setContent( mimeMultiPartTmp );
            }
            else
               //pas de message
               message.setContent( "", lookupStrings[17] );
         }
         else
         {
            Multipart mimeMultiPartTmp = new MimeMultipart( lookupStrings[47] );
            if( msg.equals("") == false )
            {
               // une partie text
               BodyPart bodyPartTmp = new MimeBodyPart();
               bodyPartTmp.setContent( msg, lookupStrings[17] );
               mimeMultiPartTmp.addBodyPart( bodyPartTmp );
            }
            if( code.equals("") == false )
            {
               // une partie en html
               BodyPart bodyPartTmp = new MimeBodyPart();
               bodyPartTmp.setContent( code, lookupStrings[18] );
               mimeMultiPartTmp.addBodyPart( bodyPartTmp );
            }
            // déclarer les pièces jointes.
            if( NbAttache.getInt() > Attache.getNbElement() )
            {
               // plus d'attaches annoncées que d'éléments dans Attache
               WDAPIJava.raiseErrorWithDetail( WDMSG.formatMessage( lookupStrings[50],
                     WDMSG.getRawMessage( lookupStrings[48] ),
                     "" + NbAttache.getInt(),
                     WDMSG.getRawMessage( lookupStrings[52] ),
                     "" + Attache.getNbElement() ), "", operationName );
               return false;
            }

            // permet d'eviter d'envoyer plusieurs fois le meme fichier
            ArrayList fileNameHt = new ArrayList();

            for( int i = 1; i <= NbAttache.getInt(); i++ )
            {
               File fichierTmp = FileUtils.toFile( (Attache.get(i)).getString() );
               if( fileNameHt.contains( fichierTmp.getPath() ) )
                  // pour eviter les envois de pieces jointes avec des noms identiques
                  continue;
               fileNameHt.add( fichierTmp.getPath() );

               // fichier non trouvé
               if( (fichierTmp.exists() == false) || (fichierTmp.isFile() == false) )
               {
                  // code 11 : fichier non trouvé
                  setError(operationName, 11);
                  return false;
               }
               BodyPart messageBodyPartTmp = new MimeBodyPart();
               FileDataSource fichierDSTmp = new FileDataSource( fichierTmp );
               messageBodyPartTmp.setDataHandler( new DataHandler( fichierDSTmp ) );
               messageBodyPartTmp.setFileName( fichierTmp.getName() );
               mimeMultiPartTmp.addBodyPart( messageBodyPartTmp );

               // fixe le type MIME de la pièce jointe
               if( AttacheContentType.getNbElement() >= i && (AttacheContentType.get(i)).getString().trim().equals("") == false )
                  //utilise le type mime associé au fichier
                  messageBodyPartTmp.addHeader( lookupStrings[49], AttacheContentType.get(i)
                  .getString() );
               if( AttacheContentDescription.getNbElement() >= i &&
               (AttacheContentDescription.get(i)).getString().trim().equals("") == false )
                  //utilise une description associée au fichier
                  messageBodyPartTmp.addHeader( lookupStrings[51], AttacheContentDescription.get(i)
                  .getString() );
            }
            // fixer le message tout entier
            message.setContent( mimeMultiPartTmp );
         }
         return true;
      }
      catch( MessagingException mex )
      {
         lastError = mex.getMessage();
         setError(operationName, 2);
         return false;
      }
   }

   /**
    * . Charge un message<BR>
    * .<BR>
    * . @param sources Folder à traiter<BR>
    * . @param numMessage Numéro du message<BR>
    * . @param seulEntete <code>true</code> pour ne prendre que l'entête<BR>
    * . @return <code>true</code> si ça a marché<BR>
    * .<BR>
    */
   private static boolean loadMessage( Folder sources, WDEntier numMessage, boolean seulEntete )
   {
      try
      {
         Message message = sources.getMessage( numMessage.getInt() );
         // saut des messages marqués comme supprimés incrémente le compteur
         while( message.isSet( Flags.Flag.DELETED ) == true )
         {
            numMessage.opInc();
            message = sources.getMessage( numMessage.getInt() );
         }
         if( message == null )
         {
            setError(operationName, 60);
            EnDehors.setValeur(true);
            return false;
         }
         fillFromMessage( message, seulEntete );
         // mémorise ce message pour traitements ultérieurs
         currentMessage = message;
      }
      catch( IOException ioex )
      {
         setError(operationName, 53);
         EnDehors.setValeur(true);
         return false;
      }
      catch( ArrayIndexOutOfBoundsException aex )
      {
         // plus de message : on est en dehors
         EnDehors.setValeur(true);
      }
      catch( Exception ex )
      {
         lastError = ex.getMessage();
         setError(operationName, 2);
         EnDehors.setValeur(true);
         return false;
      }
      return true;
   }

   /**
    * . Récupère les informations d'un message<BR>
    * .<BR>
    * . @param tmp Message traité<BR>
    * . @param seulEntete <code>true</code> pour ne prendre que l'entête<BR>
    * .<BR>
    * . @throws IOException
    * . @throws MessagingException
    */
   private static void fillFromMessage( Message tmp, boolean seulEntete )
         throws IOException, MessagingException
   {
      String[] tmpArrayTmp = null;
      if( tmp != null )
      {
         EnDehors.setValeur(false);
         /*
         ** From
         **
         */
         Address[] tab;
         tab = tmp.getFrom();
         if( tab != null && tab.length > 0 )
         {
            InternetAddress from = (InternetAddress)tab[0];
            AdresseExpediteur.setValeur(from.getAddress());
            Expediteur.setValeur(from.toString());
         }
         else
            AdresseExpediteur.setValeur("");
         /*
         ** Copies
         **
         */
         tab = tmp.getRecipients( Message.RecipientType.CC );
         if( tab != null && tab.length > 0 )
         {
            for( int i = 0; i < tab.length; i++ )
            {
               Cc.get(i + 1).setValeur(tab[i].toString());
            }
            NbCc.setValeur(tab.length);
         }
         /*
         ** Destinataires
         **
         **/
         tab = tmp.getRecipients( Message.RecipientType.TO );
         if( tab != null && tab.length > 0 )
         {
            for( int i = 0; i < tab.length; i++ )
            {
               Destinataire.get(i + 1).setValeur(tab[i].toString());
            }
            NbDestinataire.setValeur(tab.length);
         }
         Sujet.setValeur(tmp.getSubject());
         DateReception.setValeur((tmp.getSentDate()).toString());
         // Entête complet
         if( seulEntete == false )
         {
            tmpArrayTmp = tmp.getHeader( lookupStrings[6] );
            AccuseReception.setValeur((tmpArrayTmp != null) && (tmpArrayTmp.length > 0));
            tmpArrayTmp = tmp.getHeader( lookupStrings[12] );
            ConfirmationLecture.setValeur((tmpArrayTmp != null) && (tmpArrayTmp.length > 0));
            /*
            **
            ** Confidentialité
            **
            */
            tmpArrayTmp = tmp.getHeader( lookupStrings[7] );
            if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
               if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[5] ) )
                  Confidentialite.setValeur(2);
               else if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[3] ) )
                  Confidentialite.setValeur(1);
               else if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[9] ) )
                  Confidentialite.setValeur(3);
               else
                  Confidentialite.setValeur(0);
            /*
            **
            ** Catégorie
            **
            */
            tmpArrayTmp = tmp.getHeader( lookupStrings[11] );
            if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
               Categorie.setValeur(tmpArrayTmp[0]);
            /*
            **
            ** Référence
            **
            */
            tmpArrayTmp = tmp.getHeader( lookupStrings[10] );
            if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
               Reference.setValeur(tmpArrayTmp[0]);
            /*
            **
            ** Priorité
            **
            */
            tmpArrayTmp = tmp.getHeader( lookupStrings[14] );
            if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
            {
               if( tmpArrayTmp[0].equalsIgnoreCase( "" ) )
                  Priorite.setValeur(200);
               else if( tmpArrayTmp[0].equalsIgnoreCase( "" ) )
                  Priorite.setValeur(0);
               else
                  Priorite.setValeur(100);
            }
            else
            {
               // sinon on essaie les autres entêtes de priorité
               tmpArrayTmp = tmp.getHeader( lookupStrings[15] );
               if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
                  if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[4] ) )
                     Priorite.setValeur(200);
                  else if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[8] ) )
                     Priorite.setValeur(0);
                  else
                     Priorite.setValeur(100);
               else
               {
                  tmpArrayTmp = tmp.getHeader( lookupStrings[13] );
                  if( tmpArrayTmp != null && tmpArrayTmp.length > 0 )
                     if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[4] ) )
                        Priorite.setValeur(200);
                     else if( tmpArrayTmp[0].equalsIgnoreCase( lookupStrings[8] ) )
                        Priorite.setValeur(0);
                     else
                        Priorite.setValeur(100);
               }
            }
            if( tmp.getContent() instanceof Multipart )
            {
               // message composé de plusieurs parties (texte,html,attaches,...)
               readMultipart( (Multipart)tmp.getContent() );
            }
            else
            {
               // un message de texte brut ou html
               Part p = (Part)tmp;
               readPart( p );
            }
            // Message-ID du message
            MessageID.setValeur(((MimeMessage)tmp).getMessageID());
         }
      }
   }

   /**
    * . Lit les données d'une partie<BR>
    * .<BR>
    * . @param part partie  à traiter<BR>
    * .<BR>
    * . @throws MessagingException
    * . @throws IOException
    */
   private static void readPart( Part part ) throws MessagingException, IOException
   {
      String disposition = part.getDisposition();
      String contentType = part.getContentType();
      if( disposition != lookupStrings[19] )
      {
         // un message de texte brut ou html
         // concatène tout le texte dans message
         if( contentType.startsWith( lookupStrings[18] ) )
         {
            try
            {
               String tmpHtml = part.getContent().toString();
               messageText.setValeur(messageText.getString() + tmpHtml);
               HTML.setValeur(HTML.getString() + tmpHtml);
            }
            catch( UnsupportedEncodingException uee )
            {
            }
         }
         else if( contentType.startsWith( lookupStrings[17] ) )
         {
            try
            {
               String tmpText = part.getContent().toString();
               messageText.setValeur(messageText.getString() + tmpText);
               TexteBrut.setValeur(TexteBrut.getString() + tmpText);
            }
            catch( UnsupportedEncodingException uee )
            {
            }
         }
         else if( contentType.startsWith( lookupStrings[20] ) )
         {
            // partie composée : on traite chacune de ses sous-parties
            Multipart multipartTmp = (Multipart)part.getContent();
            int count = multipartTmp.getCount();
            for( int i = 0; i < count; i++ )
               readPart( multipartTmp.getBodyPart( i ) );
         }
         else
            // ce sont des pièces jointes attachées
            addAttachment( part );
      }
      else
         // pièce jointe
         addAttachment( part );
   }

   /**
    * . Lit les données d'un Multipart<BR>
    * .<BR>
    * . @param multi Multipart à traiter<BR>
    * .<BR>
    * . @throws MessagingException
    * . @throws IOException
    */
   private static void readMultipart( Multipart multi ) throws MessagingException, IOException
   {
      int count = multi.getCount();
      for( int i = 0; i < count; i++ )
      {
         Part bodyPart = multi.getBodyPart( i );
         readPart( bodyPart );
      }
   }

   /**
    * . Lit les données d'une attache<BR>
    * . Met à jour NbAttache<BR>
    * . Met à jour Attache<BR>
    * . Met à jour IdentifiantAttache<BR>
    * . Met à jour AttacheContentType et AttacheContentDescription<BR>
    * .<BR>
    * . @param tmp Part à traiter<BR>
    * .<BR>
    * . @throws MessagingException
    * . @throws IOException
    */
   private static void addAttachment( Part tmp ) throws MessagingException, IOException
   {
      if( attachmentParts == null )
         attachmentParts = new ArrayList();
      // mémorise les attaches pour emailSauveFichierAttache
      attachmentParts.add( tmp );
      NbAttache.opInc();
      Attache.get(NbAttache.getInt()).setValeur(tmp.getFileName());
      try
      {
         // préparer les Attaches pour les Cid
         if( ((MimeBodyPart)tmp).getContentID() != null )
            IdentifiantAttache.get(NbAttache.getInt()).setValeur(((MimeBodyPart)tmp).getContentID());
         else
            IdentifiantAttache.get(NbAttache.getInt()).setValeur("");
      }
      catch( ClassCastException mbpce )
      {
      }
      // mémorise le type MIME du fichier
      (AttacheContentType.get(NbAttache.getInt())).setValeur(tmp.getContentType());
      // mémorise la description du fichier MIME
      if( tmp.getDescription() != null )
         (AttacheContentDescription.get(NbAttache.getInt())).setValeur(tmp.getDescription());
      else
         (AttacheContentDescription.get(NbAttache.getInt())).setValeur("");
   }

   // RAZ de l'erreur Email
   private static void clearError()
   {
      ErreurCourante.raz();
      Erreur.setValeur(0);
      lastError = "";
   }

   /**
    * . Applique l'erreur email<BR>
    * .<BR>
    * . @param operation Nom de l'opération<BR>
    * . @param codeErreur Code d'erreur à appliquer<BR>
    * .<BR>
    */
   private static void setError( String operation, int codeErreur )
   {
      Erreur.setValeur(codeErreur);
      ErreurCourante.setFonction(operation);
      ErreurCourante.setMessage(getErrorMessage( codeErreur ));
   }

   /**
    * . Lit le message d'erreur<BR>
    * .<BR>
    * . @param codeErreurEmail Code d'erreur<BR>
    * . @return Message d'erreur<BR>
    * .<BR>
    */
   private static String getErrorMessage( int codeErreurEmail )
   {
      switch( codeErreurEmail )
      {
      case 0 :
         return "";
      case 2 :
         return lastError;
      case 3 :
         return WDMSG.getFormattedMessage(lookupStrings[26]);
      case 11 :
         return WDMSG.getFormattedMessage(lookupStrings[25]);
      case 51 :
         return WDMSG.getFormattedMessage(lookupStrings[28]);
      case 53 :
         return WDMSG.getFormattedMessage(lookupStrings[30]);
      case 55 :
         return WDMSG.getFormattedMessage(lookupStrings[25]);
      case 57 :
         return WDMSG.getFormattedMessage(lookupStrings[27]);
      case 60 :
         return WDMSG.getFormattedMessage(lookupStrings[31]);
      case 63 :
         return WDMSG.getFormattedMessage(lookupStrings[34]);
      case 64 :
         return WDMSG.getFormattedMessage(lookupStrings[23]);
      case 66 :
         return WDMSG.formatMessage( lookupStrings[32], WDMSG.getRawMessage( lookupStrings[22] ), WDMSG.getRawMessage( lookupStrings[29] ) );
      case 69 :
         return WDMSG.getFormattedMessage(lookupStrings[33]);
      case 11001 :
         return WDMSG.getFormattedMessage(lookupStrings[24]);
      default :
         return "";
      }
   }

   private static char[] xorToChars( String name )
   {
      char[] retour = name.toCharArray();
      if( retour.length < 2 )
         retour[0] = (char)( retour[0] ^ 79 );
      return retour;
   }

   private static String xorDecode( char[] name )
   {
      for( int i = 0, len = name.length; i < len; i++ )
         name[i] = (char)( name[i] ^ ( (i % 5) == 0 ? 58 : ( (i % 5) == 1 ? 34 : ( (i % 5) == 2 ? 109 : ( (i % 5) == 3 ? 20 : 79 ) ) ) ) );
      return new String( name ).intern();
   }
}
