package fr.pcsoft.wdjava.crypto;

import java.io.File;

/**
 * Classe de base de gestion de chiffrement
 * 
 */
abstract class CipherBase
{
   /**
    * Chiffrement simple (buffer : buffer)
    */
   public abstract byte[] encrypt( byte[] pData ) throws Exception;

   /**
    * Chiffrement simple (fichier : fichier)
    */
   public abstract void encryptFile( File InputFile , File OutputFile ) throws Exception;

   
   
   /**
    * Dechiffrement simple (buffer : buffer)
    */
   public abstract byte[] decrypt( byte[] pData ) throws Exception;

 

   /**
    * Dechiffrement simple (fichier : fichier)
    */
   public abstract void decryptFile( File InputFile , File OutputFile ) throws Exception;

}
