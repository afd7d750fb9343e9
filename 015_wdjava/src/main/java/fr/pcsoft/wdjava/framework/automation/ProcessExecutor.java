/*
 * Runs an external command line through Runtime.exec, optionally in a given working directory, and
 * maps the wait mode to a return value. Failures become framework exceptions. Message keys are
 * built from literals by the private XOR helpers; the first key is formatted with the command
 * line.
 */
package fr.pcsoft.wdjava.framework.automation;

import fr.pcsoft.wdjava.framework.exception.DetailedException;
import fr.pcsoft.wdjava.framework.exception.ErrorDetailException;
import fr.pcsoft.wdjava.framework.exception.DefaultException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.File;

public class ProcessExecutor {

	/**
	 * Index 0 is the message formatted with the command; index 1 is appended when the directory is
	 * bad.
	 */
	private static final String[]	messageKeys	= new String[] {
			xorDecode(toXorChars("")), //$NON-NLS-1$
			xorDecode(toXorChars("")) //$NON-NLS-1$
	};

	/**
	 * typeContext 1 waits and returns 1; 2 waits and returns the exit code, with 0 mapped to 1;
	 * any other value returns 1 at once, without waiting.
	 */
	public final static int execute(String szCmdLine, int typeContext, String szContext) throws DetailedException {
		File rep = null;
		// A null or empty context keeps rep null, so exec uses the current process's working
		// directory.
		if (szContext!=null && !szContext.equals("")) { //$NON-NLS-1$
			rep =  WDFileUtils.toFile(szContext);
			if (!rep.exists() || !rep.isDirectory()) {
	            // Thrown before the try block, so it reaches the caller without being wrapped in
	            // DefaultException.
	            throw new ErrorDetailException(WDMSG.formatMessage(messageKeys[0],szCmdLine)+"\n"+WDMSG.getMessage(messageKeys[1])); //$NON-NLS-1$
			}
		}

		try {
			// A null environment makes the child inherit this process's environment;
			// Runtime.exec(String, ...) splits the command line on whitespace.
			Process process = Runtime.getRuntime().exec(szCmdLine,null,rep);
			switch(typeContext)	{
			case 1 :
				// attend la fin du programme sans lire son code de retour
				process.waitFor();
				return 1;
			case 2 :
				process.waitFor();
				int result = process.exitValue();
			    // retourne TRUE au lieu de 0
				if(result == 0) {
					result = 1;
				}
				return result;
			default :
				// le programme continue sans attendre
				return 1;
			}
			} catch (Exception e) {
		         // Catches launch failures and interrupted waits alike, keeping the exception's
		         // localized text.
		         throw new DefaultException(WDMSG.formatMessage(messageKeys[0],szCmdLine)+"\n"+e.getLocalizedMessage()); //$NON-NLS-1$
			}		
	}
	private static char[] toXorChars( String s ) {
		char[] t=s.toCharArray();
		if ( t.length == 1 ) { t[0]=(char)(t[0]^'b'); }
		return t;
	}
	/**
	 * Each character is XORed with a five-character key chosen by index mod 5; the string is then
	 * interned.
	 */
	private static String xorDecode( char[] e ) {
		for (int i = 0,t=e.length; i < t; ++i) {
			e[i]=(char) (e[i] ^ (i%5 == 0 ? 'L' : i%5 == 1 ? ':' : i%5==2 ? 'j' : i%5==3 ? 'C' : 'b'));
		}
		return new String( e ).intern();
	}

}
