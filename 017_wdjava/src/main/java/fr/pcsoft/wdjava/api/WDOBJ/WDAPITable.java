/*
 * Exposes table, looper and tree-table operations as static calls on UI objects. Each call that
 * does work first obtains a WDContexte from ContexteFactory, using an entry of the shared string
 * array as the context key. It then resolves its argument through WDObjetLocator into a WDTable,
 * WDTableZR, WDColonne or WDTableHierarchique, and delegates to it. Its finally block calls
 * finExecFoncWL, so the context is closed even when resolution or the delegate throws. Most worker
 * methods are static synchronized, so they share one class-wide lock. Shorter overloads only fill
 * in default arguments and forward to a worker.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDExecutionException;
import fr.pcsoft.wdjava.framework.ihm.WDColonne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.WDTableZR;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPITable
{
  /**
   * Built once when the class loads by passing each literal through toXorChars and then
   * decryptToString, giving 43 entries. Methods read them by fixed index, mainly as the key given
   * to ContexteFactory.getContexte, and a few as message keys for WDMSG.formatMessage or as an
   * accepted parameter value. Changing an entry's position breaks every caller that uses that
   * index.
   */
  private static String[] encryptedStrings = new String[] {
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars("")), decryptToString(toXorChars("")),
      decryptToString(toXorChars(""))
  };

  /**
   * Forwards with an empty column name, so the delegate receives no named column.
   */
  public static WDBooleen tableAjoute(WDObjet pWDObjet)
  {
    return tableAjoute(pWDObjet, "");
  }

  /**
   * Holds the class lock for the whole call, so it cannot interleave with any other synchronized
   * method of this class.
   */
  public static synchronized WDBooleen tableAjoute(WDObjet pWDObjet, String nomColonne)
  {
    // The context is opened before the try, so finExecFoncWL only runs once getContexte has
    // returned a context.
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[6]);
    try
    {
      // verifTableOuZR accepts either a table or a looper, and the delegate's WDBooleen is
      // returned unchanged.
      return WDObjetLocator
          .verifTableOuZR(pWDObjet)._tableAjoute(nomColonne);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * An empty array means no column names are passed to the line-adding delegate.
   */
  public static WDEntier tableAjouteLigne(WDObjet pWDObjet)
  {
    return tableAjouteLigne(pWDObjet, new Object[] {});
  }

  /**
   * Same open-delegate-close sequence as tableAjoute; the WDEntier built by _tableAjouteLigne is
   * returned as is.
   */
  public static synchronized WDEntier tableAjouteLigne(WDObjet pWDObjet, Object[] nomColonnes)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[27]);
    try
    {
      return WDObjetLocator.verifTableOuZR(pWDObjet)._tableAjouteLigne(nomColonnes);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Defaults to showing all matches (true) and to the first occurrence (1).
   */
  public static WDEntier tableCherche(WDObjet pWDObjet, String chaineRecherchee)
  {
    return tableCherche(pWDObjet, chaineRecherchee, true, 1);
  }

  /**
   * Keeps the caller's display flag and searches for occurrence 1.
   */
  public static WDEntier tableCherche(WDObjet pWDObjet, String chaineRecherchee, boolean isToutAfficher)
  {
    return tableCherche(pWDObjet, chaineRecherchee, isToutAfficher, 1);
  }

  /**
   * Only accepts a column, since verifColonne resolves the argument. The owning table is marked as
   * being selected by program while the search runs.
   */
  public static synchronized WDEntier tableCherche(WDObjet pWDObjet,
                                                   String chaineRecherchee,
                                                   boolean isToutAfficher,
                                                   int indiceOccurrence)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[15]);
    // Starts as null so the finally block can tell whether the lookup succeeded before it touches
    // the table.
    WDColonne colonne = null;
    try
    {
      colonne = WDObjetLocator.verifColonne(pWDObjet);

      // Pour éviter de lancer les traitements liés aux évènements de sélection
      colonne.getTable().setSelectionParProgrammation(true);
      // The int returned by chercherElement is wrapped unchanged in a WDEntier.
      return new WDEntier(colonne.chercherElement(chaineRecherchee,
                                                 isToutAfficher,
                                                 indiceOccurrence));
    }
    finally
    {
      // If verifColonne threw, the flag was never set, so there is nothing to reset and the
      // context is still closed.
      if (colonne != null)
      {
        colonne.getTable().setSelectionParProgrammation(false);
      }

      contexte.finExecFoncWL();
    }
  }

  /**
   * Returns the list built by getListeColonneTriees as a single WDChaine.
   */
  public static synchronized WDChaine tableColonnesTriees(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[38]);
    try
    {
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      return new WDChaine(table.getListeColonneTriees());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Moves a named column to a new display position. As in tableCherche, the selection-by-program
   * flag is raised around the move and lowered in finally, but only if the table was resolved.
   */
  public static synchronized void tableDeplaceColonne(WDObjet pWDObjet,
                                                      String nomDeColonne,
                                                      int indiceOrdreDestination)
  {

    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[34]);
    WDTable table = null;
    try
    {
      table = WDObjetLocator.verifTable(pWDObjet);

      // Pour éviter de lancer les traitements liés aux évènements de sélection
      table.setSelectionParProgrammation(true);

      table.deplacerColonne(nomDeColonne, indiceOrdreDestination);
    }
    finally
    {
      if (table != null)
      {
        table.setSelectionParProgrammation(false);
      }
      contexte.finExecFoncWL();
    }
  }

  /**
   * Converts a display position into a column name through getNomColonne.
   */
  public static synchronized WDChaine tableEnumereColonne(WDObjet pWDObjet, int indiceOrdre)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[39]);
    try
    {
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      return new WDChaine(table.getNomColonne(indiceOrdre));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes both the column name and optImport through to getIndiceColonne and returns the
   * resulting index.
   */
  public static synchronized WDEntier tableIndiceColonne(WDObjet pWDObjet, String nomDeColonne, int optImport)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[19]);
    try
    {
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      return new WDEntier(table.getIndiceColonne(nomDeColonne, optImport));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Inserts a list of values at the given position of a table or looper, and returns the
   * delegate's success flag.
   */
  public static synchronized WDBooleen tableInsere(WDObjet pWDObjet,
                                                   String pListeValeurs,
                                                   int position)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[35]);
    try
    {
      return WDObjetLocator
          .verifTableOuZR(pWDObjet)._tableInsere(pListeValeurs, position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Inserts at position 1.
   */
  public static WDBooleen tableInsere(WDObjet pWDObjet, String pListeValeurs)
  {
    return tableInsere(pWDObjet, pListeValeurs, 1);
  }

  /**
   * Inserts an empty value list at position 1.
   */
  public static WDBooleen tableInsere(WDObjet pWDObjet)
  {
    return tableInsere(pWDObjet, "", 1);
  }

  /**
   * Same pattern as tableAjouteLigne, but at a given position, and nothing is returned.
   */
  public static synchronized void tableInsereLigne(WDObjet pWDObjet,
                                                   int position,
                                                   Object[] nomColonnes)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[37]);
    try
    {
      WDObjetLocator
          .verifTableOuZR(pWDObjet)._tableInsereLigne(position, nomColonnes);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes no column names.
   */
  public static void tableInsereLigne(WDObjet pWDObjet, int position)
  {
    tableInsereLigne(pWDObjet, position, new Object[] {});
  }

  /**
   * Uses -1 as the position and no column names; the delegate decides what -1 means.
   */
  public static void tableInsereLigne(WDObjet pWDObjet)
  {
    tableInsereLigne(pWDObjet, -1, new Object[] {});
  }

  /**
   * Picks the target from the runtime type. A column is cast directly and only its element at
   * position is changed, with selection events muted. Any other object goes through verifTableOuZR
   * and changes a whole line.
   */
  public static synchronized void tableModifie(WDObjet pWDObjet,
                                               String pValeurs,
                                               int position)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[28]);
    WDColonne colonne = null;
    try
    {
      // isColonne is tested first so that a column is never handed to verifTableOuZR.
      if (pWDObjet.isColonne()) {
        colonne = (WDColonne) pWDObjet;
        // Pour éviter de lancer les traitements liés aux évènements de sélection
        colonne.getTable().setSelectionParProgrammation(true);
        colonne.modifierElement(pValeurs, position);
      }
      else {
        WDObjetLocator
            .verifTableOuZR(pWDObjet)._tableModifie(pValeurs, position);
      }
    }
    finally
    {
      // Only the column branch raised the flag, so only that branch lowers it.
      if (colonne != null) {
        colonne.getTable().setSelectionParProgrammation(false);
      }

      contexte.finExecFoncWL();
    }
  }

  /**
   * Uses -1 as the position; the delegate decides what -1 means.
   */
  public static void tableModifie(WDObjet pWDObjet, String pValeurs)
  {
    tableModifie(pWDObjet, pValeurs, -1);
  }

  /**
   * Table or looper version of tableModifie that names the columns to change.
   */
  public static synchronized void tableModifieLigne(WDObjet pWDObjet,
                                                    int position,
                                                    Object[] nomColonnes)
  {

    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[30]);
    try
    {
      WDObjetLocator
          .verifTableOuZR(pWDObjet)._tableModifieLigne(position, nomColonnes);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes no column names.
   */
  public static void tableModifieLigne(WDObjet pWDObjet, int position)
  {
    tableModifieLigne(pWDObjet, position, new Object[] {});
  }

  /**
   * Setter form: moves the displayed position of a table or looper.
   */
  public static synchronized void tablePosition(WDObjet pWDObjet, int positionZR)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[5]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tablePosition(positionZR);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Getter form. It uses the same context key (index 5) as the setter, but it is not synchronized,
   * so it does not wait for the class lock.
   */
  public static WDEntier tablePosition(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[5]);
    try
    {
      WDTableZR tableZR = WDObjetLocator.verifTableOuZR(pWDObjet);
      return new WDEntier(tableZR._tablePosition());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Reports whether the component returned by table.getTable() is currently editing a cell.
   */
  public static synchronized WDBooleen tableSaisieEnCours(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[2]);
    try
    {
      // verifTable is used here rather than verifTableOuZR, so a looper is not accepted.
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      return new WDBooleen(table.getTable().isEditing());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Selection query with an index; the delegate's int result is wrapped as WDEntier.
   */
  public static synchronized WDEntier tableSelect(WDObjet pWDObjet, int pIndice)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[11]);
    try
    {
      WDTableZR tableZR = WDObjetLocator.verifTableOuZR(pWDObjet);
      return new WDEntier(tableZR._tableSelect(pIndice));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Selection query without an index. It shares context key 11 with the indexed overload.
   */
  public static synchronized WDEntier tableSelect(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[11]);
    try
    {
      WDTableZR tableZR = WDObjetLocator.verifTableOuZR(pWDObjet);
      return new WDEntier(tableZR._tableSelect());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Removes the given range of indices from the selection.
   */
  public static synchronized void tableSelectMoins(WDObjet pWDObjet, int[] plageIndice)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[3]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSelectMoins(plageIndice);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * No-range form of tableSelectMoins, with the same context key.
   */
  public static synchronized void tableSelectMoins(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[3]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSelectMoins();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Returns the delegate's WDEntier directly, without wrapping it.
   */
  public static synchronized WDEntier tableSelectOccurrence(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[18]);
    try
    {
      return WDObjetLocator.verifTableOuZR(pWDObjet)._tableSelectOccurrence();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Adds the given range of indices to the selection.
   */
  public static synchronized void tableSelectPlus(WDObjet pWDObjet, int[] plageIndice)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[8]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSelectPlus(plageIndice);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * No-range form of tableSelectPlus, with the same context key.
   */
  public static synchronized void tableSelectPlus(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[8]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSelectPlus();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Deletes the line at the given position in a table or looper.
   */
  public static synchronized void tableSupprime(WDObjet pWDObjet, int position)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[10]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSupprime(position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }

  /**
   * Passes -1 as the position; the delegate decides what -1 means.
   */
  public static void tableSupprime(WDObjet pWDObjet)
  {
    tableSupprime(pWDObjet, -1);
  }

  /**
   * Deletes every line through _tableSupprimeTout.
   */
  public static synchronized void tableSupprimeTout(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[33]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableSupprimeTout();
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }

  /**
   * Column-only operation: it resolves a column and asks it to show its search zone.
   */
  public static synchronized void tableSaisieLoupe(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[4]);
    try
    {
      WDColonne colonne = WDObjetLocator.verifColonne(pWDObjet);
      colonne.afficherZoneRecherche();
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }

  /**
   * Forwards the position to _tableOccurrence and returns its WDEntier unchanged.
   */
  public static synchronized WDEntier tableOccurrence(WDObjet pWDObjet, int position)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[29]);
    try
    {
      return WDObjetLocator.verifTableOuZR(pWDObjet)._tableOccurrence(position);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Uses 1 as the default position.
   */
  public static WDEntier tableOccurrence(WDObjet pWDObjet)
  {
    return tableOccurrence(pWDObjet, 1);
  }

  /**
   * Only plain tables are accepted; the adjustment parameter string is handed to ajusterColonnes.
   */
  public static synchronized void tableAjuste(WDObjet pWDObjet,
                                              String pParametreAjustement)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[20]);
    try
    {
      WDObjetLocator.verifTable(pWDObjet).ajusterColonnes(pParametreAjustement);
    }
    finally
    {
      contexte.finExecFoncWL();
    }

  }

  /**
   * Refreshes the display of a table or looper. A numeric value goes to the int overload of
   * _tableAffiche. When WDAPIFenetre.compatMode is 0 the method stops there; otherwise it falls
   * through and also calls the string overload with the value's string form. A non-numeric value
   * only reaches the string overload.
   */
  public static synchronized void tableAffiche(WDObjet pWDObjet, WDObjet pValeur)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[42]);
    try
    {
      WDTableZR tableZR = WDObjetLocator.verifTableOuZR(pWDObjet);
      if (pValeur.isNumerique())
      {
        tableZR._tableAffiche(pValeur.getInt());
        if (WDAPIFenetre.compatMode == 0)
        {
          return;
        }
      }
      tableZR._tableAffiche(pValeur.getString());
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes an empty WDChaine as the display argument.
   */
  public static void tableAffiche(WDObjet pWDObjet)
  {
    tableAffiche(pWDObjet, new WDChaine(""));
  }

  /**
   * Delegates saving of the current line to _tableEnregistre on a table or looper.
   */
  public static synchronized void tableEnregistre(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[21]);
    try
    {
      WDObjetLocator.verifTableOuZR(pWDObjet)._tableEnregistre();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Sort by an array of column specifications. A one-entry array is first compared with marker
   * strings that select special sorts. In the general case WDTable.extraireIndiceColonne turns the
   * entries into signed column indices for trierTable.
   */
  public static synchronized WDBooleen tableTrie(WDObjet pWDObjet,
                                                 String[] tabDescendant)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[7]);
    try
    {
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      if (tabDescendant.length == 1)
      {
        // When this marker matches, the table is sorted on its first visible column, ascending.
        if (tabDescendant[0].equals(""))
        {
          return new WDBooleen(table.trierPremiereColonneVisible(true));
        }
        else if (tabDescendant[0].equals(""))
        {
          return new WDBooleen(table.annulerTri());
        }
      }
      // This general path is reached whenever the array has more or fewer than one entry, or no
      // marker matched.
      int[] tabIndice = WDTable.extraireIndiceColonne(tabDescendant);
      return new WDBooleen(table.trierTable(tabIndice));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Alternate name for tableTrie with the same arguments.
   */
  public static WDBooleen tableTri(WDObjet pWDObjet, String[] tabDescendant)
  {
    return tableTrie(pWDObjet, tabDescendant);
  }

  /**
   * When the target is a string, leading prefix characters are stripped from it first. The first
   * prefix found also switches the order to descending. The cleaned name is then used to find the
   * table. pDescendant then decides between cancelling the sort, sorting the first visible column,
   * or delegating to the array form.
   */
  public static synchronized WDBooleen tableTrie(WDObjet pWDObjet, WDObjet pDescendant)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[7]);
    try
    {
      WDTable table;
      boolean isAscendant = true;
      if (pWDObjet.isChaine())
      {
        String s = pWDObjet.getString();

        // This labelled block lets the first prefix branch skip the second check. Under compatMode
        // 0 at most one leading character is removed; otherwise a second one may be stripped too.
        prefixe:
        {
          if (s.startsWith("")) {
            s = s.substring(1, s.length());
            isAscendant = false;
            if (WDAPIFenetre.compatMode == 0) {
              break prefixe;
            }
          }
          if (s.startsWith(""))
          {
            s = s.substring(1, s.length());
          }
        }

        // The stripped name is written back into the caller's object before the lookup. The caller
        // therefore sees the changed value afterwards.
        pWDObjet.setValeur(s);
        table = WDObjetLocator.verifTable(pWDObjet);

      }
      else
      {
        table = WDObjetLocator.verifTable(pWDObjet);

      }

      // A boolean false cancels the sort. True sorts the first visible column, in the direction
      // taken from the prefix.
      if (pDescendant.isBooleen())
      {
        if (!pDescendant.getBoolean())
        {
          return new WDBooleen(table.annulerTri());
        }
        else
        {
          return new WDBooleen(table.trierPremiereColonneVisible(isAscendant));
        }
      }
      else
      {
        // Any other value becomes a one-entry array for the String[] overload. That overload
        // re-enters the class lock and opens and closes its own context inside this one.
        final String str = pDescendant.getString();
        return tableTrie(table, new String[] { str });
      }
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  public static WDBooleen tableTri(WDObjet pWDObjet, WDObjet pDescendant)
  {
    return tableTrie(pWDObjet, pDescendant);
  }

  /**
   * Sort by tab-separated column names, each optionally prefixed by '-' (descending) or '+'
   * (ascending). A table object is sorted directly on its first visible column. A single name that
   * matches a table sorts that table. Otherwise every name must resolve to a column, and the table
   * comes from the first column.
   */
  public static synchronized WDBooleen tableTrie(WDObjet plisteColonne)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[7]);
    try
    {
      WDTable table = null;
      if (plisteColonne.isTable())
      {
        WDTable wdtable = (WDTable) plisteColonne;
        return new WDBooleen(wdtable.trierPremiereColonneVisible(true));
      }
      boolean isAscendant = true;

      // split drops trailing empty strings. For example, "\t\t" gives length 0 and returns false,
      // while "" gives one empty entry.
      final String[] listeTabColonne = plisteColonne.getString().split("\t");
      if (listeTabColonne.length == 0)
      {
        return new WDBooleen(false);
      }
      // un seul élément : il peut s'agir du nom d'une table
      else if (listeTabColonne.length == 1)
      {
        String nomColonne = listeTabColonne[0];
        if (nomColonne.length() > 0)
        {
          char at0 = nomColonne.charAt(0);

          // Est-ce qu'il y a une marque de sens du tri ?
          if ((at0 == '-') || (at0 == '+'))
          {
            // oui
            nomColonne = nomColonne.substring(1, nomColonne.length());
          }
          // Only a leading '-' makes the order descending; '+' or no sign keeps it ascending. An
          // empty name leaves isAscendant unchanged.
          isAscendant = at0 != '-';
        }
        // on cherche une table avec le nom indiqué
        table = (WDTable)WDObjetLocator.rechercherTable(nomColonne);
        if (table != null)
        {
          return new WDBooleen(table.trierPremiereColonneVisible(isAscendant));
        }
      }
      // One slot per entry. Slots not reached because of the compatMode break stay 0.
      int[] tabIndice = new int[listeTabColonne.length];

      for (int i = 0; i < listeTabColonne.length; i++)
      {
        String nomColonne = listeTabColonne[i];
        if (nomColonne.length() > 0)
        {
          char at0 = nomColonne.charAt(0);

          // Est-ce qu'il y a une marque de sens du tri ?
          if ((at0 == '-') || (at0 == '+'))
          {
            // oui
            nomColonne = nomColonne.substring(1, nomColonne.length());
          }
          // isAscendant is not reset at the start of each entry. An empty name therefore inherits
          // the direction of the entry before it.
          isAscendant = at0 != '-';
        }

        WDColonne colonne = WDObjetLocator.verifColonne(new WDChaine(nomColonne));
        if (table == null) {
          // All columns are assumed to belong to the table of the first one; later columns do not
          // change the target.
          table = colonne.getTable();
        }
        // The creation index is shifted by one so that the first column still carries a sign. For
        // example, "-Nom" with creation index 0 gives 1, which becomes -1; without the shift it
        // would be 0, with no direction.
        tabIndice[i] = (colonne.getIndiceCreation() + 1);
        if (!isAscendant) {
          tabIndice[i] *= -1;
        }
        // Under a non-zero compatMode only the first listed column is used as a sort key.
        if (WDAPIFenetre.compatMode != 0)
          break;
      }
      return new WDBooleen(table.trierTable(tabIndice));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Alternate name for the single-argument tableTrie.
   */
  public static WDBooleen tableTri(WDObjet pWDObjet)
  {
    return tableTrie(pWDObjet);
  }

  /**
   * Tree-table only: adds a child node with the given text and optional data columns, and returns
   * the int from ajouterFils.
   */
  public static synchronized WDEntier tableAjouteFils(WDObjet pWDObjet,
                                                      WDObjet texteNoeud,
                                                      Object[] tabNomColPourDonnees)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[24]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      return new WDEntier(hierarchique.ajouterFils(texteNoeud, tabNomColPourDonnees));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Adds the child with no data column names.
   */
  public static WDEntier tableAjouteFils(WDObjet pWDObjet, WDObjet texteNoeud)
  {
    return tableAjouteFils(pWDObjet, texteNoeud, new Object[] {});
  }

  /**
   * Searches a column's values below a given node. The argument order is rearranged for
   * chercherElementFils, with the node moved first.
   */
  public static synchronized WDEntier tableChercheFils(WDObjet pWDObjetColonne,
                                                       String chaineRechercher,
                                                       boolean isToutAfficher,
                                                       WDObjet pWDObjetNoeud,
                                                       int indiceOccurrence)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[1]);
    try
    {
      WDColonne colonne = WDObjetLocator.verifColonne(pWDObjetColonne);

      return new WDEntier(colonne.chercherElementFils(pWDObjetNoeud,
                                                      chaineRechercher,
                                                      isToutAfficher,
                                                      indiceOccurrence));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Searches for occurrence 1 below the given node.
   */
  public static WDEntier tableChercheFils(WDObjet pWDObjetColonne,
                                          String chaineRechercher,
                                          boolean isToutAfficher,
                                          WDObjet pWDObjetNoeud)
  {
    return tableChercheFils(pWDObjetColonne,
                            chaineRechercher,
                            isToutAfficher,
                            pWDObjetNoeud, 1);
  }

  /**
   * Passes WDObjet.NULL as the node and looks for occurrence 1.
   */
  public static WDEntier tableChercheFils(WDObjet pWDObjetColonne,
                                          String chaineRechercher,
                                          boolean isToutAfficher)
  {
    return tableChercheFils(pWDObjetColonne,
                            chaineRechercher,
                            isToutAfficher,
                            WDObjet.NULL, 1);
  }

  /**
   * Defaults: show all matches, node WDObjet.NULL, occurrence 1.
   */
  public static WDEntier tableChercheFils(WDObjet pWDObjetColonne, String chaineRechercher)
  {
    return tableChercheFils(pWDObjetColonne, chaineRechercher, true,
                            WDObjet.NULL, 1);
  }

  /**
   * Expands the given node of a tree table through deroulerNoeud.
   */
  public static synchronized void tableDeroule(WDObjet pWDObjet, WDObjet pWDObjetNoeud)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[41]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      hierarchique.deroulerNoeud(pWDObjetNoeud);

    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes a Java null node to deroulerNoeud, which is different from the WDObjet.NULL used by
   * tableChercheFils.
   */
  public static void tableDeroule(WDObjet pWDObjet)
  {
    tableDeroule(pWDObjet, null);
  }

  /**
   * Collapses the given node of a tree table.
   */
  public static synchronized void tableEnroule(WDObjet pWDObjet, WDObjet pWDObjetNoeud)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[40]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      hierarchique.enroulerNoeud(pWDObjetNoeud);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes a Java null node to enroulerNoeud.
   */
  public static void tableEnroule(WDObjet pWDObjet)
  {
    tableEnroule(pWDObjet, null);
  }

  /**
   * Collapses every node through enroulerTout.
   */
  public static synchronized void tableEnrouleTout(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[26]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      hierarchique.enroulerTout();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Expands every node through deroulerTout.
   */
  public static synchronized void tableDerouleTout(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[31]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      hierarchique.deroulerTout();
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Returns the node state reported by getEtatNoeud as a WDEntier.
   */
  public static synchronized WDEntier tableEtatElement(WDObjet pWDObjet, WDObjet pWDObject)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[25]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      return new WDEntier(hierarchique.getEtatNoeud(pWDObject));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Inserts a child at a position. insererFils takes the position last, after the data column
   * names, unlike this method's signature.
   */
  public static synchronized WDEntier tableInsereFils(WDObjet pWDObjet,
                                                      WDObjet pTexteNoeud,
                                                      int positionInsert,
                                                      Object[] tabNomColPourDonnees)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[32]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      return new WDEntier(hierarchique.insererFils(pTexteNoeud,
                                                   tabNomColPourDonnees,
                                                   positionInsert));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Inserts the child with no data column names.
   */
  public static WDEntier tableInsereFils(WDObjet pWDObjet, WDObjet pTexteNoeud, int positionInsert)
  {
    return tableInsereFils(pWDObjet, pTexteNoeud, positionInsert,
                                           new Object[] {});
  }

  /**
   * Iterates over the children of a parent node. pDeuxiemeParam is checked before getFilsSuivant
   * is called.
   */
  public static synchronized WDEntier tableRecupereFils(WDObjet pWDObjet,
                                                        WDObjet noeudParent,
                                                        String pDeuxiemeParam)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[12]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      // The value is accepted only if it equals one of two allowed strings, compared
      // case-insensitively. Anything else is reported through GestionErreur with message key 13
      // and the rejected value.
      if ((!pDeuxiemeParam.equalsIgnoreCase("")) && (!pDeuxiemeParam.equalsIgnoreCase(encryptedStrings[14])))
      {        
        GestionErreur.signalerErreur(WDMSG.formatMessage(encryptedStrings[13],
                                                         pDeuxiemeParam));
      }

      return new WDEntier(hierarchique.getFilsSuivant(noeudParent,
                                                      pDeuxiemeParam));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Returns the parent of the given node as reported by getNoeudParent.
   */
  public static synchronized WDEntier tableRecupereParent(WDObjet pWDObjet, WDObjet pWDObject)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[0]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      return new WDEntier(hierarchique.getNoeudParent(pWDObject));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Passes a Java null node to getNoeudParent.
   */
  public static WDEntier tableRecupereParent(WDObjet pWDObjet)
  {
    return tableRecupereParent(pWDObjet, null);
  }

  /**
   * Removes the given child node through supprimerFils.
   */
  public static synchronized void tableSupprimeFils(WDObjet pWDObjet, WDObjet pWDObject)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[22]);
    try
    {
      WDTableHierarchique tableHierarchique = WDObjetLocator
          .verifTableHierarchique(pWDObjet);
      tableHierarchique.supprimerFils(pWDObject);
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Sorts the children of noeudParent using the signed column indices produced by
   * WDTable.extraireIndiceColonne.
   */
  public static synchronized WDBooleen tableTrieFils(WDObjet pWDObjet,
                                                     WDObjet noeudParent,
                                                     String[] tabColonne)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[9]);
    try
    {
      WDTableHierarchique tableHierarchique = WDObjetLocator
          .verifTableHierarchique(pWDObjet);
      return new WDBooleen(tableHierarchique.trierFils(noeudParent,
                                                       WDTable.extraireIndiceColonne(tabColonne)));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * A boolean true sorts the children of texteNoeud on the first visible columns, ascending. False
   * cancels the sort and always returns true, whatever annulerTri did. Any other value is wrapped
   * in a one-entry array and passed to the String[] overload, which re-enters the lock and opens
   * its own context.
   */
  public static synchronized WDBooleen tableTrieFils(WDObjet pWDObjet,
                                                     WDObjet texteNoeud,
                                                     WDObjet plisteColonne)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[9]);
    try
    {

      if (plisteColonne.isBooleen())
      {
        WDTableHierarchique tableHierarchique = WDObjetLocator
            .verifTableHierarchique(pWDObjet);
        if (plisteColonne.getBoolean())
        {
          return new WDBooleen(tableHierarchique.trierFilsSurPremiereColonnesVisibles(texteNoeud,
                                                                                      true));
        }
        else
        {
          tableHierarchique.annulerTri();
          return new WDBooleen(true);
        }
      }
      else
      {
        final String str = plisteColonne.getString();
        return tableTrieFils(pWDObjet, texteNoeud, new String[] { str });
      }
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Tree-table version of the single-argument tableTrie, limited to children of texteNoeud. A
   * string is parsed like that method's tab-separated list with '+'/'-' prefixes. Any other object
   * is taken as the tree table itself and sorted ascending on its first visible columns.
   */
  public static synchronized WDBooleen tableTrieFils(WDObjet plisteColonne,
                                                     WDObjet texteNoeud)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[9]);
    try
    {
      WDTableHierarchique tableHierarchique = null;
      boolean isAscendant = true;
      if (plisteColonne.isChaine())
      {
        final String[] listeTabColonne = plisteColonne.getString().split("\t");
        if (listeTabColonne.length == 0)
        {
          return new WDBooleen(false);
        }
        else if (listeTabColonne.length == 1)
        {
          String nomColonne = listeTabColonne[0];
          if (nomColonne.length() > 0)
          {
            char at0 = nomColonne.charAt(0);

            // Est-ce qu'il y a une marque de sens du tri ?
            if ((at0 == '-') || (at0 == '+'))
            {
              // oui
              nomColonne = nomColonne.substring(1, nomColonne.length());
            }
            isAscendant = at0 != '-';
          }
          // The lone entry is first looked up as a tree-table name. On a match, that tree's
          // children are sorted directly.
          tableHierarchique = (WDTableHierarchique)WDObjetLocator.rechercherTableHierarchique(nomColonne);
          if (tableHierarchique != null)
          {
            return new WDBooleen(tableHierarchique
                .trierFilsSurPremiereColonnesVisibles(texteNoeud,
                                                      isAscendant));
          }
        }
        int[] tabIndice = new int[listeTabColonne.length];

        for (int i = 0; i < listeTabColonne.length; i++)
        {
          String nomColonne = listeTabColonne[i];
          if (nomColonne.length() > 0)
          {
            char at0 = nomColonne.charAt(0);

            // Est-ce qu'il y a une marque de sens du tri ?
            if ((at0 == '-') || (at0 == '+'))
            {
              // oui
              nomColonne = nomColonne.substring(1, nomColonne.length());
            }
            // isAscendant carries over from the previous entry when a name is empty, as in
            // tableTrie.
            isAscendant = at0 != '-';
          }

          WDColonne colonne = WDObjetLocator.verifColonne(new WDChaine(
              nomColonne));

          // The target tree is taken from the first column only, and checked once at that point.
          if (tableHierarchique == null)
          {
            tableHierarchique = (WDTableHierarchique) colonne.getTable();
            // When the column's table does not report itself hierarchical, an error is signalled
            // with message key 23, the table name and the text that ValueConverter gives for code
            // 1017.
            if (!tableHierarchique.isTableHierarchique())
            {
              final String nomTable = tableHierarchique._getNom();
              final String libCode = ValueConverter.messageForCode(1017);
              GestionErreur
                  .signalerErreur(WDMSG
                      .formatMessage(encryptedStrings[23],
                                     nomTable,
                                     libCode));
            }
          }
          // Same encoding as tableTrie. For example, creation index 2 in descending order gives
          // -3, so the first column (index 0) can still be given a sign.
          tabIndice[i] = (colonne.getIndiceCreation() + 1);
          if (!isAscendant)
          {
            tabIndice[i] *= -1;
          }
          // Under a non-zero compatMode the first column alone drives the sort, and the other
          // slots stay 0.
          if (WDAPIFenetre.compatMode != 0)
            break;
        }
        return new WDBooleen(tableHierarchique
            .trierFils(texteNoeud, tabIndice));
      }
      else
      {
        tableHierarchique = WDObjetLocator
            .verifTableHierarchique(plisteColonne);
        return new WDBooleen(tableHierarchique
            .trierFilsSurPremiereColonnesVisibles(texteNoeud, true));
      }
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Returns the node type reported by getTypeNoeud as a WDEntier.
   */
  public static synchronized WDEntier tableTypeElement(WDObjet pWDObjet, WDObjet pWDObject)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[36]);
    try
    {
      WDTableHierarchique hierarchique = WDObjetLocator.verifTableHierarchique(pWDObjet);
      return new WDEntier(hierarchique.getTypeNoeud(pWDObject));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Moves a line to another table or looper at a destination index. A WDExecutionException is not
   * propagated: it is reported through GestionErreur with the current context, and -1 is returned.
   * The context is still closed in finally.
   */
  public static synchronized WDEntier tableDeplaceLigne(WDObjet pWDObjet,
                                                        int indiceLigne,
                                                        WDObjet pWDObjetDestination,
                                                        int indiceLigneDestination)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[17]);
    try
    {
      return WDObjetLocator
          .verifTableOuZR(pWDObjet)._tableDeplaceLigne(indiceLigne,
                                                       pWDObjetDestination,
                                                       indiceLigneDestination);
    }
    catch (WDExecutionException e)
    {
      GestionErreur.signalerErreur(contexte, e.getMessage());
      return new WDEntier(-1);

    }
    finally
    {
      contexte.finExecFoncWL();
    }
  }

  /**
   * Uses 0 as the destination line index. The call re-enters the class lock in the four-argument
   * overload.
   */
  public static synchronized WDEntier tableDeplaceLigne(WDObjet pWDObjet,
                                                        int indiceLigne,
                                                        WDObjet pWDObjetDestination)
  {
    return tableDeplaceLigne(pWDObjet, indiceLigne, pWDObjetDestination, 0);
  }

  /**
   * Not synchronized. It returns the index of the column being edited, from
   * getIndiceColonneEditee(true), for plain tables only.
   */
  public static WDEntier colonneEnCours(WDObjet pWDObjet)
  {
    WDContexte contexte = ContexteFactory.getContexte(encryptedStrings[16]);
    try {
      WDTable table = WDObjetLocator.verifTable(pWDObjet);
      return new WDEntier(table.getIndiceColonneEditee(true));
    }
    finally {
      contexte.finExecFoncWL();
    }
  }
  
  
  /**
   * Copies the string into a new char array. For input shorter than two characters, its first char
   * is first XORed with 0x13. The result goes on to decryptToString.
   */
  private static char[] toXorChars(String str) {
    char [] ch = str.toCharArray() ;
    if(ch.length < 2) {
      ch[0] ^=0x13 ;
    }
    return ch ;
  }
  
  /**
   * Works on the given array in place. It XORs each char with a key that repeats every five
   * positions, then returns the result interned, so equal results share one String instance.
   */
  private static String decryptToString(char[] toXorChars) {
    char [] buf = toXorChars ;
    char c ;
    for(int i=0,len=buf.length; i<len; i++) {
      switch (i%5) {
      case 0: c=57; break ;
      case 1: c=48; break ;
      case 2: c=103; break ;
      case 3: c=109; break ;
      default: c=19 ;
      }
      buf[i] ^= c ;
    }
    return new String(buf).intern() ;
  }
}
