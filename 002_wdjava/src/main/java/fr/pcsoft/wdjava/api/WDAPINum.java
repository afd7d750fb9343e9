package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.ChaineUtil;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.math.MathUtil;

public class WDAPINum
{
	private static final String[] lookupKeys={
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	}; 
	
	/**
	 * Correspond à la fonction API WinDev <code>Min</code>.<br>
	 * Retourne le minimum parmi une liste de valeur.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPINum. <b>min</b>() ;
	 * </pre>
	 * @category Fonction numerique
	 */
	
	public static WDObjet min(final WDObjet[] arg) {
		return MathUtil.min(arg);
	}

	/**
	 * Correspond à la fonction API WinDev <code>Max</code>.<br>
	 * Retourne le maximum parmi une liste de valeur.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPINum. <b>max</b>() ;
	 * </pre>
	 * @category Fonction numerique
	 */

	public static WDObjet max(final WDObjet[] arg) {
		return MathUtil.max(arg);
	}

	/**
	 * Correspond à la fonction API WinDev <code>EstNumérique</code>.<br>
	 * Retourne vrai si l'expression spécifiée est de type numérique.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPINum. <b>estNumérique</b>() ;
	 * </pre>
	 * @category Fonction numerique
	 */
	public static WDBooleen estNumerique(final WDObjet w) {
		boolean b = false;
		if (w != null) {
			final WDObjet r = w.getValeur();
			if (r.isChaine())
				b = ChaineUtil.estNumerique(r.getString());
			else
				b = r.isNumerique();
		}
		return new WDBooleen(b);
	}

	/**
	 * Correspond à la fonction API WinDev <code>NumériqueVersChaine</code>.<br>
	 * Convertit une expression numérique en une chaîne à l'aide du masque spécifié par le paramètre <code>format</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPINum. <b>numériqueVersChaine</b>() ;
	 * </pre>
	 * @category Fonction numerique
	 */
	public static WDChaine numeriqueVersChaine(final WDObjet w, final String format) {
		final WDContexte contexte=ContextFactory.enter(lookupKeys[1]);
		try {
			final WDObjet r = w.getValeur();
			if (!r.isNumerique())
				return new WDChaine(r);

			return new WDChaine(MathUtil.formate(r.getDouble(),format));
		} catch (final NumberFormatException e) {
			WDErreurManager.signale(
					MessageBundle.getMessage(lookupKeys[(0)], format, MessageBundle.getMessage(lookupKeys[(1)])));
			return new WDChaine("");
		}finally	{
		  contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>NumériqueVersChaine</code>.<br>
	 * Convertit une expression numérique en une chaîne.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPINum. <b>numériqueVersChaine</b>() ;
	 * </pre>
	 * @category Fonction numerique
	 */
	public static WDChaine numeriqueVersChaine(final WDObjet w) {
		return numeriqueVersChaine(w, "");
	}

	// Déchiffrement XOR des chaînes constantes
private static char[] xorToChars(final String pString)
	{
		final char[] chars = pString.toCharArray();
		if (chars.length < 2)
			chars[0]^='q';
		return chars;
	}

	private static String xorToString(final char[] pChars) {
		final int imax = pChars.length;
		for (int i = 0; i < imax; i++) {
			switch (i % 5) {
			case 0:
				pChars[i] ^= 57;
				break;
			case 1:
				pChars[i] ^= 30;
				break;
			case 2:
				pChars[i] ^= 74;
				break;
			case 3:
				pChars[i] ^= 66;
				break;
			default:
				pChars[i] ^= 113;
				break;
			}
		}
		return new String(pChars).intern();
	}
}
