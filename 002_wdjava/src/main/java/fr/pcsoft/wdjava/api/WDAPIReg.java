package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ini.FichierIni;

public class WDAPIReg
{
	private static final String[] lookupKeys={
		xorToString(xorToChars("")),
		xorToString(xorToChars("")),
		xorToString(xorToChars(""))
	};
	
	/**
	 * Correspond à la fonction API WinDev <code>IniLit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniLit</b>() ;
	 * </pre>
	 */
	public static WDChaine iniLit(final String psasection, final String psavaluename,
			final String psacommentaire,
			String psainputfile) {
		final WDContexte __contexte=GestionnaireContexte.ouvrirContexte(lookupKeys[0]);
		try	{
			if(psainputfile==null || psainputfile.equals(""))
				psainputfile=WDProjet.getInstance().getNomProjet()+lookupKeys[1];
			final String s = FichierIni.lit(psasection, psavaluename, psacommentaire, psainputfile);
			if (s == null)
				return null;
			return new WDChaine(s);
		}
		finally	{
			__contexte.liberer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>IniLit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniLit</b>() ;
	 * </pre>
	 */
	public static WDChaine iniLit(final String psasection, final String psavaluename,
			final String psacommentaire) {
		return iniLit(psasection, psavaluename, psacommentaire, "");
	}


	/**
	 * Correspond à la fonction API WinDev <code>IniLit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniLit</b>() ;
	 * </pre>
	 */
	public static WDChaine iniLit(final String psasection, final String psavaluename) {
		return iniLit(psasection, psavaluename, "", "");
	}

	/**
	 * Correspond à la fonction API WinDev <code>IniLit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniLit</b>() ;
	 * </pre>
	 */
	public static WDChaine iniLit(final String psasection) {
		return iniLit(psasection, "", "", "");
	}

	/**
	 * Correspond à la fonction API WinDev <code>IniEcrit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniEcrit</b>() ;
	 * </pre>
	 */
	public static WDBooleen iniEcrit(final String psasection, final WDObjet psavaluename,
			final WDObjet psacommentaire,
			String psainputfile) {
		final WDContexte __contexte=GestionnaireContexte.ouvrirContexte(lookupKeys[2]);
		try	{
			if(psainputfile==null || psainputfile.equals(""))
				psainputfile=WDProjet.getInstance().getNomProjet()+lookupKeys[1];
			return new WDBooleen(FichierIni.ecrit(psasection,psavaluename, psacommentaire, psainputfile));
		}
		finally	{
			__contexte.liberer();
		}
	}

	/**
	 * Correspond à la fonction API WinDev <code>IniEcrit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniEcrit</b>() ;
	 * </pre>
	 */
	public static WDBooleen iniEcrit(final String psasection, final WDObjet psavaluename,
			final WDObjet psacommentaire) {
		return iniEcrit(psasection, psavaluename, psacommentaire, "");
	}


	/**
	 * Correspond à la fonction API WinDev <code>IniEcrit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniEcrit</b>() ;
	 * </pre>
	 */
	public static WDBooleen iniEcrit(final String psasection, final WDObjet psavaluename) {
		return iniEcrit(psasection, psavaluename, WDObjet.NULL, "");
	}

	/**
	 * Correspond à la fonction API WinDev <code>IniEcrit</code>.<br>
	 *
	 * <br><pre class="prettyprint">
	 *     WDAPIReg. <b>iniEcrit</b>() ;
	 * </pre>
	 */
	public static WDBooleen iniEcrit(final String psasection) {
		return iniEcrit(psasection, WDObjet.NULL, WDObjet.NULL, "");
	}
	
	// Déchiffrement XOR des chaînes constantes
private static char[] xorToChars(final String pString)
	{
		final char[] chars = pString.toCharArray();
		if (chars.length == 1)
			chars[0]^='p';
		return chars;
	}

	private static String xorToString(final char[] pChars) {
		final int imax = pChars.length;
		for (int i = 0; i < imax; i++) {
			switch (i % 5) {
			case 0:
				pChars[i] ^= 103;
				break;
			case 1:
				pChars[i] ^= 85;
				break;
			case 2:
				pChars[i] ^= 89;
				break;
			case 3:
				pChars[i] ^= 8;
				break;
			default:
				pChars[i] ^= 112;
				break;
			}
		}
		return new String(pChars).intern();
	}

}
