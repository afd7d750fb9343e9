package fr.pcsoft.wdjava.core.charset;

import java.util.Random;

/**
 * Générateur de chaînes aléatoires.
 *
 * <p>Si un jeu de caractères est fourni, chaque caractère du résultat y est
 * tiré au hasard. Sinon la chaîne est assemblée à partir de paires de
 * caractères tirées des jeux internes, de modèles formatés et d'une courte
 * zone de chiffres.</p>
 */
public class RandomText
{
	/**
	 * Modèles complétés par un caractère tiré au hasard via
	 * {@link TextFormat#format(String, String[])}.
	 */
	private static final String[] templates = new String[]{ decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")),decodeText(prepareKey("")) };

	/**
	 * Jeux de caractères internes :
	 * <ul>
	 *   <li>{@code 0} : utilisé par {@link #pickPrimaryChar(Random)} ;</li>
	 *   <li>{@code 1} : utilisé par {@link #pickSecondaryChar(Random)}.</li>
	 * </ul>
	 */
	private static final String[] alphabets = new String[]{decodeText(prepareKey("")),decodeText(prepareKey(""))};

	/**
	 * Génère une chaîne aléatoire.
	 *
	 * @param input          Longueur voulue ; chaîne vide si elle est nulle
	 *                       ou négative.
	 * @param supportSymbols Jeu de caractères dans lequel tirer chaque
	 *                       caractère ; s'il est vide, la chaîne est
	 *                       construite à partir des jeux internes. Un jeu
	 *                       d'un seul caractère donne une chaîne vide.
	 */
	public static final String randomString(int input, String supportSymbols)
	{
		if( input<=0 )
		{
			return "";
		}
		final Random randomEngine = new Random();

		if( !TextFormat.isEmpty(supportSymbols) )
		{
			final int supportSize = supportSymbols.length();
			if( supportSize==1 )
			{
				return "";
			}

			final StringBuilder resultSupport = new StringBuilder(input);
			for( int i=0 ; i<input ; i++ )
			{
				resultSupport.append(supportSymbols.charAt(Math.abs(randomEngine.nextInt())%supportSize));
			}
			return resultSupport.toString();
		}

		if( input==1 )
		{
			return Math.abs(randomEngine.nextInt())%2==0?String.valueOf(pickPrimaryChar(randomEngine)):String.valueOf(pickSecondaryChar(randomEngine));
		}

		final StringBuilder result = new StringBuilder(input);
		// Position de départ de la zone de chiffres.
		final int startIdx = Math.abs(randomEngine.nextInt())%input;
		// Borne de la zone de chiffres (de 0 à 4).
		final int searchLengthRef = Math.abs(randomEngine.nextInt())%(input/2)%5;

		String toAppend;

		for( int i=0 ; i<input ; )
		{
			// Zone de chiffres ('2' à '9').
			if( i>startIdx && i<startIdx+searchLengthRef )
			{
				toAppend = String.valueOf((char) (50+Math.abs(randomEngine.nextInt())%8));
				i++;
			}
			else
			{
				// S'il reste exactement 3 ou au moins 5 caractères, un modèle est
				// utilisé une fois sur deux ; sinon deux caractères aléatoires.
				if( (input-i!=3 && input-i<5) || Math.abs(randomEngine.nextInt())%2!=0 )
				{
					toAppend = String.valueOf(pickPrimaryChar(randomEngine))+String.valueOf(pickSecondaryChar(randomEngine));
				}
				else
				{
					toAppend = TextFormat.format(templates[Math.abs(randomEngine.nextInt())%templates.length],new String[]{String.valueOf(pickSecondaryChar(randomEngine))});
				}
				i+=toAppend.length();
			}
			result.append(toAppend);
		}

		return result.toString();
	}

	// Choisit un caractère parmi les 11 premiers de alphabets[1].
	private static final char pickSecondaryChar(Random randomEngine)
	{
		return alphabets[1].charAt(Math.abs(randomEngine.nextInt())%11);
	}

	// Choisit un caractère parmi les 39 premiers de alphabets[0].
	private static final char pickPrimaryChar(Random randomEngine)
	{
		return alphabets[0].charAt(Math.abs(randomEngine.nextInt())%39);
	}

	private static char[] prepareKey(String variable) {
		final char[] chars = variable.toCharArray();
		if( chars.length<2 )
		{
			chars[0] = (char) (chars[0] ^ 0x6);
		}
		return chars;
	}

	// Déchiffre la chaîne par XOR avec une clé cyclique de 5 valeurs.
	private static String decodeText(char[] value) {
		final int n = value.length;
		char[] tmp=value;
		for( int k = 0 ; k < n ; k++ )
		{
			switch(k%5){
			case 0:tmp[k] = (char) (tmp[k] ^ 0x49);
			break;
			case 1:tmp[k] = (char) (tmp[k] ^ 0x75);
			break;
			case 2:tmp[k] = (char) (tmp[k] ^ 0x63);
			break;
			case 3:tmp[k] = (char) (tmp[k] ^ 0x31);
			break;
			default:tmp[k] = (char) (tmp[k] ^ 0x6);
			break;
			}
		}
		return new String(tmp).intern();
	}
}
