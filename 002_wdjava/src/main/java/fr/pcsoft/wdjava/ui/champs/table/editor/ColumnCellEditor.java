package fr.pcsoft.wdjava.ui.champs.table.editor;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Classe de base de tous les éditeurs de cellule pour une colonne du composant {@link WDTable}.<br>
 */
public abstract class ColumnCellEditor
    extends AbstractCellEditor
    implements TableCellEditor,
               ComponentSource
{

  /**
   * La table contenant la colonne.
   */
  protected WDTable table;

  /**
   * La colonne gérée par l'éditeur.
   */
  protected WDColonne column;

  /**
   * Construit l'éditeur de cellule pour la colonne donnée.<br>
   * @param p_table la table contenant la colonne.
   * @param p_colonne la colonne cible.
   */
  public ColumnCellEditor(WDTable p_table, WDColonne p_colonne)
  {
    table = p_table;
    column = p_colonne;
  }

  /**
   * Libère les références à la table et à la colonne.<br>
   */
  public void release()
  {
    table = null;
    column = null;
  }

  /**
   * Permet de récupérer la table contenant la colonne.
   * @return la table.
   */
  public final WDTable getTable()
  {
    return table;
  }

  /**
   * Permet de récupérer la colonne gérée par l'éditeur.
   * @return la colonne.
   */
  public final WDColonne getColumn()
  {
    return column;
  }

  /**
   * Permet de récupérer le composant d'édition pour la cellule en cours d'édition.
   * @return le composant d'édition.
   */
  public abstract JComponent getEditorComponent();

  /**
   * Permet de récupérer la couleur de fond à associer au composant d'édition.
   * @return la couleur de fond.
   */
  public abstract Color getBackgroundColor();

  /**
   * Permet de préparer l'éditeur à éditer la cellule associée.<br>
   * @param p_value la valeur de la cellule.
   * @param p_ligne la ligne de la cellule dans la table.
   * @param p_colonne la colonne de la cellule dans la table.
   * @param p_selection indique si la cellule est sélectionnée dans la table.
   */
  public abstract void prepareEditor(Object p_value, int p_ligne, int p_colonne, boolean p_selection);

  /**
   * Implémentation de l'interface {@link TableCellEditor#getTableCellEditorComponent(JTable, Object, boolean, int, int)}.<br>
   * Délègue le travail de préparation de la cellule à la méthode
   * {@link ColumnCellEditor#prepareEditor(Object, int, int, boolean)}.
   */
  @Override
  public Component getTableCellEditorComponent(JTable p_table, Object p_value, boolean p_selection, int p_ligne, int p_colonne)
  {
    prepareEditor(p_value,p_ligne,p_colonne,p_selection);
    return getEditorComponent();
  }

  public void requestEditorFocus()
  {
    getComponent().grabFocus();
  }
  /**
   * Permet de récupérer l'instance du champ de saisie associé à la colonne de la table.
   * @return le champ de saisie associé à la colonne de la table.
   */
  public abstract <T extends ChampNavigable> T getChampOfType(Class<T> p_classe);

}
