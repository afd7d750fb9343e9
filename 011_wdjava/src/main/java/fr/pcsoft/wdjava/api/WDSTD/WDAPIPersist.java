package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIPersist
{
	private static String nomInitParametre = toKeyedString(toCharArrayKeyed(""));
	private static String cleErreurFonction = toKeyedString(toCharArrayKeyed(""));

	private static String[] strings = new String[] { nomInitParametre, cleErreurFonction };

	public static void initParametre(int nmode, WDObjet nomFichier)
	{
		try
		{
			PersistenceManager.initialize(nmode, nomFichier);
		}
		catch (WDException e)
		{
		  WDAPIJava.signalerErreur(WDMSG.getMessage(strings[1], WDMSG.getMessage(strings[0])) + "\n" + e.getMessage());
		}
	}

	public static void initParametre(int nmode)
	{
		initParametre(nmode, null);
	}

	public static void initParameter(int nmode, WDObjet nomFichier)
	{
		initParametre(nmode, nomFichier);
	}

	public static void initParameter(int nmode)
	{
		initParametre(nmode);
	}

	public static void sauveParametre(String zpnomparam, String zptexte)
	{
		if (zpnomparam==null || zpnomparam.equals(""))
			return;
		
		int p = zptexte.indexOf('\u0000');

		if (p != -1)
		{
			zptexte = zptexte.substring(0, p);
		}
		PersistenceManager.getBackend().writeValue(zpnomparam, zptexte);
	}

	public static void saveParameter(String zpnomparam, String zptexte)
	{
		sauveParametre(zpnomparam, zptexte);
	}

	public static WDChaine chargeParametre(String zpnomparam, String zpdefaut)
	{
		if (zpnomparam==null || zpnomparam.equals(""))
			return new WDChaine(zpdefaut);
		
		String vresultat = PersistenceManager.getBackend().readValue(zpnomparam);

		if (vresultat == null)
		{
			return new WDChaine(zpdefaut);
		}
		return new WDChaine(vresultat);
	}

	public static WDChaine chargeParametre(String zpnomparam)
	{
		return chargeParametre(zpnomparam, "");
	}

	public static WDChaine loadParameter(String zpnomparam, String zpdefaut)
	{
		return chargeParametre(zpnomparam, zpdefaut);
	}

	public static WDChaine loadParameter(String zpnomparam)
	{
		return chargeParametre(zpnomparam);
	}

	public static WDBooleen supprimeParametre(String zpnomparam)
	{
		return new WDBooleen(PersistenceManager.getBackend().hasValue(zpnomparam));
	}

	public static WDBooleen supprimeParametre()
	{
		return new WDBooleen(PersistenceManager.getBackend().isAvailable());
	}

	public static WDBooleen deleteParameter(String zpnomparam)
	{
		return supprimeParametre(zpnomparam);
	}

	public static WDBooleen deleteParameter()
	{
		return supprimeParametre();
	}

	private static char[] toCharArrayKeyed(String s)
	{
		char[] c = s.toCharArray();
		if (c.length < 2 && c.length > 0)
		{
			c[0] ^= 0x51;
		}
		return c;
	}

	// Décodage XOR avec une clé de 5 caractères
	private static String toKeyedString(char[] c)
	{
		int l = c.length;
		for (int j = 0; j < l; j++)
		{
			switch (j % 5)
			{
			case 0:
				c[j] ^= 31;
				break;
			case 1:
				c[j] ^= 25;
				break;
			case 2:
				c[j] ^= 95;
				break;
			case 3:
				c[j] ^= 114;
				break;
			default:
				c[j] ^= 81;
				break;
			}
		}
		return new String(c).intern();
	}
}
