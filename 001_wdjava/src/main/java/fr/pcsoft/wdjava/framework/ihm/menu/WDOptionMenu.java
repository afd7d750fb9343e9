package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.bordure.BordurePopupMenu;
import fr.pcsoft.wdjava.framework.ihm.image.ImageUtils;
import fr.pcsoft.wdjava.framework.ihm.look.OptionMenuDeroulantUI;
import fr.pcsoft.wdjava.framework.ihm.look.OptionMenuItemUI;
import fr.pcsoft.wdjava.framework.ihm.look.OptionMenuUI;
import fr.pcsoft.wdjava.framework.ihm.look.police.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.taille.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCache;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Classe de gestion d'une option de menu d'une fenêtre.<br/>
 * <br/>
 */
public class WDOptionMenu extends WDAbstractOptionMenu {
	/** Type "Option de menu" */
	public static final int TYPE_MENU = 1;
	public static final int TYPE_OPTION_MENU = 2;
	public static final int TYPE_SEPARATEUR = 4;

	/** Composant SWING gérant cette option. */
	protected JComponent composant;
	private ActionListener ecouteurSelection;
	
	private WDMenuContextuel menuContextuel = null;
	
	private OptionMenuUI ui = null;
	private Font police=null;

	private WDCallback callback = null;
	private WDObjet objetCallback = null;
	
	private boolean optionMenuPlacee = false;

	/**
	 * Constructeur.<br/>
	 * <br/>
	 * @param _bMenuDeroulant boolean
	 */
	public WDOptionMenu(boolean _bMenuDeroulant) {
		super(_bMenuDeroulant);
		creerComposant(_bMenuDeroulant, false);
	}
	
	
	public WDOptionMenu(boolean _bMenuDeroulant, boolean _bSeparateur) {
		super(_bMenuDeroulant,_bSeparateur);
		creerComposant(_bMenuDeroulant, _bSeparateur);
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.menu.WDAbstractOptionMenu#getNomType()
	 */
	@Override
	public String getNomType() {
		return composant!=null && composant instanceof JMenuItem?WDMSG.getLibelle(_sMessage[5]):WDMSG.getLibelle(_sMessage[6]);
	}


	/**
	 * Méthode de génération des composants SWING nécessaires pour gérer l'option.<br/>
	 * <br/>
	 * Fabrique le composant SWING en fonction du type de menu.
	 * @param _bMenuDeroulant boolean
	 */
	protected void creerComposant(boolean _bMenuDeroulant,boolean _bSeparateur) {
		if (_bMenuDeroulant && ! _bSeparateur ) {
			this.composant = new MenuDeroulant(this);
			if (modeCompatibilite==0) {
				activerEcoute();
				return;
			}
			
		}
		
		this.composant = new MenuItemSimple(this);

		activerEcoute();

	}

	/**
	 * Renvoie le menu-item associé à l'option de menu.
	 * 
	 * @return Composant SWING JMenuItem correspondant à l'option.
	 */
	public JMenuItem getItem() {
		try {
			return (JMenuItem) this.composant;
		} catch (ClassCastException e) {
			return new JMenuItem();
		}
	}

	/**
	 * Renvoie le composant SWING représentant l'option.
	 * 
	 * @return Composant SWING JComponent correspondant à l'option.
	 */
	public JComponent getComposant() {
		return this.composant;
	}

	/**
	 * Renvoie le composant SWING représentant l'option a un indice donne
	 * 
	 * @return Composant SWING JComponent correspondant à l'option.
	 */
	public JComponent getComposantAt(int indice) {
		if (this.composant instanceof JMenu) {
			return (JComponent) ((JMenu) this.composant).getMenuComponent(indice);
		}
		return null;
	}

	
	/**
	 * Méthode permettant d'installer le look des composants SWING associés à l'option de menu.<br/>
	 * <br/>
	 * Installe le look correspondant au type de composant ; si le thème XP est actif, 
	 * applique une bordure au popup du menu.
	 * @param _menu fr.pcsoft.wdjava.framework.ihm.menu.ConteneurMenu
	 */
	public void installerUI(ConteneurMenu _menu) {
		this.conteneurMenu=_menu;
		boolean bLookInstalle = false;
		
		if (this.composant instanceof JMenu) {
			this.ui = new OptionMenuDeroulantUI(_menu);
			((JMenuItem)this.composant).setUI((OptionMenuDeroulantUI)this.ui);
			bLookInstalle = true;
			if (_menu.isThemeXPActif()) {
				if (((JMenu)this.composant).getPopupMenu()!=null) {
					((JMenu)this.composant).getPopupMenu().setBorder(new BordurePopupMenu());
					if (modeCompatibilite!=0) {
						bLookInstalle = false;
					}
				}
			}
		}

		if (!bLookInstalle && this.composant instanceof JMenuItem) {
			this.ui = new OptionMenuItemUI(_menu);
			((JMenuItem)this.composant).setUI((OptionMenuItemUI)this.ui);
		}
		
		
		if (this.ui!=null) {
			if (this.getItem().getIcon()!=null) {
				// Transfert de l'icône du composant vers le look
				try {
					this.ui.setIcone((ImageIcon) this.getItem().getIcon());
					this.ui.setCochee(this.cochee);
				} catch (ClassCastException e) {
					// icône non gérée par le look
				}
				this.getItem().setIcon(null);
			}
		}

	}
	

	/**
	 * Permet d'activer la gestion de l'écoute des sources d'événement.<br/>
	 */
	public void activerEcoute() {}
	

	/**
	 * Installe le callBack correspondant à la sélection de l'option de menu.<br/>
	 * <br/>
	 */
	public void activerEcouteurSelectionMenu() {
		if (this.ecouteurSelection==null) {
			this.ecouteurSelection=new EcouteurSelectionMenu(this);
			this.getItem().addActionListener(this.ecouteurSelection);
		}
	}

	/**
	 * Ajoute l'option de menu passée en paramètre sous l'option de menu en cours.<br/>
	 * <br/>
	 * @param _menu option de menu à ajouter.
	 * @return position du menu ajouté (1 = premier menu de la liste)
	 */
	protected int ajouterOptionMenu(WDOptionMenu _menu) {
		return ajouterOptionMenu(_menu, this,-1);
	}

	/**
	 * Ajoute une option de menu dans l'option de menu en cours.<br/>
	 * <U>ATTENTION</U>: le menu créé doit avoir le même parent que celui dans lequel il doit être ajouté.
	 * <br/>
	 * @param _sNom Nom de l'option de menu à ajouter.
	 * @param _sType Libellé de l'option de menu<br/>
	 * @param _menu Option de menu servant à déterminer la position d'insertion.<br/>
	 * @param _sProcedure Nom de la procédure utilisateur à exécuter en cas de sélection de l'option.<br/>
	 * @return Numéro de position du menu ajouté (1 = premier menu)
	 */
	public int ajouterOptionMenu(String _sNom, String _sType, int _nType, WDOptionMenu _menu, String _sProcedure,WDObjet _optParametre) {
		int position = getPositionOptionMenu(_menu._getNom(),this,(WDFenetre)getFenetreMere());
		if (position<0) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[0], _menu._getNom(), this._getNom()));
		}	
		return ajouterOptionMenu(_sNom, _sType, _nType, position, _sProcedure, _optParametre);
	}

	/**
	 * Ajoute une option de menu dans l'option de menu en cours, à une position donnée.<br/>
	 * <U>ATTENTION</U>: le menu créé doit avoir le même parent que celui dans lequel il doit être ajouté.
	 * <br/>
	 * @param _sNom Nom de l'option de menu à ajouter.
	 * @param _sType Libellé de l'option de menu<br/>
	 * @param position Position où ajouter l'option de menu (indice de l'option au sein du menu) :<br/>
	 * @param _sProcedure Nom de la procédure utilisateur à exécuter en cas de sélection de l'option.<br/>
	 * @return Numéro de position du menu ajouté (1 = premier menu)
	 */
	public int ajouterOptionMenu(String _sNom, String _sType, int _nType, int position, String _sProcedure,WDObjet _optParametre) {
		if (this.getComposant() != null
				&& !(this.getComposant() instanceof JMenu)) {
			ErrorRaiser
					.throwError(WDMSG.formaterMessage(_sMessage[7], this._getNom()));
		}

		if (getPositionOptionMenu(_sNom,this,(WDFenetre)getFenetreMere())>0 && _nType!=WDOptionMenu.TYPE_SEPARATEUR) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[1], _sNom, this._getNom()));
		}

		WDOptionMenu o = creerOptionMenu(_sNom, _sType, _nType, position, _sProcedure, _optParametre,
				(WDFenetre)this.getFenetreMere(), this.getConteneurMenu());

		return ajouterOptionMenu(o,this,position);
	}

	/**
	 * Supprime l'option de menu.<br/>
	 * <br/>
	 */
	public void supprimerOptionMenu() {
		if (this.optionMenuParente != null) {
			this.optionMenuParente.getComposant().remove( this.getComposant());
		}
		if (this.optionMenuParente == null || modeCompatibilite != 0) {
			if (this.getConteneurMenu()!=null) {
				this.getConteneurMenu().getComposant().remove(
					this.getComposant());
			}
		}

		// Récupération de la fenêtre
		WDFenetre fenetre = (WDFenetre) this.fenetre;
		if (fenetre != null) {
			fenetre.supprimerOptionMenu(this);

			supprimerPremierEnfant();
		}
	}
	
	/**
	 * Supprime la première option de menu enfant de cette option.
	 */
	private void supprimerPremierEnfant() {
		// Récupération de la fenêtre
		WDFenetre fenetre = (WDFenetre) this.fenetre;
		if (fenetre != null) {
			for (WDOptionMenu omEnfant : fenetre.getLstOptionMenu()) {
				if (omEnfant.getMenuParent()==this) {
					omEnfant.supprimerOptionMenu();
					return;
				} else if (modeCompatibilite!=0) {
					break;
				}
			}
		}
	}

	/**
	 * Renvoie le nombre d'options sous l'option de menu.<br/>
	 * <br/>
	 * @return nombre d'options (optionMenu XOR séparateur)
	 */
	public int getNbSousOptions() {
		if (this.composant instanceof JMenu) {
			return ((JMenu) this.composant).getMenuComponentCount();
		}
		return 0;
	}

	/**
	 * Positionne le menu contextuel de l'option.<br/>
	 * <br/>
	 * Nom du menu contextuel utilisé pour cette option.
	 * @param _menuContextuel Le menu contextuel
	 */
	public void setMenuOption(WDMenuContextuel _menuContextuel) {
		this.menuContextuel = _menuContextuel;
	}

	/**
	 * Renvoie le menu contextuel de l'option.<br/>
	 * <br/>
	 * @return menu contextuel utilisé pour cette option
	 */
	public WDMenuContextuel getMenuOption() {
		return this.menuContextuel;
	}

	/**
	 * Définit le libellé de l'option de menu.<br/>
	 * <br/>
	 * @param _libelle nouveau libellé
	 * @param _indice indice du caractère clavier à souligner
	 */
	protected void appliquerLibelle(String _libelle,int _indice) {
		this.getItem().setText(_libelle);
		
		if (_indice >= 0 && _indice < _libelle.length()) {
			char car = _libelle.charAt(_indice);
			getItem().setMnemonic(ValueConverter.charCode(car));
			getItem().setDisplayedMnemonicIndex(_indice);
		}

	}

	// ===========================================================================
	// === Propriétés de Windev
	// ==========================================================================================

	/**
	 * Fixe l'état de l'option de menu.<br/>
	 * <br/>
	 * @param _nEtat état de l'option (2 = invisible, 4 = grisé)
	 */
	public void setEtat(int _nEtat) {
		int modeEntier = modeCompatibilite;
		switch (_nEtat) {
		case 2:
			// Si etat=2 => option de menu invisible
			etat = _nEtat;
			this.getComposant().setVisible(false);
			if (modeEntier == 0) {
				break;
			}
		case 16384:
			setEtat(0);
			setVisible(true);
			if (modeEntier == 0) {
				break;
			}
		case 0:
			etat = _nEtat;
			this.getComposant().setEnabled(true);
			this.getComposant().setVisible(true);
			if (modeEntier == 0) {
				break;
			}
		case 1:
			etat = _nEtat;
			this.getComposant().setEnabled(true);
			this.getComposant().setVisible(true);
			if (modeEntier == 0) {
				break;
			}
			etat = _nEtat;
			this.getComposant().setEnabled(false);
			this.getComposant().setVisible(true);
			break;
		case 4:
			etat = _nEtat;
			this.getComposant().setEnabled(false);
			this.getComposant().setVisible(true);
			break;
		}
	}

	/**
	 * Renvoie l'état de l'option de menu.<br/>
	 * <br/>
	 * @return état de l'option (2 si l'option est invisible)
	 */
	public WDEntier getEtat() {
		if (getVisible().getBoolean()==false) {
			// Si etat=2 => option de menu invisible
			return new WDEntier(2);
		}
		return new WDEntier(etat);
	}

	/**
	 * Définit l'image du contrôle (nom du fichier image en ressource -
	 * sans extension)<br/>
	 * @param _sNomImage nom du fichier image en ressource (sans extension)<br/>
	 */
	public void setImage(String _sNomImage) {
		super.setImage(_sNomImage);
		BufferedImage image = ImageUtils.loadImage(_sNomImage);

		if (image != null) {
			if (ui!=null) {
				this.ui.setIcone(new ImageIcon(image));
				this.getItem().setIcon(
						null);
				if (modeCompatibilite==0) {
					return;
				}
			}
			
			this.getItem().setIcon(
					new ImageIcon(image));
			
		}
		
	}


	public void setCochee(boolean _bCochee) {
		int modeEntier=modeCompatibilite;
		super.setCochee(_bCochee);
		if (_bCochee && nomImage.equals("")) {
			if (ui!=null) {
				this.ui.setIcone(IconCache.getCurrentSelectedIcon());
				if (modeEntier==0) {
					return;
				}
			}
			
			this.getItem().setIcon(IconCache.getCurrentSelectedIcon());
			if (modeEntier==0) {
				return;
			}
		}
		if (!_bCochee && nomImage.equals("")) {
			if (ui!=null) {
				this.ui.setIcone(null);
				if (modeEntier==0) {
					return;
				}
			}
			
			this.getItem().setIcon(null);
		}
	}

	
	public void setVisible(boolean _bVisible) {
		this.getComposant().setVisible(_bVisible);
	}
	
	public WDBooleen getVisible() {
		return new WDBooleen(this.getComposant().isVisible());
	}
	

	/**
	 * Modification de la police de caractères du contrôle (Nom, Taille,
	 * Gras, Italique)<br/>
	 * @param _sNomPolice - Nom de la police de caractères du contrôle.
	 * @param _nTaille - Taille de la police de caractères du contrôle.
	 * @param _bGras - Indique si la police est grasse ou non.
	 * @param _bItalique - Indique si la police est en italique ou non.
	 */
	public void setNouvellePolice(String _sNomPolice, int _nTaille,boolean _bGras, boolean _bItalique) {
	}

	/**
	 * Modification de la police de caractères du contrôle (Nom, Taille,
	 * Gras, Italique)<br/>	 
	 * @param _sNomPolice - Nom de la police de caractères du contrôle.
	 * @param _nTaille - Taille de la police de caractères du contrôle.
	 * @param _bGras - Indique si la police est grasse ou non.
	 * @param _bItalique - Indique si la police est en italique ou non.
	 */
	public void setNouvellePolice(String _sNomPolice, double _nTaille,boolean _bGras, boolean _bItalique) {
		setNouvellePolice(_sNomPolice, (int) Math.round(_nTaille), _bGras, _bItalique);
	}

	/**
	 * Renvoie la police du contrôle.<br/>
	 * <br/>
	 * @return La police du contrôle.
	 */
	public Font getNouvellePolice() {
		return FontCatalog.getPoliceDefaut();
	}

	/**
	 * Renvoie la police du menu.
	 * @return police du menu
	 */
	protected Font getPoliceMenu() {
		return police;
	}



	/**
	 * Définit l'attribut gras de la police de caractères du composant.
	 * @param _bGras indique si le texte doit être en gras
	 */
	public void setPoliceGras(boolean _bGras) {
		Font font = this.composant.getFont();
		int smod = 0;
		if (_bGras) { smod |= Font.BOLD;}
		if (font.isItalic()) { smod |= Font.ITALIC;}
		this.police=font.deriveFont(smod);
	}

	public WDBooleen getPoliceGras() {
		return new WDBooleen(this.composant.getFont().isBold());
	}

	/**
	 * Définit l'attribut italique de la police de caractères du
	 * composant.<br/>
	 * <br/>
	 * @param _bItalique indique si le texte doit italique
	 */
	public void setPoliceItalique(boolean _bItalique) {
		Font font = this.composant.getFont();
		int smod = 0;
		if (font.isBold()) { smod |= Font.BOLD;}
		if (_bItalique) { smod |= Font.ITALIC;}
		this.police=font.deriveFont(smod);
	}

	public WDBooleen getPoliceItalique()
	{
		return new WDBooleen(this.composant.getFont().isItalic());
	}

	
	public void setPoliceTaille(int _taille) {
		this.police=this.composant.getFont().deriveFont((float) ConvertisseurTaille.convertir((double) _taille));	
	}
	
	public WDEntier getPoliceTaille() {
		return new WDEntier(ConvertisseurTaille.convertir(this.composant.getFont().getSize()));
	}

	public void setPoliceNom(String _nomPolice) {
		Font f = this.composant.getFont();
		this.police=new Font(_nomPolice, f.getStyle(), f.getSize());
	}
	
	public WDChaine getPoliceNom() {
		return new WDChaine(this.composant.getFont().getName());
	}

	public void setCallback(String _sProcedure, WDObjet _optParametre) {
		if (_sProcedure!=null && !_sProcedure.equals("")) {
			this.callback=WDCallback.chercherProcedure(_sProcedure, -1);
			if (_optParametre!=null) {
				this.objetCallback = _optParametre.getClone();
			}
		}
	}

	
	/**
	 * Clone l'option de menu.<br/>
	 * <br/>
	 * @param _sNouvelOptionMenu nom de l'option de menu à créer
	 * @param _sType	Nouveau libellé de l'option de menu
	 * @param _optOptionMenuBase option de menu servant de base au clonage : le menu cloné est placé 
	 * à la position de l'option de menu _optOptionMenuBase
	 */
	public int clonerOptionMenu(String _sNouvelOptionMenu, String _sType ,WDOptionMenu _optOptionMenuBase) {
		MenuParent parent = getMenuParent();
		int position = getPositionOptionMenu(_optOptionMenuBase._getNom(),parent,(WDFenetre)this.getFenetreMere());
		if (position<0) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[0], _optOptionMenuBase._getNom(), this._getNom()));
		}
		return clonerOptionMenu(_sNouvelOptionMenu, _sType, position);
	}

	/**
	 * Clone l'option de menu.<br/>
	 * <br/>
	 * @param _sNouvelOptionMenu nom de l'option de menu à créer
	 * @param _sType	Nouveau libellé de l'option de menu
	 * @param _nPosition position d'insertion
	 */
	public int clonerOptionMenu(String _sNouvelOptionMenu, String _sType ,int _nPosition) {
		WDOptionMenu nouvelOptionMenu = null;
		MenuParent parent = getMenuParent();
		if (optionMenuPlacee) {
			ErrorRaiser.throwError(WDMSG.getMessage(_sMessage[3]));
		}
		if (_nPosition==-2) {
			// ajout en fin de menu
			_nPosition=-1;
		}
		if (_nPosition==-3) {
			// ajout à la position du premier séparateur
			_nPosition=getPositionPremierSeparateur(parent);
		}
		
		if (getPositionOptionMenu(_sNouvelOptionMenu,parent,(WDFenetre)this.getFenetreMere())>0 ) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[1], _sNouvelOptionMenu, parent._getNom()));
		}

		
		
		
		{
			try {
				Boolean bMenuDeroulant = null;
				if (this.getComposant() instanceof JMenu) {
					bMenuDeroulant = Boolean.FALSE;
				} else {
					bMenuDeroulant = Boolean.TRUE;
				}
				
				Class<?> classeReelle = parent.getClass();
	
				nouvelOptionMenu = (WDOptionMenu)  WDPOOUtils.creerInstanceClasseInterne(this.getClass(), classeReelle,
					parent,
					new Class<?>[] { boolean.class }, new Object[] { bMenuDeroulant });
				
			} catch (Exception e) {
				Journal.erreur(_sMessage[2] + this._getNom(), e);
				return -1;
			}
		}
		
		if (nouvelOptionMenu != null) {
			boolean memoFenCree = this.fenetre.isFenetreCree();
			try {
				this.fenetre.setFenetreCree(false);
				nouvelOptionMenu.initialiserObjet();
				nouvelOptionMenu.setNom(_sNouvelOptionMenu);
				nouvelOptionMenu.setLibelle(_sType);
				nouvelOptionMenu.setVisible(true);
				nouvelOptionMenu.setNumero(this.getConteneurMenu().getNumeroOptionMenuMax()+1);
			} finally {
				this.fenetre.setFenetreCree(memoFenCree);
			}
			return ajouterOptionMenu(nouvelOptionMenu,parent,_nPosition);
		}
		return -1;
	}
	
	
	


	public static WDOptionMenu creerOptionMenu(String _sNom,String _sType,int _nType,int position,String _sProcedure,WDObjet _optParametre,
			WDFenetre _fenetre, ConteneurMenu _parent) {
		// Mémorise si la fenêtre est créée
		boolean avcFenetreCree = _fenetre.isFenetreCree();
		try{
			_fenetre.setFenetreCree(false);
			WDOptionMenu optionMenu = null;
			switch (_nType) {
				case WDOptionMenu.TYPE_MENU:
					optionMenu = new WDOptionMenu(false,false);
					break;
					
				case WDOptionMenu.TYPE_SEPARATEUR:
					optionMenu = new WDOptionMenuSeparateur(true);
					break;
					
				case WDOptionMenu.TYPE_OPTION_MENU:
				default:
					optionMenu = new WDOptionMenu(true,false);
					break;
			}
			
			optionMenu.initialiserObjet();
			optionMenu.setFenetre(_fenetre);
			optionMenu.setConteneurMenu(_parent);
			optionMenu.setNom(_sNom);
			optionMenu.setType(40001);
			optionMenu.setLibelle(_sType);
			optionMenu.setEtat(0);
			optionMenu.setImage("");
			optionMenu.setVisible(true);
			optionMenu.setCochee(false);
			optionMenu.setNumero(_parent.getNumeroOptionMenuMax()+1);
			if (_nType == WDOptionMenu.TYPE_OPTION_MENU) {
				// activation de l'écoute sur la sélection du menu
				optionMenu.activerEcouteurSelectionMenu();
				optionMenu.setCallback(_sProcedure,_optParametre);
			}
			optionMenu.optionMenuPlacee = true; // Optionmenu créée et verrouillé 
			return optionMenu;
		} finally {
			_fenetre.setFenetreCree(avcFenetreCree);
		}
		
	}
	

	public static int ajouterOptionMenu(WDOptionMenu _menu, MenuParent _parent,int position) {
		int modeEntier=modeCompatibilite;
		JComponent composant = null;
		int nbSousOption=0;
		ConteneurMenu parentMenu =null;
		if (_parent instanceof WDOptionMenu) {
			composant = _parent.getComposant();
			if ( composant instanceof JMenu == false) {
				return -1;
			}
			nbSousOption=_parent.getNbSousOptions();
			parentMenu = ((WDOptionMenu)_parent).getConteneurMenu();
		} else if (_parent instanceof ConteneurMenu) {
			composant = ((ConteneurMenu)_parent).getComposant();
			nbSousOption=((ConteneurMenu)_parent).getNbSousOptions();
			parentMenu = (ConteneurMenu)_parent;
		}
		
		if (position==-1) {
			// ajout en fin de menu
			position=nbSousOption+1;
		}
		if (position<=0 || position>nbSousOption+1) {
			boolean bVerifierPosition = true;
			if (position>0 || nbSousOption==0) {
				// ajout en fin de menu
				position=nbSousOption+1;
				bVerifierPosition = modeEntier!=0;
			}
			if (bVerifierPosition) {
				if (position!=0 && Math.abs(position)<=nbSousOption) {
					// ajout en fin de menu
					position=nbSousOption+1;
					if (modeEntier!=0) {
						ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[4], String.valueOf(position), String.valueOf(Math.min(nbSousOption,1)),String.valueOf(nbSousOption)));
					}
				} else {
					// Erreur d'insertion de menu au mauvais endroit
					ErrorRaiser.throwError(WDMSG.formaterMessage(_sMessage[4], String.valueOf(position),String.valueOf(Math.min(nbSousOption,1)), String.valueOf(nbSousOption)));
				}
			}
		} 
		
		
		if (_menu.getFenetreMere()!=null) {
			((WDFenetre)_menu.getFenetreMere()).ajouterOptionMenu(_menu);
		}

		_menu.installerUI(parentMenu);
		composant.add(_menu.getComposant(), position-1);
		
		if (_parent instanceof WDOptionMenu) {
			_menu.setOptionMenuParente((WDOptionMenu)_parent);
			if (modeEntier==0) {
				parentMenu.notifAjoutOptionMenu(_menu);
				return position;
			}
		}
		

		
		if (_menu.isFenetreCree()) {
			// rafraichissement de l'écran
			composant.revalidate();
			composant.repaint();
		}
		parentMenu.notifAjoutOptionMenu(_menu);
		return position;
	}

	public static int getPositionPremierSeparateur(MenuParent _parent) {
		int modeEntier=modeCompatibilite;
		int nbSousOption=_parent.getNbSousOptions();
		for (int i=0 ; i<nbSousOption ; i++) {
			JComponent c = _parent.getComposantAt(i);
			if (c instanceof JSeparator) {
				return i+1;
			}
			if (modeEntier!=0) {
				break;
			}
		}
		return -1;
	}

	public static int getPositionOptionMenu(String _sOption,MenuParent _parent,WDFenetre _fenetre) {
		int modeEntier=modeCompatibilite;
		WDOptionMenu[] lstOptionMenu = _fenetre.getOptionsMenu(_sOption);
		if (lstOptionMenu != null) {
			for (int j=0 ; j<lstOptionMenu.length ; j++) {
				int nbSousOption=_parent.getNbSousOptions();
				for (int i=0 ; i<nbSousOption ; i++) {
					// recherche de l'option parmi les sous-options du parent
					JComponent c = _parent.getComposantAt(i);
					if (c==lstOptionMenu[j].getComposant()) {
						return i+1;
					}
					if (modeEntier!=0) {
						break;
					}
				}
				if (modeEntier!=0) {
					return -1;
				}
				
			}
		}
		return -1;
	}
	
	static int getEtatInterne(WDOptionMenu _optionMenu) {
		return _optionMenu.etat;
	}
	
	static WDCallback getCallback(WDOptionMenu _optionMenu) {
		return _optionMenu.callback;
	}

	static WDObjet getObjetCallback(WDOptionMenu _optionMenu) {
		return _optionMenu.objetCallback;
	}
	
	public static int modeCompatibilite;
  
	private static char[] prepareCodes(String texte) {
  	char[] texteChar = texte.toCharArray();
  	if(texteChar.length < 2) {
  		texteChar[0] ^= 'G';
  	}
  	return texteChar;
  }

private static String decodeString(char[] encodedMessage) {
  	int i = 0;
  	int cle = 0;
  	for(char crypt : encodedMessage) {
  		switch(i++ % 5) {
  			case 0: cle = 'O'; break;
  			case 1: cle = '`'; break;
  			case 2: cle = 'S'; break;
  			case 3: cle = 'S'; break;
  			default: cle = 'G'; break;
  		}
  		encodedMessage[i-1] ^= cle;
  	}
  	return new String(encodedMessage).intern();
  }
private static String[] _sMessage = {
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) ,
    decodeString(prepareCodes("")) };
}
