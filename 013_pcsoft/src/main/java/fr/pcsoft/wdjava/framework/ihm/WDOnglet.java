/*
 * Implements a tab control field. It wraps a TabHostView and keeps its panes (WDVoletOnglet) in an
 * ordered list. Work on child fields (init phases, saving, file transfer, anchoring, layer and
 * position updates) goes to a ConteneurManagerOnglet. Public values count tabs from 1 while the
 * tab host counts from 0, so the value accessors shift by one. The changementEnCours flag is
 * raised around tab switches made by the code itself. release nulls every reference, so the object
 * is unusable afterwards.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.style.font.DefaultFontStyle;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;
import java.util.LinkedList;

public class WDOnglet
		extends Champ
		implements WDConteneurVisuel
{
	// Hauteur de la barre des boutons des onglets
	public static final int	HAUTEUR_BARRE_BOUTON	= 65;

	private    String									libelle		   = "";
	private    LinkedList<WDVoletOnglet>				volets		   = new LinkedList<WDVoletOnglet>();
	/**
	 * 1-based number of the pane to select at start. ajouterVolet selects that pane when its
	 * position in the list reaches this number, so 0 never matches.
	 */
	private    int									valeurInitiale = 0;
	/**
	 * Starts at 1; setImageEtat never stores a negative value.
	 */
	private    int									imageEtat	   = 1;

	// Positionné quand le programme change lui-même l'onglet courant.
	boolean									changementEnCours = false;
	DefaultFontStyle							styleVoletActif	  = DefaultFontStyle.getDefault();
	protected  WDConteneurManager						conteneurManager = new ConteneurManagerOnglet(this);

	public WDOnglet()
	{
		// setup() runs here, before any ajouterVolet call adds a tab to the host.
		tabHost = new TabHostViewImpl(this,ActiviteContext.getActivite());
		tabHost.setup();
	}

	public WDOnglet getWDOngletThis()
	{
		return this;
	}

	private TabHostView	tabHost;

	@Override
	public void release()
	{
		super.release();
		tabHost = null;
		libelle = null;
		styleVoletActif = null;

		// Panes are released one by one before the list is cleared and dropped, then the container
		// manager is released.
		if( volets != null )
		{
			for( WDVoletOnglet volet : volets )
			{
				volet.release();
			}
			volets.clear();
			volets = null;
		}

		if( conteneurManager != null )
		{
			conteneurManager.release();
			conteneurManager = null;
		}
	}

	@Override
	public void init()
	{
		// The children's init p-code runs before the field's own init, and the same order holds
		// for postInit and finInit.
		conteneurManager.execPCodeInit();
		super.init();
	}

	@Override
	protected void postInit()
	{
		conteneurManager.execPCodePostInit();
		super.postInit();
	}

	@Override
	public void finInit()
	{
		conteneurManager.execPCodeFinInit();
		super.finInit();
	}

	public void activerEcouteurModification()
	{
		// Tab changes are only reported once this has been called.
		tabHost.setOnTabChangedListener(new OngletTabChangeListener(this));
	}

	protected boolean isChampFocusable()
	{
		return true;
	}

	public View getCompPrincipal()
	{
		return tabHost;
	}

	@Override
	public View getCompConteneur()
	{
		return tabHost;
	}

	public boolean isOnglet()
	{
		return true;
	}

	public String getNomType()
	{
		return WDMSG.getMessage(libelles[1]);
	}

	public void setValeur(int p_valeur)
	{
		// Out-of-range values are silently ignored. With 3 tabs, setValeur(3) selects index 2,
		// while setValeur(0) or setValeur(4) changes nothing.
		if( p_valeur >= 1 && p_valeur <= tabHost.getNbOnglets() )
		{
			changementEnCours = true;
			tabHost.setCurrentTab(p_valeur - 1);
			changementEnCours = false;
		}		
	}

	public void setValeur(WDObjet p_valeur)
	{
		setValeur(p_valeur.getInt());
	}

	public WDObjet getValeur()
	{
		// Host index 0 is returned as 1.
		return new WDEntier(getIndiceOngletCourant() + 1);
	}

	int getIndiceOngletCourant()
	{
		return tabHost.getCurrentTab();
	}

	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}

	public void setValeurInitiale(int p_valeurInitiale)
	{
		valeurInitiale = p_valeurInitiale;
		// Selects at once if that tab already exists; otherwise ajouterVolet selects it when the
		// matching pane is added.
		setValeur(p_valeurInitiale);
	}

	public void setValeurInitiale(WDObjet p_valeurInitiale)
	{
		setValeurInitiale(p_valeurInitiale.getInt());
	}

	public WDChaine getLibelle()
	{
		return new WDChaine(libelle);
	}

	public void setLibelle(String p_libelle)
	{
		libelle = p_libelle;
	}

	public WDEntier getOccurrence()
	{
		return new WDEntier(volets.size());
	}

	public int getNbVoletTotal()
	{
		return volets.size();
	}

	@Override
	public void setEtat(int p_etat)
	{
		super.setEtat(p_etat);
		// State 0 enables the host, and states 1 and 4 disable it. Any other state leaves the
		// enabled flag and the etat field as they are, but is still passed to the children below.
		switch( p_etat )
		{
			case 0:
				etat = p_etat;
				tabHost.setEnabled(true);
				break;
			case 1:
				etat = p_etat;
				tabHost.setEnabled(false);
				break;
			case 4:
				etat = p_etat;
				tabHost.setEnabled(false);
				break;
			default:
				break;
		}

		// The tab button bar follows whatever enabled flag the host now has.
		tabHost.getTabWidget().setEnabled(tabHost.isEnabled());
		// On réapplique l'état sur le contenu de chaque volet.
		EtatVisiteur ou_etat = new EtatVisiteur(this, p_etat);
		parcourirChamp(ou_etat, false);
	}

	public void setImageEtat(int p_indiceImageEtat)
	{
		// A negative index becomes 0.
		imageEtat = Math.max(0, p_indiceImageEtat);
	}

	public WDEntier getImageEtat()
	{
		return new WDEntier(getImageEtatValue());
	}

	final int getImageEtatValue()
	{
		return imageEtat;
	}

	boolean isOngletSelectionnable()
	{
		return true;
	}

	protected void setPersistant(boolean p_persistant)
	{
		persistant = p_persistant;
	}

	// on redéfini la méthode pour sauvegarder les valeurs des enfants
	@Override
	public void sauverValeur()
	{
		super.sauverValeur();
		conteneurManager.sauverValeur();
	}

	@Override
	public boolean restaurerValeur()
	{
		// Restore p-code 17 runs only when the field's own value was restored. Children are
		// restored in every case.
		boolean restaurer = super.restaurerValeur();
		if( restaurer )
		{
			appelPCode(17);
		}

		conteneurManager.restaurerValeur();

		return restaurer;
	}

	public ComposantBase getFils(String nomFils_)
	{
		return conteneurManager.getObjAPCodeByName(nomFils_, true);
	}

	public ComposantBase getFilsDirect(String nomFils_)
	{
		return conteneurManager.getObjAPCodeByName(nomFils_, false);
	}

	public Iterator getLstFils()
	{
		return conteneurManager.getIterateurObjet();
	}

	public boolean isConteneur()
	{
		return true;
	}

	public void parcourirChamp(ChampVisiteur visiteurChamp,
			boolean paProcessV_)
	{
		conteneurManager.parcourirChamp(visiteurChamp,paProcessV_);
	}

	public void parcourirObjetAPCode(ChampVisiteur visiteurChamp,
			boolean ihritVC_)
	{
		// Walks the children exactly as parcourirChamp does.
		conteneurManager.parcourirChamp(visiteurChamp,ihritVC_);
	}

	@Override
	public void raz(boolean razGlobal)
	{
		super.raz(razGlobal);
		conteneurManager.raz(razGlobal);
	}

	public void majOrdreNavigation(OrdreNavigation ordre)
	{
		conteneurManager.majOrdreNavigation(ordre);
	}

	@Override
	public void ecranVersFichier(String idFichier)
	{
		super.ecranVersFichier(idFichier);
		conteneurManager.ecranVersFichier(idFichier);
	}

	@Override
	public void fichierVersEcran(String idFichier)
	{
		super.fichierVersEcran(idFichier);
		conteneurManager.fichierVersEcran(idFichier);
	}

	public void ajouter(String alias_, ComposantBase objet_)
	{
		conteneurManager.ajouterObjetAPCode(alias_, objet_);
	}

	public void appliquerAncrage(int xRef_, int yRef_, int largeurOriginelle_, int hauteurOriginelle_)
	{
		conteneurManager.appliquerAncrage(xRef_, yRef_, largeurOriginelle_, hauteurOriginelle_);
	}

	@Override
	public void majPlan(int plan)
	{
		super.majPlan(plan);
		conteneurManager.majPlan(plan);
	}

	public void installerChamp(ImageSource imageSrc)
	{
		// Rien à voir dans l'onglet
	}

	@Override
	public void setPositionChamp(int pv_new_x, int pv_new_y, boolean appelAuto)
	{
		// The old position is read before super moves the field, so children get the delta. Moving
		// from (10,20) to (15,20) shifts them by (5,0).
		int pv_old_x = _getX(); 
		int pv_old_y = _getY();
		super.setPositionChamp(pv_new_x, pv_new_y, appelAuto);
		conteneurManager.modifPositionChamp(pv_new_x-pv_old_x, pv_new_y-pv_old_y,appelAuto);
	}

	// ///////////////////////////////////////////////////////////
	// Méthodes pour le volet de ce champ.
	// ///////////////////////////////////////////////////////////
	public void ajouterVolet(WDVoletOnglet p_volet)
	{
		// The finally block resets the flag even if adding the tab throws.
		changementEnCours = true;
		try
		{
			volets.add(p_volet);
			tabHost.ajouterOnglet(p_volet.getPanel(), p_volet._getLibelle());

			int nbVoletTotal = getNbVoletTotal();
			// The pane's own index is 0-based: the first pane gets 0.
			p_volet.setIndice(nbVoletTotal - 1);
			// With valeurInitiale 2, the second pane is selected as it is added, provided it
			// starts visible.
			if( nbVoletTotal == valeurInitiale && p_volet.visibleInitial )
			{
				tabHost.setCurrentTab(valeurInitiale - 1);
			}

			p_volet.setEtat(p_volet.etatInitial);
			// Si le volet n'est pas visible on le cache aprés l'ajout dans la liste.
			if( !p_volet.visibleInitial )
			{
				// The pane is hidden only after it has been registered with the list and the tab
				// host, so its index is already assigned.
				p_volet.setVisible(false);
			}
		}
		finally
		{
			changementEnCours = false;
		}
	}

	/**
	 * Index 1 gives the type name returned by getNomType, and index 0 the message format for the
	 * error raised in get.
	 */
	private final static String libelles[] = {
			WDOnglet.charsToString(WDOnglet.stringToChars("")),
			WDOnglet.charsToString(WDOnglet.stringToChars(""))
	};

	public WDObjet get(int p_indice)
	{
		// Valid numbers run from 1 to the pane count. Anything else raises an error through the
		// error manager and returns null.
		if( p_indice <= 0 || p_indice > getNbVoletTotal() )
		{
			WDErreurManager.declencherErreur(WDMSG.getMessageFormate(libelles[0],""+p_indice,getNom().getString(), "", ""+getNbVoletTotal()));
			return null;
		}
		return volets.get(p_indice - 1);
	}

	@Override
	public WDVoletOnglet getVoletFromChamp(WDChamp champ)
	{
		for( WDVoletOnglet volet : volets )
		{
			// Matches only when the field's container view sits directly in the pane's panel, so
			// deeper descendants give null. The argument is cast to Champ.
			if( ((Champ) champ).getCompConteneur().getParent() == volet.getPanel() )
			{
				return volet;
			}
		}
		return null;
	}

	public final View getVoletUI(int p_indice)
	{
		// The index is 0-based, as in the tab widget.
		return tabHost.getTabWidget().getChildAt(p_indice);
	}

	protected void appliquerCouleur(int couleur_)
	{
		// Rien à faire
	}

	protected void appliquerTransparent()
	{
		// Rien à faire
	}

	protected void appliquerCouleurFond(int couleur_)
	{
		// Rien à faire
	}

	protected void appliquerCouleurFondTransparent()
	{
		// Rien à faire
	}

	protected void setImage(String li_element_new, boolean paProcessV_)
	{
		// Le champ onglet ne gère pas d'image
	}

	protected void setStyleVoletActif(int taille_, int couleur_, DefaultFontStyle style_, int typePolice_, int rotation_, int ombre_)
	{
		// Only the font style is kept; size, colour and the other arguments are ignored.
		styleVoletActif = style_;
	}

	/**
	 * Inactive-tab style settings are accepted and ignored.
	 */
	protected void setStyleVoletInactif(int taille_, int couleur_, DefaultFontStyle style_, int typePolice_, int rotation_, int ombre_)
	{
	}

	// Première étape du décodage des chaînes masquées.
	private static char[] stringToChars( String s )
	{
	  char[] cc = s.toCharArray();
	  if( cc.length < 2 )
	  {
	    cc[0] ^= 7;
	  }
	  
	  return cc;	  
	}

	// Seconde étape du décodage des chaînes masquées (XOR avec une clé cyclique).
	private static String charsToString( char[] cc )
	{	  
	  // Modifies the given array in place, XORing each character with a value chosen by its
	  // position modulo 5.
	  for( int i = 0,m=cc.length; m>i; i++ )
	  {
	    cc[i]^=(char)((i%5)==0?79:(i%5)==1?113:(i%5)==2?53:(i%5)==3?32:7);           
	  }
	  
		// The result is interned, so equal results share one String instance.
		return new String(cc).intern();
	}
}
