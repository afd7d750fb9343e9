/*
 * Reports facts about the running application and starts external programs through AppLauncher.
 * Each public method creates a context from ContextFactory, keyed by an entry of encodedStrings,
 * and releases it in a finally block, so the context is freed on every return and on every
 * exception. A launch failure thrown as ApplicationException is reported through WDErreurManager
 * against that context, and the caller gets 0 or false instead of an exception. The shorter
 * overloads fill in defaults and delegate to the four-argument forms. The string table is
 * XOR-decoded when the class loads.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.exception.ApplicationException;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.encoding.AppLauncher;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.system.EnvironmentInfo;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPIExe
{
	/**
	 * Chaînes chiffrées, déchiffrées au chargement de la classe
	 */
	private static final String[] encodedStrings = {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
	};

	/**
	 * Renvoie une information sur l&#39;application en cours d&#39;exécution
	 * @param param Nom de l&#39;information demandée
	 * @return Valeur de l&#39;information, ou une chaîne vide si l&#39;information est inconnue
	 */
	public static WDChaine exeInfo(String param)
	{
		WDContexte contexte = ContextFactory.create(encodedStrings[6]);
		try
		{
			// The names are compared ignoring case and tested in this fixed order, so the first
			// match wins; a name that matches none falls through to an empty string.
			if (param.equalsIgnoreCase(encodedStrings[4]))
				return new WDChaine(WDProjet.getInstance().getJar());
			if (param.equalsIgnoreCase(encodedStrings[3]))
				return new WDChaine(WDProjet.getInstance().getVersionApplication());
			if (param.equalsIgnoreCase(encodedStrings[1]))
				return new WDChaine(EnvironmentInfo.getRuntimeDescription());
			if (param.equalsIgnoreCase(encodedStrings[2]))
				return new WDChaine(System.getProperty(encodedStrings[5]));

			// On retourne par défaut une valeur vide
			return new WDChaine("");
		} finally
		{
			contexte.release();
		}
	}

	public static WDEntier lanceAppli(String commande,
			int modeAffichage,
			int bloquant,
			String chemin)
	{
		WDContexte contexte = ContextFactory.create(encodedStrings[0]);
		try
		{
			try
			{
				return new WDEntier(AppLauncher.launch(commande,
						bloquant,
						chemin));
			} catch (ApplicationException e)
			{
				// The error is reported while the context is still open, because the finally block
				// releases it only after this handler returns.
				WDErreurManager.reportContextError(contexte,
						e.getMessage(),
						e.getCode());
				return new WDEntier(0);
			}
		} finally
		{
			contexte.release();
		}
	}

	public static WDEntier lanceAppli(String commande, int modeAffichage, int bloquant)
	{
		// Defaults: an empty path here, a blocking flag of 0 below, and a display mode of 1 in the
		// one-argument form.
		return lanceAppli(commande,
				modeAffichage,
				bloquant,
				"");
	}

	public static WDEntier lanceAppli(String commande, int modeAffichage)
	{
		return lanceAppli(commande,
				modeAffichage,
				0,
				"");
	}

	public static WDEntier lanceAppli(String commande)
	{
		return lanceAppli(commande,
				1,
				0,
				"");
	}

	public static WDBooleen ddeLance(String _sCommande,
			int _iRaccourciOuEcran,
			boolean _bAttendreFinProgramme,
			String _sFichierCible)
	{
		WDContexte contexte = ContextFactory.create(encodedStrings[7]);
		try
		{
			try
			{
				// The boolean wait option becomes the same 1/0 blocking flag that lanceAppli
				// passes to AppLauncher.launch.
				return new WDBooleen(AppLauncher.launch(_sCommande,
						_bAttendreFinProgramme ? 1 : 0,
						_sFichierCible));
			} catch (ApplicationException e)
			{
				WDErreurManager.reportContextError(contexte,
						e.getMessage(),
						e.getCode());
				return new WDBooleen(false);
			}
		} finally
		{
			contexte.release();
		}
	}

	public static WDBooleen ddeLance(String _sCommande,
			int _iRaccourciOuEcran,
			boolean _bAttendreFinProgramme)
	{
		return ddeLance(_sCommande,
				_iRaccourciOuEcran,
				_bAttendreFinProgramme,
				"");
	}

	public static WDBooleen ddeLance(String _sCommande, int _iRaccourciOuEcran)
	{
		return ddeLance(_sCommande,
				_iRaccourciOuEcran,
				false,
				"");
	}

	public static WDBooleen ddeLance(String _sCommande)
	{
		return ddeLance(_sCommande,
				1,
				false,
				"");
	}

	private static final int DEFAULT_XOR_KEY = 0xB;

	// Les chaînes d'un seul caractère reçoivent en plus la clé par défaut
	private static char[] toXorChars(String value)
	{
		char[] chars = value.toCharArray();
		// A one-character string gets two XORs at index 0: 0xB here, then 0x61 in xorDecode, a net
		// key of 0xB ^ 0x61 = 0x6A.
		if (chars.length < 2)
			chars[0] = (char) (chars[0] ^ DEFAULT_XOR_KEY);
		return chars;
	}

	// Déchiffrement XOR avec une clé cyclique de 5 valeurs
	private static String xorDecode(char[] chars)
	{
		for (int i = 0, n = chars.length; i < n; i++)
		{
			int key;
			// The key cycles every five characters; for example, i = 7 gives 7 % 5 = 2, so the key
			// is 0x46.
			switch (i % 5)
			{
				case 0:
					key = 0x61;
					break;
				case 1:
					key = 0x1;
					break;
				case 2:
					key = 0x46;
					break;
				case 3:
					key = 0x3A;
					break;
				default:
					key = DEFAULT_XOR_KEY;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the shared canonical instance, so equal decoded strings are the same
		// object.
		return new String(chars).intern();
	}
}
