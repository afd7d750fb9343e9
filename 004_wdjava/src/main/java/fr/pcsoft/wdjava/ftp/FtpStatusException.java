/*
 * Message-only BaseException that reports -1 for both its index and its amount instead of real
 * values.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class FtpStatusException extends BaseException
{
   /**
    * Constructeur.
    *
    * @param message Le message de l'exception.
    */
   public FtpStatusException(String message)
   {
      super(message);
   }

   @Override
   public int getIndex()
   {
      return -1;
   }

   @Override
   public long getAmount()
   {
      return -1;
   }
}
