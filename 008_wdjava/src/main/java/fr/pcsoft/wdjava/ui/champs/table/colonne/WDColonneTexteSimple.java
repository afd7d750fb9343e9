/*
 * Single-line text column built like the multi-line one. initialiserObjet creates a
 * SimpleCellEditor and a SingleLineCellRenderer, takes a single-line entry field from each, and
 * installs both in the context. Setters forward to the editing field. Those that change how
 * non-edited rows look (password, alignment, size, input type, stored format, masks) are copied to
 * the rendering field too. Ellipsis is kept on the rendering field only. convertToWDObjet turns
 * cell text into a typed value chosen from the rendering field's input type.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.b.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.b.SimpleCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.renderer.SingleLineCellRenderer;
import fr.pcsoft.wdjava.ui.format.FormatMasque;
import fr.pcsoft.wdjava.ui.format.FormatReel;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;

public class WDColonneTexteSimple extends WDColonneTexte 
{
  /**
   * Champ de saisie pour l'affichage en edition
   */
  private WDChampSaisieSimple champSaisieEditeur;
  /**
   * Champ de saisie pour l'affichage lignes non editees
   */
  private WDChampSaisieSimple champSaisieRendu;
  
  private SimpleCellEditor cellEditor;
  private SingleLineCellRenderer cellRenderer;
  
  @Override
  public void release()
  {
    // The superclass is released first, then each helper is released and nulled; the null checks
    // skip helpers never created or already freed.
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
	public void initialiserObjet() 
	{
	  // Runs first so that colonneTable and the header renderer exist before the cell editor and
	  // renderer are built.
	  super.initialiserObjet();

    cellEditor = new SimpleCellEditor(contexte,this);
    // Both fields are looked up by class; the setters below use them without null checks.
    champSaisieEditeur = cellEditor.getEditorOfType(WDChampSaisieSimple.class);
    
    cellRenderer = new SingleLineCellRenderer(contexte,this);
    champSaisieRendu = cellRenderer.getChamp(WDChampSaisieSimple.class);
    
    contexte.installerRenderer(this,cellRenderer);
    contexte.installerEditeur(this,cellEditor);	  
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
	 * Left empty, so no change listener is attached for this column.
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
	public void setMotDePasse(boolean motDePasse) 
	{
		// Applied to both fields, so masking also shows on rows that are not being edited.
		champSaisieEditeur.setMotDePasse(motDePasse);
		champSaisieRendu.setMotDePasse(motDePasse);
	}
	
	@Override
	public WDObjet getMotDePasse() 
	{
	  return champSaisieEditeur.getMotDePasse();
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
    // Read back from the rendering field, so the stored value is whatever that field kept after
    // applying the request.
    cadrageHorizontal = champSaisieRendu.getCadrageHorizontal().getInt();
    contexte.repeindreChamp();
  }

  @Override
  public void setCadrageVertical(int p_iCadrageV)
  {    
    // Only 0 and 1 are stored as given; 2 and any other value use bottom alignment and store 2.
    // For example, -1 gives cadrageVertical 2.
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

  /**
   * Left empty, so vertical scrolling requests have no effect on this column.
   */
  @Override
  protected void setDefilementVertical(boolean p_bActive)
  {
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
	public void setTypeSaisie(int typeSaisie) 
	{
    champSaisieEditeur.setTypeSaisie(typeSaisie);
    champSaisieRendu.setTypeSaisie(typeSaisie);
	}

  @Override
  public WDEntier getTypeSaisie()
  {
    return champSaisieEditeur.getTypeSaisie();
  }

  @Override
  public boolean isColonneNumerique()
  {
    // Input types 1 and 4 count as numeric. These are the same codes that convertToWDObjet turns
    // into a number and a currency value.
    int iType = champSaisieEditeur.getTypeSaisie().getInt();
    return iType==4 || iType==1;
  }

  @Override
  public void setFormatMemorise(String p_sFormatMemorise)
  {
    champSaisieEditeur.setFormatMemorise(p_sFormatMemorise);
    champSaisieRendu.setFormatMemorise(p_sFormatMemorise);
  }
  
  @Override
  public WDChaine getFormatMemorise()
  {    
    return champSaisieEditeur.getFormatMemorise();
  }

	@Override
	public void setMasqueSaisie(WDObjet masque) 
	{
	  champSaisieEditeur.setMasqueSaisie(masque);
    champSaisieRendu.setMasqueSaisie(masque);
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
	public WDObjet convertToWDObjet(String p_sValeur)
	{
	  // Chooses the result from the rendering field's input type. Type 1 gives a real or an
	  // integer, type 4 a currency value, and any other type a string. For types 2 and 3 the
	  // string is first passed through the mask.
	  int iTypeSaisie = champSaisieRendu.getTypeSaisie().getInt();
	  
	  if(iTypeSaisie==1)
	  {
	    // The cast assumes a type-1 field always carries a FormatReel mask; isReel chooses real
	    // parsing over integer parsing.
	    if(((FormatReel)champSaisieRendu.getMasque()).isReel())
	    {
	      return new WDReel(p_sValeur);
	    }
	    else
	    {
	      WDEntier8 w8 = new WDEntier8(p_sValeur);
	      // A value from Integer.MIN_VALUE to below Integer.MAX_VALUE is narrowed to WDEntier;
	      // Integer.MAX_VALUE itself, larger values and values below Integer.MIN_VALUE stay 8-byte.
	      // For example, 2147483646 becomes WDEntier and 2147483647 stays WDEntier8.
	      if(w8.getLong()<Integer.MAX_VALUE && w8.getLong()>=Integer.MIN_VALUE)
	        return new WDEntier(w8.getInt());
	      
	      return w8;
	    }	    
	  }
	  else if(iTypeSaisie==4)
	  {
      // The text is parsed directly as a currency value, with no mask applied.
      return new WDMonetaire(p_sValeur);
	  }
	  else
	  {
      if(iTypeSaisie==2 || iTypeSaisie==3)
      {
        // The cast assumes a FormatMasque mask for types 2 and 3; the text is reformatted by it
        // before it is wrapped.
        p_sValeur = ((FormatMasque)champSaisieRendu.getMasque()).formater(p_sValeur,false);
      }      
      return new WDChaine(p_sValeur);
	  }
	}

	@Override
	public WDEntier getTaille() 
	{
	  // Answered by the editing field; setTaille keeps both fields at the same size.
	  return champSaisieEditeur.getTaille();
	}
	
  @Override
  public void setMenuContextuel(WDObjet p_wdMenuContextuel)
  {
    // A null menu is ignored, which leaves the existing menus in place.
    if(p_wdMenuContextuel==null)
      return;
    
    super.setMenuContextuel(p_wdMenuContextuel);    
    champSaisieEditeur.setMenuContextuel(p_wdMenuContextuel);
  }
  
  @Override
  protected void setMenuContextuelSysteme()
  {
    champSaisieEditeur.setMenuContextuelSysteme();    
  }
  
  @Override
  public void setEllipse(int p_iTypeEllipse)
  {
    // Unlike most settings, ellipsis is set on the rendering field only, and getEllipse reads it
    // back from there.
    champSaisieRendu.setEllipse(p_iTypeEllipse);
    contexte.repeindreChamp();
  }
  
  @Override
  public WDEntier getEllipse()
  {
    return champSaisieRendu.getEllipse();
  }    
}
