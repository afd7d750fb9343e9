/*
 * Mask filter that adds a check digit once the eighth digit is typed.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampTexte;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

class CheckDigitFilter
  implements TextInputFilter
{
	final MaskFormatter owner;
	
	CheckDigitFilter(MaskFormatter pOwner)
	{
		owner = pOwner;
	}
	
	public String filter(String pStringToInsert, int pDecalage, ChampTexte pTF)
    {
      if (pStringToInsert.length() != 1) return pStringToInsert;
      char c = pStringToInsert.charAt(0);
      if (!Character.isDigit(c)) return pStringToInsert;
      String texteInitial = pTF.getTexteAffiche();
      // Fires only when a single digit is typed into exactly 7 displayed characters. The '/'..':'
      // bounds keep it to ASCII 0-9, which Character.isDigit alone would not.
      if (texteInitial.length() == 7)
        if ((c > '/') && (c < ':')) {
          // With "1234567" shown and "8" typed, the check digit of "12345678" is appended.
          // matchPositions then spans 8..9.
          int lCheckDigitVal = StringUtils.computeCheckDigit(texteInitial + pStringToInsert);
          pStringToInsert = pStringToInsert + lCheckDigitVal;
          MaskFormatter.matchPositions[0] = 8;
          MaskFormatter.matchPositions[1] = 9;
        }
      return pStringToInsert;
    }
}
