/*
 * Abstract text column that, on initialisation, installs a HeaderRenderer styled from the table's
 * header settings. It leaves the input options to subclasses: mandatory entry, password, automatic
 * end or erase, null on empty, scrolling and ellipsis.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.HeaderRenderer;

public abstract class WDColonneTexte
    extends WDColonne
{

  @Override
  public void initialiserObjet()
  {
    // columnIndex must be a valid index in the Swing column model, otherwise getColumn throws.
    // tableColumn has to be set here, before the header renderer is attached to it.
    tableColumn = getCompTable().getColumnModel().getColumn(columnIndex);
    headerRenderer = new HeaderRenderer(table,this,table.isTitreColonneMultligne());
    headerRenderer.setBackgroundStyle(table.getBorderHeaderColonne(),table.getCouleurFondTitreColonne(),table.getCouleurDegradeTitreColonne());
    headerRenderer.setSortIconEnabled(table.isAvecIconeTri());
    tableColumn.setHeaderRenderer(headerRenderer);
    headerRenderer.setTitleStyle(table.getPoliceTitreColonne(),table.getCouleurTitreColonne(),table.getAlignementTitreColonne());
  }

  @Override
  protected abstract void setSaisieObligatoire(boolean p_isMandatory);

  protected abstract void setFinSaisieAutomatique(boolean p_fin);

  public abstract void setEffacementAutomatique(boolean p_effacement);

  @Override
  public void setMotDePasse(WDObjet p_motDePasse)
  {
    // p_motDePasse must not be null; its getBoolean value is forwarded to the boolean overload.
    setMotDePasse(p_motDePasse.getBoolean());
  }

  public abstract void setMotDePasse(boolean p_motDePasse);

  protected abstract void setNullSiVide(boolean p_nullOnEmpty);

  protected abstract void setDefilementHorizontal(boolean p_defilement);

  protected abstract void setDefilementVertical(boolean p_defilement);

  @Override
  public abstract void setEllipse(int p_ellipse);

}
