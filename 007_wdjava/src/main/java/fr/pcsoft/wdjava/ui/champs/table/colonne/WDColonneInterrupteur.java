package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.table.HeaderCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.b.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CheckBoxCellRenderer;

import java.awt.Font;
import java.awt.event.ItemListener;

/**
 * Classe représentant une colonne case à cocher d'une table (affichée, sans saisie dans la table).
 */
public class WDColonneInterrupteur extends WDColonne
{
  private ItemListener ecouteurItem;
  private CheckBoxCellRenderer renderer;

  @Override
  public void release()
  {
    super.release();
    ecouteurItem= null;
    renderer= null;
  }

  @Override
  public void initialiserObjet()
  {
    colonneTable= getCompTable().getColumnModel().getColumn(indice);
    headerRenderer= new HeaderCellRenderer(contexte, this, contexte.isTitreColonneMultligne());
    headerRenderer.setBackgroundStyle(contexte.getBorderHeaderColonne(), contexte.getCouleurFondTitreColonne(), contexte.getCouleurDegradeTitreColonne());
    headerRenderer.setTriableIconEnabled(contexte.isAvecIconeTri());
    colonneTable.setHeaderRenderer(headerRenderer);
    headerRenderer.setTextStyle(contexte.getPoliceTitreColonne(), contexte.getCouleurTitreColonne(), contexte.getAlignementTitreColonne());
    renderer= new CheckBoxCellRenderer(contexte, this);
    contexte.installerRenderer(this, renderer);
  }

  @Override
  public CellEditorBase getCellEditor()
  {
    return null;
  }

  @Override
  public BaseCellRenderer getCellRenderer()
  {
    return renderer;
  }

  public ChampBase getChamp()
  {
    return null;
  }

  // Les réglages de saisie de texte sont sans objet sur une case à cocher.
  protected void setSaisieObligatoire(boolean b) {}
  protected void setFinSaisieAutomatique(boolean b) {}
  protected void setNullSiVide(boolean b) {}
  protected void setDefilementHorizontal(boolean b) {}
  protected void setDefilementVertical(boolean b) {}
  protected void setModeAscenseur(int horizontal, int vertical) {}
  public void setEffacementAutomatique(boolean b) {}
  public void setCurseur(int position) {}
  public WDEntier getCurseur() { return new WDEntier(0); }
  public void setFinCurseur(int position) {}
  public WDEntier getFinCurseur() { return new WDEntier(0); }
  public void setTaille(int taille) {}
  public WDEntier getTaille() { return new WDEntier(0); }
  public void setMasqueAffichage(WDObjet masque) {}
  public WDObjet getMasqueAffichage() { return new fr.pcsoft.wdjava.core.types.WDChaine(""); }

  @Override
  public void activerEcouteurModification()
  {
    // Sans saisie dans la table, la case ne change pas.
  }

  @Override
  public void setCadrageVertical(int cadrage)
  {
    switch (cadrage)
    {
      case 0:
        // Aligné en haut
        renderer.setTop();
        cadrageVertical= cadrage;
        break;
      case 1:
        // Aligné au centre
        renderer.setVerticalCenter();
        cadrageVertical= cadrage;
        break;
      default:
        // Aligné en bas
        renderer.setBottom();
        cadrageVertical= 2;
        break;
    }
    contexte.repeindreChamp();
  }

  @Override
  public void setCadrageHorizontal(int cadrage)
  {
    switch (cadrage)
    {
      case 1:
        // Aligné au centre
        renderer.setHorizontalCenter();
        cadrageHorizontal= cadrage;
        break;
      case 2:
        // Aligné à droite
        renderer.setRight();
        cadrageHorizontal= cadrage;
        break;
      default:
        // Aligné à gauche
        renderer.setLeft();
        cadrageHorizontal= 0;
        break;
    }
    contexte.repeindreChamp();
  }
  
  /**
   * Positionne la police de la colonne.
   * @param f La police à associer
   */
  @Override
  public void setPoliceColonne(Font f)
  {
    // Rien à faire sur une colonne de case à cocher
  }

  /**
   * Détermine si la recherche est disponible sur la colonne.
   * @param b ignoré
   */
  @Override
  public void setAvecRecherche(boolean b)
  {
    // La recherche n'est pas disponible sur une colonne de case à cocher
    b= false;
    super.setAvecRecherche(b);
  }
  
  public boolean isValeurVide(String v)
  { return v.equals("0");}
}
