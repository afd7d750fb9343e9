/*
 * Encrypts and decrypts byte buffers and files with a JCE Cipher. The algorithm name comes from
 * the static ALGORITHM field, and the key comes from the constructor string, cut to at most 16
 * characters and turned into bytes by CalendarFactory.toBytes. The buffer methods wrap the cipher
 * output with StringComparator.encode and unwrap it with StringComparator.decode. The file methods
 * stream 1024-byte chunks through CipherOutputStream or CipherInputStream without that step. Each
 * call builds a fresh key spec and Cipher, so the immutable key is the only shared state.
 */
package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.support.StringComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Classe de gestion de chiffrement AES (implementation de CipherBase)
 * 
 */
class AesTransform extends CipherBase
{
   private final String key;
   private final static String ALGORITHM = decodeString(toObfuscatedChars(""));

   /**
    * Keys longer than 16 characters keep only their first 16, so a 20-character key and its
    * 16-character prefix give the same key; shorter keys are kept as they are, and a null key
    * fails on length().
    */
   AesTransform(String pKey)
   {
      // La cle est limitee a 16 car.
      if (pKey.length() > 16)
         pKey = pKey.substring(0, 16);
      key = pKey;
   }

   /**
    * Chiffrement simple (buffer : buffer)
    */
   @Override
   public byte[] encrypt(byte[] pData) throws Exception
   {
      SecretKeySpec aSecretKeySpec = new SecretKeySpec(CalendarFactory.toBytes(key), ALGORITHM);
      Cipher aCipher = Cipher.getInstance(ALGORITHM);
      aCipher.init(Cipher.ENCRYPT_MODE, aSecretKeySpec);
      // The raw ciphertext goes through StringComparator.encode, so decrypt must run
      // StringComparator.decode before doFinal.
      return StringComparator.encode(aCipher.doFinal(pData));
   }

   /**
    * Chiffrement simple (fichier : fichier)
    */
   @Override
   public void encryptFile(File InputFile, File OutputFile) throws Exception
   {
      FileInputStream inputStream = null;
      OutputStream outputStream = null;
      try
      {
         SecretKeySpec aSecretKeySpec = new SecretKeySpec(CalendarFactory.toBytes(key), ALGORITHM);
         Cipher aCipher = Cipher.getInstance(ALGORITHM);
         aCipher.init(Cipher.ENCRYPT_MODE, aSecretKeySpec);
         
         inputStream = new FileInputStream(InputFile);
         // Closing this stream in the finally block runs the cipher's final step, so the last
         // block is written only at close.
         outputStream = new javax.crypto.CipherOutputStream(new java.io.FileOutputStream(OutputFile), aCipher);

         byte[] buffer = new byte[1024];
         int length;
         // read returns -1 at end of file; a zero-byte read writes nothing.
         while( (length = inputStream.read(buffer)) >= 0 )
         {
         	outputStream.write(buffer, 0 , length );
         }
      }
      finally 
      {
         if (inputStream != null)
         {
             inputStream.close();
         }
        if (outputStream != null)
         {
        	 outputStream.close();
         }
      }
   }
   
  /**
    * Dechiffrement simple (buffer : buffer)
    */
   @Override
   public byte[] decrypt(byte[] pData) throws Exception
   {
	   SecretKeySpec aSecretKeySpec = new SecretKeySpec(CalendarFactory.toBytes(key), ALGORITHM);
	   byte[] pDataDecode = StringComparator.decode( pData );
   	   Cipher aCipher = Cipher.getInstance(ALGORITHM);
   	   aCipher.init(Cipher.DECRYPT_MODE, aSecretKeySpec);
   	   return aCipher.doFinal( pDataDecode );
   }

   /**
    * Dechiffrement simple (fichier : fichier)
    */
   @Override
   public void decryptFile(File InputFile, File OutputFile) throws Exception
   {
	  InputStream inputStream = null;
      FileOutputStream outputStream = null;
      try
      {
         SecretKeySpec aSecretKeySpec = new SecretKeySpec(CalendarFactory.toBytes(key), ALGORITHM);
         Cipher aCipher = Cipher.getInstance(ALGORITHM);
         aCipher.init(Cipher.DECRYPT_MODE, aSecretKeySpec);
         
         // Bytes are decrypted as they are read, with no StringComparator.decode step, so the file
         // must hold the raw output of encryptFile.
         inputStream = new javax.crypto.CipherInputStream(new java.io.FileInputStream(InputFile), aCipher);
         outputStream = new FileOutputStream(OutputFile);
         
         byte[] buffer = new byte[1024];
         int length;
         while( (length = inputStream.read(buffer)) >= 0 )
         {
        	 outputStream.write(buffer, 0 , length );
         }
      }
      finally 
      {
         if (inputStream != null)
         {
        	 inputStream.close();
         }
         if (outputStream != null)
         {
        	 outputStream.close();
         }
      }
   }

    // Décodage des chaînes : XOR sur le premier caractère des chaînes courtes.
    private static char[] toObfuscatedChars(String in) {
        char[] c = in.toCharArray();
        if (c.length < 2)
            c[0] = (char) (c[0] ^ 14);
        return c;
    }

    // Décodage des chaînes : XOR cyclique sur une clé de 5 valeurs.
    private static String decodeString(char[] c) {
        for (int i = 0, len = c.length; i < len; ++i) {
            c[i] = (char) (c[i] ^ ((i % 5 == 0) ? 14 : (i % 5 == 1) ? 78 : (i % 5 == 2) ? 8 : (i % 5 == 3) ? 12 : 14));
        }
        return new String(c).intern();
      }

}
