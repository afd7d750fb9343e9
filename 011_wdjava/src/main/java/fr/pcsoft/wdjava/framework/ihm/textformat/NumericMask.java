/*
 * Checks and formats numeric input in an input field against a mask made of '9' and '0' digit
 * placeholders, an optional '+', a ',' that starts the fraction part, '%' and literal characters.
 * setPattern resets every derived field, and parsePattern turns the mask into a validation regex
 * and a DecimalFormat. filterText and filterTextFull test each edit against that regex, record the
 * outcome for isValid and push accepted values to the owning field. formatValue and parseNumber
 * reuse the same format, and formatWithPattern lays the digits into the mask positions. Until
 * setPattern runs the regex is empty, so every edit that leaves text in the field is rejected.
 */
package fr.pcsoft.wdjava.framework.ihm.textformat;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieBase;

import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.StringCharacterIterator;

import javax.swing.text.JTextComponent;

public class NumericMask implements TextFilter {
	/**
	 * Mask as stored by setPattern, with doubled '%' collapsed; formatWithPattern walks it
	 * character by character, and an empty value means no mask has been set yet.
	 */
	private String text="";
	private WDChampSaisieBase owner;
	
	/**
	 * Filled by parsePattern: '9' and '0' before the first ',' count as intDigits and those after
	 * it as fracDigits; zeroDigits counts only the '0's after it, and totalDigits counts every
	 * placeholder.
	 */
	private int intDigits = 0;
	private int fracDigits = 0;
	private int totalDigits = 0;
	private boolean showPlus = false;
	private boolean grouping = false;
	/**
	 * Pattern that the whole field text after an edit must match in both filter methods.
	 */
	private String regex = "";
	private boolean valid = true;
	private DecimalFormat format = new DecimalFormat();
	private String javaPattern = "";
	/**
	 * Mask index of the first '9' or '0', or -1 if there is none; formatWithPattern always keeps
	 * the separators to its left.
	 */
	private int firstDigitIndex = -1;
	private int zeroDigits = 0;
	/**
	 * Selects WDMonetaire instead of the plain numeric types for parsing and normalising values.
	 */
	private boolean monetary = false;
	/**
	 * Set by filterTextFull; when true, adjustLeading leaves the inserted chunk untouched.
	 */
	private boolean raw=false;
	private boolean percent = false;

	public NumericMask(WDChampSaisieBase owner, boolean monetary) {
		this.owner = owner;
		this.monetary = monetary;
	}

	/**
	 * Définit le masque de saisie.<br>
	 * 
	 * @param mask
	 *            masque de saisie.
	 */
	public void setPattern(String mask) {
		// True only if a mask was already set, so the current value is shown again in the new
		// layout afterwards.
		boolean needReformat = (!text.equals(""));
		intDigits = 0;
		fracDigits = 0;
		totalDigits = 0;
		showPlus = false;
		grouping = false;
		regex = "";
		valid = true;
		format = new DecimalFormat();
		javaPattern = "";
		firstDigitIndex = -1;
		zeroDigits = 0;
		/* memorisation du masque */
		if (mask.equals(strings[7])) {
			mask = strings[8];
		}
		// By this point a mask equal to strings[7] has been replaced by strings[8], and that
		// replacement is what gets stored and parsed.
		this.text = mask;
		/* analyse */
		parsePattern(this.text);
		if (needReformat) {
			// Reads the owner's value as a string and writes it back so that it passes through the
			// new mask.
			owner.setValeur(owner.getValeur().getString());
		}
	}

	/**
	 * Analyse le masque, construit l'expression reguliere de validation et
	 * le format d'affichage.<br>
	 */
	private void parsePattern(String pattern) {
		/* variables */
		CharacterIterator iterator = new StringCharacterIterator(pattern);
		char car = iterator.first();
		/* analyse */
		while (iterator.getIndex() < iterator.getEndIndex()) {
			// A ',' only sets grouping, and every placeholder after it counts as a fraction digit;
			// for example "999,90" gives intDigits 3, fracDigits 2, zeroDigits 1, totalDigits 5
			// and firstDigitIndex 0.
			switch (car) {
				case '+':
					showPlus = true;
					break;

				case ',':
					grouping = true;
					break;

				case '9':
					if (firstDigitIndex == -1) {
						firstDigitIndex = iterator.getIndex();
					}
					if (!grouping) {
						intDigits++;
					}
					else {
						fracDigits++;
					}
					totalDigits++;
					break;

				case '0':
					if (firstDigitIndex == -1) {
						firstDigitIndex = iterator.getIndex();
					}
					if (!grouping) {
						intDigits++;
					}
					else {
						zeroDigits++;
						fracDigits++;
					}
					totalDigits++;
					break;
										
				case '%':
					// Si on a une suite de %, %%%... on considere que c'est
					// un echappement de % donc que l'on doit supprimer le
					// suivant et ne pas le compter en tant que pourcentage
					int index = iterator.getIndex();
					if ((index < pattern.length() - 1)
							&& (pattern.charAt(index + 1) == '%')) {
						// C'est un echappement on supprime le suivant
						text = text.substring(0, index)
								+ text.substring(index + 1, text.length());		
						// This advance and the next() at the bottom of the loop together skip both
						// characters of the pair, so neither one sets percent.
						iterator.next();
						break;
					}
					else
					// On a bien un %
					{
						percent = true;
					}
					break;
				default:
					break;
			}
			car = iterator.next();
		}
		/* on construit l'expression reguliere */
		if (totalDigits == 0) {
			// A mask with no '9' and no '0' gets the fixed strings[5] as its whole regex.
			regex = strings[5];
		}
		else {
			// Otherwise the regex is assembled from fixed pieces with the counts spliced in as
			// decimal text: strings[3] comes first when the mask has '+', and a fraction part
			// carrying fracDigits is added when it has ','.
			if (showPlus) {
				regex = strings[3];
				regex += strings[6] + intDigits;
			}
			else {
				regex = strings[6] + intDigits;
			}
			if (grouping) {
				regex += strings[4];
				regex += strings[2] + fracDigits + strings[1];
			}
		}
		// on applique le pattern
		javaPattern = "";
		if (grouping) {
			javaPattern += strings[0];
		}
		// With grouping size 0 the format inserts no group separators, so any spaces come from the
		// mask walk. Integer digits are capped at intDigits, with at least one shown. The fraction
		// shows between fracDigits - zeroDigits and fracDigits digits, so "999,90" allows 1 to 2.
		format.applyPattern(javaPattern);
		format.setGroupingSize(0);
		format.setMaximumIntegerDigits(intDigits);
		format.setMinimumIntegerDigits(1);
		if (grouping) {
			format.setMinimumFractionDigits(fracDigits - zeroDigits);
			format.setMaximumFractionDigits(fracDigits);
		}
	}

	/**
	 * Filtre le texte saisi au clavier.<br>
	 * 
	 */
	public String filterText(JTextComponent component, String chars,
			int offset, int length) {
		raw = false;
		String stTexte = "";
		String stFinal = chars;
		try{
			// Builds the text the field would hold after the edit: the part before offset, the new
			// chars, then the part after offset+length. For example, "12" with offset 1, length 0
			// and chars "5" gives "152".
			stTexte = component.getText().substring(0, offset) + stFinal + component.getText().substring(offset + length, component.getText().length());
		}catch(StringIndexOutOfBoundsException e){
			// If offset or length falls outside the current text, the chars go through unchecked
			// and the owner is not updated.
			return stFinal;
		}
		if (!stTexte.matches(regex)) {
			// Non valide, rejet
			valid = false;
			// Returning "" makes the edit insert nothing, and valid=false is what isValid then
			// reports.
			stFinal = "";
		}
		else {
			// Valide, affichage + remplissage du champ de saisie
			valid = true;
			if(percent){
				// With '%' in the mask, the typed number is stored divided by 100, so typing 50
				// stores 50/100.
				stTexte = new WDReel(stTexte).opDiv(100).getString();
			}
			if (monetary) {
				owner.modifValeur(new WDMonetaire(stTexte).getString());
			}
			else {
				owner.modifValeur(stTexte);
			}
		}
		return stFinal;
	}

	/**
	 * Filtre le texte insere dans le champ.<br>
	 * 
	 */
	public String filterTextFull(JTextComponent component, String chars,
			int offset, int length, boolean bFestTraiteViaKO, boolean bRaw) {
		if(offset<0){
			// A negative offset bypasses adjustLeading, the regex and the owner update.
			return chars;
		}
		raw=bRaw;
		// gestion du premier caractere
		String stFinal = adjustLeading(chars,bFestTraiteViaKO);
		String stTexte = "";
		try{
			stTexte = component.getText().substring(0, offset) + stFinal + component.getText().substring(offset + length, component.getText().length());
		}catch(StringIndexOutOfBoundsException e){
			return stFinal;
		}
		if (!stTexte.matches(regex)) {
			// Non valide, rejet
			valid = false;
			stFinal = "";
		}
		else {
			// Valide, affichage + remplissage du champ de saisie
			valid = true;
			if (percent) {
				stTexte = new WDReel(stTexte).opDiv(100).getString();								
			}
			if (monetary) {
				owner.modifValeur(new WDMonetaire(stTexte).getString());
			}
			else {
				owner.modifValeur(stTexte);
			}
		}
		return stFinal;
	}

	/**
	 * Applique le masque a la valeur donnee.<br>
	 */
	public String formatWithPattern(String value) {
		double d = 0;
		// Commas become dots before parsing, so "3,5" and "3.5" give the same double.
		String stBis = value.replace(',', '.');
		String stTexte ="";
		
		if (monetary) {
			d = new WDMonetaire(stBis).getDouble();
		}
		else {
			d = new WDChaine(stBis).getDouble();
		}
		// The format has already capped the integer digits and fixed the fraction length; the
		// loops below place the characters of stTexte into the mask.
		stTexte=format.format(d);		
		StringBuffer stNewText = new StringBuffer("");
		int currentNumber, currentChar;
		String number = "";
	
		boolean doneNumber = false;
		boolean doneChar = false;
		if (d < 0) {
			number = "";
			// For a negative value the leading minus sign is dropped from the formatted text;
			// number stays empty, so '+' positions add nothing.
			stTexte = stTexte.substring(1, stTexte.length());
		}
		if (grouping) {
			// currentChar starts at the last mask character before ',' and currentNumber at the
			// matching last integer digit of the formatted text; if stTexte has no ',', indexOf
			// gives -1, the index becomes -2 and the whole text is treated as integer digits.
			currentChar = text.indexOf(',') - 1;
			currentNumber = stTexte.indexOf(',') - 1;
			if (currentNumber < -1) {
				currentNumber = stTexte.length() - 1;
			}
			
		}
		else {
			// Pas de grouping seul les pbs de position sur ,
			currentChar = text.length() - 1;
			currentNumber = stTexte.length() - 1;			
		}
			
		if (currentNumber < 0) {
			doneNumber = true;
		}
		
		// Right-to-left walk of the integer part. For example, mask "999 999" with value 1234
		// places 4, 3 and 2, keeps the space, places 1, and then adds nothing for the two leading
		// '9's, giving "1 234".
		while (currentChar >= 0) {
			char nbre = '\0';
			char masque = text.charAt(currentChar);
			if (!doneNumber) {
				nbre = stTexte.charAt(currentNumber);
			}
			if (!doneNumber && nbre == '-') {				
				currentNumber--;
			}
			switch (masque) {
				case ' ':
				case '.':						
					// Separators inside the digit area are dropped once the digits run out, so
					// short numbers get no leading blanks.
					if ((currentChar >= firstDigitIndex && doneNumber)) {
						break;
					}
					stNewText.insert(0, ' ');
					break;
	
				// When the digits run out, '0' pads with a zero, so mask "000" with 5 gives "005";
				// '9' adds nothing in that case.
				case '0':
					if (!doneNumber) {
						stNewText.insert(0, nbre);
						currentNumber--;
					}
					else {
						stNewText.insert(0, '0');
					}
					break;
				case '+':
					stNewText.insert(0, number);
					break;					
				case '9':
					if (!doneNumber) {
						stNewText.insert(0, nbre);
						currentNumber--;
					}
					break;
																								
				default:
					stNewText.insert(0, masque);
					break;
			}
			if (!doneNumber && currentNumber < 0) {
				doneNumber = true;
				currentNumber = 0;
			}
			currentChar--;
		}
		
	
		// Partie qui traite les décimales
		if (grouping) {
			// For the fraction part both indexes start just after ','. If stTexte has none,
			// indexOf+1 is 0, currentNumber jumps to the end, and no ',' is written.
			currentChar = text.indexOf(',') + 1;
			currentNumber = stTexte.indexOf(',') + 1;
			
			if (currentNumber == 0) {
				currentNumber = stTexte.length();
			}
			else {
				stNewText.append(',');
			}
			
			// With no fraction digits left, '9' and '0' add nothing, so on this side trailing
			// zeros come only from the format's minimum fraction digits. For example, mask
			// "999,99" with formatted "3,50" gives "3,50".
			if (currentNumber >= stTexte.length()) {
				doneChar = true;
			}
					
			while (currentChar < text.length()) {
				char nbre = '\0';
				char masque = text.charAt(currentChar);
				if (!doneChar) {
					nbre = stTexte.charAt(currentNumber);
				}
				switch (masque) {
					case ' ':
					case '.':
										
						stNewText.append(' ');
						break;
						
					case '+':
						stNewText.append(number);
						break;
	
					case '9':
					case '0':
						if (!doneChar) {
							stNewText.append(nbre);
							currentNumber++;
						}
	
						break;
					default:
						stNewText.append(masque);
						break;
				}
				if (!doneChar && currentNumber >= stTexte.length()) {
					doneChar = true;
					currentNumber = 0;
				}
				currentChar++;
			}
	
		}
		return stNewText.toString();
	
	}

	/**
	 * Formate la valeur a afficher, suivant la propriété masque du champ de
	 * saisie.<br>
	 * 
	 * @param value
	 *            valeur a afficher.
	 */
	public String formatValue(String value) {
		/* variables */
		double d = new WDChaine(value).getDouble();
				
		// The owner first receives the value itself: normalised by WDMonetaire when monetary,
		// otherwise as a whole number if it has no fraction (12.0 stored as 12) or as a real
		// (12.5).
		if (monetary) {
			owner.modifValeur(new WDMonetaire(value).getString());
		}
		else {
			if (d - (int) d == 0) {
				owner.modifValeur(new WDEntier(d).getString());
			}
			else {
				owner.modifValeur(new WDReel(d).getString());
			}
		}
		
		if (percent) {
			// Only the displayed number is scaled, so a stored 0.5 is shown from 50.
			d = d * 100;			
		}
		
		// Overflow check: a minus sign gets an extra place only when the mask has '+'. With mask
		// "999", 1234 has 4 digits, which is more than 3, so "+++" is returned instead of the
		// number.
		int isInt = intDigits;
		if (showPlus && d < 0) {
			isInt++;
		}
		if (new Long((long)d).toString().length() > isInt) {
			StringBuffer text = new StringBuffer("");
			for (int i = 0; i < intDigits; i++) {
				text.append('+');
			}
			return text.toString();
			
		}
		
		// Values that fit reach formatWithPattern as the text of the double, for example "1234.0".
		return formatWithPattern(new StringBuffer("").append(d).toString());
	}

	public String parseNumber(String value) {
		if (value.equals("")) {
			// Empty input yields the format's rendering of zero.
			return format.format((double)0);
		}
		boolean boolDimit = false;
		boolean doublez=false;
		StringBuffer stFinal = new StringBuffer("");
		StringCharacterIterator iterator = new StringCharacterIterator(value);

		char car = iterator.first();
		// Keeps digits, turns the first ',' into '.', keeps the first '-' wherever it occurs, and
		// drops every other character, so "1 234,5" becomes "1234.5".
		while (iterator.getIndex() < iterator.getEndIndex()) {
			if (Character.isDigit(car)) {
				stFinal.append(car);
			}
			else if (car == ',' && !doublez) {
				stFinal.append('.');
				doublez=true;
			}
			else if (car == '-' && !boolDimit) {
				stFinal.append('-');
				boolDimit=true;
			}
			car = iterator.next();
		}
		
		String result = "";

		try {
			double d = 0;
			long l = 0;
			// Input with a fraction is parsed as a double, otherwise as a long; any parse error,
			// such as a '-' left in the middle, returns the input unchanged.
			if (doublez) {
				d = Double.parseDouble(stFinal.toString());
				result = format.format(d);
			} else {
				l = Long.parseLong(stFinal.toString());
				result = format.format(l);
			}

		} catch (Exception e) {
			// on renvoie l'original
			return value;
		}

		return result;
	}
	
	public boolean hasDecimals() {
		// A '%' counts as having decimals because percentages are stored divided by 100.
		return grouping ||  percent;
	}

	public boolean isValid() {
		// Outcome of the last filter call that reached the regex check.
		return valid;
	}
	
	private String adjustLeading(String chaine,boolean bFestTraiteViaKO){
		// Unless the caller sets bFestTraiteViaKO or raw mode is on, a chunk whose first character
		// is à " é ' ( _ è ç - or & is dropped entirely; '-' is dropped whether or not the mask
		// has '+'.
		if(!bFestTraiteViaKO && !raw && chaine.length()>0){
			char premiereLettre = chaine.charAt(0); 
			switch(premiereLettre)
			{
			case 'à':
			case '"':
			case 'é':
			case '\'':
			case '(':
			case '_':
			case 'è':
			case 'ç':
				chaine= "";
				break;
			case '-':
				if(showPlus){
					chaine="";
				} else {
					chaine="";
				}
				break;
			case '&':
				chaine="";
				break;
			}
		}
		return chaine;
	}
	
	private static char[] toXorChars(String value) {
        char[] result = value.toCharArray();
        if (result.length < 2) {
            result[0] = (char) (result[0] ^ 18);
        }
        return result;
    }
	
    private static String fromXorChars(char[] c) {
        for (int i = 0, l = c.length; i < l; i++) {
            c[i] = (char) (c[i] ^ (char) ((i % 5) == 0 ? 101 : ((i % 5) == 1 ? 58 : ((i % 5) == 2 ? 15 : ((i % 5) == 3 ? 36 : 18)))));
        }
        return new String(c).intern();
    }
    
	private static String[] strings = {
			fromXorChars(toXorChars("")), // [0]
			fromXorChars(toXorChars("")), // [1]
			
			fromXorChars(toXorChars("")), // [2]
			fromXorChars(toXorChars("")), // [3]

			fromXorChars(toXorChars("")), // [4]
			fromXorChars(toXorChars("")), // [5]
			fromXorChars(toXorChars("")), // [6]
			
			fromXorChars(toXorChars("")), // [7]
			fromXorChars(toXorChars(""))  // [8]

			};
	
	public static boolean active;
}
