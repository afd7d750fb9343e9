/*
 * Multi-line text column. initialiserObjet builds a MultiLineCellEditor and a
 * MultiLineCellRenderer, takes a multi-line entry field out of each, and installs both in the
 * table context. Most setters forward to the editing field. Setters that change how cells look
 * (alignment, size, masks, input type) are also copied to the rendering field, so edited and
 * non-edited rows match. calculerHauteurLigne gives the row height from the rendered cell's
 * preferred size. Before initialiserObjet and after release both fields are null, so the
 * forwarding setters would throw if called then.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.ui.champs.table.b.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.b.MultiLineCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.renderer.MultiLineCellRenderer;

public class WDColonneTexteMultiLigne extends WDColonneTexte implements ColonneMultiligne
{
  /**
   * Champ de saisie pour l'affichage en edition
   */
  private WDChampSaisieMultiLigne champSaisieEditeur;
  /**
   * Champ de saisie pour l'affichage lignes non editees
   */
  private WDChampSaisieMultiLigne champSaisieRendu;
  
  private MultiLineCellEditor cellEditor;
  private MultiLineCellRenderer cellRenderer;
  
	@Override
	public void initialiserObjet()
	{
		// Must run first: the superclass assigns colonneTable and the header renderer that the
		// rest of this column relies on.
		super.initialiserObjet();		
		setMultiligne(true);

		cellEditor = new MultiLineCellEditor(contexte,this);
		// The editing field is fetched from the editor by its class; every edit-only setter below
		// dereferences it without a null check.
		champSaisieEditeur = cellEditor.getEditorOfType(WDChampSaisieMultiLigne.class);
		
    cellRenderer = new MultiLineCellRenderer(contexte,this);
    champSaisieRendu = cellRenderer.getChamp(WDChampSaisieMultiLigne.class);
    
    contexte.installerRenderer(this,cellRenderer);
    contexte.installerEditeur(this,cellEditor);
		// Marks the context as holding at least one multi-line column.
		contexte.setAvecColonneMultiligne(true);
	}
	
	@Override
	public void release()
	{
	  // The superclass is released first, then each helper is released and nulled; the null checks
	  // skip helpers that were never created or were already released.
	  super.release();
	  champSaisieEditeur = null;
	  champSaisieRendu = null;
	  if(cellEditor!=null)
	  {
	    cellEditor.release();
	    cellEditor = null;
	  }
    if(cellRenderer!=null)
    {
      cellRenderer.release();
      cellRenderer = null;
    }
	}
  
  @Override
  public CellEditorBase getCellEditor()
  {
    return cellEditor;
  }
  
  @Override
  public BaseCellRenderer getCellRenderer()
  {
    return cellRenderer;
  }
	
	/**
	 * Left empty, so no change listener is attached for this column type.
	 */
	@Override
	public void activerEcouteurModification() 
	{
	}

	@Override
  protected void setSaisieObligatoire(boolean obligatoire)
  {
	  champSaisieEditeur.setSaisieObligatoire(obligatoire);
  }

	@Override
  protected void setFinSaisieAutomatique(boolean automatique)
  {
	  champSaisieEditeur.setFinSaisieAutomatique(automatique);
  }

  @Override
  public void setEffacementAutomatique(boolean automatique)
  {
    champSaisieEditeur.setEffacementAutomatique(automatique);
  }

  @Override
  protected void setNullSiVide(boolean nullSiVide)
  {
    champSaisieEditeur.setNullSiVide(nullSiVide);
  }

  @Override
  public void setCadrageHorizontal(int p_iCadrageH)
  {
    champSaisieEditeur.setCadrageHorizontal(p_iCadrageH);
    champSaisieRendu.setCadrageHorizontal(p_iCadrageH);
    // The stored value is read back from the rendering field rather than taken from the argument,
    // so it holds whatever that field kept after applying the request.
    cadrageHorizontal = champSaisieRendu.getCadrageHorizontal().getInt();
    contexte.repeindreChamp();
  }

  @Override
  public void setCadrageVertical(int p_iCadrageV)
  {    
    // Only 0 and 1 are stored as given; 2 and any other value use bottom alignment and store 2.
    // For example, an argument of 7 leaves cadrageVertical at 2.
    switch (p_iCadrageV)
    {
      case 0:
        cellRenderer.alignTopLeft();
        cadrageVertical = p_iCadrageV;
        break;
      case 1:
        cellRenderer.alignLeft();
        cadrageVertical = p_iCadrageV;
        break;
      case 2:
      default:
        cellRenderer.alignBottomLeft();
        cadrageVertical = 2;
        break;
    }    
    contexte.repeindreChamp();
  }
  
  @Override
  protected void setDefilementHorizontal(boolean p_bActive)
  {
    champSaisieEditeur.setDefilementHorizontal(p_bActive);
  }

  @Override
  protected void setDefilementVertical(boolean p_bActive)
  {
    champSaisieEditeur.setDefilementVertical(p_bActive);
  }

  @Override
	public void setMotDePasse(boolean motDePasse) 
	{
	  // Fonction non disponible sur les colonnes multilignes
	}
	
	@Override
  protected void setModeAscenseur(int p_iModeHori,int p_iModeVert)
  {
    champSaisieEditeur.setModeAscenseur(p_iModeHori,p_iModeVert);
  }

	@Override
	public void setCurseur(int position) 
	{
	  champSaisieEditeur.setCurseur(position);
	}

	@Override
	public WDEntier getCurseur() 
	{
	  return champSaisieEditeur.getCurseur();
	}
	
	@Override
  public void setFinCurseur(int position)
  {
    champSaisieEditeur.setFinCurseur(position);
  }
  
  @Override
  public WDEntier getFinCurseur()
  {
    return champSaisieEditeur.getFinCurseur();
  }
  
	@Override
	public void setTaille(int taille) 
	{
	  champSaisieEditeur.setTaille(taille);
	  champSaisieRendu.setTaille(taille);
		contexte.repeindreChamp();
	}
	
	@Override
	public WDEntier getTaille()
	{
	  // Answered by the editing field; setTaille writes the same size to both fields.
	  return champSaisieEditeur.getTaille();
	}
	
	@Override
	public void setMasqueSaisie(WDObjet complement) 
	{
	  champSaisieEditeur.setMasqueSaisie(complement);
	  champSaisieRendu.setMasqueSaisie(complement);
	}
	
	@Override
	public WDObjet getMasqueSaisie() 
	{
	  return champSaisieEditeur.getMasqueSaisie();
	}

	@Override
	public void setMasqueAffichage(WDObjet masque) 
	{
	  champSaisieEditeur.setMasqueAffichage(masque);
	  champSaisieRendu.setMasqueAffichage(masque);
	}
	
	@Override
	public WDObjet getMasqueAffichage() 
	{
	  return champSaisieEditeur.getMasqueAffichage();
	}
  
  @Override
  public boolean isColonneMultiligne()
	{
		return true;
	}
  
  @Override
  public void setTypeSaisie(int p_iTypeSaisie)
	{
    champSaisieEditeur.setTypeSaisie(p_iTypeSaisie);
    champSaisieRendu.setTypeSaisie(p_iTypeSaisie);
	}

  @Override
  public WDEntier getTypeSaisie()
  {
    return champSaisieEditeur.getTypeSaisie();
  }
  
  @Override
  public void setMenuContextuel(WDObjet p_wdMenuContextuel)
  {
    // A null menu is ignored, which leaves both the column menu and the editing field's menu
    // unchanged.
    if(p_wdMenuContextuel==null)
      return;

    super.setMenuContextuel(p_wdMenuContextuel);    
    champSaisieEditeur.setMenuContextuel(p_wdMenuContextuel);
  }
  
  @Override
  protected void setMenuContextuelSysteme()
  {
    // The system menu is set on the editing field only, since only the edited row shows an entry
    // field.
    champSaisieEditeur.setMenuContextuelSysteme();    
  }
  
  @Override
  public void setEllipse(int p_iTypeEllipse)
  {
    // Non pris en charge sur les colonnes multilignes
  }

  /**
   * Returns 0 when the cell value is null. Otherwise the cell is rendered unselected and without
   * focus, and 3 pixels are added to its preferred height; a preferred height of 32 gives 35.0.
   * The renderer held by colonneTable must be a MultiLineCellRenderer, or the cast throws.
   */
  public double calculerHauteurLigne(int p_iIdxLigne)
  {
    double dHauteurRetour = 0;
    
    int iIdxColonne = indice;      
    Object unf = null;
    Object oCellule = contexte.getTableModele().getValeurCellule(p_iIdxLigne,iIdxColonne,false);
     
    if(oCellule!=null)
    {
    	// Hauteur préférée du rendu de la cellule, plus une marge
    	dHauteurRetour = ((MultiLineCellRenderer) ((BaseCellRenderer) colonneTable.getCellRenderer())
        	.asRenderer()).renderCell(contexte.getTable(),oCellule,false,false,p_iIdxLigne,iIdxColonne)
        	.getPreferredSize().getHeight()+3.0;
    }
    return dHauteurRetour;
  }
}
