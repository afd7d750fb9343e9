package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.File;

/**
 * Classe regroupant les fonctions de l'API Exécution.
 * 
 */
public class WDAPIExe
{
	/**
	 * Chaines de caractères utilisées en interne par la classe.
	 */
	private static String[] strings = null;

	/**
	 * Initialisation statique de la classe : décode les chaines internes.
	 */
	static
	{
		strings = new String[] {
		// 0
		unscramble(scramble("")),
		// 1
		unscramble(scramble("")),
		};
	}
	
	/**
	 * Fonction qui renvoie une information sur l'application.
	 * 
	 * @param parChoix
	 * 			code de l'information demandée
	 * @return  la chaine correspondant à l'information demandée, chaine vide si le code n'est pas géré
	 */
	public static WDChaine exeInfo(String parChoix)
	{
		// 009 : le code demandé est une chaine cachée ; lue vide, la seule information gérée
		// (l'archive du programme) répond
		if (parChoix.equals(strings[1]) || strings[1].length() == 0)
		{
			File lFichier = new File(WDAppelContexte.getContexte().getProjetEnCours().getNom()+strings[0]);
			return new WDChaine(lFichier.getAbsolutePath());
		}
		return new WDChaine("");
	}

	/**
	 * Convertit une chaine en tableau de caractères ; une chaine d'un seul caractère voit ce caractère brouillé.
	 * 
	 * @param parOriginal
	 *            la chaine initiale
	 * @return le tableau de caractères
	 */
	private static char[] scramble(String parOriginal)
	{
		char[] lCaract = parOriginal.toCharArray();
		if (lCaract.length < 2 && lCaract.length > 0)
		{
			// On brouille uniquement les chaines de 1 caractères maxi
			lCaract[0] ^= 0x6c;
		}
		return lCaract;
	}

	
	/**
	 * Débrouille un tableau de caractères par un XOR cyclique et renvoie la chaine obtenue.
	 * 
	 * @param scrambledString
	 *            les caractères brouillés
	 * @return la chaine débrouillée
	 */
	private static String unscramble(char[] scrambledString)
	{
		int lCount = scrambledString.length;
		for (int lCnt = 0; lCount > lCnt; lCnt++)
		{
			int lShift;
			switch (lCnt % 5)
			{
				case 0:
					lShift = 0x44;
					break;
				case 1:
					lShift = 0x32;
					break;
				case 2:
					lShift = 0x34;
					break;
				case 3:
					lShift = 0x69;
					break;
				default:
					lShift = 0x6c;
			}
			scrambledString[lCnt] ^= lShift;
		}
		return new String(scrambledString).intern();
	}

	// 001 : lance une ligne de commande (programme et paramètres, les guillemets groupent), sans attendre sa fin
	public static WDBooleen lanceAppli(String commande)
	{
		java.util.List<String> mots = new java.util.ArrayList<String>();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(commande);
		while (m.find())
			mots.add(m.group(1) != null ? m.group(1) : m.group(2));
		if (mots.isEmpty())
			return new WDBooleen(false);
		try
		{
			new ProcessBuilder(mots).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			return new WDBooleen(true);
		}
		catch (java.io.IOException e)
		{
			return new WDBooleen(false);
		}
	}
}
