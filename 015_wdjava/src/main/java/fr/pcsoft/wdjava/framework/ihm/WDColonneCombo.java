/*
 * Table column whose cells are edited through a WDCombo obtained from its ComboCellEditor. Most
 * list, mask, cursor, size and scroll properties are forwarded to that single combo, and the table
 * is repainted where the look changes. initialiserObjet must run first, because it creates the
 * editor, the combo and both cell renderers, and installs the header renderer. getValeurAfficheeAt
 * works out a cell's displayed text from its stored value, either through the combo itself when
 * typing is allowed or through a 1-based index into a per-cell or shared list model. deroule and
 * enroule open or close the list on the first selected row.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.ihm.cell.AbstractCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.cell.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.cell.ColumnHeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.cell.ComboBoxCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.ComboCellEditor;
import fr.pcsoft.wdjava.framework.ihm.cell.RendererSimpleCellule;
import fr.pcsoft.wdjava.framework.ihm.laf.UiComboBox;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class WDColonneCombo
extends ChampColonne
implements ColonneCombo {

	/**
	 * One combo shared by all cells of the column, taken from the editor; getValeurAfficheeAt
	 * borrows it temporarily.
	 */
	protected WDCombo champCombo;

  private ComboCellEditor editeurCellule;

  /**
   * Renderer drawn with a combo button; setBoutonCombo swaps it with rendererSimple.
   */
  private ComboBoxCellEditor rendererCombo;
  private RendererSimpleCellule rendererSimple;

  @Override
	public void release() {
  	super.release();
		champCombo = null;
  	editeurCellule = null;
  	if(rendererCombo!=null) {
  	  rendererCombo.release();
  	  rendererCombo = null;
  	}
  	if(rendererSimple!=null) {
  		rendererSimple.release();
  		rendererSimple = null;
  	}
  }

	public void initialiserObjet() {
    editeurCellule = new ComboCellEditor(champTable,this);
    champCombo = editeurCellule.getTypedComponent(WDCombo.class);
    champCombo.installUI();
    JComboBox combo = champCombo.getCombo();
   	// With the UiComboBox look, the inner edit component's border is removed.
   	if( (Object)combo.getUI() instanceof UiComboBox ) {
	    ((UiComboBox)(Object)combo.getUI()).getComposantEdition().setBorder( null );
   	}
    rendererCombo = new ComboBoxCellEditor(champTable,this);
    rendererSimple = new RendererSimpleCellule(champTable,this);


    // The column is looked up by indiceColonne in the column model, so the table's columns must
    // already exist.
    colonne = getCompTable().getColumnModel().getColumn(indiceColonne);
    rendererTitre = new ColumnHeaderRenderer(champTable,this, champTable.isTitreColonneMultligne()); 
    rendererTitre.setStyleTitre(champTable.policeTitre, champTable.couleurTitre,champTable.couleurFondTitre);
    rendererTitre.setCadrageTitre(champTable.cadrageTitre);
    colonne.setHeaderRenderer(rendererTitre);
    // The header renderer receives the normal title style, then the selection title style after
    // being installed.
    rendererTitre.setStyleTitre(champTable.policeTitreSelection, champTable.couleurTitreSelection,champTable.couleurFondTitreSelection);

    // The combo-looking renderer is installed first; setBoutonCombo can switch to the plain one.
    champTable.installerRenderer(this, rendererCombo);
    champTable.installerEditeur(this, editeurCellule);

  }

	public void activerEcouteurModification() {
  }

	public void activerEcouteurSelection() {
  }

  public WDCombo creerChampCombo() {
    return new ColumnCombo(this);
  }

  @Override
  public <T> T checkType( Class<T> type ) {
  	// Requests for ChampCombo or any of its supertypes resolve to the embedded combo.
  	if( ChampCombo.class.isAssignableFrom(type) ) {
  		return (T)getCombo();
  	}
  	return super.checkType( type );
  }

  @Override
  public void setValeur(WDObjet valeur) {
    // The value is mirrored into the combo so the column and combo stay in step.
    super.setValeur(valeur);
    champCombo.setValeur(valeur);
  }

  @Override
  public void setValeurInitiale(WDObjet valeur) {
    super.setValeurInitiale(valeur);
    champCombo.setValeurInitiale(valeur);
  }

  public WDValeurAffichable getValeurAffichee() {
    // -1 means there is no current row and gives an empty string; otherwise the row is 1-based and
    // the model 0-based, so current element 3 reads model row 2.
    int ligneTable = getTable().getIndiceElementCourant();
    if(ligneTable!=-1) {
      return new WDChaine(getValeurAfficheeAt(
                            champTable.getTableModele().getValeurCellule(ligneTable-1,getIndiceCreation(),true),
                            ligneTable, true));
    }
    return new WDChaine( "" );
  }

  public String getValeurAfficheeAt(Object valeurCellule, int ligneTable, boolean selection) {
    // With typing allowed, the combo computes the text: its value is saved, replaced by the cell
    // value, read back, then restored, leaving the shared combo unchanged.
    if(saisieAutorisee) {
      WDObjet valeurOrigine = champCombo.getValeur();
      champCombo.setValeur(valeurCellule.toString());
      String texte = champCombo.getValeurAffichee().toString();
      champCombo.setValeur(valeurOrigine);
      return texte;
    }
    // A combo that is not memory-backed shows the stored value as it is.
    if(!champCombo.isMemoire()) {
      return valeurCellule.toString();
    }
    boolean indiceValeurReel = false;
    Object proprieteCellule = champTable.getProprieteCellule(EWDPropriete.PROP_CONTENU, this,ligneTable,selection);
    // A per-cell content property is used when it is a ComboBoxModel; otherwise the editor's
    // shared model is used and indiceValeurReel is set.
    if(proprieteCellule == null || !(proprieteCellule instanceof ComboBoxModel)) {
      proprieteCellule = editeurCellule.getModel();
      indiceValeurReel = true;
    }
    ComboBoxModel modele = (ComboBoxModel)proprieteCellule;
    int indice = 0;
    // When selection follows the stored value, that value is searched for, case-insensitively in a
    // per-cell model (giving i+1) or through chercherElement on the shared model; otherwise the
    // stored value is parsed as a 1-based index.
    if(champCombo.isSelectionSurValeurMemorisee()) {
      if(!indiceValeurReel) {
        int nbValeur = modele.getSize();
        ElementCombo element = null;
        String valeur = valeurCellule.toString();
        for(int i=0; i<nbValeur; i++) {
          element = (ElementCombo)modele.getElementAt(i);
          if(element.getString().compareToIgnoreCase(valeur)==0) {
            indice = i+1;
            break;
          }
        }
      }
      else {
        indice = champCombo.chercherElement(valeurCellule.toString(),true,1);
      }
    }
    else {
      indice = CalendarFactory.versEntier(valeurCellule.toString());
    }
    // Indices are 1-based: 3 in a 5-item model reads element 2, while 0, a negative value or a
    // value above the size gives an empty string.
    if(indice>0 && indice<=modele.getSize()) {
      ElementCombo element = (ElementCombo)modele.getElementAt(indice-1);
      return element.getValeurAffichee().getString();
    }
    return "";
  }

	public CellEditorBase getCellEditor() {
    return editeurCellule;
  }

	public AbstractCellRenderer getCellRenderer() {
    return (AbstractCellRenderer)colonne.getCellRenderer();
  }

  public boolean isColonneCombo() {
    return true;
  }

  public boolean isChampListe() {
  	return true;
  }

  public boolean isCombo() {
    return true;
  }

  public void ajouterElement(String libelle) {
    champCombo.ajouterElement(libelle);
  }

  public void setContenuInitial(String contenu) {
    champCombo.setContenuInitial(contenu);
  }

  public void deroule() {
    // The creation index is converted because the view's column order can differ from the model's.
    int colonneVue = getCompTable().convertColumnIndexToView( getIndiceCreation() );
    int ligneVue = champTable.getPremiereLigneSelectionneeVue();
    // Without a selected row nothing happens; otherwise editing starts on that cell first, so the
    // editor fetched next is the one whose popup is shown.
    if(ligneVue>=0) {
      champTable.editerCellule( ligneVue, colonneVue, false );
      ComboCellEditor editeur = (ComboCellEditor)getCompTable().getCellEditor(
                                                    ligneVue,colonneVue);
      editeur.showPopup();
    }
  }

  public void enroule() {
    int colonneVue = getCompTable().convertColumnIndexToView( getIndiceCreation() );
    int ligneVue = champTable.getPremiereLigneSelectionneeVue();
    // Same steps as deroule, ending by hiding the popup.
    if(ligneVue>=0) {
      champTable.editerCellule( ligneVue, colonneVue, false );
      ComboCellEditor editeur = (ComboCellEditor)getCompTable().getCellEditor(
                                                    ligneVue,colonneVue);
      editeur.hidePopup();
    }
  }

	protected void setBoutonCombo(boolean visible) {
    if(visible) {
      colonne.setCellRenderer(rendererCombo);
    }
    else {
      colonne.setCellRenderer(rendererSimple);
    }
  }

  @Override
  public WDCombo getCombo() {
    return champCombo;
  }

  public boolean isMemoire() {
    return true;
  }

	public void setMasqueSaisie(WDObjet masque) {
		champCombo.setMasqueSaisie( masque );
	}

	public WDObjet getMasqueSaisie() {
		return champCombo.getMasqueSaisie();
	}
	
	public void setMasqueAffichage(WDObjet masque) {
		champCombo.setMasqueAffichage( masque );
	}

	public WDObjet getMasqueAffichage() {
		return champCombo.getMasqueAffichage();
	}

	public WDChaine getContenuInitial() {
		return champCombo.getContenuInitial();
	}

  /**
   * Typing flag read by getValeurAfficheeAt, setAvecRecherche and isValeurVide.
   */
  private boolean saisieAutorisee = false;

	protected void setAvecSaisie( boolean autorise ) {
    saisieAutorisee = autorise;
		champCombo.setAvecSaisie( autorise );
    // The editor's listeners are installed again after the combo's typing mode changes.
    editeurCellule.installListeners();
		// Turning typing off also turns search off; turning it on wraps the combo's current border
		// in one that adds 2 pixels of left padding.
		if( !autorise ) {
			setAvecRecherche( false );
		}
    else {
      champCombo.getCompPrincipal().setBorder( new CompoundBorder(champCombo.getCompPrincipal().getBorder() , new EmptyBorder(0,2,0,0)) );
    }
	}

	public boolean getAvecSaisie() {
		return saisieAutorisee;
	}

	public void setSaisieAssistee( boolean sur ) {
		champCombo.setSaisieAssistee( sur );
	}

  public void setTriee(boolean triee) {
    champCombo.setTriee(triee);
  }

  public WDBooleen getTriee() {
    return champCombo.getTriee();
  }

	public void setCurseur( int position ) {
		champCombo.setCurseur( position );
	}

	public WDEntier getCurseur() {
		return champCombo.getCurseur();
	}

	public void setFinCurseur( int position ) {
		champCombo.setFinCurseur( position );
	}

	public WDEntier getFinCurseur() {
		return champCombo.getFinCurseur();
	}

	protected void setAscenseurVertical( int mode ) {
		champCombo.setAscenseurVertical( mode );
	}

	protected void setAscenseurHorizontal( int mode ) {
		champCombo.setAscenseurHorizontal( mode );
	}

	protected void setModeAscenseur( int election, int mode ) {
		champCombo.setModeAscenseur( election, mode );
	}

	public void setTaille( int taille ) {
		champCombo.setTaille( taille );
    champTable.repeindreChamp();
	}

	public WDEntier getTaille() {
		return champCombo.getTaille();
	}

	public void setRetourneValeurProgrammation( boolean egal ) {
		champCombo.setRetourneValeurProgrammation( egal );
	}

	public void setCadrageHorizontal( int cadrage ) {
		editeurCellule.setAlignment(cadrage);
		rendererCombo.setAlignment(cadrage);
    rendererSimple.setAlignment(cadrage);
    // The stored alignment is read back from the combo rather than taken from the argument.
    cadrageHorizontal = champCombo.getCadrageHorizontal().getInt();
    champTable.repeindreChamp();
	}

  public void setCadrageVertical(int cadrage) {
    // 0 and 1 are stored as given; any other value, e.g. 7, uses the end layout and is stored as
    // 2, and only 1 centres the plain renderer.
    switch(cadrage) {
      case 0:
        rendererCombo.showEditorAtStart();
        rendererSimple.alignerDefaut();
        cadrageVertical = cadrage;
        break;
      case 1:
        rendererCombo.showEditorOnly();
        rendererSimple.alignerCentre();
        cadrageVertical = cadrage;
        break;
      default :
        rendererCombo.showEditorAtEnd();
        rendererSimple.alignerDefaut();
        cadrageVertical = 2;
        break;
    }
    champTable.repeindreChamp();
  }

	public int getIndiceSelectionne() {
		int indice = ((JComboBox)champCombo.getCompPrincipal()).getSelectedIndex();
		// Swing's 0-based index becomes 1-based; -1 for no selection is returned unchanged.
		if( indice >= 0 ) {
			indice++;
		}
		return indice;
	}

	@Override
	public void setAvecRecherche( boolean autorise ) {
  	// Without typing, the header's search indicator is hidden whatever the argument.
  	if( !saisieAutorisee ) {
  		rendererTitre.setRechercheVisible( false );
  	}
  	else {
  		super.setAvecRecherche( autorise );
  	}
  }
  
 @Override
 public void setMenuContextuel( WDObjet menu ) {
   // A null menu is ignored; otherwise it is applied to the column and then to the combo.
   if( menu == null ) {
     return;
   }
   super.setMenuContextuel( menu );
   champCombo.setMenuContextuel( menu );
 }
 
 protected void setMenuContextuelSysteme() {
   champCombo.setMenuContextuelSysteme();
 }
 
	public boolean isValeurVide( String valeur ) {
		// && binds tighter than ||: with typing, only the empty string counts as empty, and
		// without typing, only valeurVideAffichage does.
		return saisieAutorisee && valeur.equals( "" ) || !saisieAutorisee && valeur.equals( valeurVideAffichage );
	}

	/**
	 * Text that stands for an empty value when typing is off, compared in isValeurVide.
	 */
	private final static String valeurVideAffichage = decodeChars( toXorChars( "" ));

	// First pass of the string constant decoding.
	private static char [] toXorChars( String valeur ) {
		char [] tChars = valeur.toCharArray();
		if( tChars.length < 2 ) {
			tChars[0] = (char) (tChars[0] ^ 'N');
		}
		return tChars;
	}

	// Second pass of the string constant decoding: XOR with a 5-character key.
	private static String decodeChars( char [] tChars ) {
		for( int idx=0,nb=tChars.length; nb>idx; idx++) {
			tChars[idx] = (char) (tChars[idx] ^ (0 == (idx % 5) ? '\u001c' : 1 == (idx % 5) ? '#' : 2 == (idx % 5) ? '$' : 3 == (idx % 5) ? '\t' : 'N'));
		}
		return (new String( tChars )).intern();
	}
}
