/*
 * Main menu bar of a window, backed by a JMenuBar laid out left to right with no gaps or border.
 * Top-level options are added with ajouterMenu, and ajouterOptionMenu checks names before handing
 * creation and insertion to WDOptionMenu. Counts and indexed access read the bar's menus, and the
 * rest colour set on options is also painted on the bar. The bar can be moved with
 * setPositionMenu, which keeps positionMenu and the bar location in step.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.graphics.BarreMenuLayout;
import fr.pcsoft.wdjava.framework.ihm.widget.police.Police;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.FlowLayout;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuBar;

/** Fenêtre : Menu principal */
public class WDMenuPrincipal extends WDAbstractMenuPrincipal
{
	private JMenuBar barreMenu;		// Composant de menu
	private Point positionMenu = new Point( 0, 0 );
	
	public WDMenuPrincipal( )
	{
		super();
		barreMenu = new JMenuBar();
		barreMenu.setBorder( BorderFactory.createEmptyBorder());
		barreMenu.setLayout(new BarreMenuLayout(FlowLayout.LEADING,0,0));
	}

	public void release() {
		super.release();
		barreMenu = null;
		positionMenu = null;
	}
	public JMenuBar getBarreMenu()
	{
		return barreMenu;
	}
	
	/**
	 * After the inherited handling, the option's UI is installed and its item added to the bar, so
	 * bar order follows the order of calls.
	 */
	@Override
	public void ajouterMenu( WDOptionMenu optionMenu )
	{
		super.ajouterMenu(optionMenu);
		optionMenu.installerUI(this);
		barreMenu.add( optionMenu.getItem() );
	}
	/**
	 * Counts every child component of the bar, not only JMenu children as getNbSousOptions does.
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier( barreMenu.getComponentCount() );
	}

	/**
	 * After the inherited setter has set couleurRepos, the bar itself is painted with that rest
	 * colour.
	 */
	protected void setStyleOptionRepos( 
			final int couleurRepos, 
			final int couleurFondRepos, 
			final Police police )
	{
		super.setStyleOptionRepos(couleurRepos, couleurFondRepos, police );
		// particularite menuprincipal
		barreMenu.setBackground( this.couleurRepos );
	}


	/**
	 * Uses the window's XP menu setting when a window is set, and the inherited answer otherwise.
	 */
	public boolean isThemeXPActif()
	{
		return fenetre != null ? ((WDFenetre )fenetre).isThemeXPMenu() : super.isThemeXPActif();	
	}
	
	/**
	 * The stored point and the bar's location are updated together; getPositionMenu returns that
	 * same Point object.
	 */
	protected void setPositionMenu(int left, int top ) 
	{
		positionMenu.setLocation( left, top );
		barreMenu.setLocation( positionMenu );
	}

	public Point getPositionMenu() {
		return positionMenu;
	}

	@Override
	public JComponent getComposant()
	{
		return barreMenu;
	}
	
	/**
	 * Returns the bar's menu at position, counted as getMenuCount counts.
	 */
	@Override
	public JComponent getComposantAt(int position)
	{
		return barreMenu.getMenu( position );
	}

	@Override
	public int getNbSousOptions()
	{
		return barreMenu.getMenuCount();
	}

	/**
	 * A negative position for the mother option is reported with its name and this menu's name
	 * before the option is added at that position.
	 */
	@Override
	public int ajouterOptionMenu( 
			String libelleOption,		// Libellé de l'option
			String idOption, 			// ID de l'option
			int typeOption,				// Type de l'option
			WDOptionMenu optionMenu, 	// Option de menu mère 
			String rubrique, 			// Rubrique à utiliser
			WDObjet imagesOption )
	{
		// Ajoute au menu classique
		int position = WDOptionMenu.getPositionOptionMenu(optionMenu._getNom(), this, (WDFenetre )getFenetreMere() );
		if( position < 0 ) {
			ErrorReporter.report( WDMSG.getMessageWithTwoArgs(chaines[1], optionMenu._getNom(), _getNom() ) );
		}
		return ajouterOptionMenu( libelleOption, idOption, typeOption, position, rubrique, imagesOption );
	}
	
	/**
	 * A label already found at a position above 0 is reported unless typeOption is 4; creation and
	 * insertion are then done by WDOptionMenu.
	 */
	@Override
	public int ajouterOptionMenu(
			String libelleOption, 		// Libellé de l'option
			String idOption, 			// ID de l'option
			int typeOption,				// Type de l'option
			int position, 				// Position
			String rubrique,			// Rubrique
			WDObjet imagesOption )
	{
		if( WDOptionMenu.getPositionOptionMenu(libelleOption, this, (WDFenetre )getFenetreMere() ) > 0 && typeOption != 4 ) {
			ErrorReporter.report( WDMSG.getMessageWithTwoArgs(chaines[0], libelleOption, _getNom() ) );			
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
			caracteres[0] ^= (char)'6';
		}
		return caracteres;
	}

	private static String dechiffrer(final char[] caracteres) {
		for( int i=0, _taille = caracteres.length; i < _taille; i++) {
			int masque = 'f';
			switch( i % 5 ) {
				case 0 : {
					masque = (char)'\\';
					break;
				}
				case 1 : {
					masque = 'e';
					break;
				}
				case 2 : {
					masque = 'w';
					break;
				}
				case 3 : {
					masque = (char)'\001';
					break;
				}
				case 4 : {
					masque = (char)'6';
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
	 * Index 1 names a mother option that has no position in this menu; index 0 names a duplicate
	 * label.
	 */
	private static String[] chaines = {
	dechiffrer(preparerCaracteres("")),
	dechiffrer(preparerCaracteres("")) 	
	};
}
