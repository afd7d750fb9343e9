package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.HeaderCellRenderer;

public abstract class WDColonneTexte extends WDColonne
{
    
  @Override
  public void initialiserObjet()
  {    
    // The Swing column at index indice must exist in the column model before this runs, since the
    // header renderer is attached to it.
    colonneTable = getCompTable().getColumnModel().getColumn(indice);

    headerRenderer = new HeaderCellRenderer(contexte,this,contexte.isTitreColonneMultligne());
    headerRenderer.setBackgroundStyle(contexte.getBorderHeaderColonne(),contexte.getCouleurFondTitreColonne(),contexte.getCouleurDegradeTitreColonne());
    headerRenderer.setTriableIconEnabled(contexte.isAvecIconeTri());
    colonneTable.setHeaderRenderer(headerRenderer);
    
    // The text style is applied after the renderer is installed on the column, so it acts on the
    // renderer the header actually uses.
    headerRenderer.setTextStyle(contexte.getPoliceTitreColonne(),contexte.getCouleurTitreColonne(),contexte.getAlignementTitreColonne());
  }
  
  @Override
  protected abstract void setSaisieObligatoire(boolean obligatoire);

  protected abstract void setFinSaisieAutomatique(boolean finSaisieAutomatique);
  
  /**
   * Spécifie si l'élément doit être vidé après validation de la saisie ou non.
   */
  public abstract void setEffacementAutomatique(boolean effacementAutomatique);
  
  @Override
  public void setMotDePasse(WDObjet p_wdMotPasse)
  {
    // Converts the language value to a boolean and hands it to the subclass overload.
    setMotDePasse(p_wdMotPasse.getBoolean());
  }
  
  /**
   * Spécifie si l'élément doit être affiché en mot de passe ou non.
   */
  public abstract void setMotDePasse(boolean motPasse);
  
  /**
   * Spécifie si l'élément doit considérer la chaîne nulle comme vide ou non.
   */
  protected abstract void setNullSiVide(boolean nullSiVide);

  /**
   * Spécifie si le défilement horizontal est autorisé ou non pendant la saisie d'un élément.
   */
  protected abstract void setDefilementHorizontal(boolean defilHori);

  /**
   * Spécifie si le défilement vertical est autorisé ou non pendant la saisie d'un élément.
   */
  protected abstract void setDefilementVertical(boolean defilementVertical);
  
  @Override
  public abstract void setEllipse(int p_iTypeEllipse);
}
