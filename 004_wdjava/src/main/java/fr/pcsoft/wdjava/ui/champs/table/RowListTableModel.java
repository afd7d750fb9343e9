package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Classe nous permettant d'utiliser les tables avec colonnes trié
 */
public class RowListTableModel extends BaseTableModel
{
  /**
   * Liste des ligne de la table
   */
  private ArrayList rows = new ArrayList();

  public RowListTableModel(WDTable table)
  {
    super(table);
  }

  @Override
  public void dispose()
  {
    super.dispose();
    if (rows != null)
    {
      for (Iterator iterator = rows.iterator(); iterator.hasNext(); )
      {
        TableRow ligne = (TableRow) iterator.next();
        if (ligne != null)
        {
          ligne.release();
        }
      }
      rows.clear();
      rows = null;
    }
  }

  /**
   * Methode retournant le nombre de ligne de la table
   *
   * @param acceptNull
   *          valeur booleen non utilisée ici.
   * @return retourner le nombre(int) de ligne de la table, 0 si la liste a été
   *         libérée
   */
  @Override
  public int getRowCount(boolean acceptNull)
  {
    return rows != null?rows.size():0;
  }

  /**
   * Methode Permettant de supprimer une ligne<br>
   *
   * @param r
   *          indice(int) de la ligne à supprimer
   */
  @Override
  protected void removeRow(int r)
  {
    rows.remove(r);
    fireTableRowsDeleted(r,r);
  }

  /**
   * Fonction retournant la ligne à l'indice r<br>
   *
   * @param r
   *          indice (int) de la ligne voulu
   * @param acceptNull
   *          valeur booleen non utilisée ici.
   *
   * @return la ligne à l'indice r
   */
  @Override
  protected TableRow getRow(int r, boolean acceptNull)
  {
    return ((TableRow) rows.get(r));
  }

  /**
   * Methode remplaçant l'ancienne ligne à l'indice i par la nouvelle ligne
   *
   * @param i
   *          indice(int) de l'ancienne ligne
   * @param row
   *          nouvelle ligne
   */
  @Override
  protected void setRow(int i, TableRow row)
  {
    rows.set(i,row);
  }

  /**
   * Methode insérant une ligne à l'indice r
   *
   * @param r
   *          indice(int) spécifiant à quelle endroit insérer la ligne
   * @param row
   *          nouvelle ligne à insérer dans la table
   */
  @Override
  protected void insertRow(int r , TableRow row)
  {
    rows.add(r,row);
    try{
      fireTableRowsInserted(r,r);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      DebugAssert.logError(logTags[1],e);
    }
  }

  /**
   * Methode ajoutant une ligne dans la table à la fin de la liste
   *
   * @param row
   *          nouvelle ligne à inserer dans la table
   */
  @Override
  protected void addRow(TableRow row)
  {
    rows.add(row);
    int r = rows.size() -1 ;

    try{
      fireTableRowsInserted(r,r);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      DebugAssert.logError(logTags[0],e);
    }
  }

  /**
   * Methode supprimant toutes les donnée de la table
   */
  @Override
  public void clear()
  {
    colonneActive = 0;
    int count=rows.size();

    try{
      rows.clear();
      if(count >0)
      fireTableRowsDeleted(0,count - 1);
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      throw e;
    }
  }

  /**
   * Methode d'une table trié et d'un ensemble de critére de tri colonnaire afin
   * de trier les lignes de la table
   * @param sortKeys
   *          un tableau d'entier (int) définissant l'ensemble des colonnes
   *          devant servir de critère de tri colonnaire
   */
  @Override
  protected void sortRows(int[] sortKeys)
  {
    Collections.sort(rows,new RowComparator(this, sortKeys));
  }
  
  
  /**
   * Petite routine permettant d'embrouiller les chaines Unicode dans le fichier binaire
   */
  private static char[] toXorChars(String s)
  {
    char[] ca = s.toCharArray();
    if (ca.length < 2)
    {
      ca[0] ^= 'O';
    }
    return ca;
  }
  private static String xorDecode(char[] ca)
  {
    for (int i = 0, n = ca.length; i < n; ++i)
    {
      ca[i] ^= "T\u00120^O"    .charAt(i % 5);
    }
    return new String(ca).intern();
  }
  private final static String[] logTags = {
    xorDecode(toXorChars("")),
    xorDecode(toXorChars(""))
  };

}
