package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Les fonctions XML classiques : XMLExtraitChaine lit le texte d'une balise d'un document XML.
 */
public class WDAPIXmlClassic
{
	/** La valeur rendue quand la balise n'est pas trouvée (EOT). */
	private static final String EOT = "\u0004";

	/**
	 * Le texte entre l'ouverture et la fermeture de la n-ième balise (à partir de 1) du nom donné,
	 * ses entités de base remplacées ; EOT si le document n'a pas autant de ces balises.
	 */
	public static WDObjet xmlExtraitChaine(String xml, String balise, int occurrence, int options)
	{
		int debut = 0;
		for (int n = 0; n < Math.max(occurrence, 1); n++)
		{
			debut = ouverture(xml, balise, debut);
			if (debut < 0)
				return new WDChaine(EOT);
			if (n + 1 < occurrence)
				debut++;
		}
		int fin = xml.indexOf('>', debut);
		if (fin < 0)
			return new WDChaine(EOT);
		if (xml.charAt(fin - 1) == '/')
			return new WDChaine("");
		int fermeture = xml.indexOf("</" + balise, fin + 1);
		while (fermeture >= 0 && fermeture + 2 + balise.length() < xml.length() && xml.charAt(fermeture + 2 + balise.length()) != '>' && !Character.isWhitespace(xml.charAt(fermeture + 2 + balise.length())))
			fermeture = xml.indexOf("</" + balise, fermeture + 1);
		if (fermeture < 0)
			return new WDChaine(EOT);
		String texte = xml.substring(fin + 1, fermeture);
		if (texte.startsWith("<![CDATA[") && texte.endsWith("]]>"))
			return new WDChaine(texte.substring(9, texte.length() - 3));
		return new WDChaine(texte.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&"));
	}

	public static WDObjet xmlExtraitChaine(String xml, String balise, int occurrence)
	{
		return xmlExtraitChaine(xml, balise, occurrence, 0);
	}

	public static WDObjet xmlExtraitChaine(String xml, String balise)
	{
		return xmlExtraitChaine(xml, balise, 1, 0);
	}

	/** La position du '<' de la prochaine ouverture de la balise à partir de depuis, -1 sinon. */
	private static int ouverture(String xml, String balise, int depuis)
	{
		int i = xml.indexOf("<" + balise, depuis);
		while (i >= 0)
		{
			int apres = i + 1 + balise.length();
			if (apres < xml.length() && (xml.charAt(apres) == '>' || xml.charAt(apres) == '/' || Character.isWhitespace(xml.charAt(apres))))
				return i;
			i = xml.indexOf("<" + balise, i + 1);
		}
		return -1;
	}
}
