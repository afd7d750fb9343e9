/*
 * Copies one member's value between an object and the table field of the same name. It runs
 * through WDClasse.Membre's action() hook, once per member. The direction is fixed at
 * construction: when fileToMemory is true the field is read into the member, otherwise the member
 * is written into the field. Members with no reference are skipped, as are members whose field the
 * provider cannot open.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.query.Checkable;
import fr.pcsoft.wdjava.framework.query.TableProvider;

class FileMemberSync
	extends WDClasse.Membre {
final TableProvider tableProvider;
final boolean fileToMemory;
final WDClasse owner;
private static final java.lang.String prefix = decodeChars(toScrambledChars(""));
FileMemberSync(WDClasse classe, TableProvider tableProvider, boolean fileToMemory) {
  this.owner = classe;
  this.tableProvider = tableProvider;
  this.fileToMemory = fileToMemory;
}
	@Override
	protected void action() {
	if(m_refMembre != null) {
			java.lang.String fieldName = m_strNomMembre;
			// La rubrique porte le nom du membre sans son préfixe
			if(fieldName.startsWith(prefix)) {
        fieldName = fieldName.substring(prefix.length());
      }
		// A null result means the provider has no matching field, so the member is left unchanged
		// and no error is raised.
		Checkable c = tableProvider.openTable(fieldName);
    if (c != null) {
      // Copie dans le sens fichier vers mémoire ou mémoire vers fichier
      if(fileToMemory) {
        m_refMembre.setValeur(((WDObjet) (Object) c).getValeur());
      }
      else {
        ((WDObjet) (Object) c).setValeur(m_refMembre.getValeur());
      }
    }
  }
}
  private static char[] toScrambledChars(java.lang.String s) {
		char [] chars = s.toCharArray();
		if(chars.length<2) {
			chars[0]^=0x0b;
		}
		return chars; 
 }
	/**
	 * XORs each char in place with a key chosen by its index modulo 5, then interns the resulting
	 * string.
	 */
	private static String decodeChars(char[] charArray) {
		for(int i=0,n=charArray.length; i<n; i++) {
			char currentChar = charArray[i];
			int d = 0x0b;
			switch(i%5) {
				case 0: d=0x18; break;
				case 1: d=0x5b; break;
				case 2: d=0x23; break;
				case 3: d=0x64; break;
				default: break;
			}
			charArray[i]=(char)(currentChar^d);
		}
		return new String(charArray).intern();
	}
}
