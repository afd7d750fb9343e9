package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.ReadContext;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.resource.ResourceLocator;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.StreamUtils;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.file.TypedFile;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Classe utilitaire de management des fonctions cryptographiques.
 */
public class CryptoUtils
{
  
   /** Clef AES 128 bits */
   public final static int KEY_AES128 = 1;
   /** Clef DES 64 bits */
   public final static int KEY_DES = 2;
   /** Clef 3DES 192 bits */
   public final static int KEY_3DES = 3;
   /** Clef AES 256 bits */
   public final static int KEY_AES256 = 4;

   /** Mode de chiffrement ECB (Electronic CodeBook) */
   public final static int MODE_ECB = 1;
   /**Mode de chiffrement : Chiffrement avec chainage  */
   public final static int MODE_CBC = 2;

   /** Utilisation d'un padding à "null" */
   public final static int PADDING_NONE = 1;
   /** Utilisation d'un padding PKCS5 */
   public final static int PADDING_PKCS5 = 2;

   /**
    * Utilitaire de chiffrement d'un flux de données binaires avec une clef. Le chiffrement pourra
    * s'effectuer avec les clefs : AES128, AES256, 3DES ou DES.
    * 
    * @param pBufferIn
    *           Données binaires à chiffrer
    * @param pPassword
    *           Le mot de passe pour le chiffrement
    * @param pTypeCle
    *           Le type de clef de chiffrement à utiliser.
    * @param pModeChainage
    *           le mode de chainage des blocs de clefs :
    *           <ul>
    *           <li>ECB : (aucun calcul). Inutilisable si les données en entrée ne sont pas
    *           aléatoires
    *           <li>CBC : brouillage des données via un XOR avec le bloc chiffré précédent. Les données
    *           chiffrées contiennent le vecteur d'initialisation (IV) en début de buffer.
    *           </ul>
    *           <br>
    * @param pMethodePadding
    *           La méthode de calcul du padding à utiliser. D'une manière générale, on préconisera
    *           l'utilisation du padding PKCS5
    * @return Les données binaires chiffrées. Les données contiennent aussi le vecteur
    *         d'initialisation (IV) en début de bloc et le padding si celui-ci est précisé.
    * @throws CryptoException
    *            Exception en cas d'erreur.
    */
   public final static byte[] encrypt( byte[] pBufferIn , byte[] pPassword , int pTypeCle , int pModeChainage , int pMethodePadding )
         throws CryptoException
   {
      Cipher aCrypt = createCipher( pTypeCle , pModeChainage , pMethodePadding );

      try
      {
         aCrypt.init( Cipher.ENCRYPT_MODE , makeKey( pPassword , pTypeCle ) );
        
         if( pMethodePadding == PADDING_PKCS5 )
         {	
        	 int aBlockSize = aCrypt.getBlockSize();
        	 int aDataLength = pBufferIn.length;
        	 if( aDataLength % aBlockSize != 0 )
        	 {
        		 int nbBlockUsed = (int)Math.ceil( (double)aDataLength / aBlockSize );
        		 byte[] aCopy = new byte[ nbBlockUsed * aBlockSize ];
	        	 System.arraycopy( pBufferIn , 0 , aCopy , 0 , aDataLength);
	        	 pBufferIn = aCopy;
        	 }
         }
         
         byte[] aResult = aCrypt.doFinal( pBufferIn );
         
         // Le vecteur d'initialisation (s'il existe) est ajouté au début du flux.
         byte[] aIv = aCrypt.getIV();
         if( aIv != null && pModeChainage != MODE_ECB )
         {
            byte[] aNewResult = new byte[ aResult.length + aIv.length ];
            System.arraycopy( aIv , 0 , aNewResult , 0 , aIv.length );
            System.arraycopy( aResult , 0 , aNewResult , aIv.length , aResult.length );
            aResult = aNewResult;
         }

         return aResult;
      }
      catch( InvalidKeyException e )
      {
         throw new CryptoException( MessageBuilder.getMessage( STRINGS[8] , new String[0] ) , e.getMessage() );
      }
      catch( Exception e )
      {
         throw new CryptoException( MessageBuilder.getMessage( STRINGS[17] , new String[0] ) , e.getMessage() );
      }
   }

   /**
    * Utilitaire de déchiffrement d'un flux de données binaires avec une clef. Le déchiffrement
    * pourra s'effectuer avec les clefs : AES128, AES256, 3DES ou DES.
    * 
    * @param pBufferIn
    *           Données binaires à déchiffrer.
    * @param pPassword
    *           Le mot de passe pour le déchiffrement
    * @param pTypeCle
    *           Le type de clef de déchiffrement à utiliser.
    * @param pModeChainage
    *           le mode de chainage des blocs de clefs :
    *           <ul>
    *           <li>ECB : (aucun calcul). Inutilisable si les données en entrée ne sont pas
    *           aléatoires
    *           <li>CBC : brouillage des données via un XOR avec le bloc chiffré précédent. Les données
    *           chiffrées contiennent le vecteur d'initialisation (IV) en début de buffer.
    *           </ul>
    *           <br>
    * @param pMethodePadding
    *           La méthode de calcul du padding à utiliser. D'une manière générale, on préconisera
    *           l'utilisation du padding PKCS5
    * @return Les données binaires déchiffrées.
    * @throws CryptoException
    *            Exception en cas d'erreur.
    */
   public final static byte[] decrypt( byte[] pBufferIn , byte[] pPassword , int pTypeCle , int pModeChainage , int pMethodePadding )
         throws CryptoException
   {
      Cipher aCrypt = createCipher( pTypeCle , pModeChainage , pMethodePadding );
      try
      {
         if( pModeChainage == MODE_ECB )
         {
            // Aucun IV Spec.
            aCrypt.init( Cipher.DECRYPT_MODE , makeKey( pPassword , pTypeCle ) );
         }
         else
         {
            // Helas.... L'AlgorithmParameter doit être
            // explicitement défini
            // Pour cela, on l'extrait du tableau de données par
            // bloc de taille égale au vecteur d'initialisation.
            int aIVSize = aCrypt.getBlockSize();
            if( aIVSize >= pBufferIn.length )
            {
               throw new CryptoException( MessageBuilder.getMessage( STRINGS[9] , new String[0] ) );
            }
            byte[] aCryptIV = new byte[ aIVSize ];
            byte[] aCopy = new byte[ pBufferIn.length - aIVSize ];
            System.arraycopy( pBufferIn , 0 , aCryptIV , 0 , aIVSize );
            System.arraycopy( pBufferIn , aIVSize , aCopy , 0 , aCopy.length );
            pBufferIn = aCopy;
            IvParameterSpec aCryptSpec = new IvParameterSpec( aCryptIV );
            aCrypt.init( Cipher.DECRYPT_MODE , makeKey( pPassword , pTypeCle ) , aCryptSpec );
         }
         
         byte[] aResult = aCrypt.doFinal( pBufferIn );

         return aResult;
      }
      catch( InvalidKeyException e )
      {
         throw new CryptoException(MessageBuilder.getMessage( STRINGS[8] , new String[0] ), e.getMessage() );
      }
      
      catch( Exception e )
      {
         throw new CryptoException(MessageBuilder.getMessage( STRINGS[7] , new String[0] ),  e.getMessage() );
      }
      

   }

   // Génération de clef pour l'algorithme donné.
   private final static SecretKey makeKey( byte[] pMotDePassse , int pTypeCle ) throws CryptoException
   {
      // Calcul de la taille de la clef
      int aSizeKey = keySize( pTypeCle );
      int aLenPass = pMotDePassse.length;
      
      // Construction du tableau d'octets
      byte[] abPass = pMotDePassse;
      if( aSizeKey != aLenPass )
      {
         abPass = new byte[ aSizeKey ];
         System.arraycopy( pMotDePassse , 0 , abPass , 0 , Math.min( aSizeKey , aLenPass ) );
      }

      return new javax.crypto.spec.SecretKeySpec( abPass , getAlgorithmName( pTypeCle ) );
   }

   private final static int keySize( int pTypeCle ) throws CryptoException
   {
      switch( pTypeCle )
      {
         case KEY_3DES :
            return 24;
         case KEY_DES :
            return 8;
         case KEY_AES128 :
            return 16;
         case KEY_AES256 :
            return 32;
      }
      throw new CryptoException(MessageBuilder.getMessage( STRINGS[2] , new String[0] ));
   }

   private final static String getAlgorithmName( int pTypeCle ) throws CryptoException
   {
      switch( pTypeCle )
      {
         case KEY_3DES :
            return STRINGS[5];
         case KEY_DES :
            return STRINGS[6];
         case KEY_AES128 :
         case KEY_AES256 :
            return STRINGS[4];
      }
      throw new CryptoException(MessageBuilder.getMessage( STRINGS[2] , new String[0] ) );
   }

   /**
    * Création et initialisation d'un objet Cypher en fonction du type de clef ainsi que de la méthode
    * de chainage des blocs.
    * 
    * @param pTypeCle
    *           Le type de clef associé au procédé de chiffrement.
    * @param pModeChainage
    *           Le type de chainage (ECB, CBC).
    * @param pMethodePadding
    *           La méthode de calcul du padding à utiliser.
    * @return L'objet Cypher initialisé.
    * @throws CryptoException
    *            Fonction de chiffrement non disponible ou paramètres invalides.
    */
   private final static Cipher createCipher( int pTypeCle , int pModeChainage , int pMethodePadding )
         throws CryptoException
   {
      Cipher aCrypt = null;
      try
      {
         StringBuilder aTransformation = new StringBuilder();
         aTransformation.append( getAlgorithmName( pTypeCle ) );
         aTransformation.append( '/' );
         switch( pModeChainage )
         {
            case MODE_ECB :
               aTransformation.append( STRINGS[13] );
               break;
            case MODE_CBC :
               aTransformation.append( STRINGS[11] );
               break;
            default :
               throw new CryptoException( MessageBuilder.getMessage( STRINGS[15] , new String[0] ));
         }

         switch( pMethodePadding )
         {
            case PADDING_NONE :
               aTransformation.append( '/' ).append( STRINGS[12] );
               break;
            case PADDING_PKCS5 :
               aTransformation.append( '/' ).append( STRINGS[16] );
               break;
            default :
               throw new CryptoException( MessageBuilder.getMessage( STRINGS[14] , new String[0] ));
         }

         String aMsg = aTransformation.toString();
         aCrypt = Cipher.getInstance( aMsg );
      }
      catch( NoSuchAlgorithmException e )
      {
         throw new CryptoException( MessageBuilder.getMessage( STRINGS[2] , new String[0] ) , e.getMessage() );
      }
      catch( NoSuchPaddingException e )
      {
         throw new CryptoException( MessageBuilder.getMessage( STRINGS[14] , new String[0] ) , e.getMessage() );
      }

      return aCrypt;
   }

   /**
    * Signe les données avec un certificat.
    * 
    * @param pBufferIn
    *           Le buffer IN
    * @param pCertificat
    *           Le fichier du certificat (*.pfx)
    * @param pNomIdCertificat
    *           Le nom du certificat
    * @param pFlags
    *           Options de signature
    * @return Le buffer signé.
    * @throws WDJNIException
    *            Exception lancée si une erreur survient.
    * @throws TypedFile
    *            Exception lancée en cas d'erreur de lecture du fichier du certificat.
    */
   public static final byte[] signCertificate( byte[] pBufferIn , String pCertificat , String pNomIdCertificat , int pFlags )
         throws WDJNIException, TypedFile
   {
      try
      {
         return WDCryptoJNI.jniCertificatSigneBuffer( pBufferIn , pCertificat , WDFileUtils.readFile( pCertificat, ( ReadContext )null ) , pNomIdCertificat , pFlags );
      }
      catch( UnsatisfiedLinkError e )
      {
         throw new WDJNIException( STRINGS[3] , e );
      }
   }
   
   /**
    * Vérifie une signature avec un certificat.
    * 
    * @param pBufferIn
    *           Les données à vérifier.
    * @param pBufferSignature
    *           La signature.
    * @param pNomIdCertificat
    *           Le fichier du certificat. Peut être vide : dans ce cas aucun contenu de certificat
    *           n'est transmis.
    * @param pPassword
    *           Le mot de passe du certificat.
    * @param pListeCertificats
    *           Les fichiers des certificats proposés (peut être null).
    * @param pFlags
    *           Options de vérification.
    * @return Retourne le status de la vérification.
    * @throws WDJNIException
    *            Exception lancée si une erreur survient.
    * @throws TypedFile
    *            Exception lancée en cas d'erreur de lecture d'un fichier de certificat.
    */
   public static final int verifySignature( byte[] pBufferIn , byte[] pBufferSignature , String pNomIdCertificat , String pPassword , String[] pListeCertificats , int pFlags )
         throws WDJNIException, TypedFile
   {
	   
      try
      {
         byte[][] aCertificatsBytes = null;
         if( pListeCertificats != null )
         {
            aCertificatsBytes = new byte[pListeCertificats.length][]; 
            for (int i=0;i < pListeCertificats.length; i++)
            {
               aCertificatsBytes[i] = WDFileUtils.readFile( pListeCertificats[i], ( ReadContext )null );
            }
         }
         
         return WDCryptoJNI.jniCertificatVerifieSignatureBuffer( pBufferIn , pBufferSignature , pNomIdCertificat , StringComparator.isEmpty( pNomIdCertificat ) ? null : WDFileUtils.readFile( pNomIdCertificat, ( ReadContext )null ) , pPassword, pListeCertificats , aCertificatsBytes , pFlags );
      }
      catch( UnsatisfiedLinkError e )
      {
         throw new WDJNIException( STRINGS[10] , e );
      }
   }     

   /**
    * Ajout d'un certificat dans la liste des certificats de confiance.
    * 
    * @param pNomCertificat
    *           Le nom du certificat à ajouter dans la liste des certificats de confiance
    * @return true : Le certificat a bien été ajouté à la liste des certificats de confiance<br>
    *         false : Le certificat n'a pas pu être ajouté à la liste des certificats de confiance
    * @throws WDJNIException
    *            Exception envoyée en cas d'erreur.
    */
   public static boolean addTrustedCertificate( String pNomCertificat ) throws WDJNIException
   {
      try
      {
         byte[] aContenu = null;
         InputStream aStream = ResourceLocator.openResourceStream(pNomCertificat);
         if (aStream != null) 
         {
            try
            {
               aContenu = StreamUtils.readBytes(aStream);
            }
            catch (IOException e)
            {
               DebugAssert.logError(STRINGS[1], e);
            }
         }
         return WDCryptoJNI.jniCertificatDeConfianceAjouteBuffer( pNomCertificat , aContenu);
      }
      catch( UnsatisfiedLinkError e )
      {
         throw new WDJNIException( STRINGS[0] , e );
      }
   }

   /**
    * Retourne une valeur booléenne précisant si les fonctions cryptographiques natives sont disponibles ou non.
    * 
    * @return true si elles sont disponibles, sinon false.
    * @throws WDJNIException
    *            Exception envoyée en cas d'erreur.
    */
   public static boolean isAvailable() throws WDJNIException
   {
      return WDJNIHelper.callBoolean( 10 , 465 );
   }

   /**
    * Chiffre les données d'un objet indexé ou d'une table mémoire.  
    * @param pObjet
    *           L'objet indexé ou la table mémoire ou les données seront chiffrées
    * @param pNomIdCertificat
    *           Le nom du certificat de destinataire.
    * @param pNomFichierConfiance
    *           Le nom du fichier des certificats de confiance
    * @param pContentInfo
    *           Type de contenu (utilisé seulement si pIsDetached est faux)
    * @param pIsDetached Si vrai les données binaires ne sont pas encodées, seul le listing
    * des certificats valides est encodé.
    * @return Les données encodées en binaire
    * @throws WDJNIException Exception envoyée en cas d'erreur.
    */
   public static byte[] encryptObjectData( WDObjet pObjet ,  String pNomIdCertificat, String pNomFichierConfiance , int pContentInfo , boolean pIsDetached ) throws WDJNIException 
   {
      if( pIsDetached )
      {
         return WDJNIHelper.callBytes( 10 , 462, pObjet.getDonneeBinaire(), pNomIdCertificat, pNomFichierConfiance );
      }
      else
      {
         return WDJNIHelper.callBytes( 10 , 459, pObjet.getDonneeBinaire(), pNomIdCertificat, pNomFichierConfiance, pContentInfo);
      }
   }
   
   /**
    * Signe les données d'un objet indexé ou d'une table mémoire.  
    * @param pObjet
    *           L'objet indexé ou la table mémoire dont les données seront signées
    * @param pNomIdCertificat
    *           Le nom du certificat.
    * @param pNomFichierConfiance
    *           Le nom du fichier des certificats de confiance
    * @param pContentInfo
    *           Type de contenu (utilisé seulement si pIsDetached est faux)
    * @param pIsDetached Si vrai les données binaires ne sont pas encodées, seul le listing
    * des certificats valides est encodé.
    * @return La signature au format S/MIME.
    * @throws WDJNIException Exception envoyée en cas d'erreur.
    */
   public static byte[] signObjectData( WDObjet pObjet ,  String pNomIdCertificat, String pNomFichierConfiance , int pContentInfo, boolean pIsDetached) throws WDJNIException 
   {
      if( pIsDetached )
      {
         return WDJNIHelper.callBytes( 10 , 463, pObjet.getDonneeBinaire(), pNomIdCertificat, pNomFichierConfiance );
      }
      else
      {
         return WDJNIHelper.callBytes( 10 , 460, pObjet.getDonneeBinaire(), pNomIdCertificat, pNomFichierConfiance, pContentInfo );
      }
     
   }   
   
   /**
    * Retourne l'état d'un certificat.
    * 
    * @param pCertificat         : Le handle de l'objet indexé ou table mémoire contenant le binaire du certificat.
    * @param pTypeVerification : Catégorie de vérification à associer au certificat.
    * @return Le status du certificat.
    * @throws WDJNIException Exception envoyée en cas d'erreur.
    */
   public static int getCertificateStatus(int pCertificat,int pTypeVerification ) throws WDJNIException
   {
      return WDJNIHelper.callInt( 10 , 458, pCertificat, pTypeVerification);
   }
   
   /**
    * Retourne les données binaires du certificat.
    * @param pCertificat
    * @return Les données binaires du certificat.
    * @throws WDJNIException Exception envoyée en cas d'erreur.
    */
   public static byte[] getCertificateData(int pCertificat ) throws WDJNIException
   {
      return WDJNIHelper.getBytes( 10 , 457, pCertificat);
   }
   
   /**
    * Retourne la liste des certificats.
    * @param pCertificat
    * @return La liste des certificats.
    * @throws WDJNIException Exception envoyée en cas d'erreur.
    */
   public static WDObjet[] getCertificateList(int pCertificat ) throws WDJNIException
   {
      return WDJNIHelper.getObjects( 10 , 461, pCertificat);
   }

   /*** CHAINES   *****************************************/
   private static final String[] STRINGS = { 	   
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ), 
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ), 
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ), 
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ), 
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) ),
     decodeString( toObfuscatedChars( "" ) )
   };
   
   /*** FIN CHAINES   *************************************/
   
   // Décodage des chaînes : XOR sur le premier caractère des chaînes courtes.
   private static char[] toObfuscatedChars(String in) {
       char[] c = in.toCharArray();
       if (c.length < 2)
           c[0] = (char) (c[0] ^ 39);
       return c;
   }

   // Décodage des chaînes : XOR cyclique sur une clé de 5 valeurs.
   private static String decodeString(char[] c) {
       for (int i = 0, len = c.length; i < len; ++i) {
           c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 0x15 : (i % 5 == 1) ? 0x20 : (i % 5 == 2) ? 0x50 : (i % 5 == 3) ? 0x22 : 0x27));
       }
       return new String(c).intern();
     }
   
}
