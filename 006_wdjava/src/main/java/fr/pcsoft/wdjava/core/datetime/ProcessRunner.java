/*
 * Launches external commands and makes files executable. runProcess starts a command through
 * Runtime.exec, optionally in a given working directory, and depending on the mode returns at once
 * or waits for the process to exit. makeExecutable checks that the file exists and that the
 * project reports a compatible JRE level, then looks up a class and methods by name through
 * reflection and invokes them. If the reflected call fails with an IOException, it falls back to
 * runProcess.
 */
package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exception.WDAbstractException;
import fr.pcsoft.wdjava.core.exception.WDCodedException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProcessRunner
{
	private static final String[] strings={
		//0:
		decode(decode("")),
		//1:
		decode(decode("")),
		//2:
		decode(decode("")),
		//3:
		decode(decode("")),
		//4:
		decode(decode("")),
		//5:
		decode(decode("")),
		//6:
		decode(decode("")),
		//7:
		decode(decode("")),
		//8:
		decode(decode(""))
	};
	
	public final static void makeExecutable(String pName) throws WDCodedException
	{
		File nFile = FileUtils.getFile(pName);
		// A missing file raises a coded error built from strings[3].
		if (!nFile.exists())
			throw new WDCodedException(Messages.getMessage(strings[3]));
		// The reflection path runs only when the project reports compatibility with 160; otherwise
		// a coded error is raised from strings[0].
		if (WDProjet.getInstance().isVersionJRECompatible(160))
		{
			try
			{
				Class<?> nFile_class = Class.forName(strings[1]);
				Method nFile_isExecutable = nFile_class.getMethod(strings[2], new Class[] {});
				// The first method is invoked statically with no arguments, and its Boolean result
				// decides whether the rest runs.
				Boolean nIsExecutable = ((Boolean) nFile_isExecutable.invoke(null, new Object[] {}));
				if (nIsExecutable.booleanValue())
				{
					Method nFile_setExecutable = nFile_class.getMethod(strings[6], new Class[] { java.io.File.class });
					Method nPath_toFile = nFile_class.getMethod(strings[5],new Class[] {});
					// A second no-argument static call yields the object on which the
					// one-File-argument method is invoked with nFile.
					Object nPath = nPath_toFile.invoke(null, new Object[] {});
					nFile_setExecutable.invoke(nPath, new Object[] { nFile });
				}
			}
			catch (InvocationTargetException e)
			{
				// The invoked method's own exception is unwrapped. An IOException triggers a
				// fallback that runs pName as a command in mode 0, which does not wait; if that
				// starts, the method returns without logging.
				Throwable nException = e.getTargetException();
				if (nException instanceof IOException)
				{
					try
					{
						runProcess(pName,0,null);
						// runProcess n'a pas levé d'exception
						return;
					}
					catch (WDAbstractException e1)
					{
					}					
				} 
				// Any other failure, including a failed fallback, is only logged, so the caller
				// sees no exception.
				DebugLog.error(strings[4], e);
			}
			catch (Exception e)
			{
				DebugLog.error(strings[4], e);
			}

		}
		else
		{
			throw new WDCodedException(Messages.getMessage(strings[0]));
		}
	}
	
	public final static int runProcess(String pCommande,int pModeExec, String pReppertoire) throws WDAbstractException
	{
		File nFichier=null;
		// With a null or empty directory, Runtime.exec gets a null directory and the process
		// inherits the JVM's working directory.
		if(pReppertoire!=null && !pReppertoire.equals(""))
		{
			nFichier = FileUtils.getFile(pReppertoire);
			// The path must exist and be a directory; otherwise a FileException is thrown with the
			// formatted command message followed by strings[7].
			if(!nFichier.exists() || !nFichier.isDirectory())
				throw new FileException(Messages.formatMessage(strings[8],pCommande)+"\n"+Messages.getMessage(strings[7]));
		}
		try
		{
			Process nProcess = Runtime.getRuntime().exec(pCommande,null,nFichier);
			// Mode 1 waits and returns 1. Mode 2 waits and returns the exit code, with 0 mapped to
			// 1, so exit 0 gives 1 and exit 3 gives 3. Any other mode returns 1 without waiting.
			switch(pModeExec)
			{
				case 1:
					nProcess.waitFor();
					return 1;
				case 2:
					nProcess.waitFor();
					int i= nProcess.exitValue();
					return i==0?1:i;
			}
		}
		catch (Exception e)
		{
			// Any launch or wait failure, including interruption, becomes a WDCodedException
			// carrying the command and the exception text.
			throw new WDCodedException(Messages.formatMessage(strings[8],pCommande)+"\n"+e.getLocalizedMessage());
		}		
		return 1;
	}
	
	/**
	 * Same two-pass character XOR as in the other classes, with this class's own keys.
	 */
	private static char[] decode(String value) {
		char[] tab = value.toCharArray();
		if(tab.length < 2)
			tab[0] = (char) (tab[0] ^ (char)55);
		return tab;
	}
	
	@SuppressWarnings("fallthrough")
	private static String decode(char[] tab) {		
		for(int i = 0,l=tab.length;i<l;i++) {
			switch(i%5) {
				case 0:
					tab[i] = (char) (tab[i] ^ (char)48);
					continue;
				case 1:
					tab[i] = (char) (tab[i] ^ (char)74);
					continue;
				case 2:
					tab[i] = (char) (tab[i] ^ (char)27);
					continue;
				case 3:
					tab[i] = (char) (tab[i] ^ (char)38);
					continue;
				default:
					tab[i] = (char) (tab[i] ^ (char)55);
					continue;
			}
		}
		return new String(tab).intern();
	}
}
