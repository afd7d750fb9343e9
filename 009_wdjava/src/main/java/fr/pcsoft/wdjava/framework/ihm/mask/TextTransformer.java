/*
 * Text-input mask chosen by a mode from 0 to 20: insertFiltered rewrites or checks each inserted
 * string and returns what may actually be inserted. Modes 1, 2, 3 and 18 only change case or strip
 * accents. The other modes test a regular expression from literals, against either the inserted
 * text alone or the whole text the field would hold, sometimes after removing accents, and
 * acceptOrFallback decides the result and the valid flag. reset does nothing, and startOffset and
 * endOffset stay 0 in this class.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;

import javax.swing.text.JTextComponent;

public class TextTransformer implements MaskHandler{
	private int					mode			= 0;
	private boolean				valid			= true;
	private boolean				ignoreLeading	= false;
	private int					startOffset		= 0;
	private int					endOffset		= 0;
	private static String[]		literals		= new String[] {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))};

	public TextTransformer() {
	}

	public TextTransformer(int m){
		mode=m;
	}
	
	public void reset(String p_mask) {

	}

	/**
	 * A replacement goes through the same rules as typing and is never treated as a release.
	 */
	public String replaceRange(JTextComponent textLabel, String replacement, int offset, int length) {
		return insertFiltered(textLabel, replacement, offset, length, false, false);
	}
	
	public String insertFiltered(JTextComponent textLabel, String str, int offset, int length, boolean onrelease, boolean klf) {
		valid=true;
		// klf is stored for stripLeadingChar, which skips its check when klf is set.
		ignoreLeading=klf;
		// Mode 0 returns the text at once; modes outside 0 to 20, which the int constructor can
		// set, reach the default branch and also pass through unchanged.
		if(mode == 0)
			return str;
		String newstr="";
		String token="";
		switch(mode){
			case 0:
				newstr= str;
				valid=true;
				break;
			case 1:
				// Only an insertion at the very start of the field is capitalised: pasting "hello"
				// at offset 0 gives "Hello", while at offset 3 it stays "hello".
				if(offset==0){
					if(str!=null&&str.length()>0)
						newstr= Character.toUpperCase(str.charAt(0))+str.substring(1, str.length());
					else
						newstr="";
				}else
					newstr= str;
				valid=true;
				break;
			case 2:
				newstr= str.toUpperCase();
				valid=true;
				break;
			case 3:
				newstr= str.toLowerCase();
				valid=true;
				break;
			case 4:
				newstr= accentlessRule1(str,onrelease);
				break;
			case 5:
				// Mode 5 first blanks the text if it starts with an AZERTY digit-row character or
				// '-', then checks what remains.
				newstr= rule16(stripLeadingChar(str,onrelease), onrelease);
				break;
			case 6:
				newstr= accentlessRule13(str,onrelease);
				break;
			case 7:
				newstr= accentlessRule1(str,onrelease).toUpperCase();
				break;
			case 8:
				newstr= accentlessRule13(str,onrelease).toUpperCase();
				break;
			case 9:
				newstr= rule15(str, onrelease);
				break;
			case 10:
				newstr= rule11(str, onrelease);
				break;
			case 11:
				// Modes 11 to 14 and 17 test the whole text the field would hold after the edit,
				// but return only the inserted piece.
				newstr= rule2(textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length()), str,onrelease);
				break;
			case 12:
				newstr= rule2(textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length()), str,onrelease);
				break;
			case 13:
				newstr=accentlessRule14(textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length()), str,onrelease);
				break;
			case 14:
				newstr=accentlessRule14(textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length()), str,onrelease).toUpperCase();
				break;
			case 15:
				newstr= rule0(str, onrelease);
				break;
			case 16:
				newstr= rule10(str, onrelease);
				break;
			case 17:
				newstr= buildAndMatch(textLabel.getText().substring(0, offset) + str + textLabel.getText().substring(offset+length, textLabel.getText().length()), str,onrelease);
				break;
			case 18:
				newstr=WDAPIChaine.supprimerAccent(str).toUpperCase() ;
				valid=true;
				break;
			case 19:
				newstr= accentlessRule12(str,onrelease);
				break;
			case 20:
				newstr= accentlessRule12(str,onrelease).toUpperCase();
				break;
			default:
				newstr= str;
				break;
		}		
		return newstr;
	}

	public void setMode(int m) {
		// An out-of-range mode falls back to 0, plain pass-through.
		if(m<0||m>20)
			m=0;
		mode = m;
	}

	public boolean isValid() {
		return valid;
	}

	private String accentlessRule1(String str, boolean onrelease) {
		return acceptOrFallback(WDAPIChaine.supprimerAccent(str).matches(literals[1]), str, onrelease);
	}

	private String accentlessRule13(String str, boolean onrelease) {
		return acceptOrFallback(WDAPIChaine.supprimerAccent(str).matches(literals[13]), str, onrelease);
	}

	private String accentlessRule12(String str, boolean onrelease) {
		return acceptOrFallback(WDAPIChaine.supprimerAccent(str).matches(literals[12]), str, onrelease);
	}

	private String rule16(String str, boolean onrelease) {
		return acceptOrFallback(str.matches(literals[16]), str, onrelease);
	}

	private String rule0(String str, boolean onrelease) {
		return acceptOrFallback(str.matches(literals[0]), str, onrelease);
	}

	private String rule15(String str, boolean onrelease) {
		return acceptOrFallback(str.matches(literals[15]), str, onrelease);
	}

	private String rule11(String str, boolean onrelease) {
		return acceptOrFallback(str.matches(literals[11]), str, onrelease);
	}

	private String rule10(String str, boolean onrelease) {
		return acceptOrFallback(str.matches(literals[10]), str, onrelease);
	}

	private String rule2(String newstr, String str, boolean onrelease) {
		return acceptOrFallback(newstr.matches(literals[2]),str,onrelease);
	}

	private String accentlessRule14(String str, String token, boolean onrelease) {
		return acceptOrFallback(WDAPIChaine.supprimerAccent(str).matches(literals[14]),token,onrelease);
	}

	/**
	 * The pattern is literals 4, end1, 6, 3, 4, end1 and 6 in that order, where end1 joins
	 * literals 7, 8, 5 and 9 and a space; the whole resulting field text must match it.
	 */
	private String buildAndMatch(String str, String token, boolean onrelease) {
		StringBuffer end1=new StringBuffer();
		end1.append(literals[7]).append(literals[8]).append("").append("").append("").append("").append("").append(literals[5]);
		end1.append(literals[9]).append(" ").append("");
		StringBuffer end=new StringBuffer();
		end.append(literals[4]).append(end1.toString()).append(literals[6]).append(literals[3]).append(literals[4]).append(end1.toString()).append(literals[6]);
		return acceptOrFallback(str.matches(end.toString()),token,onrelease);
	}

	public int getStartOffset() {
		return startOffset;
	}

	public int getEndOffset() {
		return endOffset;
	}

	/**
	 * On release the text is always returned, and valid reports whether it matched. While typing,
	 * a mismatch returns "", so the keystroke is dropped, and valid stays true. For example, a
	 * rejected "x" gives "" while typing, but "x" with valid false on release.
	 */
	private String acceptOrFallback(boolean matched, String replacement, boolean onrelease){
		String replacementText="";
		if(onrelease){
			if(!matched){
				replacementText=replacement;
				valid=false;
			}
			else {
				replacementText=replacement;
				valid=true;
			}
		}
		else{
			if(matched)
				replacementText=replacement;
			else
				replacementText="";
			valid=true;
		}
		return replacementText;
	}

	/**
	 * Runs the same leading-character check as the numeric mask, with '-' always rejected; it is
	 * skipped on release or when klf was set.
	 */
	private String stripLeadingChar(String str, boolean onrelease){
		if (onrelease == false && ignoreLeading == false)
			if (str.length() > 0)
				switch (str.charAt(0)) {
					case '(':
					case 'à':
					case 'ç':
					case 'è':
					case 'é':
					case '\'':
					case '"':
					case '&':
					case '_':
					case '-':
						return "";
				}
		return str;
	}
	
	private static char[] decodeChars(final String s){
		char ac[] = s.toCharArray();
		if(ac.length<2)
			ac[0] = (char)(ac[0] ^ 8);
		return ac;
	}	
	
	/**
	 * Each character is XORed in place with one of five keys, chosen by its index modulo 5, and
	 * the interned string is returned.
	 */
	private static String decodeString(final char[] ac){
		int l;
		int i;
		l=ac.length;
		for(i=0; i<l; i++){
			int key;
			switch(i % 5){
				case 0:
					key = 90;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 29;
					break;
				case 3:
					key = 85;
					break;
				default:
					key = 8;
					break;
			}
			ac[i] = (char)(ac[i] ^ key);
		}
		return new String(ac).intern();
	}
}
