package fr.pcsoft.wdjava.core.datetime;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.util.Random;
import java.util.UUID;

public class RandomUtils {

	public static final int FORMAT_PLAIN = 0; // UUID standard sans formatage
	public static final int FORMAT_BRACED = 1; // UUID standard avec formatage du type {xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx}

	public static Random random = new Random();
	
	/**
	 * Initialisation de la graine de génération aléatoire
	 * 
	 * @param nbcase
	 *          la graine, ou -1 pour utiliser l'heure courante
	 */
	public static final synchronized void setSeed(int nbcase) {
		if (nbcase == -1) {
			random.setSeed(System.currentTimeMillis());
		} else {
			random.setSeed(nbcase);
		}
	}
	
	/**
	 * Génère un nombre à virgule dans l'intervalle [0;1[
	 * 
	 * @return un nombre à virgule compris entre 0 (inclus) et 1 (exclu)
	 */
	public static final synchronized double nextDouble() {
		return random.nextDouble();
	}

	/**
	 * Fonction de génération de nombres aléatoires entiers compris entre 2
	 * bornes spécifiées.
	 * 
	 * @param iVal1
	 *          valeur à gauche de l'intervalle
	 * @param iVal2
	 *          valeur à droite de l'intervalle
	 * @return valeur aléatoire entre iVal1 et iVal2
	 */
	public static final synchronized int nextIntInRange(int iVal1, int iVal2) {
		// => Limit Overflow
		if (iVal2 == Integer.MAX_VALUE) {
			--iVal2;
		}
		
		if (iVal1 > iVal2) {
						
			WDErreurManager.raiseError(MessageFormatter.formatMessage(messageKeys[0], MessageFormatter.getMessage(messageKeys[1])));
		}
		
		int i = Math.abs(iVal2 - iVal1) + 1;
		return ((random.nextInt(i) + iVal1));
	}
	
	/**
	 * Génère une chaine de valeur système 
	 * 
	 * @param format
	 * mode de rendu du Uuid
	 * @return une chaine représentant la valeur tirée au format basé sur l'argument format 
	 */
	public static final String randomUuid(int format) {
		
		String uuid = UUID.randomUUID().toString();
		
		switch(format) {
	
			case FORMAT_PLAIN:
				uuid = StringUtils.replace(uuid, "", "");
				break;
				
			case FORMAT_BRACED:
			default:
				uuid = new StringBuilder(uuid.length()+2).append('{').append(uuid).append('}').toString();
				break;
		}
		
		return uuid;
	}
	
	private static final String[] messageKeys = {
		decodeString(toCharArrayXor("")),
		decodeString(toCharArrayXor(""))
	};	 //NORES
	
	private static char[] toCharArrayXor(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x17; // obfuscation
		}
		return chars;
	}
	
	private static String decodeString(char[] chars) {
		for(int i=0,length=chars.length;i<length;i++) {
			switch(i %5) {
				case 0:
					chars[i] ^= 0x16;
					break;
				case 1:
					chars[i] ^= 0x05;
					break;
				case 2:
					chars[i] ^= 0x7D;
					break;
				case 3:
					chars[i] ^= 0x6E;
					break;
				default:
					chars[i] ^= 0x17;
			}
		}
		return new String(chars).intern(); // valeur de cette chaine prise depuis le pool
	}
	
}
