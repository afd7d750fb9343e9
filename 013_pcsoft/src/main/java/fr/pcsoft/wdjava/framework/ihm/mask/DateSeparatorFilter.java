/*
 * Mask filter that inserts a '.' after every second typed digit while the caret is at the end.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.ChampTexte;

class DateSeparatorFilter implements TextInputFilter
{
	final MaskFormatter owner;
	
	DateSeparatorFilter(MaskFormatter pOwner)
	{
		owner = pOwner;
	}
	
    public String filter(String pStringToInsert, int pDecalage, ChampTexte pTF)
    {
      if (pStringToInsert.length() != 1) return pStringToInsert;
      String texteInitial = pTF.getTexteAffiche();
      // The conditions are: no selection, caret at the end after a digit, a digit typed, and under
      // 13 characters. Typing 1,2,3,4 gives "1", "12.", "12.3", "12.34.", because a '.' before the
      // caret blocks the next dot.
      if ((pTF.getDebutSelection() == pTF.getFinSelection()) && 
        (pDecalage >= 1) && 
        (pDecalage == texteInitial.length()) && 
        (Character.isDigit(texteInitial.charAt(pDecalage - 1))) && 
        (Character.isDigit(pStringToInsert.charAt(0))) && 
        (texteInitial.length() + 1 < 14)) {
        pStringToInsert = pStringToInsert + '.';
        // Both match positions are moved just past the inserted '.'.
        MaskFormatter.matchPositions[0] = (pTF.getDebutSelection() + 2);
        MaskFormatter.matchPositions[1] = (pTF.getDebutSelection() + 2);
      }
      return pStringToInsert;
    }
}
