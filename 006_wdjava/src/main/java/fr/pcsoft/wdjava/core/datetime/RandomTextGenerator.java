package fr.pcsoft.wdjava.core.datetime;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Classe utilitaire d'initialisation d'une chaine de texte à partir d'une liste de symboles
 * ou un ensemble de caractères
 *
 */
public class RandomTextGenerator {
	
	private static final String[] charSets = {
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor(""))
	};
	private static final String[] words = {
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor(""))
	};
	
	/**
	 * Fonction qui génère un chaine de caractère aléatoire composé
	 * a partir d'un ensemble de caractères pouvant être
	 * spécifié en paramètre ou déterminé de manière interne si la chaine 
	 * de caractères est vide ou nulle.
	 * 
	 * @param nbcase nombre de caractères obligatoires
	 * @param wcource fourni l'ensemble des caractères utilisable
	 * @return une chaine générée aléatoirement de "nbcase"
	 * 			caractères de "wchar"
	 */
	public static final String generate(int nbcase, String wcource) {
		if(nbcase<=0) {
			return "";
		}
		
		Random random = new SecureRandom();
		String strRet = ""; //$NON-NLS-1$
		if (StringUtils.isEmpty(wcource)) {
			if (nbcase != 1) {
				StringBuilder pwd = new StringBuilder(nbcase);

				int validMarks = Math.abs(random.nextInt()) % nbcase;
				int subMark = ((Math.abs(random.nextInt()) % (nbcase / 2)) % 5);
			
				for(int i=0;i<nbcase;) {
					String nextValue;
					if(i>validMarks && i<(validMarks+subMark))
					{
						nextValue = String.valueOf((char)('2'+(Math.abs(random.nextInt())%8)));
					} else if( (nbcase-i)==3 || (nbcase-i)>=5) {
						if ((Math.abs(random.nextInt()) % 2 == 0)) {
							nextValue = StringUtils.format(words[Math.abs(random.nextInt()) % words.length], new String[]{String.valueOf(pickFromFirstSet(random))});
						} else {
							nextValue =""+pickFromSecondSet(random) +pickFromFirstSet(random)+""; //$NON-NLS-1$ //$NON-NLS-2$
						}
					} else {
						nextValue = ""+pickFromSecondSet(random) +pickFromFirstSet(random)+""; //$NON-NLS-1$ //$NON-NLS-2$											
					}
					pwd.append(nextValue);
					i+=nextValue.length();
				}
				
				strRet =pwd.toString();

				
			} else {
				if ((Math.abs(random.nextInt()) % 2 == 0)) {
					return String.valueOf(pickFromSecondSet(random));
				} else {
					return String.valueOf(pickFromFirstSet(random));
				}
			}
		} else {
			int caseRestant = wcource.length();
			if(caseRestant!=1) {
				StringBuilder chaine = new StringBuilder(nbcase);
				while (nbcase != 0) {
					--nbcase;
					int i = wcource.charAt(Math.abs(random.nextInt()) % caseRestant);
					chaine.append((char) i);
				}
				strRet= chaine.toString();
			}
		}
		return strRet;
	}
	
	private static char[] toCharArrayXor(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x45; // obfuscation
		}
		return chars;
	}
	
	private static String decodeString(char[] chars) {
		for(int i=0,length=chars.length;i<length;i++) {
			switch(i %5) {
				case 0:
					chars[i] ^= 0x7D;
					break;
				case 1:
					chars[i] ^= 0x63;
					break;
				case 2:
					chars[i] ^= 0x30;
					break;
				case 3:
					chars[i] ^= 0x40;
					break;
				default:
					chars[i] ^= 0x45;
			}
		}
		return new String(chars).intern(); // valeur de cette chaine prise depuis le pool
	}
	
	private static final char pickFromFirstSet(Random r) {
		return charSets[0].charAt(Math.abs(r.nextInt())%11);
	}
	private static final char pickFromSecondSet(Random r) {
		return charSets[1].charAt(Math.abs(r.nextInt())%39);
	}
	

}
