/*
 * On application release, asks FtpCleanup to release all FTP resources.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.application.ApplicationLifecycle;

final class FtpApplicationHook extends ApplicationLifecycle
{
   @Override
   public void onRelease()
   {
      FtpCleanup.releaseAll();
   }
}
