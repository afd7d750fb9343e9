package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.core.support.StringComparator;

/**
 * Classe d'encodage de donnees sans chiffrement
 * 
 */
class EncodingTransform extends CipherBase
{
  
   /**********************************************/
   /********** SANS CHIFFREMENT ***************/
   /********************************************/
   /**
    * Nécessaire pour l'interface CipherBase (aucun traitement).
    */
   @Override
   public void encryptFile(java.io.File pInput, java.io.File pOutput) throws Exception
   {
   }
   
  /**
    * Nécessaire pour l'interface CipherBase (aucun traitement).
    */
   @Override
   public void decryptFile(java.io.File pInput, java.io.File pOutput) throws Exception
   {
   }

   @Override
   public byte[] encrypt(byte[] pData) throws Exception
   {
	   return StringComparator.encode( pData );
   }

   @Override
   public byte[] decrypt(byte[] pData) throws Exception
   {
      return StringComparator.decode( pData );
   }   
}
