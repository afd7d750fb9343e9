package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class WDAPILed 
{

	/**
	 * Fonction permettant d'allumer la LED du terminal.<br>
	 * <br>
	 * @param p_wdCouleur : WDEntier : couleur souhaitée pour la LED.
	 * @param p_wdDuree : WDEntier : durée souhaitée de l'allumage en millisecondes.
	 * @param p_wdStroboscope : WDBooleen : vrai si le voyant doit être allumée de manière stroboscopique
	 */
	public static void ledAllume(int p_wdCouleur, int p_wdDuree, boolean p_wdStroboscope)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[0],false);
		try
		{
			fr.pcsoft.wdjava.framework.notification.NotificationHelper.showLedLight(p_wdCouleur,p_wdDuree,p_wdStroboscope);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant d'allumer la LED du terminal.<br>
	 * <br>
	 * @param p_wdCouleur : WDEntier : couleur souhaitée pour la LED.
	 * @param p_wdDuree : WDEntier : durée souhaitée de l'allumage en millisecondes.
	 */
	public static void ledAllume(int p_wdCouleur, int p_wdDuree)
	{
		ledAllume(p_wdCouleur,p_wdDuree,false);
	}

	/**
	 * Fonction permettant d'allumer la LED du terminal.<br>
	 * L'allumage dure 3000 millisecondes.<br>
	 * <br>
	 * @param p_wdCouleur : WDEntier : couleur souhaitée pour la LED.
	 */
	public static void ledAllume(int p_wdCouleur)
	{
		ledAllume(p_wdCouleur,3000,false);
	}

	/**
	 * Fonction permettant d'éteindre la LED du terminal.<br>
	 */
	public static void ledEteint() 
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[1],false);
		try
		{
			fr.pcsoft.wdjava.framework.notification.NotificationHelper.cancelLedLight();
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	// Les chaines de caractères de cette classe, décodées au chargement.
	private static final String[] STRINGS = new String[]{
		decryptString(toXorChars("")),
		decryptString(toXorChars(""))
	};
	// Hack simple de cryptage de chaine en dur dans le code.
	private final static char[] toXorChars(final String p_chaine)
	{
		final char i_chars[] = p_chaine.toCharArray();
		if (i_chars.length > 0 && i_chars.length < 2)
			i_chars[0]^=55;
		return  i_chars;
	}
	// Hack simple de décryptage de chaine en dur dans le code.
	private final static String decryptString(final char[] p_chaine)
	{
		int i_xor;
		final int i_length = p_chaine.length;
		for (int i_pos = 0; i_pos<i_length; ++i_pos ) 
		{
			switch (i_pos%5)
			{
				case 1: 
					i_xor = 118;
					break;
				case 2: 
					i_xor = 83;
					break;
				case 4: 
					i_xor = 55;
					break;
				case 3: 
					i_xor = 119;
					break;
				default: 
					i_xor = 38;
					break;
			}
			p_chaine[i_pos]^=i_xor;
		}
		return (new String(p_chaine)).intern();
	}
}
