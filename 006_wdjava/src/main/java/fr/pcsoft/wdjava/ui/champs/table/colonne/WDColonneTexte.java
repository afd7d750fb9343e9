/*
 * Provides the shared base for text table columns. It installs a styled header renderer from the
 * table's settings and declares the text-input options that each subclass must apply to its own
 * editor.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.TableHeaderRenderer;

/**
 * Classe de base de la colonne de table de type texte.
 */
public abstract class WDColonneTexte extends WDColonne
{
  @Override
  public void initialiserObjet()
  {
    // Looks up the Swing TableColumn by columnIndex, then builds the header renderer from the
    // table's multiline-title flag, header border, background and gradient colours and sort-icon
    // flag. The font style is applied after the renderer is installed on the column.
    tableColumn=getCompTable().getColumnModel().getColumn(columnIndex);
    headerRenderer=new TableHeaderRenderer(table,this,table.isTitreColonneMultligne());
    headerRenderer.setStyleFond(table.getBorderHeaderColonne(),table.getCouleurFondTitreColonne(),table.getCouleurDegradeTitreColonne());
    headerRenderer.setAvecIconeTri(table.isAvecIconeTri());
    tableColumn.setHeaderRenderer(headerRenderer);
    headerRenderer.setStylePolice(table.getPoliceTitreColonne(),table.getCouleurTitreColonne(),table.getAlignementTitreColonne());
  }  

  @Override
  protected abstract void setSaisieObligatoire(boolean p_bValue);

  protected abstract void setFinSaisieAutomatique(boolean p_bValue);  

  public abstract void setEffacementAutomatique(boolean p_bValue);
  
  @Override
  public void setMotDePasse(WDObjet p_attr)
  {
    // The WDObjet attribute is converted to a boolean and passed to the abstract overload.
    setMotDePasse(p_attr.getBoolean());
  }

  public abstract void setMotDePasse(boolean p_bValue);

  protected abstract void setNullSiVide (boolean p_bValue);

  protected abstract void setDefilementHorizontal (boolean p_bValue);

  protected abstract void setDefilementVertical (boolean p_bValue);
  
  @Override
  public abstract void setEllipse(int p_status);
}
