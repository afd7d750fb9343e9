/*
 * Row binding for list-style controls that scrolls by changing the first visible record. Each
 * display change posts an adapter notification to the view so the list redraws. The record count
 * and the displayed-row count together decide when to scroll, when to load more lines and when to
 * drop surplus lines.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroller;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.ListeFichierBinding;
import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

public class ListFileBinding
  extends PagedFileBinding
{
  public ListFileBinding(ListeFichierBinding listeFichierBinding)
  {
    super(listeFichierBinding);
  }


  /**
   * Counts the loaded records from the first visible one onward: a loaded end of 50 with the first
   * visible at 30 gives 20.
   */
  protected int getLoadedAfterFirst()
  {
    return getLoadedEnd() - getFirstVisibleRecord();
  }

  public void scrollToEnd(boolean pbForcerMiseAJourAffichage)
  {
    // The last record is placed first visible. An empty source gives max(0, -1) = 0.
    if ((!isAtEnd()) || (pbForcerMiseAJourAffichage)) {
      displayFrom(Math.max(0, getRecordCount() - 1), true);
    }
  }


  /**
   * Brings the number of displayed records to the line count the control needs. The call does
   * nothing while the binding is inactive.
   */
  public void adjustVisibleRecords()
  {
    if (!isActive()) return;
    // Selection changes made here are flagged as programmatic. The finally block restores the
    // previous flag even if loading throws.
    boolean lbVal = this.champ.isSelectionParProgrammation();
    this.champ.setSelectionParProgrammation(true);
    try
    {
      int lNbEnregActuel = this.champ.getNbEnregAffiche();
      int lNbLigneMax = getLineCount(isAtEnd());
      if (lNbEnregActuel < lNbLigneMax)
      {
        // The source is repositioned on the current selection and reads one record before lines
        // are loaded, so loading continues from that record.
        int lSelPrecedent = getSelection();
        if (lSelPrecedent >= 0)
        {
          this.source.position(lSelPrecedent, 2);
          this.source.read(this.browseKey, this.browseFilter, true, 1L, 0L);
        }
        loadLines(true, true);
        afterLoad();
      }
      else
      {
        if (lNbEnregActuel > lNbLigneMax) {
          // Lines are removed one at a time, and at least one displayed record is always kept.
          while ((lNbEnregActuel > lNbLigneMax) && (this.champ.getNbEnregAffiche() > 1))
          {
            removeLines(1, false);
            lNbEnregActuel = this.champ.getNbEnregAffiche();
          }
        }
      }
    }
    finally
    {
      this.champ.setSelectionParProgrammation(lbVal);
    }
  }


  public void displayFrom(int pPositionAAfficher, boolean pbForcerRaffraichissement)
  {
    // A forced display uses the plain notifier. Otherwise displayUpToDate stays false until the
    // flagged notifier runs on the view's thread.
    if (pbForcerRaffraichissement) {
      super.displayFrom(pPositionAAfficher, pbForcerRaffraichissement);
      ViewHelper.getView(this.champ.getCompPrincipal()).post(new AdapterNotifier(this));
    }
    else {
      this.displayUpToDate = false;
      super.displayFrom(pPositionAAfficher, pbForcerRaffraichissement);
      ViewHelper.getView(this.champ.getCompPrincipal()).post(new AdapterNotifierFlagged(this));
    }
  }


  public boolean scrollTo(int pPositionToChercheVisible)
  {
    // Returns false when nothing moves because the target is already the first visible record.
    if (pPositionToChercheVisible == this.champ.getPremierEnregVisible()) return false;
    displayFrom(pPositionToChercheVisible, true);
    return true;
  }


  public void makeVisible(int pPositionToSelectionner, boolean pbSelectionner, boolean pbForcerSeulementSiPremier)
  {
    int lNombreEnreg = getRecordCount();

    // Positions outside 0..count-1 are ignored.
    if ((pPositionToSelectionner < 0) || (pPositionToSelectionner >= lNombreEnreg)) return;

    int lPositionPremierChampVisible = getFirstVisibleRecord();

    if ((pbForcerSeulementSiPremier) && (pPositionToSelectionner == lPositionPremierChampVisible)) return;

    // Without the "only if first" flag, any target already on screen is left alone. For example,
    // with first visible 10 and 5 records shown, 10..14 stay put and 15 scrolls.
    if ((!pbForcerSeulementSiPremier) && (pPositionToSelectionner >= lPositionPremierChampVisible) && 
      (pPositionToSelectionner < lPositionPremierChampVisible + this.champ.getNbEnregAffiche()))
    {
      return;
    }

    displayFrom(pPositionToSelectionner, true);
  }
}
