/*
 * Paged list that jumps straight to a requested record by setting the first visible record index,
 * then posts a refresh task to the handler of the list's main view. Imperative changes post an
 * AdapterRefresher; other changes clear chargeComplete and post an AdapterRefreshFlagged.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

/**
 * Classe permettant d'associer une liste de référence de fichier.<br>
 * La liste se positionne directement sur l'enregistrement demandé.
 */
public class PagedListeDirect extends AbstractPagedListe
{
  /**
   * Constructeur de l'association de la liste d'objet avec le fichier.
   * 
   * @param p_element :<br>
   *                 La liste à lier
   */
  public PagedListeDirect(FichierBinding p_element)
  {
    super(p_element);
  }

  @Override
  protected int getNbEnregRestants()
  {
    // Records from the first visible one to the end: offset 50 with first visible 20 gives 30.
    return getOffset() - getFirstVisibleRecord();
  }

  @Override
  public void allerDernier(boolean p_bForceRemplissage)
  {
    if (!isAtEnd() || p_bForceRemplissage)
    {
      // Puts the last record first, never below 0.
      setFirstVisibleRecord(Math.max(0,
                                     getCurrentOffset() - 1),
                            true);
    }
  }

  @Override
  public void setFirstVisibleRecord(int p_nIndex,
                                    boolean p_bImperatif)
  {
    if (p_bImperatif)
    {
      super.setFirstVisibleRecord(p_nIndex, p_bImperatif);
      ViewLayoutHelper.getHandler(fileBinding.getCompPrincipal()).post(new AdapterRefresher(this));
      // When NavigationState.bypass is false, the imperative path stops here.
      if (!NavigationState.bypass)
      {
        return;
      }

    }

    chargeComplete = false;
    super.setFirstVisibleRecord(p_nIndex, p_bImperatif);

    ViewLayoutHelper.getHandler(fileBinding.getCompPrincipal()).post(new AdapterRefreshFlagged(this));
  }

  @Override
  public boolean allerAPosition(int p_nPosition)
  {
    // Returns false when already there, so moveTo fills the list itself.
    if (p_nPosition != fileBinding.getPremierEnregVisible())
    {
      setFirstVisibleRecord(p_nPosition, true);
      return true;
    }
    return false;
  }

  @Override
  public void selectRecord(int p_nIndex,
                           boolean p_bSelectionner,
                           boolean p_bOptions)
  {
    int nNbEnreg = getCurrentOffset();
    if (p_nIndex >= 0 && p_nIndex < nNbEnreg)
    {
      int nPremierEnregVisible = getFirstVisibleRecord();
      // With options, any index other than the first visible moves; without options, only an index
      // outside the displayed window moves.
      if ((p_bOptions && p_nIndex != nPremierEnregVisible)
          || (!p_bOptions
              && (p_nIndex < nPremierEnregVisible || p_nIndex >= (nPremierEnregVisible + fileBinding.getNbEnregAffiche()))))
      {
        setFirstVisibleRecord(p_nIndex, true);
      }
    }
  }

}
