/*
 * Process-wide handler for exceptions that no thread caught. install registers a single instance
 * as the default handler, and both uncaughtException and direct calls to reportException follow
 * the same path. That path walks to the root cause and submits WDException details to telemetry
 * when it is enabled. It then builds an error report and either writes it to the configured error
 * file and stops the application, or hands it to the dialogue manager. Window and window-focus
 * errors are not reported, and a failure while reporting goes to the handler that was default
 * before.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.report.DefaultErrorInfoMap;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReportBuilder;
import fr.pcsoft.wdjava.core.exceptions.WindowError;
import fr.pcsoft.wdjava.core.exceptions.WindowFocusError;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.tlm.WDTelemetrie;
import fr.pcsoft.wdjava.ui.dialogue.DialogueManager;

import java.io.FileOutputStream;

public class ErreurUncaughtHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Set during construction, before install replaces the default, so it holds the earlier
	 * default handler used as the fallback at the end of reportException.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	private ErreurUncaughtHandler() {}

	private static ErreurUncaughtHandler instance = null;

	public static final ErreurUncaughtHandler getInstance() {
		return instance;
	}

	public static final void install() {
		DebugAssert.assertNull(instance, logMessages[2]);
		// Only the first install creates and registers an instance; later calls change nothing.
		if (instance == null) {
			instance = new ErreurUncaughtHandler();
			Thread.setDefaultUncaughtExceptionHandler(instance);
		}
	}
	
	public final void reportException(Throwable throwable, Thread thread) {
		Application waApp = Application.getInstance();
		Application.getInstance().onUncaughtException();
		
		// Remontée jusqu'à la cause racine
		Throwable tCauseRoot = throwable.getCause();
		// Follows getCause until none remains or a cause is the current throwable itself; for
		// example, A caused by B caused by C leaves throwable as C.
		while(tCauseRoot != null && tCauseRoot != throwable) {
			throwable = tCauseRoot;
			tCauseRoot = throwable.getCause();
		}
		if (thread == null) {
			thread = Thread.currentThread();
		}
		try {
			// Window and window-focus errors skip reporting altogether: no telemetry, no file and
			// no dialogue.
			if (!(throwable instanceof WindowError)
					&& !(throwable instanceof WindowFocusError)) {
				// Sauvegarde des erreurs si télémétrie
				if( throwable instanceof WDException && WDTelemetrie.getInstance().isEnabled() )
				{
					// Soumission de l'erreur
					try
					{
						WDException waExceptionTLG = (WDException)throwable;
						WDTelemetrie.getInstance().submitError(waExceptionTLG.getCode(),waExceptionTLG.getMessage(),
								waExceptionTLG.getSystemMessage(),waExceptionTLG.getWLStackTrace(),
								WDErreurManager.getStackTraceString(waExceptionTLG.getStackTrace()),
								"",waExceptionTLG.getWLProcessName(),"",0,0);
					}
					catch (WDJNIException e)
					{
						// A telemetry failure is logged, and the report is still built.
						DebugAssert.logError(logMessages[0], e);
					}
				}
				DefaultErrorInfoMap waErreurFatale = new ErrorReportBuilder()
				.setTimestamp(System.currentTimeMillis()).
				withAppInfo().asIs().identity().self().
				setThrowable(throwable).setThread(thread).
				build();
				
				
				String sError = waErreurFatale.toString();
				if( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID ) {
					PlatformInfo.printFatal(sError);
				}
				String sFichierErreur = Application.getInstance().getErrorFilePath();
				// envoi du message dans un fichier
				if (!StringComparator.isEmpty(sFichierErreur)) {
					try {
						// FileOutputStream truncates, so the file holds only the latest report.
						FileOutputStream fileOutputStream = new FileOutputStream(WDFileUtils.resolvePath(sFichierErreur));
						fileOutputStream.write(CalendarFactory.toBytes(sError));
						fileOutputStream.close();

					}
					catch (final Exception exception) {
						DebugAssert.logError(logMessages[1], exception);
					}
					// Runs whether or not the write succeeded, since the catch above only logs.
					waApp.setRunning(false);

				}
				// Messages normaux
				else {
					// Without an error file, the dialogue manager gets the report and the running
					// state is left unchanged.
					DialogueManager.getInstance().setErrorHandler(waErreurFatale);
				}
			}
		} catch (final Throwable t) {
			// Anything thrown while reporting goes to the earlier default handler, or is printed
			// if there was none.
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread,
						t);
			} else
				t.printStackTrace();
		}
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		reportException(throwable, thread);
	}

	private static final String[] logMessages = {
			xorString(mask("")),
			xorString(mask("")),
			xorString(mask(""))
		};

		private static char[] mask(String str) {
			char charArray[] = str.toCharArray();
			if (charArray.length < 2)
				charArray[0] ^= 0x2E;
			return charArray;
		}

		private static String xorString(char[] array) {
			for (int i=0, len=array.length; i < len; i++) {
				array[i] = (char) (array[i]^(i%5==0?0x18:i%5==1?0x28:i%5==2?0x2D:i%5==3?0x6A:0x2E));
			}
			return new String(array).intern();
		}	

}
