/*
 * Abstract base for list-type controls whose Swing JScrollPane comes from the subclass through
 * getScroller. It holds the selection colours and font, the link and programmatic-selection flags
 * and the button fired on double click, and it turns numeric display modes into Swing scrollbar
 * policies. Storing, inserting, deleting, searching and selecting elements is left to subclasses.
 * valeurGLien splits text on the IWDConstante.ic separator and sets lienValeurTrouvee when it
 * finds an enclosed segment. Both listeAffiche overloads raise an error through WDAPIJava, with a
 * message built from WDMSG resources.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.ScrollBarUI;

public abstract class AbstractListe extends BaseChamp {

  /**
   * Starts true and is read and written only through getGLienActive and setGLienActive.
   */
  private boolean gLienActive = true;


  /**
   * Only valeurGLien writes this flag here, and it only ever sets it to true. Nothing in this
   * class sets it back to false.
   */
  protected boolean lienValeurTrouvee = false;

  protected boolean retourneValeurProgrammation = false;

  /**
   * Starts at the system highlight colour. setCouleurFondSelection replaces it with an int colour
   * converted by ColorUtils.toSystemColor.
   */
  private Color couleurFondSelection = SystemColor.textHighlight;

  /**
   * Starts at the system highlighted-text colour. setCouleurSelection replaces it in the same way.
   */
  private Color couleurSelection = SystemColor.textHighlightText;

  protected Font policeSelection = FontUtils.getDefaultFont();
  
  protected boolean selectionParProgrammation = false;

  public AbstractListe() {
    super();
  }


	@Override
  public boolean isChampListe() {
		return true;
	}
	
  public abstract JScrollPane getScroller();
  
  public void setGLienActive(boolean fActif) {
    this.gLienActive = fActif;
  }

  public boolean getGLienActive() {
    return this.gLienActive;
  }

  @Override
  public void setBulle(String strLibelleBulle) {
  	super.setBulle(strLibelleBulle);
  	ToolTips.setToolTip(getCompPrincipal(), strLibelleBulle);
  }

  /**
   * Looks the button up by name. If it is found, it is stored in the inherited id field and the
   * click listener is turned on. If not, id is cleared, so getDoubleClic returns an empty string.
   * The cast relies on rechercherBouton returning a WDBouton.
   */
  public void setDoubleClic(String _bouton) {
    WDObjet elem = WDObjetLocator.rechercherBouton(_bouton);

    if (elem != null) {
      this.id = (WDBouton) elem;
      activerEcouteurClic();
    }
    else {
      this.id = null;
    }
  }

  /**
   * Same as the String overload, but checks isBouton itself instead of using a name lookup.
   */
  public void setDoubleClic(WDObjet _bouton) {
    if (_bouton.isBouton()) {
      this.id = (WDBouton) _bouton;
      activerEcouteurClic();
    }
    else {
      this.id = null;
    }
  }

  public WDChaine getDoubleClic() {
    if (this.id != null) {
      return this.id.getNom();
    }
    else {
      return new WDChaine("");
    }
  }

  public void setRetourneValeurProgrammation(boolean _fRetourneValeurProgrammation) {
    this.retourneValeurProgrammation = _fRetourneValeurProgrammation;
  }

  /**
   * Both colours go through the same conversion as their setters, and the font is rebuilt from its
   * name, size and style.
   */
  protected void setStyleSelection(int _pBleuCouleurSelection, int _pBleuCouleurFond, String _strPolice, double _pnTaille, boolean _fGras,
      boolean _fItalique) {
    setCouleurSelection(_pBleuCouleurSelection);
    setCouleurFondSelection(_pBleuCouleurFond);
    this.policeSelection = FontUtils.createFont(_strPolice, _pnTaille, _fGras, _fItalique);
  }
  
  public void setCouleurFondSelection(int _bleuCoul) {
    this.couleurFondSelection = ColorUtils.toSystemColor(_bleuCoul);
  }

  public void setCouleurSelection(int _bleuCoul) {
    this.couleurSelection = ColorUtils.toSystemColor(_bleuCoul);
  }
  
  public void setPoliceSelection(Font _nouvPolice) {
    this.policeSelection = _nouvPolice;
  }
  
  public Color getCouleurFondSelection() {
    return this.couleurFondSelection;
  }

  public Color getCouleurSelection() {
    return this.couleurSelection;
  }
  
  public Font getPoliceSelection() {
    return this.policeSelection;
  }
  
  public void setSelectionParProgrammation(boolean _fParProgrammation){
    this.selectionParProgrammation = _fParProgrammation;
  }
  
  public boolean estSelectionneParProgrammation(){
    return this.selectionParProgrammation;
  }
	
  /**
   * Mode 1 shows the scrollbar only when needed and mode 2 never shows it. Any other value, 0
   * included, falls to the default and always shows it; for example, 3 gives
   * VERTICAL_SCROLLBAR_ALWAYS.
   */
  protected void setAscenseurVertical(int _nModeAffichage) {
    switch (_nModeAffichage) {
      case 1:
        this.getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        break;
      case 2:
        this.getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        break;
      default:
        this.getScroller().setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        break;
    }
  }

  /**
   * Same mapping as setAscenseurVertical, for the horizontal bar.
   */
  protected void setAscenseurHorizontal(int _nModeAffichage) {
	    switch (_nModeAffichage) {
	      case 1:
	        this.getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        break;
	      case 2:
	        this.getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	        break;
	      default:
	        this.getScroller().setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
	        break;
	    }
  }
  
  /**
   * Does nothing if the scroller, its scrollbar or the given UI is null.
   */
  protected void appliquerStyleAscenseurHorizontal(final ScrollBarUI _ui){
    if( this.getScroller() != null && this.getScroller().getHorizontalScrollBar() != null && _ui != null ){
      this.getScroller().getHorizontalScrollBar().setUI(_ui);
    }
  }
  
  protected void appliquerStyleAscenseurVertical(final ScrollBarUI _ui){
    if( this.getScroller() != null && this.getScroller().getVerticalScrollBar() != null && _ui != null ){
      this.getScroller().getVerticalScrollBar().setUI(_ui);
    }
  }
  
  /**
   * The scroller is made opaque first, because Swing skips filling the background of a non-opaque
   * component and the colour would not show.
   */
  protected void appliquerCouleurFondScroller(final Color _coulFond) {
    if (this.getScroller() != null) {
      this.getScroller().setOpaque(true);
      this.getScroller().setBackground(_coulFond);
    }
  }
    
  protected abstract int getIndicePremierElement();

  protected abstract int getIndiceDernierElement();

  protected abstract int getNbTotalElement();
  
  public abstract boolean ajouterElement(String _strElem);

  public abstract boolean insererElement(String _strElem, int _nIndice);

  public abstract boolean insererElement(String _strLibelle);

  public abstract void supprimerTout();

  public abstract void supprimerElementSelectionne();

  public abstract void supprimerElementA(int _nIndice) throws WDException;

  public abstract void modifierElement(String _strElem, int _iIndice) throws WDException;

  public abstract void modifierElement(String _sValeur);

  public abstract int getNbElement();

  public abstract void getPosition(int index) throws WDException;

  public abstract int getPosition();

  public abstract int getElementSelectionne(int _nPositionIndexe);

  public abstract int getElementSelectionne();

  public abstract void supprimerSelection();

  public abstract void supprimerSelection(int[] _tabElement) throws WDException;

  public abstract void ajouterSelection();

  public abstract void ajouterSelection(final int[] _tabElement) throws WDException;

  public abstract int getNbElementSelectionne();




  /**
   * Message keys built once when the class loads. listeAffiche uses entries 2, 0 and 1.
   */
  private static String[] libelles = {
    decoder(enCaracteres("")),
    decoder(enCaracteres("")),
    decoder(enCaracteres(""))
  };

  /**
   * Line one formats resource 2 with the message text of resource 0. Line two formats resource 1
   * with this control's name and type name. WDAPIJava.throwError then receives the whole text.
   */
  public void listeAffiche(String message) {
    message = WDMSG.getMessageWithOneArg(libelles[2],WDMSG.getMessage(libelles[0]))
              + "\n" +
              WDMSG.getMessageWithTwoArgs(libelles[1],getNom().getString(),getNomType());
    WDAPIJava.throwError(message);
  }

  /**
   * Builds the same two-line message as the String overload and raises it the same way.
   */
  public void listeAffiche(int _index) {
    String message = WDMSG.getMessageWithOneArg(libelles[2], WDMSG.getMessage(libelles[0]))
              + "\n" +
              WDMSG.getMessageWithTwoArgs(libelles[1],getNom().getString(),getNomType());
    
    WDAPIJava.throwError(message);
  }

  public abstract int chercherElement(String _strElem, boolean _fExact, int _nDebut);



	// Removes every segment enclosed by the separator and returns the first one found
	// in [0], and the remaining text in [1].
	protected String[] valeurGLien(String sRetourLigneColonne) {
		// A null input is treated as empty. It then yields { null, "" }, because the first slot
		// stays null whenever no enclosed segment is found.
		if (sRetourLigneColonne == null) {
			sRetourLigneColonne = "";
		}
		String[] tbThRes = { "", "" };
		if (sRetourLigneColonne != null) {
			String sLigneColonne = null;
			StringBuffer sThRes = new StringBuffer("");
			int iLastDebut = 0;
			int iDebut = sRetourLigneColonne.indexOf(IWDConstante.ic);
			int iTaille = IWDConstante.ic.length();
			boolean fGarderPremier = false;
			// Trace with S as the separator, "aSbScSdSe": "a" is kept, "b" is the first enclosed
			// segment and becomes [0], "c" is kept, "d" is dropped, and "e" is kept, giving { "b",
			// "ace" }. A lone separator, as in "aSb", is simply removed, giving { null, "ab" }.
			while (iDebut != -1) {
				sThRes.append(sRetourLigneColonne.substring(iLastDebut, iDebut));
				iLastDebut = iDebut + iTaille;
				iDebut = sRetourLigneColonne.indexOf(
						IWDConstante.ic, iLastDebut);
				// A separator with a partner after it closes an enclosed segment. The segment is
				// skipped from the output, and only the first one is saved.
				if (iDebut != -1) {
					if (!fGarderPremier) {
						sLigneColonne = sRetourLigneColonne.substring(
								iLastDebut, iDebut);
						fGarderPremier = true;
						lienValeurTrouvee = true;
					}
					iLastDebut = iDebut + iTaille;
				}
				iDebut = sRetourLigneColonne.indexOf(IWDConstante.ic,
						iLastDebut);
			}
			// Whatever follows the last separator used is appended unchanged.
			sThRes.append(sRetourLigneColonne.substring(iLastDebut,
					sRetourLigneColonne.length()));
			tbThRes[0] = sLigneColonne;
			tbThRes[1] = sThRes.toString();
		}
		return tbThRes;
	}

	/**
	 * Always true at this level. getMemoire wraps the result as a WDBooleen.
	 */
	public boolean isMemoire() {
		return true;
	}

	public WDBooleen getMemoire() {
		return new WDBooleen(isMemoire());
	}

	/**
	 * Swaps in a TableScrollBar bound to this list as the vertical bar. Does nothing when there is
	 * no scroller.
	 */
	protected void activerBulleAscenseurVerticale() {
		JScrollPane scroller = getScroller();
		if (scroller != null) {
    	scroller.setVerticalScrollBar(new TableScrollBar(this));
		}
	}
	
	private static char [] enCaracteres(String s) {
		char [] attr = s.toCharArray();
		final int tailleMin = 2;
		if( tailleMin > attr.length ) {
			attr[0] ^= 0x5F;
		}
		s = null;
		return attr;
	}

	// XOR-decodes the characters with a five-value repeating key.
	private static String decoder(char [] s) {
		int longueurCle = 5;
		final char [] caracteres = s;
		for(int counter = 0, len = s.length; len > counter; ++counter)
		{
			final int index = counter;
			final char caractere= caracteres[index];
			final int position=counter%longueurCle;
			int cle=38;
			switch(position)
			{
				case 0:
					cle=38;
					break;
				case 1:
					cle=21;
					break;
				case 2:
					cle=62;
					break;
				case 3:
					cle=127;
					break;
				default:
					cle=95;
					break;
			}
			final int valeur= caractere ^ cle;
			caracteres[index]=(char)valeur;
		}
		// The array is overwritten in place. intern returns the pooled String, so repeated keys
		// share one instance.
		return (new String(caracteres)).intern();
	}
	

}
