/*
 * Builds random strings of a requested length. With a non-empty filter, each character is picked
 * from the filter by a random index. Without one, the string is built from pairs of one character
 * from each internal charset, sometimes replaced by a template formatted with a second-set
 * character, plus an optional short run of digits.
 */
package fr.pcsoft.wdjava.core.support;

import java.util.Random;

public class RandomStringGenerator {
	
	/**
	 * Fabriquer une chaine de caractères aléatoire de longueur <code>pNombreCaractere</code>.<br>
	 * 
	 * @param pNombreCaractere
	 * 		Le nombre de caractères de la chaine à générer.
	 * @param pFiltre
	 * 		Les caractères possibles.
	 * @return
	 * 		La chaine aléatoire.
	 */
	public final static String generate(int pNombreCaractere, String pFiltre) {
    	// Zero or negative lengths give an empty string.
    	if(pNombreCaractere<=0) return "";
    	
    	Random rand=new Random();
    	
	    if(!StringComparator.isEmpty(pFiltre)) {
	        int nombreCaractereCharset=pFiltre.length();
	        
	        // A one-character filter yields an empty string rather than repeating that character.
	        if(nombreCaractereCharset==1) return "";
	        
	        StringBuilder s = new StringBuilder(pNombreCaractere);
	        for (int i=0 ; i < pNombreCaractere ; i++) {
	        	s.append( pFiltre.charAt(Math.abs(rand.nextInt()) % nombreCaractereCharset));
	        }
	        return s.toString();
	    }
	    else {
	        // A single character comes from either charset on a coin flip.
	        if(pNombreCaractere==1) {
	            if( Math.abs(rand.nextInt()) % 2 == 0) {
	                return String.valueOf(randomFirstSetChar(rand));
	            }
	            else {
	                return String.valueOf(randomSecondSetChar(rand));
	            }
	        }
	        else {
	            StringBuilder resultat = new StringBuilder(pNombreCaractere);
	            // The single-character case returns above, so pNombreCaractere/2 is at least 1
	            // here; taille is then in 0..4, and for lengths 2 or 3 it is always 0.
	            int pos=Math.abs(rand.nextInt()) % pNombreCaractere;
	            int taille=Math.abs(rand.nextInt()) % (pNombreCaractere/2) % 5;
	            
	            for (int i=0 ; i < pNombreCaractere ; ) {
	                // Only indices strictly between pos and pos+taille get a digit, e.g. pos 2 and
	                // taille 4 fill i=3,4,5 with codes 50 plus 0..7, the digits '2' to '9'.
	                if(i>pos && i<pos+taille) {
	                    char c=(char) (50+Math.abs(rand.nextInt())%('z'-'r'));
	                    resultat.append(c);
	                    i++;
	                }
	                else {
	                    String add;
	                    int rest=pNombreCaractere-i;
	                    // A template is tried only when exactly 3 or at least 5 positions remain
	                    // and a coin flip succeeds; otherwise a two-character pair is appended.
	                    if((rest == 3 || rest>=5) && Math.abs(rand.nextInt()) % 2==0) {
	                        add=StringComparator.format(
	                                TEMPLATES[Math.abs(rand.nextInt()) % TEMPLATES.length],
	                                new String[]{String.valueOf(randomSecondSetChar(rand))});
	                    }
	                    else {
	                        add=String.valueOf(randomFirstSetChar(rand)) + randomSecondSetChar(rand);
	                    }
	                    // i advances by the appended length, so one step can cover several
	                    // positions.
	                    i+= add.length();
	                    resultat.append(add);
	                }

	            }


	            return resultat.toString();
	        }
	    }
    }

    /**
     * The pickers use the first 11 characters of the second charset and the first 39 of the first,
     * so these charsets must be at least that long.
     */
    private final static char randomSecondSetChar(Random rand) {
    	return charsets[1].charAt(Math.abs(rand.nextInt()) % 11);
    }

    private final static char randomFirstSetChar(Random rand) {    	
    	return charsets[0].charAt(Math.abs(rand.nextInt()) % 39);
    }
    
    /**
     * charsets and TEMPLATES are built through decodeString when the class is initialised, before
     * generate can run.
     */
    private final static String charsets[] = {
    	decodeString(toXorChars("")),
    	decodeString(toXorChars(""))
    };

    private final static String[] TEMPLATES = {
    	decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars("")),
        decodeString(toXorChars(""))
    };
    
    private static char[] toXorChars(String str) {
    	char[] chars=str.toCharArray();
    	if(chars.length<2)	chars[0]^=0x59;
    	return chars;
	}

	/**
	 * Each char is XORed with one of five keys picked by its index mod 5; toXorChars first flips a
	 * one-character string with 0x59.
	 */
	private static String decodeString(char[] translation) {
		for(int i=0, stop=translation.length;i<stop;i++) {
			char c=translation[i];
			int key;
			switch(i%5) {
			case 0:
				key	=	38; 	// '&'
				break;
			case 1:
				key	=	'\002';
				break;
			case 2:
				key	=	25;
				break;
			case 3:
				key	=	67; // 'C'
				break;
			default:
				key	=	89; // 'Y'
				break;
			}
			translation[i]=(char)(c^key);
		}
		return new String(translation).intern();
	}
}
