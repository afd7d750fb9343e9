package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Parseur d'UUID acceptant plusieurs formats.
 * <i><u>Formats acceptés</u></i><br>
 * <br><ul>
 * <li>{@link #hyphenatedPattern}
 * <li>{@link #plainPattern}
 * <li>{@link #bracedPattern}
 * </ul>
 *
 */
public final class UuidParser
{
	/**
	 * L'expression régulière de contrôle du format des identifiant unique avec tires.
	 */
	private static final Pattern hyphenatedPattern = Pattern.compile(unmask(toMaskedChars("")));
	/**
	 * L'expression régulière de contrôle du format des identifiant unique <b><i><u>sans</u></i></b> tires.
	 */
	private static final Pattern plainPattern = Pattern.compile(unmask(toMaskedChars("")));
	/**
	 * L'expression régulière de contrôle du format des identifiant unique <b><i><u>entourés</u></i></b> de caractères d'accolade.
	 */
	private static final Pattern bracedPattern = Pattern.compile(unmask(toMaskedChars("")));
	/**
	 * Le message d'erreur si le format n'est pas le bon.
	 */
	private static final String errorKey = unmask(toMaskedChars(""));
	
	/**
	 * Parse une chaine de caractère sous la forme d'un UUID et en fait un uuid.
	 * Une erreur peut survenir si la chaine en entrée ne respecte pas le format.
	 * @param pUuid :  La chaine sous le format décrit.
	 * @return L'UUID, <i>NULL</i> si la chaine en entrée n'est pas au bon format
	 */
	public static UUID parse(String pUuid)
	{
		String uuid;
		if(plainPattern.matcher(pUuid).matches())
		{
			StringBuilder builder = new StringBuilder(pUuid);
			builder.insert(8, '-');
			builder.insert(13, '-');
			builder.insert(18, '-');
			builder.insert(23, '-');
			uuid = builder.toString();
		}
		else if(hyphenatedPattern.matcher(pUuid).matches())
		{
			uuid = pUuid;
		}
		else if(bracedPattern.matcher(pUuid).matches())
		{
			uuid = pUuid.substring(1, pUuid.length()-1);
		}
		else
		{
			WDErreurManager.raiseError(MessageBuilder.getMessage(errorKey, new String[0]));
			return null;
		}
		return UUID.fromString(uuid);
	}

	/**
	 * Première étape du décodage des chaînes masquées.
	 */
	private static char[] toMaskedChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2 && chars.length > 0)
		{
			chars[0] ^= 0x15;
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
					mask = 111;
					break;
				case 1:
					mask = 20;
					break;
				case 2:
					mask = 114;
					break;
				case 3:
					mask = 40;
					break;
				default:
					mask = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
