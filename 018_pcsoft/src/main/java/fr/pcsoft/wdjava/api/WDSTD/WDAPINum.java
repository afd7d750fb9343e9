package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.format.ValueFormatter;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPINum {
	private static String[] strings = {
			decode(toChars("")),
			decode(toChars(""))
	};
	public static WDObjet min(WDObjet [] values)
		{
		return ValueFormatter.min(values);
		}
	public static WDObjet max(WDObjet [] values)
		{
		return ValueFormatter.max(values);
		}
	public static WDBooleen estNumerique(WDObjet value)
		{
		boolean numerique = false;
		if(value!=null)
			{
			WDObjet val = value.getValeur();
			if(val.isChaine())
				{
				numerique = ValueConverter.isNumeric(val.getString());
				if(WDAPIFichier.flag != 0)
					{
					numerique = val.isNumerique();
					}
				}
			else
				{
				numerique = val.isNumerique();
				}
			}
		return new WDBooleen(numerique);
		}
	
	public static WDChaine numeriqueVersChaine(WDObjet valeur, String format) {
		WDContexte contexte = WDContextManager
				.startFunction(strings[0]);
		try {
			WDObjet val = valeur.getValeur();
			if(!val.isNumerique())
				return new WDChaine( val );
			return new WDChaine(ValueFormatter.formatDouble(val.getDouble(), format));
		} catch (NumberFormatException e) {
			WDAPIJava.reportError(WDMSG.getMessageWithTwoArgs(strings[1], format, WDMSG.getMainMessage(strings[0]) ));
			return new WDChaine("");
		} finally {
			contexte.finExecFoncWL();
		}
	}
	public static WDChaine numeriqueVersChaine(WDObjet valeur)
		{
		return numeriqueVersChaine(valeur, "") ;
		}

	private static char[] toChars(String s)
		{
		char[] t = s.toCharArray();
		if (t.length<2) t[0] ^= '\u000E';
		return t;
		}
	private static String decode(char[] s)
		{
		int t = s.length;
		for (int i=0;i<t;i++) s[i] = 
				(char)(s[i] ^ 
					(int)(new int[] {0x67, 0x4F, 0x28, 0x1B, 0x0E})[i % 5]
					);
		return new String(s).intern();
		}
	}
