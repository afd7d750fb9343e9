/*
 * Binds a file or query source to a scrolling control that shows its rows. The control's first
 * visible record is the scroll position, and one page is one more than the number of visible rows.
 * refreshFrom picks a reload strategy from an origin keyword: rerun the init code, re-execute a
 * query, or reload from the top. Each strategy ends in reloadFrom. Several scroll hooks are left
 * empty for subclasses, and the record count comes straight from the source.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.hf.RequeteHF;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.ChampLiaisonFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ListeFichierBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class AbstractRowBinding
  extends BaseFileBinding
{
  public AbstractRowBinding(ListeFichierBinding listeFichierBinding) {
    super(listeFichierBinding);
  }


  protected void onBeforeFill() {}


  /**
   * A repeated zone adds its records itself. It gets the file-bound cell values and the stored
   * item's value, or null when no item is stored. Every other control falls back to the parent's
   * row filling.
   */
  protected void addRecords(int pNbLignes, int pNbColonnes)
  {
    if (((Champ) this.champ).isZoneRepetee()) {
      WDObjet[] valeurs = ((ChampLiaisonFichier) this.champ).getValeurCelluleLiaisonFichier();
      WDObjet wDObjet = null;
      if (this.storedItem != null) {
        wDObjet = this.storedItem.getValeur();
      }
      this.champ.ajouterEnreg(valeurs, wDObjet, pNbLignes, pNbColonnes);
    } else {
      super.addRecords(pNbLignes, pNbColonnes);
    }
  }


  public int getFirstVisibleRecord()
  {
    return this.champ.getPremierEnregVisible();
  }

  /**
   * Only moves the control's first visible record. The refresh flag is ignored at this level.
   */
  public void displayFrom(int pPositionAAfficher, boolean pbForcerRaffraichissement)
  {
    this.champ.setPremierEnregVisible(pPositionAAfficher);
  }

  /**
   * A reload from the top needs no query run when there is no source, when the source is not a
   * query, or when the query needs no execution. Otherwise the first key reruns the query: it
   * resets the source, executes it and reports both error messages if execution fails. For a
   * non-query source, the first key calls back with the empty origin, which reloads, so the two
   * calls cannot loop. An unrecognised origin is reported through the second key's message,
   * formatted with that origin.
   */
  public void refreshFrom(String pOrigine)
  {
    if (pOrigine.equalsIgnoreCase(lookupKeys[2])) {
      this.champ.execCodeInit();
      reloadFrom(0);
    } else if (pOrigine.equalsIgnoreCase("")) {
      if ((this.source == null) || (!this.source.isRequete()) || (!((RequeteHF) this.source).needsExecution())) {
        reloadFrom(0);
      } else {
        refreshFrom(lookupKeys[0]);
      }
    } else if (pOrigine.equalsIgnoreCase(lookupKeys[0])) {
      if (!this.source.isRequete()) {
        refreshFrom("");
      } else {
        resetSource();
        if (!((RequeteHF) this.source).execute("", 0, null, true)) {
          WDErreurManager.a(WDAPIHF.hErreurInfo(1070).getString(), WDAPIHF.hErreurInfo(1089).getString());
        } else {
          reloadFrom(0);
        }
      }
    } else if (pOrigine.equalsIgnoreCase("")) {
      reloadFrom(getFirstVisibleRecord());
    } else if (pOrigine.equalsIgnoreCase("")) {
      reset(true);
      refreshAll(true, true);
    } else {
      WDErreurManager.a(WDMSG.getMessage(lookupKeys[1], pOrigine));
    }
  }


  public int getPageSize()
  {
    // The extra row lets a partly visible row be filled: 10 visible rows give a page size of 11.
    return this.champ.getNbMaxLigneVisible() + 1;
  }


  protected boolean isAtEnd()
  {
    // The last shown row is reached: with the first visible record at 90, 11 lines and 100
    // records, 90+11-1=100 ≥ 100, so this returns true.
    return getFirstVisibleRecord() + getLineCount(false) - 1 >= getRecordCount();
  }


  protected void onReset()
  {

  }


  protected void onScroll()
  {

  }


  protected void afterLoad()
  {

  }


  public int computeLoadedEnd(boolean pbForcerRaffraichissement)
  {
    return getLoadedEnd();
  }


  protected long countRecords()
  {
    // With no source, the count is 0 and no query is run.
    if (this.source == null) {
      return 0L;
    }
    return this.source.count(0, "", null, true);
  }


  /**
   * Keys used by refreshFrom, built once when the class loads.
   */
  private static final String[] lookupKeys = {
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars(""))};


  /**
   * For input shorter than two characters, XORs the first character with the same constant as the
   * last mask entry in decodeString.
   */
  private static char[] decodeChars(String input) {
    char[] dataChars = input.toCharArray();
    if (dataChars.length < 2) dataChars[0] ^= 'A';
    return dataChars;
  }

  /**
   * XORs each character in place with a five-entry mask, chosen by index modulo 5. The result is
   * interned, so equal keys share one String.
   */
  private static String decodeString(char[] chars) {
    for (int k1 = 0, l1 = chars.length; k1 < l1; ++k1) {
      chars[k1] ^= (char) (
        new int[] { 14, 
        84, 
        25, 
        114, 
        65 }[(k1 % 5)]);
    }
    return new String(chars).intern();
  }
}
