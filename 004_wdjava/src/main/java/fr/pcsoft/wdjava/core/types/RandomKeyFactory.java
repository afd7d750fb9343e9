package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Factory de génération des UUID256.
 * <br>
 * Grâce à cette classe on peut générer une clef aléatoire ou en générer une en fonction d'une chaine de caratère sous un format précis.
 *
 */
public final class RandomKeyFactory
{
	
	/**
	 * L'expression régulière de contrôle du format des clef aléatoires.
	 */
	private static final Pattern hexPattern = Pattern.compile(unmask(toMaskedChars("")));
	/**
	 * Le Random pour la génération des clefs aléatoires.
	 */
	private static final SecureRandom random = new SecureRandom();
	
	/**
	 * Le message d'erreur si le format n'est pas le bon.
	 */
	private static final String errorKey = unmask(toMaskedChars(""));
	
	/**
	 * Génère une clef aléatoire à partir d'une chaine de caractère.<br>
	 * Une erreur peut survenir si la chaine en entrée ne puet pas être encodée en random-key.<br>
	 * @param pKey :  La chaine représentant la clef.
	 * @return La clef aléatoire, <i>NULL</i> si la chaine n'est pas dans le bon format.
	 */
	public static UUID256 fromString(String pKey)
	{
		if(hexPattern.matcher(pKey).matches())
			return UUID256.parse(pKey);
		
		WDErreurManager.raiseError(MessageBuilder.getMessage(errorKey, new String[0]));
		return null;
	}
	
	/**
	 * Génère d'une clef aléatoire
	 * (Les clef aléatoires font 32 octets).<br>
	 * @return La clef aléatoire
	 */
	public static UUID256 generate()
	{
		byte[] array = new byte[32];
		random.nextBytes(array);
		return new UUID256(array, null);
	}

	/**
	 * Première étape du décodage des chaînes masquées.
	 */
	private static char[] toMaskedChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2 && chars.length > 0)
		{
			chars[0] ^= 0x7f;
		}
		return chars;
	}

	/**
	 * Décode une chaîne masquée par un XOR tournant sur 5 valeurs.
	 */
	private static String unmask(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 56;
					break;
				case 1:
					mask = 75;
					break;
				case 2:
					mask = 52;
					break;
				case 3:
					mask = 18;
					break;
				default:
					mask = 127;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
