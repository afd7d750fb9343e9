/*
 * Error that remembers a component whose focus should be given back. restoreFocus either passes
 * the work to the UI thread through a FocusRestoreTask or calls prendreFocus at once, depending on
 * what the current call context reports. release drops the component, so a later restoreFocus does
 * nothing. Messages are constants decoded at class load, and only the PrintStream printer writes
 * anything.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.ihm.view.UiThread;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusRecoveryError extends java.lang.Error
{
	private ComposantBase focusTarget = null;

	private static final String[] encodedStrings=new String[] {

		xorDecode(toXorChars("")), xorDecode(toXorChars(""))};

	public FocusRecoveryError(ComposantBase _composant)
	{
		super();
		focusTarget = _composant;
	}

	public void release()
	{
		focusTarget = null;
	}

	public String getMessage()
	{
		return encodedStrings[1];
	}

	public void printStackTrace()
	{
		// Message non affiché
	}

	public void printStackTrace(PrintStream _writer)
	{
		_writer.println(encodedStrings[0]);
	}

	public void printStackTrace(PrintWriter _writer)
	{
		// Message non affiché
	}

	public void restoreFocus()
	{
		// The choice rests on isExecPCode(16, target) of the current context. When it is true, the
		// target is copied to a local and focus is restored later on the UI thread; otherwise it
		// is restored directly on the calling thread.
		if (focusTarget != null)
			if (WDAppelContexte.getContexte().isExecPCode(16, focusTarget)
					|| WDAppelContexte.getContexte().isExecPCode(16,
							focusTarget))
			{
				ComposantBase _composant = focusTarget;
				// Restitution différée du focus
				UiThread.postToUiThread(new FocusRestoreTask(this,
						_composant));
			}
			else
			{
				// Restitution directe du focus
				focusTarget.prendreFocus();
			}
	}
	private static char[] toXorChars(String s)
	{
		char chars[] = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x34;
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char chars[])
	{
		// Masks cycle by index modulo 5. Every position uses 52 except positions 2 and 3, which
		// use 107 and 32, so index 8 gets 32.
		for (int i = 0, j = chars.length; j > i; i++)
		{
			char c = chars[i];
			int mask;
			switch (i % 5)
			{
				default :

					mask = 52;
					break;
				case 0:
					mask = 52;
					break;
				case 1:
					mask = 52;
					break;
				case 2:
					mask = 107;
					break;
				case 3:
					mask = 32;
					break;
				case 4:
					mask = 52;
			}
			chars[i] = (char) (c ^ mask);
		}

		return (new String(chars)).intern();
	}

}
