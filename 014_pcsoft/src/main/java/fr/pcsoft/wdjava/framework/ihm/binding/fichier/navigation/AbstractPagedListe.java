/*
 * Base for a list that shows one page of records from a file-bound source, filling the displayed
 * rows from the source cursor and refilling them as the selection or first visible record moves.
 * Moves reposition the source cursor (from the start, from the end, or on a memorised id), remove
 * displayed records as needed, then call applyState, which reads forward or backward and inserts
 * records until the visible rows are full. Subclasses supply allerDernier, allerAPosition and
 * getNbEnregRestants. The binding's selection-by-programming flag is raised around moves;
 * deplacerSelection and reculerSelection restore its previous value in finally blocks.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.ihm.ChampListeFichier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class AbstractPagedListe extends RepeatedZoneFileBinding
{
  /**
   * Pour savoir si la sélection est programmée
   */
  boolean selectionProgrammee = false;

  /**
   * Exposed through isChargeComplete; subclasses clear it when a non-imperative first-visible
   * change is posted.
   */
  protected boolean chargeComplete = true;

  /**
   * Constructeur.
   * 
   * @param p_element
   */
  public AbstractPagedListe(FichierBinding p_element)
  {
    super(p_element);
  }

  /**
   * Remembers whether the last request came from programmed selection, so defilerArriere can limit
   * how many displayed records it removes.
   */
  @Override
  public int getLastVisibleIndex(boolean p_programmee)
  {
    selectionProgrammee = p_programmee;

    return super.getLastVisibleIndex(p_programmee);
  }

  /**
   * Count used by reculerSelection to step back from the end of the file when the list is empty.
   */
  protected abstract int getNbEnregRestants();

  protected boolean isSelectionProgrammee()
  {
    return selectionProgrammee;
  }

  public abstract void allerDernier(boolean p_forcer);

  public final boolean isChargeComplete()
  {
    return chargeComplete;
  }

  /**
   * Indices are absolute positions; index 0 reloads from the first record, a list at its end
   * reloads from the last record reading backward, and otherwise the list scrolls by the
   * difference in the right direction.
   */
  public void deplacerSelection(int p_indiceNew,
                                int p_indice)
  {
    final boolean bypass = NavigationState.bypass;
    if (!isLinked())
    {
      return;
    }

    // Saved so the finally block can restore the caller's flag even when a branch returns or
    // throws.
    boolean bSelectionParPrgramation = fileBinding.isSelectionParProgrammation();

    fileBinding.setSelectionParProgrammation(true);
    try
    {
      // Returning here still runs the finally block, but onLoaded is skipped.
      if (p_indice == p_indiceNew)
      {
        // rien à déplacer
        return;
      }

      deplacement:
      {
        // Clears every displayed record and refills downward from the first record of the file.
        if (p_indiceNew == 0)
        {
          removeRecords(fileBinding.getNbEnregAffiche(),
                        true);

          source.positionner(currentField,
                             ascending,
                             true,
                             24576);

          applyState(true,
                     true);
          fileBinding.gestionSaisieCascade();

          // When NavigationState.bypass is false the labeled block is left, so only one case runs
          // before onLoaded.
          if (!bypass)
          {
            break deplacement;
          }
        }

        // At the end, records are removed without the flag given in the first case, the cursor is
        // placed from the opposite order, and applyState(false, false) reads backward, inserting
        // each record at the top.
        if (isAtEnd())
        {
          removeRecords(fileBinding.getNbEnregAffiche(),
                        false);

          source.positionner(currentField,
                             !ascending,
                             true,
                             24576);

          fileBinding.gestionSaisieCascade();

          applyState(false,
                     false);
          if (!bypass)
          {
            break deplacement;
          }
        }

        // Forward move: p_indice 2 and p_indiceNew 5 scroll by 3 lines.
        if (p_indice < p_indiceNew)
        {
          defilerAvant(p_indiceNew - p_indice);
          if (!bypass)
          {
            break deplacement;
          }

        }

        if (p_indice > p_indiceNew)
        {
          defilerArriere(p_indice - p_indiceNew);
        }
      }

      // Reached after whichever case ran, unless the early return above was taken.
      onLoaded();
    }
    finally
    {
      fileBinding.setSelectionParProgrammation(bSelectionParPrgramation);
    }
  }

  /**
   * Défile vers le précédent.
   * 
   */
  private void defilerAvant(final int p_nDecalageParProgramation)
  {
    final boolean bypass = NavigationState.bypass;
    // Défilement vers le haut
    int nPosition = p_nDecalageParProgramation * fileBinding.getNbMaxColonneVisible();

    // An empty list skips repositioning and only refills from the current cursor.
    if (!fileBinding.isVide())
    {
      int nPremierEnregVisible = getLastVisiblePosition();
      boolean bSeDeplace = false;
      if (nPremierEnregVisible >= 0)
      {
        bSeDeplace = source.positionnerSurId(nPremierEnregVisible, 2);
      }
      if (bSeDeplace)
      {
        // removeRecords' result adjusts how far to advance from the last visible record: with
        // nPosition 6 and a result of 6, nPosition becomes 1.
        nPosition -= removeRecords(nPosition, true) - 1;
        source.avancer(currentField, ascending, true, nPosition, 0);
        if (!bypass)
        {
          applyState(true, true);
          return;
        }

      }

      // Fallback when the last visible record can no longer be positioned on: clear everything,
      // restart from the first record, then skip to the first visible record index.
      removeRecords(fileBinding.getNbEnregAffiche(),
                    true);

      source.positionner(currentField,
                         ascending,
                         true,
                         16384);

      // Nothing to read at all, so the list is emptied and its offset reset before filling.
      if (source.isHorsFichier())
      {
        prepare();
        if (!bypass)
        {
          applyState(true, true);
          return;
        }
      }

      nPosition = getFirstVisibleRecord();
      if (nPosition > 0)
      {
        source.avancer(currentField, ascending, true, nPosition, 0);
      }
    }

    applyState(true, true);

  }

  /**
   * Défile vers le suivant.<br>
   * 
   * @param p_nDecalageParProgramation : Le nombre d'enregistrements à défiler
   */
  private void defilerArriere(final int p_nDecalageParProgramation)
  {
    // Défilement vers le bas
    int nPosition = p_nDecalageParProgramation * fileBinding.getNbMaxColonneVisible();
    // Number of displayed records to remove; it differs from the scroll distance only for
    // programmed selection.
    int nNbEnregASupprimer = nPosition;
    // Example: 2 lines of 3 columns give 6; with 4 visible rows the cap is 12, so 6 stays, and
    // column index 1 subtracts 3 - 1, leaving 4.
    if (isSelectionProgrammee())
    {
      // Limité au nombre d'enregistrements visibles, moins les éléments
      // manquants de la dernière ligne
      nNbEnregASupprimer = Math.min(nNbEnregASupprimer,
                                    getVisibleRowCount() * fileBinding.getNbMaxColonneVisible())
                           - (fileBinding.getNbMaxColonneVisible() - getColumnIndex());

    }
    if (!fileBinding.isVide())
    {
      int nPremierEnregVisible = getFirstVisiblePosition();
      boolean bSeDeplace = false;
      if (nPremierEnregVisible >= 0)
      {
        bSeDeplace = source.positionnerSurId(nPremierEnregVisible, 2);
      }
      // From the first visible record the cursor steps backward by nPosition, then
      // applyState(false, true) inserts records read in file order at positions 0, 1, 2 above the
      // remaining rows.
      if (bSeDeplace)
      {
        removeRecords(nNbEnregASupprimer, false);

        source.avancer(currentField, !ascending, true, nPosition, 0);
        if (!NavigationState.bypass)
        {
          applyState(false, true);
          return;
        }
      }

      // Same fallback as in defilerAvant: full reload from the start, skipping to the first
      // visible record.
      removeRecords(fileBinding.getNbEnregAffiche(),
                    true);

      source.positionner(currentField,
                         ascending,
                         true,
                         16384);

      nPosition = getFirstVisibleRecord();
      if (nPosition > 0)
      {
        source.avancer(currentField, ascending, true, nPosition, 0);
      }
      applyState(true, true);
    }
    else
    {
      applyState(false, true);
    }
  }

  /**
   * Positionne l'enregistrement courant de la liste à une position donnée.
   * 
   * @param p_nPosition :<br>
   *                L'index du premier enregistrement visible désiré
   * @return : boolean
   */
  public abstract boolean allerAPosition(int p_nPosition);

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean assignValue(WDObjet p_valeur)
  {
    // Needs a tertiary field and a bound source; otherwise nothing is assigned and false is
    // returned.
    if (tertiaryField != null && isLinked())
    {
      int nMem = source.memoriserPosition(tertiaryField);
      source.rechercher(tertiaryField,
                        p_valeur,
                        ascending,
                        true,
                        0);

      // The search ran on the tertiary field, so the current field's cursor is synchronised before
      // its index is computed.
      source.synchroniser(currentField);

      if (source.isTrouve())
      {
        // Reinitialisation is requested only when the search field differs from the display field;
        // the original cursor position is then restored.
        computeRecordIndex(currentField != tertiaryField, true);

        if (!NavigationState.bypass)
        {
          source.positionnerSurId(nMem, 0);
          return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int computeRecordIndex(boolean p_bOptions,
                                boolean p_bEnvoieMessageErreur)
  {
    final boolean bypass = NavigationState.bypass;
    // Computes the absolute index of the source's current record and redisplays the list around
    // it, returning that index, or -1 after listeAffiche(1) when no position is available.
    if (p_bOptions)
    {
      source.initialiser(currentField, 16384);
    }

    if (!source.isCurseurActif() && source.getCurseur() == null)
    {
      if (!source.positionner(currentField,
                              ascending,
                              true,
                              16384))
      {
        ((ChampListeFichier) fileBinding).listeAffiche(1);
        return -1;
      }
    }

    int nPosition = -1;

    try
    {
      nPosition = source.getInfo(currentField,
                                 1041);
    }
    catch (WDException e)
    {
      // Any other error propagates; for this single code with an active cursor the cursor is
      // repositioned and the information is read once more.
      if (!source.isCurseurActif()
          || WDException.getCode() != 70019)
      {
        throw e;
      }

      if (!source.positionner(currentField,
                              ascending,
                              true,
                              16384))
      {
        ((ChampListeFichier) fileBinding).listeAffiche(1);
        return -1;
      }

      nPosition = source.getInfo(currentField,
                                 1041);

      if (bypass)
      {
        throw e;
      }
    }

    // Calcul de l'ascenceur si descendant
    if (!ascending)
    {
      // In descending order the value is mirrored against 1000, so 250 becomes 750.
      nPosition = 1000 - nPosition;
    }

    // The value is rescaled against getOffset(): 250 with an offset of 400 gives 100, then 99 in
    // ascending order when NavigationState.bypass is false.
    if (nPosition > -1)
    {
      // Calcul remis a l'echelle : on a le nombre d'enregistrements
      // totaux
      nPosition = (nPosition * getOffset()) / 1000;

      if (ascending)
      {
        nPosition--;
        if (bypass)
        {
          ++nPosition;
        }

      }
      else
      {
        nPosition++;
      }

      boolean bNbEnregTrouve = false;
      // Below 1000 the estimate is replaced by an exact count of the records before the current
      // one, found by stepping backward to the end of the file and then returning to the memorised
      // position.
      if (nPosition < 1000)
      {
        // Comptage des enregistrements précédents en parcourant dans
        // l'ordre inverse
        int nMem = source.memoriserPosition(currentField);
        int nPositionInverse = 0;
        source.avancer(currentField,
                       !ascending,
                       true,
                       1L,
                       0);

        while (!source.isHorsFichier())
        {
          nPositionInverse++;

          source.avancer(currentField,
                         !ascending,
                         true,
                         1L,
                         0);
          if (bypass)
          {
            break;
          }

        }
        nPosition = nPositionInverse;
        source.positionnerSurId(nMem, 0);

        bNbEnregTrouve = true;
      }

      // Check pour prendre en compte la taille de la page
      if (nPosition + fileBinding.getNbEnregAffiche() > getCurrentOffset())
      {
        // La position est trop loin, on se positionne au
        // maximum

        // On compte depuis la fin sauf si la position est plus
        // pres du debut
        int nPositionFinFichier = getCurrentOffset() - 1;
        // At 1000 or more no exact count was made, so the distance to the last record is counted
        // forward from getCurrentOffset() - 1.
        if (nPosition >= 1000)
        {
          int nMem = source.memoriserPosition(currentField);
          do
          {
            source.avancer(currentField, ascending, true, 1L, 0);
            if (source.isHorsFichier())
            {
              break;
            }

            nPositionFinFichier--;
          }
          while (!bypass);

          source.positionnerSurId(nMem, 0);
          if (bypass)
          {
            nPositionFinFichier = nPosition;
          }

        }
        else
        {
          nPositionFinFichier = nPosition;
        }

        // When all records fit in the visible area, the list is simply reloaded from the first
        // record instead of jumping to the last page.
        if (getCurrentOffset() <= getLastVisibleIndex(true))
        {
          removeRecords(fileBinding.getNbEnregAffiche(),
                        true);
          source.positionner(currentField,
                             ascending,
                             true,
                             16384);
          if (source.isHorsFichier())
          {
            prepare();
            if (!bypass)
            {
              return nPositionFinFichier;
            }

          }
          applyState(true, true);
          if (!bypass)
          {
            return nPositionFinFichier;
          }

        }
        // Otherwise the subclass shows the last records and the call waits for the default delay.
        allerDernier(true);
        Temporisation.waitDefault();
        return nPositionFinFichier;
      }
      else
      {
        if (bNbEnregTrouve)
        {
          // Steps back over the records that would start the page mid-line: position 7 with 3
          // columns steps back 1.
          int nElemInconnu = nPosition
                             % fileBinding.getNbMaxColonneVisible();
          if (nElemInconnu > 0)
          {
            source.avancer(currentField, !ascending, true, nElemInconnu, 0);
          }

        }
        // The displayed page is rebuilt from the cursor before the first visible record index is
        // set.
        removeRecords(fileBinding.getNbEnregAffiche(),
                      true);
        applyState(true, true);
        setFirstVisibleRecord(nPosition, false);
        return nPosition;
      }

    }
    ((ChampListeFichier) fileBinding).listeAffiche(1);
    return -1;
  }

  /*
   * Positionner la couche logique sur une ligne donnée
   */
  public void positionnerElement(int p_nIndice)
  {
    final boolean bypass = NavigationState.bypass;

    // -1 means the list's current element; indices here are 1-based.
    if (p_nIndice == -1)
    {
      p_nIndice = ((ChampListeFichier) fileBinding).getIndiceElementCourant();
    }

    // Warning et message d'erreur
    int nNbLignes = getCurrentOffset();
    // Out-of-range values raise an error, with a different message when the list has no records.
    if (p_nIndice <= 0 || p_nIndice > nNbLignes)
    {
      if (nNbLignes == 0)
      {
        ErrorHandler.raise(WDMSG.getFormattedMessage(messages[0])
                           + "\n"
                           + WDMSG.formatMessage2(messages[2],
                                                  fileBinding.getNomChampLie(),
                                                  String.valueOf(p_nIndice)));
        if (!bypass)
        {
          return;
        }
      }
      ErrorHandler.raise(WDMSG.formatMessage4(messages[1],
                                              "" + p_nIndice,
                                              fileBinding.getNomChampLie(),
                                              "",
                                              String.valueOf(nNbLignes)));

      if (!bypass)
      {
        return;
      }

    }

    // selectRecord expects a 0-based index.
    p_nIndice--; // indices sont décalés de 1

    // Positionnement
    selectRecord(p_nIndice,
                 false,
                 true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void refreshView()
  {
    // Refresh always restarts reading from the first record in the current order.
    source.positionner(currentField,
                       ascending,
                       true,
                       16384);

    applyState(true, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyState(boolean p_bInit,
                            boolean p_bAvant)
  {
    final boolean bypass = NavigationState.bypass;

    if (!isLinked())
    {
      return;
    }

    if (source.isHorsFichier())
    {
      // rien trouvé
      reculerSelection(p_bInit);
      if (!bypass)
      {
        return;
      }

    }

    // p_bAvant false reads in the opposite order of the list.
    boolean bAscending = ascending;

    // Pas de respect de l'ordre
    if (!p_bAvant)
    {
      bAscending = !ascending;
    }

    // Remplissage de la liste
    int nNbEnregRestants = getLastVisibleIndex(isAtEnd());
    int i = 0;

    final int visibleRowCount = getVisibleRowCount();
    // Stops when one more row would exceed the visible rows, when the count from
    // getLastVisibleIndex is reached, or at the end of the file.
    while (fileBinding.getNbLigneAfficheApresAjout(1) <= visibleRowCount
           && i < nNbEnregRestants)
    {
      // The first record read is the one the cursor already stands on; the cursor advances only
      // for later records.
      if (i > 0)
      {
        source.avancer(currentField,
                       bAscending,
                       true,
                       1L,
                       0);
      }
      if (source.isHorsFichier())
      {
        break;
      }

      int nIddlg = source.memoriserPosition(currentField);
      int nPosition = 0;
      // Backward reads keep nPosition at 0, so each record goes to the top and the displayed order
      // stays that of the file.
      if (p_bAvant)
      {
        if (p_bInit)
        {
          // On est en remplissage initial
          // On effectue un ajout en bas
          nPosition = fileBinding.getNbEnregAffiche();
        }
        else
        {
          // On effectue un ajout au fur et a mesure (i)
          nPosition = i;
        }

        if (bypass)
        {
          nPosition = 0;
        }

      }
      addRecord(nPosition, nIddlg);
      i++;
      if (bypass)
      {
        break;
      }

    }
  }

  /**
   * Called by applyState when the cursor is outside the file; p_bImperatif selects refilling an
   * empty list from the end versus refilling backward from the first visible record.
   */
  protected void reculerSelection(boolean p_bImperatif)
  {
    boolean bSelectionParPrgramation = fileBinding.isSelectionParProgrammation();

    fileBinding.setSelectionParProgrammation(true);
    try
    {
      // An empty list is refilled with the last records: the cursor goes to the end, steps back
      // getNbEnregRestants records, then applyState reads forward.
      if (fileBinding.isVide() && p_bImperatif)
      {
        int nNbEnregRestants = getNbEnregRestants();
        source.positionner(currentField,
                           !ascending,
                           true,
                           16384);

        if (source.isHorsFichier())
        {
          // rien trouvé
          prepare();
          return;
        }

        if (nNbEnregRestants > 0)
        {
          source.avancer(currentField, !ascending, true, nNbEnregRestants, 0);

          if (source.isHorsFichier())
          {
            // rien trouvé
            prepare();
            return;
          }

        }

        applyState(true, true);
        if (!NavigationState.bypass)
        {
          return;
        }

      }

      // Reaching here with p_bImperatif true does nothing more.
      if (!p_bImperatif)
      {
        int nOffset = getFirstVisibleRecord() - 1;
        source.positionner(currentField,
                           ascending,
                           true,
                           16384);

        if (!source.isHorsFichier())
        {
          if (nOffset > 0)
          {
            source.avancer(currentField,
                           ascending,
                           true,
                           nOffset,
                           0);

          }
          applyState(false, false);
        }
        else
        {
          prepare();
        }
      }
    }
    finally
    {
      fileBinding.setSelectionParProgrammation(bSelectionParPrgramation);
    }
  }

  /**
   * Empties the displayed records and resets the offset.
   */
  @Override
  protected void prepare()
  {
    removeRecords(fileBinding.getNbEnregAffiche(),
                  true);
    offset = 0;
  }

  /**
   * The selection-by-programming flag is forced to true for the move and to false afterwards,
   * whatever its previous value.
   */
  @Override
  public void moveTo(int p_nIndiceDebut)
  {
    fileBinding.setSelectionParProgrammation(true);
    if (source != null && currentField != null)
    {
      updateOffset(true);
      if (p_nIndiceDebut >= 0)
      {
        removeRecords(fileBinding.getNbEnregAffiche(),
                      true);
        source.positionner(currentField,
                           ascending,
                           true,
                           16384);

        // Rounds down to the start of a line: index 10 with 3 columns becomes 9.
        p_nIndiceDebut -= p_nIndiceDebut
                          % fileBinding.getNbMaxColonneVisible();
        if (p_nIndiceDebut > 0)
        {
          source.avancer(currentField,
                         ascending,
                         true,
                         p_nIndiceDebut,
                         0);
        }

        // When the subclass did not move to the position, the list is filled here and onLoaded is
        // called.
        if (!allerAPosition(p_nIndiceDebut))
        {
          applyState(true, true);
          onLoaded();
        }

        onReset();
      }
    }

    fileBinding.setSelectionParProgrammation(false);
  }

  /*
   * Retourne la valeur affichée. Renvoie la valeur formatée a l'écran.
   */
  public String getValeurAffichee()
  {
    // Uses the current element's 1-based index, shifted to 0-based for getItemAt.
    return ((WDAbstractChampListe.WDItem) getItemAt(((ChampListeFichier) fileBinding).getIndiceElementCourant() - 1))._getValeurAffichee();
  }

  public String getValeurMemorisee()
  {
    return ((WDAbstractChampListe.WDItem) getItemAt(((ChampListeFichier) fileBinding).getIndiceElementCourant() - 1))._getValeurMemorisee();
  }

  /**
   * After a successful change, navigate("") is run when the binding's init code is executing;
   * bindFile and selectSecondField follow the same rule.
   */
  @Override
  public boolean selectField(String p_sNomChamp)
  {
    boolean ok = super.selectField(p_sNomChamp);
    if (ok == true && fileBinding.isExecCodeInit())
    {
      navigate("");
    }
    return ok;
  }

  @Override
  public boolean bindFile(String p_sNomFichier) throws WDException
  {
    boolean ok = super.bindFile(p_sNomFichier);
    if (ok == true && fileBinding.isExecCodeInit())
    {
      navigate("");
    }
    return ok;
  }

  @Override
  public boolean selectSecondField(String p_sNomChamp)
  {
    boolean ok = super.selectSecondField(p_sNomChamp);
    if (ok == true && fileBinding.isExecCodeInit())
    {
      navigate("");
    }
    return ok;
  }

  @Override
  public boolean setValue(WDObjet p_valeur,
                          boolean p_bAvecRafraichissement)
  {
    boolean bChanged = super.setValue(p_valeur, p_bAvecRafraichissement);
    if (bChanged)
    {
      navigate("");
    }
    return bChanged;
  }

  @Override
  public Object getItemAt(int p_nIndice)
  {
    // Reports an error but continues; the range check below then yields null.
    if (getCurrentOffset() == 0 || !isLinked())
    {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0])
                            + "\n"
                            + WDMSG.formatMessage2(messages[2],
                                                   fileBinding.getNomChampLie(),
                                                   String.valueOf(p_nIndice + 1)));
    }

    Object obj = null;

    if (p_nIndice >= 0 && p_nIndice < getCurrentOffset())
    {
      int nPremierEnregVisible = getFirstVisibleRecord();
      int nNbEnregLigne = fileBinding.getNbEnregAffiche();

      // Inside the displayed window the element is read directly, offset by the first visible
      // record.
      if (p_nIndice >= nPremierEnregVisible && p_nIndice < nPremierEnregVisible
                                                           + nNbEnregLigne)
      {
        obj = fileBinding.getElement(p_nIndice - nPremierEnregVisible);
      }
      else
      {
        // On se repositionne depuis le premier enregistrement
        source.positionner(currentField, ascending, true, 16384);

        // Outside the window the cursor walks from the first record to the index and builds the
        // element; the cursor is left there.
        if (p_nIndice > 0)
        {
          source.avancer(currentField, ascending, true, p_nIndice, 0);
        }

        if (!source.isHorsFichier())
        {
          obj = createElement(p_nIndice);
        }
      }
    }

    if (obj == null)
    {
      WDAPIJava.reportError(WDMSG.formatMessage2(messages[3],
                                                 String.valueOf(p_nIndice + 1),
                                                 fileBinding.getNomChampLie()));
    }

    return obj;
  }

  /**
   * Retourne l'indice de l'enregistrement correspondant à une valeur recherchée.<br>
   * 
   * @param p_col
   * @param p_txt
   * @param p_bDebuteAvec
   * @param p_nNext
   * @return
   */
  @Override
  public int findRecord(ColumnDescription p_col, String p_txt, boolean p_bDebuteAvec, int p_nNext)
  {
    // Returns a 1-based index of the match, or -1 when unbound, with no field, an unknown file or
    // no match.
    if (!isLinked()) return -1;

    ColumnDescription col = p_col;
    if (col == null)
    {
      col = currentField;
    }

    if (col == null) return -1;

    int airODBC = 0;
    // The option value depends only on whether the search must match the start of the text.
    if (p_bDebuteAvec == false)
    {
      airODBC = 4096;
    }

    if (source.getFichier(col.getNomFichier()) == null) return -1;

    int nMem = source.memoriserPosition(col);

    source.rechercher(col,
                      new WDChaine(p_txt),
                      ascending,
                      true,
                      airODBC);

    // p_nNext 3 advances twice past the first match.
    while (p_nNext > 1 && source.isTrouve())
    {
      source.avancer(col,
                     ascending,
                     true,
                     1L,
                     0);
      p_nNext--;
      if (NavigationState.bypass) break;
    }

    source.synchroniser(col);
    int nRowId = -1;
    if (source.isTrouve())
    {
      // computeRecordIndex also redisplays the list around the found record; its 0-based result is
      // made 1-based.
      nRowId = computeRecordIndex(col != currentField, false);
      if (nRowId >= 0) nRowId++;
    }

    // Restores the cursor position saved before the search.
    if (nMem != -1)
    {
      source.positionnerSurId(nMem, 0);
    }

    return nRowId;
  }

  // Definition des messages d'erreurs
  private static String[] messages = new String[] {
      decodeXorString(toXorChars("")), decodeXorString(toXorChars("")),
      decodeXorString(toXorChars("")), decodeXorString(toXorChars("")) };

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0] ^= 0x10;
    }
    return chars;
  }

  private static String decodeXorString(char[] p_chars)
  {
    // Mutates the array passed in: each char is XORed with a key chosen by its index modulo 5.
    char[] decoded = p_chars;
    int n = decoded.length;
    for (int i = 0; i < n; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 0x47;
          break;
        case 1:
          key = 0x34;
          break;
        case 2:
          key = 0x0b;
          break;
        case 3:
          key = 0x0f;
          break;
        default:
          key = 0x10;
          break;
      }
      decoded[i] = (char) (decoded[i] ^ key);
    }
    return new String(decoded).intern();
  }
}
