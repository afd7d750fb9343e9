package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.table.HeaderRenderer;
import fr.pcsoft.wdjava.ui.champs.table.editor.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.editor.CheckBoxCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.renderer.CheckBoxCellRenderer;

import java.awt.Font;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Classe représentant une colonne case à cocher d'une table.
 */
public class WDColonneInterrupteur extends WDColonne implements InterfaceColonneInterrupteur
{
  private ItemListener ecouteurItem;
  CheckBoxCellEditor editeur;
  private CheckBoxCellRenderer renderer;

  @Override
  public void release()
  {
    super.release();
    ecouteurItem= null;
    editeur= null;
    renderer= null;
  }

  @Override
  public void initialiserObjet()
  {
    colonne= getCompTable().getColumnModel().getColumn(indiceColonne);
    editeur= new CheckBoxCellEditor(table, this);
    rendererEntete= new HeaderRenderer(table, this, table.isTitreColonneMultligne());
    rendererEntete.setStyleFond(table.getBorderHeaderColonne(), table.getCouleurFondTitreColonne(), table.getCouleurDegradeTitreColonne());
    rendererEntete.setAvecIconeTri(table.isAvecIconeTri());
    colonne.setHeaderRenderer(rendererEntete);
    rendererEntete.setStyleTitre(table.getPoliceTitreColonne(), table.getCouleurTitreColonne(), table.getAlignementTitreColonne());
    renderer= new CheckBoxCellRenderer(table, this);
    table.installerRenderer(this, renderer);
    table.installerEditeur(this, editeur);
  }

  @Override
  public CellEditorBase getCellEditor()
  {
    return editeur;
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

  @Override
  public void activerEcouteurModification()
  {
    if (ecouteurItem == null)
    {
      ecouteurItem= new EcouteurInterrupteur(this);
      ((JCheckBox) editeur.getComponent()).addItemListener(ecouteurItem);
    }
  }

  @Override
  public void setCadrageVertical(int cadrage)
  {
    switch (cadrage)
    {
      case 0:
        // Aligné en haut
        renderer.setTop();
        editeur.alignTop();
        cadrageVertical= cadrage;
        break;
      case 1:
        // Aligné au centre
        renderer.setVerticalCenter();
        editeur.alignMiddle();
        cadrageVertical= cadrage;
        break;
      default:
        // Aligné en bas
        renderer.setBottom();
        editeur.alignBottom();
        cadrageVertical= 2;
        break;
    }
    table.repeindreChamp();
  }

  @Override
  public void setCadrageHorizontal(int cadrage)
  {
    switch (cadrage)
    {
      case 1:
        // Aligné au centre
        renderer.setHorizontalCenter();
        editeur.alignCenter();
        cadrageHorizontal= cadrage;
        break;
      case 2:
        // Aligné à droite
        renderer.setRight();
        editeur.alignRight();
        cadrageHorizontal= cadrage;
        break;
      default:
        // Aligné à gauche
        renderer.setLeft();
        editeur.alignLeft();
        cadrageHorizontal= 0;
        break;
    }
    table.repeindreChamp();
  }
  
  /**
   * Positionne la police de la colonne.
   * @param f La police à associer
   */
  @Override
  protected void setPoliceColonne(Font f)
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
  
  @Override
  public boolean isValeurVide(String v)
  { return v.equals("0");}
}
