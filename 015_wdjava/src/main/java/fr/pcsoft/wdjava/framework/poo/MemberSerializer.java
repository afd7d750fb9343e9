/*
 * Writes one object member to a Serialiseur under its name, with the prefix removed, through the
 * per-member action() hook. The serialiser's current member is set only while the write runs, and
 * the finally block resets it to null even when the write fails. An IOException is not thrown but
 * stored in the shared one-slot exceptionHolder array, so the caller checks it after all members
 * are visited; a later failure overwrites an earlier one.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.xmlserial.Serialiseur;

import java.io.IOException;

class MemberSerializer
	extends WDClasse.Membre {
final IOException[] exceptionHolder;
final WDClasse owner;
final Serialiseur serialiser;
private static final java.lang.String prefix = decodeChars(toScrambledChars(""));
MemberSerializer(WDClasse classe, Serialiseur s, IOException[] ios) {
  this.owner = classe;
  this.serialiser = s;
  this.exceptionHolder = ios;
}
	@Override
	protected void action() {
	if(m_refMembre != null) {
			java.lang.String fieldName = m_strNomMembre;
			// Le membre est sérialisé sous son nom sans préfixe
			if(fieldName.startsWith(prefix)) {
        fieldName = fieldName.substring(prefix.length());
      }
			try {
        serialiser.setCurrentMember(fieldName);
        serialiser.writeMember(fieldName, m_refMembre);
			}
			catch(IOException e) {
      exceptionHolder[0]=e;
			}
			finally {
        serialiser.setCurrentMember(null);
			}
		}
	}
  private static char[] toScrambledChars(java.lang.String s) {
		char [] chars = s.toCharArray();
		if(chars.length<2) {
			chars[0]^=0x62;
		}
		return chars;
	}
	/**
	 * Uses the same index-modulo-5 XOR scheme as the sibling classes, with its own keys.
	 */
	private static String decodeChars(char[] charArray) {
		for(int i=0,n=charArray.length; i<n; i++) {
			char currentChar = charArray[i];
			int d = 0x62;
			switch(i%5) {
				case 0: d=0x1e; break;
				case 1: d=0x29; break;
				case 2: d=0x22; break;
				case 3: d=0x5c; break;
				default: break;
			}
			charArray[i]=(char)(currentChar^d);
		}
		return new java.lang.String(charArray).intern();
	}
}
