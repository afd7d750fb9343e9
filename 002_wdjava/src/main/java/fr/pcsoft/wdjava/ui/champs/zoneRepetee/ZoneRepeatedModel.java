package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Classe ZoneRepeatedModel.<br>
 */
public abstract class ZoneRepeatedModel
    implements RepeteeControl
{
  public static final int BUFFER_SIZE = 4096;

  /**
   * Compteur interne de lignes.
   */
  private int hiddenCount = 0;


  /**
   * Retourne le compteur interne de lignes.
   * @return le compteur interne de lignes.
   */
  public int getSelectedIndex()
  {
    return hiddenCount;
  }

  /**
   * Retourne le nombre d'éléments au-delà du compteur (jamais négatif).
   * @return le nombre d'éléments au-delà du compteur.
   */
  public int getRowCount()
  {
    return Math.max(0,getSize()-getSelectedIndex());
  }

  /**
   * Ajoute un élément à la fin du modèle.<br>
   * @param p_item l'élément à ajouter.
   * @param p_inserer si false le compteur est toujours incrémenté, sinon seulement s'il reste des
   *          éléments au-delà du compteur.
   */
  public void setItemEditing(RowItem p_item,boolean p_inserer)
  {
    if (!p_inserer)
    {
      hiddenCount++;
    }
    else if (getRowCount() > 0)
    {
      hiddenCount++;
    }
    addItem(p_item);
  }

  /**
   * Insère un élément à la position donnée.<br>
   * @param p_item l'élément à ajouter.
   * @param p_position position à utiliser.
   * @param p_insert si false le compteur est toujours incrémenté, sinon seulement s'il reste des
   *          éléments au-delà du compteur.
   */
  public void setItemAt(RowItem p_item,int p_position,boolean p_insert)
  {
    if (!p_insert)
    {
      hiddenCount++;
    }
    else if (getRowCount() > 0)
    {
      hiddenCount++;
    }
    insertItem(p_item,p_position);
  }

  /**
   * Trie les éléments selon les indices donnés.<br>
   * @param p_indices tableau contenant la liste des indices des lignes.
   */
  public boolean selectIndices(int[] p_indices)
  {
    final RowComparator rowComparator = new RowComparator(this,p_indices);
    sortItems(rowComparator);
    return true;
  }
 

  /**
   * Réinitialise le compteur interne.
   */
  public void reset()
  {
    hiddenCount = 0;
  }

  /**
   * Supprime l'élément à la position donnée.<br>
   * @param p_ligne la ligne à supprimer (0<->...).
   * @param p_entier si false, la ligne n'est supprimée que si elle est avant le compteur, qui est
   *          alors décrémenté.
   */
  public void setRowSelected(int p_ligne,boolean p_entier)
  {
    if (!p_entier)
    {
      if (p_ligne >= getSelectedIndex())
      {
        return;
      }
      hiddenCount = Math.max(0,hiddenCount-1);
    }
    removeItem(p_ligne);
  }

  /**
   * Échange les éléments aux deux positions données.
   * @param p_premier première position.
   * @param p_deuxieme deuxième position.
   */
  public void setSelectionRange(int p_premier,int p_deuxieme)
  {
    if (p_premier == p_deuxieme)
    {
      return;
    }
    RowItem item1 = (RowItem)getItem(p_premier);
    RowItem item2 = (RowItem)getItem(p_deuxieme);
    if (p_deuxieme > p_premier)
    {
      setItem(item1,p_deuxieme,true);
      setItem(item2,p_premier,true);
    }
    else
    {
      setItem(item2,p_premier,true);
      setItem(item1,p_deuxieme,true);
    }
  }

  /**
   * Deplace un élément.<br>
   * @param p_source la position de l'élément à déplacer.
   * @param p_destination la position de destination.
   */
  public void moveSelection(int p_source,int p_destination)
  {
    RowItem item = (RowItem)getItem(p_source);
    if (p_source < p_destination)
    {
      setItemAt(item,p_destination + 1,false);
      setRowSelected(p_source,false);
    }
    else
    {
      setRowSelected(p_source,false);
      setItemAt(item,p_destination,false);
    }
  }

  /**
   * Recherche, sans tenir compte de la casse, une cellule commençant par un préfixe donné parmi les
   * éléments, à partir de la position de début jusqu'au dernier élément.
   * @param p_indice l'indice de la valeur à comparer dans chaque élément.
   * @param p_prefix le préfixe recherché.
   * @param p_toutevaleur indique qu'il faut rechercher la cellule contenant toute la valeur
   *          (égalité) (équivalent à startsWith si false)
   * @param p_debut la position de début.
   * @return la ligne où se trouve l'élément correspondant au préfixe ou -1 si l'élément n'est pas
   *         trouvé.
   */
  public int findRow(int p_indice,String p_prefix,boolean p_toutevaleur,int p_debut)
  {
    int startIndex = Math.max(0,p_debut);
    int max = getSize();
    p_prefix = p_prefix.toLowerCase();
    for (int i = startIndex; i < max; i++)
    {
      RowItem rowItem = (RowItem)getItem(i);
      if (rowItem != null)
      {
        WDObjet ic = rowItem.getValue(p_indice);
        if (ic != null)
        {
          String vlc = ic.getString().toLowerCase();
          if (p_toutevaleur)
          {
            if (vlc.equals(p_prefix))
            {
              return i;
            }
          }
          else if (vlc.startsWith(p_prefix))
          {
            return i;
          }
        }
      }
    }
    return -1;
  }
}
