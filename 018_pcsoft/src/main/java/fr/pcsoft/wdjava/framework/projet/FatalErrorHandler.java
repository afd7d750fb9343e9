/*
 * Decides what happens to a non-fatal error raised in a window sub-task, according to a mode fixed
 * at construction. handle switches on that mode: it rethrows the error, calls a named procedure
 * and acts on its numeric answer, shows an error window and then ends the application or raises a
 * FatalErrorException, or attaches a value to the error before rethrowing it. The error window's
 * class is loaded by name from strings[0]. If that fails, a MessageBox shows the message instead.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.dialog.MessageBox;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.FatalErrorException;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.lang.reflect.InvocationTargetException;

/**
 * Gestions des erreurs fatales associées a une fenêtre en sous tache
 */
class FatalErrorHandler implements ErrorHandler
{
	private final WDContexte	context;

	private final int										mode;

	/**
	 * In mode 1 this names the procedure to call, through toString. In modes 5 and 6 it is the
	 * value attached to the error, or null.
	 */
	private final Object								data;

	/**
	 * Only its name is read, when modes 5 and 6 have no data to attach.
	 */
	private final WindowInfo						info;

	// API de l'interface ErrorHandler
	/**
	 * Retourne le mode de gestion des erreurs
	 * 
	 * @return Mode de gestion des erreurs
	 */
	public int getMode()
	{
		return mode;
	}

	public void handle(WDErreurNonFatale nonFatal_p)
	{
		// A mode with no matching case falls through the switch, so handle returns and execution
		// goes on.
		switch (mode)
		{
			case 0:
				// La fatale n'est pas interceptée, elle sera donc par la suite
				// propagée à la sous tâche maitresse.
				throw nonFatal_p;

			case 1:
				// On recherche la procédure passée en paramètre.
				WDCallback procToCall = WDCallback.chercherProcedure(data.toString(), 0);
				// When no procedure is found, nothing is thrown and the error is dropped.
				if (procToCall != null)
				{
					Object resultat = null;
					try
					{
						resultat = procToCall.executerProcedureCallback(new WDObjet[0], false);
					}
					catch (IllegalArgumentException e)
					{
						// On log l'exception
						LogUtil.logException(strings[1] + data, e);
					}
					catch (NoSuchMethodException e)
					{
						// On log l'exception
						LogUtil.logException(strings[1] + data, e);
					}
					catch (IllegalAccessException e)
					{
						// On log l'exception
						LogUtil.logException(strings[1] + data, e);
					}
					catch (InvocationTargetException e)
					{
						// On log l'exception
						LogUtil.logException(strings[1] + data, e);
						// On rérécupère l'exception qui doit correspondre à une exception WD
						Throwable throwable = e.getTargetException();
						// A WD exception raised inside the callback is rethrown unwrapped, so it
						// propagates as if raised here. Any other target exception is only logged.
						if (throwable instanceof WDException)
							throw (WDException) throwable;
					}
					// Only a numeric WDObjet answer is examined. Null, non-numeric or unlisted
					// values leave the switch and return, just like the continue code.
					if (resultat != null && resultat instanceof WDObjet && ((WDObjet) resultat).isNumerique())
						switch (((WDObjet) resultat).getInt())
						{
							case -2147483647:
								// On continue l'exécution
								break;
							case -2147483645:
								// On lève une fatale
								throw new FatalErrorException(null);
							case -2147483644:
								// On termine l'application
								WDProjet.getInstance().terminerApplication();
								break;
						}
				}
				break;

			case 2:
				try
				{
					// Any failure to load, cast or open the window lands in the catch, which falls
					// back to a MessageBox.
					Class<?> classe = Class.forName(strings[0]);
					WDAbstractFenetre w = (WDAbstractFenetre) classe.newInstance();
					// The window gets the project name, a numeric code and the error message. The
					// code is 4 here, 2 in modes 3 and 4, and 1 in mode 6.
					w.ouvre(1, new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
							new WDEntier(4),
							new WDChaine(nonFatal_p.getMessage()) });
				}
				catch (Exception eCast)
				{
					MessageBox.getInstance()
							.show(1, nonFatal_p.getMessage(), new String[0], 0);
				}
				// On termine l'application
				WDProjet.getInstance().terminerApplication();
				break;

			case 3:
			case 4:
				try
				{
					Class<?> classe = Class.forName(strings[0]);
					WDAbstractFenetre w = (WDAbstractFenetre) classe.newInstance();
					w.ouvre(1, new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
							new WDEntier(2),
							new WDChaine(nonFatal_p.getMessage()) });
				}
				catch (Exception e)
				{
					MessageBox.getInstance()
							.show(1, nonFatal_p.getMessage(), new String[0], 0);
				}
				// On lève une fatale
				throw new FatalErrorException(null);

			case 5:
			case 6:
				// If data is set but is not a WDObjet, nothing is thrown and handle returns
				// normally.
				if (data == null || data instanceof WDObjet)
				{
					if(data == null)
						nonFatal_p.setValue(new WDVoid(info.name));
					else
						nonFatal_p.setValue((WDObjet)data);
					if (mode == 6)
					{
						try
						{
							Class<?> classe = Class.forName(strings[0]);
							WDAbstractFenetre w = (WDAbstractFenetre) classe.newInstance();
							w.ouvre(1, new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
									new WDEntier(1),
									new WDChaine(nonFatal_p.getMessage()) });
						}
						catch (Exception e)
						{
							MessageBox.getInstance()
									.show(1, nonFatal_p.getMessage(), new String[0], 0);
						}
					}
					// The error is rethrown after setValue, so the caller receives it carrying the
					// attached value.
					throw nonFatal_p;
				}
				break;
		}
	}

	FatalErrorHandler(WDContexte context_p, int mode_p, Object data_p, WindowInfo tache_p)
	{
		super();
		context = context_p;
		mode = mode_p;
		data = data_p;
		info = tache_p;
	}
	/**
	 * Changes the array in place, XOR-ing each char with one of five fixed keys chosen by index
	 * modulo 5, then interns the result.
	 */
	private static String decodeString(char[] value)
	{
		for(int i = 0, length = value.length;i<length;i++)
		{
			switch(i%5)
			{
				case 0:value[i] ^= 124;break;
				case 1:value[i] ^= 68;break;
				case 2:value[i] ^= 54;break;
				case 3:value[i] ^= 51;break;
				default:value[i] ^= 58;break;
			}
		}
		return new String(value).intern();
	}
	
	private static char[] decodeChars(String value)
	{
		char[] chars = value.toCharArray();
		if(chars.length < 2)
			chars[0] ^= 0x3A;
		return chars;
	}

	/**
	 * Index 0 is the window class name loaded in modes 2 to 6, and index 1 prefixes the log
	 * message in mode 1.
	 */
	private static String[]	strings	= new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),};
};
