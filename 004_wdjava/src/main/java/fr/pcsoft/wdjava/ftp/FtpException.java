/*
 * Message-only FTP error, passed straight to BaseException.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.exceptions.BaseException;

public class FtpException extends BaseException
{
   public FtpException(String message)
   {
      super(message);
   }
}
