/*
 * Abstract text table column. initialiserObjet only builds, attaches and styles the column's
 * header renderer; cell rendering and editing are left to subclasses. Subclasses must also
 * implement the text-entry settings declared here: required entry, automatic end of entry,
 * automatic clearing, password mode, null when empty, scrolling and ellipsis.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.HeaderRenderer;

/**
 * Classe représentant une colonne texte d'une table.
 */
public abstract class WDColonneTexte extends WDColonne
{
  @Override
  public void initialiserObjet()
  {
    colonne= getCompTable().getColumnModel().getColumn(indiceColonne);
    rendererEntete= new HeaderRenderer(table, this, table.isTitreColonneMultligne());
    rendererEntete.setStyleFond(table.getBorderHeaderColonne(), table.getCouleurFondTitreColonne(), table.getCouleurDegradeTitreColonne());
    rendererEntete.setAvecIconeTri(table.isAvecIconeTri());
    colonne.setHeaderRenderer(rendererEntete);
    rendererEntete.setStyleTitre(table.getPoliceTitreColonne(), table.getCouleurTitreColonne(), table.getAlignementTitreColonne());
  }

  @Override
  protected abstract void setSaisieObligatoire(boolean b);

  protected abstract void setFinSaisieAutomatique(boolean b);

  public abstract void setEffacementAutomatique(boolean b);

  @Override
  public void setMotDePasse(WDObjet bMDP)
  {
    // The generic value is converted to a boolean and passed to the abstract overload that
    // subclasses implement.
    setMotDePasse(bMDP.getBoolean());
  }

  public abstract void setMotDePasse(boolean bMDP);

  protected abstract void setNullSiVide(boolean b);

  protected abstract void setDefilementHorizontal(boolean b);
 
  protected abstract void setDefilementVertical(boolean b);

  @Override
  public abstract void setEllipse(int i);
}
