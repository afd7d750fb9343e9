/*
 * Holds a window's context menu as a Swing popup and gives it the shape of a framework object, so
 * menu options can be attached, styled and shown. Top-level options come in through ajouterMenu,
 * which also registers them with the owning window. Options added at run time go through
 * ajouterOptionMenu, which checks names against WDOptionMenu.getPositionOptionMenu before
 * WDOptionMenu creates and inserts them. Rest and hover colours and fonts are kept here for the
 * option UIs to read. The menu is shown at a mouse event, at given window coordinates, or by the
 * static ouvrirMenuContextuel, which picks a field, a table column or the current window.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.bordure.ThemedBorder;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.widget.couleur.Couleur;
import fr.pcsoft.wdjava.framework.ihm.widget.couleur.CouleursSysteme;
import fr.pcsoft.wdjava.framework.ihm.widget.police.Police;
import fr.pcsoft.wdjava.framework.ihm.WDFlags;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class WDMenuContextuel extends WDObjetAPCodeExtended
		implements ContextMenuHolder, MenuContainer
{

	/**
	 * Created in the constructor with this object as owner; release sets it to null, after which
	 * the show methods do nothing because they test it for null.
	 */
	private JPopupMenu popupMenu;
	private String nomChampOuverture = "";
	
	private Couleur couleurRepos = CouleursSysteme.getCouleurTexteMenu();
	private Couleur couleurSurvol = CouleursSysteme.getCouleurTexteMenuSurvol();
	protected Couleur couleurFondRepos = CouleursSysteme.getCouleurFondMenu();
	private Couleur couleurFondSurvol = CouleursSysteme.getCouleurFondMenuSurvol();
	private Police policeRepos = Police.getPoliceParDefaut();
	private Police policeSurvol = Police.getPoliceParDefaut();
	
	/**
	 * Highest option number seen so far, starting at 0; for example, adding options numbered 3
	 * then 2 leaves it at 3.
	 */
	private int numeroOptionMenuMax = 0;
	
	public WDMenuContextuel()
	{
		super();
		popupMenu = new NonFocusablePopupMenu( this );
	}
	
	@Override
	public void release()
	{
		super.release();

		// Only references are dropped; any getter called after this returns null.
		popupMenu = null;
		nomChampOuverture = null;
		
		couleurRepos = null;
		couleurSurvol = null;
		couleurFondRepos = null;
		couleurFondSurvol = null;
		policeRepos = null;
		policeSurvol = null;
	}


	
	/**
	 * The option is registered with the window first, then its UI is installed, its component
	 * added to the popup and its parent set to this menu; the popup keeps options in the order
	 * they are added.
	 */
	@Override
	public void ajouterMenu( WDOptionMenu menuNiv1 )
	{
		if( fenetre != null ) {
			((WDFenetre )fenetre).ajouterOptionMenu( menuNiv1 );
		}
		
		menuNiv1.installerUI( this );
		popupMenu.add( menuNiv1.getComposant() );
		menuNiv1.setMenuOption( this );

		numeroOptionMenuMax = Math.max( numeroOptionMenuMax, menuNiv1.getNumeroOptionMenu() );
	}
	
	/**
	 * Runs after the inherited setter, so the theme check reads the window state that setter
	 * leaves; the themed border is applied only while the window's XP menu theme is on.
	 */
	@Override
	protected void setFenetre( WDFenetre fenetre )
	{
		super.setFenetre( fenetre );
		if( isThemeXPActif() && popupMenu != null ) {
			popupMenu.setBorder(new ThemedBorder());
		}
	}
	
	
	/**
	 * Taking focus is not supported here: the call only reports an error naming this object and
	 * its type.
	 */
	@Override
	public void prendreFocus()
		throws WDException
	{
		ErrorReporter.report( WDMSG.getMessageWithTwoArgs(chaines[2], getNom().getString(), getNomType() ) );
	}
	/**
	 * Assigning a value is refused: the object is left unchanged and an error made of three
	 * messages is reported.
	 */
	@Override
	public void setValeur( WDObjet obj )
	{
		WDAPIJava.reportError(WDMSG.getMessageWithArg(chaines[5], getNomType() ) + '\n' + WDMSG.getMessageWithTwoArgs(chaines[6], getNom().getString(), getNomType() ) + ' ' + WDMSG.getFormattedMessage(chaines[4] ) );						
	}
	/**
	 * Has no value of its own, so the result is a new integer 0 on every call.
	 */
	@Override
	public WDObjet getValeur()
	{
		return new WDEntier( 0 );
	}
	
	@Override
	public String getNomType()
	{
		return WDMSG.getFormattedMessageC(chaines[1] );
	}

	@Override
	public boolean isMenuContextuel()
	{
		return true;
	}

	/**
	 * Counts the popup's direct children, that is, the top-level options added to it.
	 */
	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier( popupMenu.getComponentCount() );
	}

	
	// **************************************************************
	// Gestion du menu contextuel
	// **************************************************************
	@Override
	public void afficherMenuContextuel( MouseEvent event )
	{
		if( popupMenu != null ) {
			popupMenu.show(event.getComponent(), event.getX(), event.getY() );
		}
	}
	
	@Override
	public Object getPopupMenu()
	{
		return popupMenu;
	}

	
	
	
	
	@Override
	public String getNomMenu()
	{
		return getNom().getString();
	}

	/**
	 * Name of the field that opens this menu; it starts empty and release sets it to null.
	 */
	public void setNomChampOuverture(String nomChampOuverture )
	{
		this.nomChampOuverture = nomChampOuverture;
	}

	public String getNomChampOuverture()
	{
		return nomChampOuverture;
	}

	public Couleur getCouleurRepos()
	{
		return couleurRepos;
	}

	public Couleur getCouleurFondRepos()
	{
		return couleurFondRepos;
	}

	public Police getPoliceRepos()
	{
		return policeRepos;
	}

	public Couleur getCouleurSurvol()
	{
		return couleurSurvol;
	}

	public Couleur getCouleurFondSurvol()
	{
		return couleurFondSurvol;
	}

	public Police getPoliceSurvol()
	{
		return policeSurvol;
	}
	
	protected void setStyleOptionRepos(final int couleurRepos, 
									   final int couleurFondRepos, 
									   final String nomPolice, final double taille, 
									   final boolean gras, 
									   final boolean italique )
	{
		setStyleOptionRepos(couleurRepos, couleurFondRepos, ConvertisseurTaille.creerPolice(nomPolice, taille, gras, italique ) );
	}
	/**
	 * A colour equal to the system-default code becomes the system menu colour when
	 * WDOptionMenu.flagControle is 0; when that flag is nonzero the code is converted by ColorUtil
	 * like any other colour. The font is stored as given.
	 */
	protected void setStyleOptionRepos(final int couleurRepos, 
									   final int couleurFondRepos, 
									   Police police )
	{
		int flag = WDOptionMenu.flagControle;
		// -16777215 : couleur par défaut du système
		if( couleurRepos == -16777215 ) {
			this.couleurRepos = CouleursSysteme.getCouleurTexteMenu();
			if( flag != 0 ) {
				this.couleurRepos = ColorUtil.getCouleur( couleurRepos );
			}
		}	
		else {
			this.couleurRepos = ColorUtil.getCouleur( couleurRepos );
		}
		
		if( couleurFondRepos == -16777215 ) {
			this.couleurFondRepos = CouleursSysteme.getCouleurFondMenu();
			if( flag != 0 ) {
				this.couleurFondRepos = ColorUtil.getCouleur( couleurFondRepos );
			}
		}	
		else {
			this.couleurFondRepos = ColorUtil.getCouleur( couleurFondRepos );
		}
		policeRepos = police;
	}

	protected void setStyleOptionSurvol(final int couleurSurvol, 
										final int couleurFondSurvol, 
										final String nomPolice, 
										final double taille, 
										final boolean gras, final boolean italique )
	{
		setStyleOptionSurvol(couleurSurvol, couleurFondSurvol, ConvertisseurTaille.creerPolice(nomPolice, taille, gras, italique ) );
	}
	
	/**
	 * Hover-side counterpart of setStyleOptionRepos, with the same flagControle rule for the
	 * system-default code and the system hover colours as fallback.
	 */
	protected void setStyleOptionSurvol(final int couleurSurvol, 
										final int couleurFondSurvol, 
										Police police )
	{
		int flag = WDOptionMenu.flagControle;
		// -16777215 : couleur par défaut du système
		if( couleurSurvol == -16777215 ) {
			this.couleurSurvol = CouleursSysteme.getCouleurTexteMenuSurvol();
			if( flag != 0 ) {
				this.couleurSurvol = ColorUtil.getCouleur( couleurSurvol );
			}
		}	
		else {
			this.couleurSurvol = ColorUtil.getCouleur( couleurSurvol );
		}
		
		if( couleurFondSurvol == -16777215 ) {
			this.couleurFondSurvol = CouleursSysteme.getCouleurFondMenuSurvol();
			if( flag != 0 ) {
				this.couleurFondSurvol = ColorUtil.getCouleur( couleurFondSurvol );
			}
		}	
		else {
			this.couleurFondSurvol = ColorUtil.getCouleur( couleurFondSurvol );
		}
		
		policeSurvol = police;
	}
	
	/**
	 * Without a window there is no theme to follow, so the answer is false.
	 */
	@Override
	public boolean isThemeXPActif()
	{
		return fenetre != null ? ((WDFenetre )fenetre).isThemeXPMenu() : false;
	}
	
	@Override
	public int getNumeroOptionMenuMax() 
	{
		return numeroOptionMenuMax;
	}

	/**
	 * Called as options are added below the top level, so the maximum also covers nested options.
	 */
	@Override
	public void notifAjoutOptionMenu( WDOptionMenu optionMenu ) 
	{
		numeroOptionMenuMax = Math.max( numeroOptionMenuMax, optionMenu.getNumeroOptionMenu() );
	}
	
	/**
	 * x and y are relative to the window's main component; nothing is shown if either the popup or
	 * the window is null.
	 */
	@Override
	public void ouvrirMenu( WDFenetre wdFenetre, int x, int y )
	{
		JPopupMenu menu = (JPopupMenu )getPopupMenu();
		if( menu != null && wdFenetre != null ) {
			menu.show( wdFenetre.getCompPrincipal(), x ,y );
		}
	}
	
	/**
	 * Shows the popup of any holder next to the mouse position stored on the field, or on the
	 * table that owns the column, or else at the top-left of the current window. When flagControle
	 * is 0 the method stops after the first matching show; when it is nonzero it goes on to the
	 * later branches and shows the menu again.
	 */
	public static void ouvrirMenuContextuel( ContextMenuHolder menuContext, WDFlags flags )
	{
		int flag = WDOptionMenu.flagControle;
		JPopupMenu menu = (JPopupMenu )menuContext.getPopupMenu();
		if( menu != null )
		{
			if( flags != null && flags.isChamp() )
			{
				final WDChamp champ = (WDChamp )flags;
				menu.show( champ.getCompPrincipal(), champ.getSourisPosX(), champ.getSourisPosY() );
				
				if( flag == 0 ) {
					return;
				}
			}
			
			if( flags != null && flags.isColonne() ) {
				final WDTable table = ((ColonneTable )flags).getTable();
				menu.show( table.getCompPrincipal(), table.getSourisPosX(), table.getSourisPosY() );
				
				if( flag == 0 ) {
					return;
				}
			}
			
			final WDFenetre f = (WDFenetre )WDAppelContexte.getContexte().getFenetreEnCours();
			if( f != null ) {
				menu.show( f.getCompPrincipal(), 0, 0 );
				
			}
		}
	}

	@Override
	public JComponent getComposant()
	{
		return popupMenu;
	}
	
	/**
	 * position indexes the popup's direct children, from 0 to getNbSousOptions() minus 1.
	 */
	@Override
	public JComponent getComposantAt( int position )
	{
		return (JComponent )popupMenu.getComponent( position );
	}	
	
	@Override
	public int getNbSousOptions()
	{
		return popupMenu.getComponentCount();
	}
	
	/**
	 * The mother option is located by name within this menu and the parent window; a negative
	 * position is reported with the mother option's name and this menu's name, and the new option
	 * is then added at that position.
	 */
	@Override
	public int ajouterOptionMenu( String libelleOption, String idOption, int typeOption, WDOptionMenu optionMenuMere, String rubrique, WDObjet imagesOption )
	{
		int position = WDOptionMenu.getPositionOptionMenu(optionMenuMere._getNom(), this, (WDFenetre )getFenetreMere() );
		if( position < 0 ) {
			ErrorReporter.report( WDMSG.getMessageWithTwoArgs(chaines[0], optionMenuMere._getNom(), _getNom() ) );			
		}
		
		return ajouterOptionMenu( libelleOption, idOption, typeOption, position, rubrique, imagesOption );
	}
	
	/**
	 * A label already found at a position above 0 is reported as a duplicate, except for options
	 * whose typeOption is 4; the option is then created by WDOptionMenu and inserted at position,
	 * whose result is returned.
	 */
	@Override
	public int ajouterOptionMenu( String libelleOption, String idOption, int typeOption, int position, String rubrique, WDObjet imagesOption )
	{
		if( WDOptionMenu.getPositionOptionMenu(libelleOption, this, (WDFenetre )getFenetreMere() ) > 0 && typeOption != 4 ) {
			ErrorReporter.report( WDMSG.getMessageWithTwoArgs(chaines[3], libelleOption, _getNom() ) );			
		}
		
		return WDOptionMenu.ajouterOptionMenu(
				WDOptionMenu.creerOptionMenu(
						libelleOption, idOption, typeOption, position, rubrique, 
						imagesOption, (WDFenetre )getFenetreMere(), this ), 
				this, position );				
	}
	
	
	private static char[] preparerCaracteres(final String s) {
		final char[] caracteres = s.toCharArray();
		// Si la chaîne ne contient qu'un seul caractère, on le combine par XOR avec la clé.
		if( caracteres.length < 2 ) {
			caracteres[0] ^= (char)'k';
		}
		return caracteres;
	}

	/**
	 * Each character is XORed in place with one of five masks chosen by i % 5, then the resulting
	 * string is interned.
	 */
	private static String dechiffrer(final char[] caracteres) {
		for( int i=0, _taille = caracteres.length; i < _taille; i++) {
			int masque = 'k';
			switch( i % 5 ) {
				case 0 : {
					masque = 60;
					break;
				}
				case 1 : {
					masque = 27;
					break;
				}
				case 2 : {
					masque = 41;
					break;
				}
				case 3 : {
					masque = 11;
					break;
				}
				case 4 : {
					masque = (char)'k';
					break;
				}
				default:
					break;
			}
			caracteres[i] ^= (char)masque;
		}
		return new String(caracteres).intern();
	}
	
	
	/**
	 * Message texts used by the methods above: index 1 gives the type name, the others feed the
	 * error reports.
	 */
	private static String[] chaines = {
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")) 	
	};
	
	
	
}
