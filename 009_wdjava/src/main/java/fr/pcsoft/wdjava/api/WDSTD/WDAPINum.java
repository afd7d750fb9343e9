package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe des fonctions de gestion des valeurs numériques (num...).<br>
 */
public class WDAPINum {

	static private String[] messages = {

			decodeChars(toChars("")),
			decodeChars(toChars("")),
			decodeChars(toChars(""))
	};


	static public WDObjet min(WDObjet[] liste_p) {
		if (liste_p != null && liste_p.length != 0) {
			WDObjet min = liste_p[0];

			WDObjet v;

			for (int i = 0; i < liste_p.length; i++) {
				if ((v = liste_p[i].getValeur()) != null) {
					if (v.isChaine()) {
						if (WDAPIChaine.chaineCompare(v, min, 8).getInt() == -1)
							min = v;
					} else {
						if (v.opInf(min))
							min = v;
					}
				}
			}

			return min;
		}

		return new WDChaine("");
	}

	static public WDObjet max(WDObjet[] liste_p) {
		if (liste_p != null && liste_p.length != 0) {
			WDObjet max = liste_p[0];

			WDObjet v;

			for (int i = 0; i < liste_p.length; i++) {
				if ((v = liste_p[i].getValeur()) != null) {
					if (v.isChaine()) {
						if (WDAPIChaine.chaineCompare(v, max, 8).getInt() == 1)
							max = v;
					} else {
						if (v.opSup(max))
							max = v;
					}
				}
			}

			return max;
		}

		return new WDChaine("");
	}


	/**
	 * Teste si la variable ou chaîne fournie en paramètre correspond à un numérique.<br>
	 * @param exp_p Variable ou chaîne à tester.<br>
	 * @return WDBooleen : vrai si la valeur indiquée est un numérique, faux si non<br>
	 */
	static public WDBooleen estNumerique(WDObjet exp_p) // IsNumeric
	{
		boolean numerique = false;

		if (exp_p != null) {
			exp_p = exp_p.getValeur();

			if (exp_p.isChaine())
				numerique = DateConverter.isNumerique(exp_p.getString());
			else
				numerique = exp_p.isNumerique();
		}

		return new WDBooleen(numerique);
	}
	

  
  /**
   * Retourne la chaîne correspondant à la valeur numérique au format spécifié.<br>
   * Si la valeur n'est pas numérique, elle est retournée sans faire de conversion numérique<br>
   * 
   * @param exp_p Variable dont on cherche à récupérer la valeur numérique<br>
   * @param format_p Format de la chaîne retournée.<br>
   * @return WDChaine : Chaîne correspondant au numérique au format demandé<BR>
   */
	static public WDChaine numeriqueVersChaine(WDObjet exp_p, String format_p)
	{
		WDObjet wdObjet = exp_p.getValeur();

		if (!wdObjet.isNumerique())
			return new WDChaine(wdObjet);

		try {
			return new WDChaine(NumberFormatter.formatDouble(wdObjet.getDouble(), format_p));
		} catch (Exception e) {
			WDAPIJava.throwError(WDMSG.getMessageParam(messages[2], WDMSG.getMessage(messages[0])) + "\n" + WDMSG.getMessageParams(messages[1], format_p, WDMSG.getMessage(messages[0])));
			return new WDChaine("");
		}

	}
	

	/**
	 * Idem numeriqueVersChaine
	 * @param exp_p Variable
	 */
	static public WDChaine numeriqueVersChaine(WDObjet exp_p)
	{
		return numeriqueVersChaine(exp_p, "");
	}


	static public WDChaine numToString(WDObjet exp_p, String format_p) {
		return numeriqueVersChaine(exp_p, format_p);
	}

	static public WDChaine fumToString(WDObjet exp_p) {
		return numeriqueVersChaine(exp_p);
	}


	static private char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x2e;
		return chars;
	}

	/**
	 * Décode les chaînes des messages par un XOR cyclique sur cinq valeurs.
	 */
	static private String decodeChars(char[] chars)
	{
		for (int i = 0; i < chars.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 21;
					break;
				case 1:
					cle = 50;
					break;
				case 2:
					cle = 32;
					break;
				case 3:
					cle = 6;
					break;
				default:
					cle = 46;
					break;
			}
			chars[i] = (char) (chars[i] ^ cle);
		}
		return new String(chars).intern();
	}

}
