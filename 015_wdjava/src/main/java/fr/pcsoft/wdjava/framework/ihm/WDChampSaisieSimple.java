/*
 * Single-line text entry field built on WDChampSaisie. The constructor sets up a ZoneTexteSaisie
 * with a document filter, a focus listener, an undo manager and an input verifier, and places it
 * inside a scroll pane. The full value is kept in texteComplet, while the ellipsis logic may
 * change what the component displays. That logic runs again on every value change, every mode
 * change and, deferred, every resize. Values can be saved to and read back from preferences,
 * optionally compressed, and entry type 2 gets a calendar popup that is built on first use.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.automation.Compression;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.border.BordureChamp;
import fr.pcsoft.wdjava.framework.persistence.GestionnairePreferences;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AbstractDocument;



public class WDChampSaisieSimple
extends WDChampSaisie
implements ChampSaisieInterface {
	
	/**
	 * Extra right inset, in pixels, reserved for the calendar button; both appliquerCadreInterne
	 * and setBoutonCalendrier add it.
	 */
	protected static final int BOUTON_CALENDRIER_LARGEUR = 16;
	
	protected static final int TAILLE_POPUP_DEFAUT = 160;

  protected int modeEllipse = 0;

  /**
   * True only when the button was requested and the entry type is 2; appliquerCadreInterne reads
   * it to widen the right inset.
   */
  boolean boutonCalendrierActif = false;

  /**
   * Created lazily by afficherPopupCalendrier and reused afterwards; release frees it and resets
   * it, so a later call builds a new one.
   */
  private ChampCalendrier champCalendrierPopup = null;

	private final static String messageCalendrierIndisponible = decodeChars( toXorChars( "" ));

  public WDChampSaisieSimple()
  {
    super();
    getCompLibelle().setVerticalAlignment( JLabel.TOP );

    // The text component must exist before the filter, listener and scroll pane below, which all
    // attach to it.
    composantTexte = new ZoneTexteSaisie(this);

    WDChampSaisie.FiltreDocument filtreDocument = new WDChampSaisie.FiltreDocument(); 
    ((AbstractDocument)composantTexte.getDocument()).setDocumentFilter(filtreDocument);
    composantTexte.addFocusListener( new WDChampSaisie.EcouteurFocusChampSaisie());

   	// The scroll pane has no border and never shows scroll bars, so it only holds the single-line
   	// component.
   	composantDefilement = createScrollPane();

    panneau.add(  composantDefilement );

    ajouterUndoManager();
    ajouterInputVerifier();
  }

	@Override
	public void release()
	{
		super.release();

		if( champCalendrierPopup != null ) {
			champCalendrierPopup.release();
			champCalendrierPopup = null;
		}
	}

	private JScrollPane createScrollPane() {
		JScrollPane scrollPane = new JScrollPane(composantTexte);
	  scrollPane.setBorder(BorderFactory.createEmptyBorder());
	  scrollPane.setVerticalScrollBarPolicy( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
	  scrollPane.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
 		return scrollPane;
	}

  @Override
	public void setTailleChamp(int largeur, int hauteur, boolean redimensionnement) {
    super.setTailleChamp(largeur, hauteur, redimensionnement);
    // The ellipsis is recomputed later, after the events already queued on the event dispatch
    // thread, rather than inside the resize call.
    SwingUtilities.invokeLater( new EllipseApplyTask(this) );
  }

  @Override
	public void setValeur(String valeur) {
    super.setValeur(valeur);
    _appliquerEllipse(texteComplet);
  }

	@Override
	public WDValeurAffichable getValeurAffichee() {
		// Returns what the component currently displays, not texteComplet.
		return new WDChaine( composantTexte.getText() );
	}

	@Override
	public void setCadrageHorizontal(int cadrage) {
		// Unknown values share the branch for 0: 5 aligns left and stores 0, so
		// getCadrageHorizontal only reports 0, 1 or 2.
		switch( cadrage ) {
			default :
			case 0 :
				((JTextField)composantTexte).setHorizontalAlignment( JTextField.LEFT );
				cadrageHorizontal = 0;
				break;
			case 1 :
				((JTextField)composantTexte).setHorizontalAlignment(JTextField.CENTER);
				cadrageHorizontal = cadrage;
				break;
			case 2 :
				((JTextField)composantTexte).setHorizontalAlignment(JTextField.RIGHT);
				cadrageHorizontal = cadrage;
				break;
		}
	}

	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier( cadrageHorizontal );
	}

  @Override
  public void setEllipse(int mode) {
    // Setting the same mode again does nothing; only 16384 and 32768 are kept, and any other
    // value, e.g. 1, turns the ellipsis off and puts the full text back.
    if( modeEllipse != mode ) {
      switch( mode ) {
        case 16384 :
        case 32768 :
          modeEllipse = mode;
          _appliquerEllipse(texteComplet);
          break;
        default :
          modeEllipse = 0;
          // The flag marks the setText below as an internal change.
          modificationInterne = true;
          composantTexte.setText( texteComplet );
          modificationInterne = false;
          break;
      }
    }
  }

  @Override
  public int _getModeEllipse() {
    return modeEllipse;
  }

  @Override
  protected boolean isEllipseAutorisee() {
    // Ellipsis needs a mode set and an entry type equal to 0.
    return modeEllipse != 0
           && typeSaisie.opEgal( 0 );
  }

	@Override
	public WDBooleen getMultiligne() {
    return new WDBooleen( false );
	}

  @Override
  protected void appliquerCadreInterne(Border cadre) {
    // A BordureChamp gets no horizontal inner padding and any other border gets 1 pixel per side;
    // the button adds 16 on the right, so a plain border with the button has a right inset of 17.
    if(cadre != null && cadre instanceof BordureChamp) {
      composantTexte.setBorder( BorderFactory.createEmptyBorder(0,0,0,0 + (boutonCalendrierActif ? BOUTON_CALENDRIER_LARGEUR : 0)) );
    }
    else {
      composantTexte.setBorder( BorderFactory.createEmptyBorder(0,1,0,1 + (boutonCalendrierActif ? BOUTON_CALENDRIER_LARGEUR : 0)) );
    }
    super.appliquerCadreInterne(cadre);
  }

  public void sauverValeur() {
    // Nothing is written unless memorisation is on; when it is encrypted, the string goes to
    // bytes, is compressed and turned back into a string, the reverse of restaurerValeur.
    if(memorisationActive) {
      String valeur = getValeur().getString();
      if(memorisationCryptee) {
        valeur = CalendarFactory.versChaine(Compression.compresser(CalendarFactory.versOctets(valeur)));
      }
      GestionnairePreferences.getInstance().sauverValeur(this,valeur);
    }
  }

  @Override
  public boolean restaurerValeur() {
    if(memorisationActive) {
      String valeur = GestionnairePreferences.getInstance().lireValeur(this);
      // A missing or empty stored value leaves the field unchanged and returns false.
      if(valeur!=null && !valeur.equals("")) {
        if(memorisationCryptee) {
          valeur = CalendarFactory.versChaine(Compression.decompresser(CalendarFactory.versOctets(valeur)));
        }
        setValeur(valeur);
        return true;
      }
    }
    return false;
  }

	protected ChampCalendrier creerChampCalendrierPopup() {
		return null;
	}

  @Override
  protected void setBoutonCalendrier(boolean actif) {
  	// The flag requires entry type 2, but the right inset below is widened whenever actif is true.
  	boutonCalendrierActif = actif && typeSaisie.getInt() == 2;
    if( actif ) {
    	Border border = composantTexte.getBorder();
    	if( border != null && border instanceof EmptyBorder ) {
    		Insets inset = border.getBorderInsets( composantTexte );
    		// Widens only while the right inset is below 16, e.g. 1 becomes 17, so repeated calls
    		// do not stack.
    		if( inset.right < BOUTON_CALENDRIER_LARGEUR ) {
    			composantTexte.setBorder( BorderFactory.createEmptyBorder( inset.top, inset.left, inset.bottom, inset.right + BOUTON_CALENDRIER_LARGEUR ));
    		}
    	}
    }
  }
  
  public void afficherPopupCalendrier() {
  	if( typeSaisie.opEgal( 2 ) ) {
  		BaseControl champCalendrier = (BaseControl)champCalendrierPopup;
  		if( champCalendrier == null ) {
  			champCalendrierPopup = creerChampCalendrierPopup();
  			// With no popup, the message is logged and nothing is shown.
  			if( champCalendrierPopup == null ) {
  				DebugLog.logMessage( messageCalendrierIndisponible );
  				return;
  			}
  			champCalendrier = (BaseControl)champCalendrierPopup;
  	  	// The window's created flag is forced to false during initialisation and restored in
  	  	// finally, even if initialisation throws.
  	  	boolean lastFenetreCree = fenetre.isFenetreCree();
  	  	try {
  	  		fenetre.setFenetreCree( false );
  	  		champCalendrier.initialiserObjet();
    			// If either initial dimension is 0, the popup is given 160 by 160.
    			if( champCalendrier._getLargeurInitiale() == 0 || champCalendrier._getHauteurInitiale() == 0 ) {
        		champCalendrier.setTailleInitiale( TAILLE_POPUP_DEFAUT, TAILLE_POPUP_DEFAUT );
    			}
      		champCalendrier.setPere( fenetre );
  	  	}
  	  	finally {
  	  		fenetre.setFenetreCree( lastFenetreCree );
  	  	}
  		}
  		// Each showing pushes the field's current value into the popup before it opens anchored on
  		// this field.
  		champCalendrier.setValeur( getValeur() );
  		champCalendrierPopup.afficherDansPopup( this );
  	}
 }

	// First pass of the string constant decoding.
	private static char [] toXorChars( String valeur ) {
		char [] tChars = valeur.toCharArray();
		if( tChars.length < 2 ) {
			tChars[0] = (char) (tChars[0] ^ 'Q');
		}
		return tChars;
	}

	// Second pass of the string constant decoding: XOR with a 5-character key.
	private static String decodeChars( char [] tChars ) {
		for( int idx=0,nb=tChars.length; nb>idx; idx++) {
			tChars[idx] = (char) (tChars[idx] ^ (0 == (idx % 5) ? 'z' : 1 == (idx % 5) ? 'c' : 2 == (idx % 5) ? 'p' : 3 == (idx % 5) ? '|' : 'Q'));
		}
		return (new String( tChars )).intern();
	}
}
