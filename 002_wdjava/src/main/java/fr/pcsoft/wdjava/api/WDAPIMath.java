package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.math.MathUtil;

import java.math.BigDecimal;

public class WDAPIMath {
	private static final String[] lookupKeys={
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	}; 
	
	
	
	/**
	 * Correspond à la fonction API WinDev <code>ArcCosinus</code>.<br>
	 * Calcule l'arc cosinus d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arcCosinus</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return le resultat
	 */

	public static WDReel arcCosinus(final double nValeur) {
		final double nAngle = StrictMath.toDegrees(StrictMath.acos(nValeur));
		return new WDReel(nAngle);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArcSinus</code>.<br>
	 * Calcule l'arc sinus d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arcSinus</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Arc sinus
	 */
	 
	public static WDReel arcSinus(final double nValeur) {
		final double nAngle = StrictMath.toDegrees(StrictMath.asin(nValeur));
		return new WDReel(nAngle);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArcTang</code>.<br>
	 * Calcule l'arc tangente d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arcTang</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Arc tangente
	 */

	public static WDReel arcTang(final double nValeur) {
		final double nAngle = StrictMath.toDegrees(StrictMath.atan(nValeur));
		return new WDReel(nAngle);
	}

	/**
	 * Correspond à la fonction API WinDev <code>Cosinus</code>.<br>
	 * Calcule le cosinus d'un angle exprimé en degré à partir d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>cosinus</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Cosinus
	 */

	public static WDReel cosinus(final double nValeur) {
		final double nCosinus = StrictMath.cos(StrictMath.toRadians(nValeur));
		return new WDReel(nCosinus);
	}

	/**
	 * Correspond à la fonction API WinDev <code>Sinus</code>.<br>
	 * Calcule le sinus d'un angle exprimé en degré à partir d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>sinus</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Sinus
	 */

	public static WDReel sinus(final double nValeur) {
		final double nSinus = StrictMath.sin(StrictMath.toRadians(nValeur));
		return new WDReel(nSinus);
	}

	/**
	 * Correspond à la fonction API WinDev <code>Tang</code>.<br>
	 * Calcule la tangente d'un angle exprimé en degré à partir d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>tang</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Tangente
	 */

	public static WDReel tang(final double nValeur) {
		final double nTang = StrictMath.tan(StrictMath.toRadians(nValeur));
		return new WDReel(nTang);
	}


	/**
	 * Correspond à la fonction API WinDev <code>CoTang</code>.<br>
	 * Calcule la cotangente à partir d'une valeur réelle.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>coTang</b>() ;
	 * </pre>
	 * 
	 * @param nValeur Valeur
	 * @return Cotangente
	 */
	public static WDReel coTang(final double nValeur)	{
		// gérer le cas de 90° et multiples
	    final long lValeurEntiere = (long)(nValeur/90d);
	    final boolean valeur_entiere=(nValeur - (90d*lValeurEntiere) == 0);
	    if (valeur_entiere && (lValeurEntiere % 2) != 0)
           return new WDReel(0);
        else if (valeur_entiere)
           WDErreurManager.signale(MessageBundle.getTitre(lookupKeys[(7)]), "",
              MessageBundle.getMessage(lookupKeys[(8)]));
        	return new WDReel(1.0 / StrictMath.tan((nValeur * StrictMath.PI) / 180.0));
	}

	/**
	 * Correspond à la fonction API WinDev <code>EtBinaire</code>.<br>
	 * Calcule le ET binaire de deux valeurs<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>etBinaire</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */

	public static WDEntier etBinaire(final int p1, final int p2) {
		return new WDEntier(p1 & p2);
	}

	/**
	 * Correspond à la fonction API WinDev <code>OuBinaire</code>.<br>
	 * Calcule le OU binaire de deux valeurs<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>ouBinaire</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier ouBinaire(final int p1, final int p2) {
		return new WDEntier(p1 | p2);
	}
	
	/**
	 * Correspond à la fonction API WinDev <code>OuExclusifBinaire</code>.<br>
	 * Calcule le XOR binaire de deux valeurs<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>ouExclusifBinaire</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier ouExclusifBinaire(final int p1, final int p2) {
		return new WDEntier(p1 ^ p2);
	}

	/**
	 * Correspond à la fonction API WinDev <code>NonBinaire</code>.<br>
	 * Calcule l'inverse complet d'une valeur binaire entiere<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>nonBinaire</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier nonBinaire(final int p1) {
		return new WDEntier(~p1);
	}
	
	/**
	 * Correspond à la fonction API WinDev <code>Exp</code>.<br>
	 * Calcule l'exponentielle népérienne d'une valeur<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>exp</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDReel exp(final double d) {
		return new WDReel(StrictMath.exp(d));
	}

	/**
	 * Correspond à la fonction API WinDev <code>Ln</code>.<br>
	 * Calcule le logarithme népérien d'une valeur. <code>Ln()</code> correspond au logarithme en base <code>e</code>
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>ln</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDReel ln(final double d) {
		return new WDReel(StrictMath.log(d));
	}


	/**
	 * Correspond à la fonction API WinDev <code>Log</code>.<br>
	 * Retourne le logarithme d'une valeur en base 10. <code>Log(valeur)</code> correspond au logarithme en base 10 de la
	 * <code>valeur</code>.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>log</b>() ;
	 * </pre>
	 * 
	 * @category Fonctions mathematiques
	 */
	public static WDReel log(final double d) {
		
		return new WDReel(StrictMath.log(d)/StrictMath.log(10));
	}

	/**
	 * Correspond à la fonction API WinDev <code>Puissance</code>.<br>
	 * Calcule la puissance <code>n</code> d'une valeur réelle.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>puissance</b>() ;
	 * </pre>
	 * 
	 * @category Fonctions mathematiques
	 */
	public static WDReel puissance(final double a, final double b) {
		return new WDReel(Math.pow(a, b));
	}
	
	/**
	 * Correspond à la fonction API WinDev <code>Racine</code>.<br>
	 * Calcule la racine carrée d'une valeur réelle.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>racine</b>() ;
	 * </pre>
	 * 
	 * @category Fonctions mathematiques
	 */
	public static WDReel racine(final double d) {
		return new WDReel(Math.sqrt(d));
	}

	/**
	 * Correspond à la fonction API WinDev <code>Racine</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>racine</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDReel racine(final double a, final double b) {
		double p=a;
		int signe=1;
		if(b==0)
			WDErreurManager.signale(MessageBundle.getTitre(lookupKeys[(4)]),
					                "",
					                MessageBundle.getMessage(lookupKeys[(2)]));

		if(a<0)
		{
			if(b/2d==(short)b/2)
				WDErreurManager.signale(MessageBundle.getTitre(lookupKeys[(3)]),
		                				"",
		                				MessageBundle.getMessage(lookupKeys[(2)]));
			else {
				// Math.power() ne fonctionne que pour des valeurs positives ... donc on prend le signe en compte 
				// le signe est le meme que celui de la base !
				signe=-1;
				p=-a;
			}
		}

        return new WDReel(signe*Math.pow(p,1/b));
	}
	
	/**
	 * Correspond à la fonction API WinDev <code>ValeurAbsolue</code>.<br>
	 * Retourne la valeur absolue du paramètre.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>valeurAbsolue</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet abs(final WDObjet w) {
		final WDObjet r = w.getValeur();
		if (r.isNumerique()) {
			if (r.isDecimal())
				return new WDReel(StrictMath.abs(r.getDouble()));
			else
				return new WDEntier(StrictMath.abs(r.getInt()));
		}
		WDErreurManager.signale(
				MessageBundle.getMessage(lookupKeys[(6)], "", MessageBundle.getMessage(lookupKeys[(9)])));
		return new WDEntier(0);
	}

	/**
	 * Correspond à la fonction API WinDev <code>PartieEntiere</code>.<br>
	 * Retourne la partie entière de l'expression spécifiée.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>partieEntiere</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier partieEntiere(final WDObjet w) {
		final WDObjet r = w.getValeur();
		if (r.isNumerique()) {
			return new WDEntier(new BigDecimal(r.getDouble()).setScale(0, BigDecimal.ROUND_FLOOR).intValue());
		}
		WDErreurManager.signale(
				MessageBundle.getMessage(lookupKeys[(6)], "", MessageBundle.getMessage(lookupKeys[(5)])));
		return new WDEntier(0);
	}

	/**
	 * Correspond à la fonction API WinDev <code>PartieDécimale</code>.<br>
	 * Retourne la partie décimale de l'expression spécifiée (type <code>reel</code> ou <code>monetaire</code>).<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>partieDécimale</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet partieDecimale(final WDObjet w) {
		final WDObjet x = w.getValeur();
		if (x.isDecimal()) {
			if (x.isMonetaire())
				return new WDMonetaire(new BigDecimal(StrictMath.abs(x.getDouble() - x.getInt())));
			else
				return new WDReel(StrictMath.abs(x.getDouble() - x.getInt()));
		}
		return new WDReel(0);
	}

	/**
	 * Correspond à la fonction API WinDev <code>Arrondi</code>.<br>
	 * Arrondit à la valeur la plus proche l'expression spécifiée. On peut spécifier le nombre de décimales à utiliser lors de l'arrondi avec le paramètre <code>nombreDeDécimales</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondi</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondi(final WDObjet w, final int nombreDeDécimales) {
		final WDContexte __contexte=ContextFactory.enter(lookupKeys[0],false);
		try	{
			return MathUtil.arrondi(w, nombreDeDécimales, 4);
		}finally	{
			__contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>Arrondi</code>.<br>
	 * Arrondit à la valeur la plus proche l'expression spécifiée. On peut spécifier le nombre de décimales à utiliser lors de l'arrondi avec le paramètre <code>nombreDeDécimales</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondi</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondi(final WDObjet w) {
		return arrondi(w, 0);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArrondiSupérieur</code>.<br>
	 * Arrondit à la valeur supérieure immédiate de l'expression spécifiée. On peut spécifier un nombre de décimales à utiliser lors de l'arrondi avec le paramètre
	 * nombreDeDécimales.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondiSupérieur</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondiSuperieur(final WDObjet w, final int nombreDeDécimales) {
		final WDContexte __contexte=ContextFactory.enter(lookupKeys[1],false);
		try	{
			return MathUtil.arrondi(w, nombreDeDécimales, 2);
		}finally	{
			__contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArrondiSupérieur</code>.<br>
	 * Arrondit à la valeur supérieure immédiate de l'expression spécifiée. On peut spécifier un nombre de décimales à utiliser lors de l'arrondi avec le paramètre
	 * nombreDeDécimales.
	 * <br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondiSupérieur</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondiSuperieur(final WDObjet w) {
		return arrondiSuperieur(w, 0);
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArrondiInférieur</code>.<br>
	 * Arrondit à la valeur inférieure immédiate l'expression spécifiée. On peut spécifier le nombre de décimales à utiliser lors de l'arrondi avec le paramètre
	 * <code>nombreDeDécimales</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondiInférieur</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondiInferieur(final WDObjet w, final int nombreDeDécimales) {
		final WDContexte __contexte=ContextFactory.enter(lookupKeys[10],false);
		try	{
			return MathUtil.arrondi(w, nombreDeDécimales, 3);
		}finally	{
			__contexte.terminer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>ArrondiInférieur</code>.<br>
	 * Arrondit à la valeur inférieure immédiate l'expression spécifiée. On peut spécifier le nombre de décimales à utiliser lors de l'arrondi avec le paramètre
	 * <code>nombreDeDécimales</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>arrondiInférieur</b>() ;
	 * </pre>
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDObjet arrondiInferieur(final WDObjet w) {
		return arrondiInferieur(w, 0);
	}

	/**
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier poidsFort(final int iValeur)	{
		return new WDEntier(iValeur >>16);
	}

	/**
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier poidsFaible(final int iValeur)	{
		return new WDEntier((iValeur << 16) >> 16);
	}
	
	/**
	 *
	 * @category Fonctions mathematiques
	 */
	public static WDEntier construitEntier(final int iValeur, final int iPoidsFaible)	{
		return new WDEntier((iValeur & 0xFFFF) << 16 | (iPoidsFaible & 0xFFFF));
	}
	
	/**
	 * Correspond à la fonction API WinDev <code>Factorielle</code>.<br>
	 * Calcule la factorielle de l'entier indiqué.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIMath. <b>factorielle</b>() ;
	 * </pre>
	 */
	public static WDObjet factorielle(final int iValeur) {
		final WDContexte __contexte=ContextFactory.enter(lookupKeys[11],false);
		try	{
			if (iValeur > 20)
				return new WDReel(Double.POSITIVE_INFINITY);

			long lVal = MathUtil.factorielle(iValeur);
			if (lVal >= Integer.MIN_VALUE && lVal <= Integer.MAX_VALUE)
				return new WDEntier(lVal);
			else
				return new WDEntier8(lVal);
		}finally	{
			__contexte.terminer();
		}
	}
	
	// Déchiffrement XOR des chaînes constantes
private static char[] xorToChars(final String pString)
	{
		final char[] chars = pString.toCharArray();
		if (chars.length < 2)
			chars[0]^='d';
		return chars;
	}

	private static String xorToString(final char[] pChars) {
		final int imax = pChars.length;
		for (int i = 0; i < imax; i++) {
			switch (i % 5) {
			case 0:
				pChars[i] ^= 71;
				break;
			case 1:
				pChars[i] ^= 102;
				break;
			case 2:
				pChars[i] ^= 112;
				break;
			case 3:
				pChars[i] ^= 102;
				break;
			default:
				pChars[i] ^= 100;
				break;
			}
		}
		return new String(pChars).intern();
	}
}
