/*
 * Holds a context, a message and an error code, and reports them through
 * WDErreurManager.signalerErreurContexte when run is called.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

final class ErrorReportTask implements Runnable {
   final WDContexte ctx;
   final String message;
   final int code;

   ErrorReportTask(WDContexte ctx, String message, int code) {
      this.ctx = ctx;
      this.message = message;
      this.code = code;
   }

   @Override
   public void run() {
      WDErreurManager.signalerErreurContexte(ctx, message, code);
   }
}
