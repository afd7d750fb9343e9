package fr.pcsoft.wdjava.framework.telephonie;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe d'appel téléphonique
 *
 */
public class Dialer 
{
	private static String[] dialStrings = new String[5];
	static {
		dialStrings[0] = xorDecode(toXorChars(""));
		dialStrings[1] = xorDecode(toXorChars(""));
		dialStrings[2] = xorDecode(toXorChars(""));
		dialStrings[3] = xorDecode(toXorChars(""));
		dialStrings[4] = xorDecode(toXorChars(""));
	}
	
	private static String xorDecode(char[] c) {
		char[] res = c;
		int len = res.length;
		for (int i = 0; i < len; ++i) {
			char xor;
			switch (i % 5) {
			case 0:
				xor = 0x7E;
				break;
			case 1:
				xor = 0x76;
				break;
			case 2:
				xor = 0x07;
				break;
			case 3:
				xor = 0x02;
				break;
			default:
				xor = 0x2C;
				break;
			}
			res[i] ^= xor;
		}

		return new String(res).intern();
	}
	
	private static char[] toXorChars(String v) {
		char[] c = v.toCharArray();
			if (c.length < 2 && c.length > 0)
				c[0] ^= 0x2C;
		return c;
	}
	

	/**
	 * Lance l'appel à un numéro de téléphone donné. <br>
	 * L'action de l'appel dépend de directement ; un numéro vide est refusé si directement est à vrai.

	 * @param numero le n° de téléphone.
	 * @param directement choisit l'action utilisée pour l'appel.
	 * 
	 * @throws DialException En cas d'exception
	 */
	public static void dial(String numero, boolean directement) throws DialException
	{															 
		boolean f = DialException.suppressed;
		Intent i = new Intent(directement ? dialStrings[2] : dialStrings[4]);
		if (numero.equals("") == false)
		{																	
			int l = numero.length();
			for (int j = 0; j < l; j++)
				//Contrôle la validité du numéro
				if (PhoneNumberUtils.isDialable(numero.charAt(j)) == false)
					throw new DialException(WDMSG.formatMessage(dialStrings[3], numero));
				else if (f)
				{
					WDObjet.compteur++;
					break;
				}
		
			if (numero.toLowerCase().startsWith(dialStrings[0]) == false)
				numero = dialStrings[0] + numero;

			i.setData(Uri.parse(numero));
			if (f == false){
				ActiviteContext.getActivity().startActivity(i);
				return;
			}
		}
		if (directement) {
			throw new DialException(WDMSG.getFormattedMessage(dialStrings[1]));
		}
		ActiviteContext.getActivity().startActivity(i);
	}
}
