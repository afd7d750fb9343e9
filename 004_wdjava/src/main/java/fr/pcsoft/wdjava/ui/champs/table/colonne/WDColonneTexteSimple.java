/*
 * A text-entry column built on two WDChampSaisieSimple fields: the one held by the TextCellEditor
 * edits cells, and the one held by the FieldRenderer draws them. initialiserObjet creates both and
 * installs them in the table, and must run before the setters that dereference these fields.
 * Display settings are applied to both fields so drawn and edited cells agree, while entry-only
 * settings go to the editing field. release frees the editor and renderer and clears all four
 * references.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.a.TableCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.a.TextCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.b.TableCellRenderer2;
import fr.pcsoft.wdjava.ui.champs.table.b.FieldRenderer;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;
import fr.pcsoft.wdjava.ui.masque.MaskSegments;

/**
 * Classe permettant la gestion d'une colonne par défaut, saisissable, affichée sous forme de champ Editable simple. 
 *
 */
public class WDColonneTexteSimple extends WDColonneTexte
{
	// Composants pour les colonnes de type Saisie
	private WDChampSaisieSimple champSaisie;
	// Composants pour le rendu des colonnes de type Saisie
	private WDChampSaisieSimple champSaisieRendu;
	
    /**
     * The editor and renderer are created in initialiserObjet and owned by this column; each is
     * null before that and after release.
     */
    private  TextCellEditor cellEditor;
    private FieldRenderer cellRenderer;
    
	public WDColonneTexteSimple()
	{
		super();
	}
	
	public void release()
	{
		super.release();
		champSaisie=null;
		champSaisieRendu=null;
		// The null checks let release run when initialiserObjet never ran or after an earlier
		// release.
		if (cellEditor!=null)
		{
			cellEditor.release();
			cellEditor=null;
		}
		if(cellRenderer!=null)
		{
			cellRenderer.release();
			cellRenderer=null;
		}
	}

	
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#initialiserObjet()
	 */
	public void initialiserObjet()
	{
		// The parent binds tableColumn and its header renderer first; the cell editor and renderer
		// below are then installed for this column.
		super.initialiserObjet();
		cellEditor = new TextCellEditor(table, this);
		// The editing field is the one inside the editor, fetched by class, so settings written to
		// champSaisie reach edited cells.
		champSaisie = cellEditor.getChamp(WDChampSaisieSimple.class);
		cellRenderer = new FieldRenderer(table, this);
		// A second field, inside the renderer, draws cells; setters that change display must
		// update it too, or drawn cells will differ from edited ones.
		champSaisieRendu = cellRenderer.getChamp(WDChampSaisieSimple.class);
		table.installerRenderer(this, cellRenderer);
		table.installerEditeur(this, cellEditor);
	}
	
	public TableCellEditor getCellEditor()
	{
		return cellEditor;
	}
	
	public TableCellRenderer2 getCellRenderer()
	{
		return cellRenderer;
	}

	public Champ getChamp()
	{
		return champSaisie;
	}

	
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#activerEcouteurModification()
	 */
	public void activerEcouteurModification()
	{

	}


	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setSaisieObligatoire(boolean)
	 */
	protected void setSaisieObligatoire(boolean p_valeur)
	{
		// This setting and the following entry settings (auto end, auto clear, null if empty,
		// horizontal scrolling) go to the editing field alone.
		champSaisie.setSaisieObligatoire(p_valeur);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setFinSaisieAutomatique(boolean)
	 */
	protected void setFinSaisieAutomatique(boolean p_valeur)
	{
		champSaisie.setFinSaisieAutomatique(p_valeur);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setEffacementAutomatique(boolean)
	 */
	public void setEffacementAutomatique(boolean p_valeur)
	{
		champSaisie.setEffacementAutomatique(p_valeur);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setMotDePasse(boolean)
	 */
	public void setMotDePasse(boolean p_valeur)
	{
		champSaisie.setMotDePasse(p_valeur);
		// Password mode goes to both fields, so drawn cells follow the same mode as the edited
		// one.
		champSaisieRendu.setMotDePasse(p_valeur);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#getMotDePasse()
	 */
	public WDObjet getMotDePasse()
	{
		// Getters read the editing field, which is taken as the reference value.
		return champSaisie.getMotDePasse();
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setNullSiVide(boolean)
	 */
	protected void setNullSiVide(boolean p_valeur)
	{
		champSaisie.setNullSiVide(p_valeur);
	}

	public void setCadrageHorizontal(int p_newCadrage)
	{
		champSaisie.setCadrageHorizontal(p_newCadrage);
		champSaisieRendu.setCadrageHorizontal(p_newCadrage);
		// The value is read back from the drawing field rather than copied from p_newCadrage, so
		// the column stores whatever value that field kept.
		cadrageHorizontal = (champSaisieRendu.getCadrageHorizontal()).getInt();
		table.repeindreChamp();
	} 
	
	
	
	
	public void setCadrageVertical(int p_newCadrage)
	{
		// 0 gives top and 1 gives bottom; any other value, such as 5 or -1, gives middle and is
		// stored as 2, so this method only stores 0, 1 or 2. Only the renderer is told.
		switch (p_newCadrage)
		{
		case 0 : 
			cellRenderer.setCadrageHaut();
			this.cadrageVertical=p_newCadrage;
			break;
		case 1 : 
			cellRenderer.setCadrageBas();
			this.cadrageVertical=p_newCadrage;
			break;
		default : //Cas par defaut. On considere le centre
			cellRenderer.setCadrageMilieu();
			this.cadrageVertical=2;
			break;
		}
		table.repeindreChamp();
	}
	
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setDefilementHorizontal(boolean)
	 */
	protected void setDefilementHorizontal(boolean p_valeur)
	{
		champSaisie.setDefilementHorizontal(p_valeur);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setDefilementVertical(boolean)
	 */
	protected void setDefilementVertical(boolean p_valeur)
	{
		// Pas d'action possible pour le scrolling vertical
	}

	protected void setModeAscenseur(int p_modeVertical, int p_modeHorizontal)
	{
		champSaisie.setModeAscenseur(p_modeVertical,p_modeHorizontal);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setCurseur(int)
	 */
	public void setCurseur(int p_nIdxDebut)
	{
		// The cursor and selection end are set and read on the editing field only.
		champSaisie.setCurseur(p_nIdxDebut);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#getCurseur()
	 */
	public WDEntier4 getCurseur()
	{
		return champSaisie.getCurseur();
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setFinCurseur(int)
	 */
	public void setFinCurseur(int p_nIdxFin)
	{
		champSaisie.setFinCurseur(p_nIdxFin);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#getFinCurseur()
	 */
	public WDEntier4 getFinCurseur()
	{
		return champSaisie.getFinCurseur();
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setTaille(int)
	 */
	public void setTaille(int p_nNbCaracteres)
	{
		champSaisie.setTaille(p_nNbCaracteres);
		// The size goes to both fields, and then the table repaints to show it.
		champSaisieRendu.setTaille(p_nNbCaracteres);
		table.repeindreChamp();
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexte#setEllipse(int)
	 */
	public void setEllipse(int p_nEllipse)
	{
		// Ellipsis is a drawing setting: only the rendering field gets it, and getEllipse reads
		// that field back.
		champSaisieRendu.setEllipse(p_nEllipse);
		table.repeindreChamp();
	}

	public WDEntier4 getEllipse()
	{
		return champSaisieRendu.getEllipse();
	}
    
    public void setTypeSaisie(int p_typeSaisie)
    {
        champSaisie.setTypeSaisie(p_typeSaisie);
        // Set on both fields, because convertToWDObjet reads the type from the drawing field and
        // isColonneNumerique reads it from the editing field, so the two must agree.
        champSaisieRendu.setTypeSaisie(p_typeSaisie);
    }
    
	public WDEntier4 getTypeSaisie()
	{
		return champSaisie.getTypeSaisie();
	}

	public void setFormatMemorise(String p_formatMemorise)
	{
		champSaisie.setFormatMemorise(p_formatMemorise);
		// The memorized format and the masks below are likewise kept on both fields.
		champSaisieRendu.setFormatMemorise(p_formatMemorise);
	}
	
	public WDChaine getFormatMemorise()
	{
		return champSaisie.getFormatMemorise();
	}

	public void setMasqueSaisie(WDObjet p_valeur)
	{
		champSaisie.setMasqueSaisie(p_valeur);
		champSaisieRendu.setMasqueSaisie(p_valeur);
	}

	public WDObjet getMasqueSaisie()
	{
		return champSaisie.getMasqueSaisie();
	}
	
	public void setMasqueAffichage(WDObjet p_valeur)
	{
		champSaisie.setMasqueAffichage(p_valeur);
		champSaisieRendu.setMasqueAffichage(p_valeur);
	}
	
	public WDObjet getMasqueAffichage()
	{
		return champSaisie.getMasqueAffichage();
	}
	
	public boolean isColonneNumerique()
	{
		int nTypeSaisie=champSaisie.getTypeSaisie().getInt();
		// Types 1 and 4 count as numeric, matching convertToWDObjet, which yields a number for 1
		// and a WDMonetaire for 4.
		return nTypeSaisie==4 || nTypeSaisie==1;
	}
	
	/**
	 * Builds a typed value from a cell string according to the drawing field's entry type.
	 */
	public WDObjet convertToWDObjet(String p_valeur)
	{
		WDObjet objet=null;
		int nTypeSaisie=champSaisieRendu.getTypeSaisie().getInt();
		if(nTypeSaisie==1)
		{
			// For type 1 the mask is cast to MasqueEditable, and isReel chooses between WDReel and
			// an integer.
			if(((MasqueEditable) champSaisieRendu.getMasque()).isReel())
			{
				objet=new WDReel(p_valeur);
			}
			else
			{
				WDEntier8 entier8=new WDEntier8(p_valeur);
				// The string is parsed as 64-bit first, then narrowed to WDEntier4 when in range.
				// The upper test is strict, so "2147483646" and "-2147483648" become WDEntier4
				// while "2147483647" stays a WDEntier8.
				if(entier8.getLong()<2147483647L && entier8.getLong()>=-2147483648L)
				{
					objet=new WDEntier4(entier8.getInt());
				}
				else
				{
					objet=entier8;
				}
			}
		}
		else if(nTypeSaisie==4)
		{
			objet= new WDMonetaire(p_valeur);
		}	
		else
		{
			if(nTypeSaisie==2 || nTypeSaisie==3)
			{
				// Types 2 and 3 use a MaskSegments mask, whose convertir rewrites the string
				// before it is wrapped as WDChaine.
				p_valeur=((MaskSegments) champSaisieRendu.getMasque()).convertir(p_valeur, false);
			}
			objet= new WDChaine(p_valeur);
		}
		return objet;
	}
	
	
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#getTaille()
	 */
	public WDEntier4 getTaille()
	{
		return champSaisie.getTaille();
	}
	
	  
	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setMenuContextuel(fr.pcsoft.wdjava.core.WDObjet)
	 */
	public void setMenuContextuel(WDObjet p_objetMenu)
	{
		// A null menu is ignored, so the column and the editing field keep any menu already set.
		if (p_objetMenu == null)
		{
			return;
		}
		
		super.setMenuContextuel(p_objetMenu);
		// The editing field gets the menu too, so it is present while a cell is edited.
		champSaisie.setMenuContextuel(p_objetMenu);
	}

	/** 
	 * @see fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne#setMenuContextuelSysteme()
	 */
	protected void setMenuContextuelSysteme()
	{
		 // Only the editing field gets the system menu; the parent method is not called.
		 champSaisie.setMenuContextuelSysteme();
	}	
}
