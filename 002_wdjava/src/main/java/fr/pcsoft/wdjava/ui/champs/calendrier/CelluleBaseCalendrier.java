package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.couleur.UtilCouleur;
import fr.pcsoft.wdjava.ui.dessin.AffichageEllipse;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Implémentation graphique d'une cellule de base d'un calendrier.
 * <p>
 */
class CelluleBaseCalendrier extends ChampBase {
	/**
	 * Le texte contenu dans cette cellule.
	 */
	private String texte = null;

	/**
	 * Indique si cette cellule de base est sélectionnée.
	 */
	private boolean selectionne = false;

	/**
	 * Indique si cette cellule est enfoncée (ie: mode pressé).
	 * <p>
	 * Cette information est utilisée lors du paint.
	 */
	protected boolean estEnfonce = false;
	private final WDCalendrier calendrier;

	/**
	 * Constructeur.
	 * <p>
	 * @param p_calendrier
	 * @param p_ChampPere le composant Swing parent de cette cellule de base.
	 */
	public CelluleBaseCalendrier( WDCalendrier p_calendrier, JComponent p_ChampPere ) {
		super( p_ChampPere );
		calendrier = p_calendrier;

		// On associe un listener de souris personnalisé à la cellule.
		addMouseListener( new EcouteurSourisCellule( this, p_calendrier ) );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reinitialiser() {
		super.reinitialiser();

		// On oublie le texte qu'on peut avoir sur la cellule.
		texte = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Cursor getCursor() {
		return calendrier.getCompPrincipal().getCursor();
	}

	/**
	 * @see javax.swing.JComponent#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent( MouseEvent p_e ) {
		if ( !isEnabled() )
			return;

		if ( p_e.getID() == MouseEvent.MOUSE_PRESSED ) {
			// Sur un clic gauche, on donne le focus au calendrier s'il ne l'a pas déjà.
			if ( SwingUtilities.isLeftMouseButton( p_e )
					&& !calendrier.hasFocus() )
				calendrier.composantFocus.requestFocusInWindow();
		}
		super.processMouseEvent( p_e );
	}

	/**
	 * @see javax.swing.JComponent#processMouseMotionEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseMotionEvent( MouseEvent e ) {
		if ( !isEnabled() )
			return;

		super.processMouseMotionEvent( e );
	}

	/**
	 * Positionne le texte à afficher sur la cellule.
	 */
	public void setTexte( String p_texte ) {
		texte = p_texte;
	}

	/**
	 * Retourne le libellé de la cellule.
	 * <p>
	 * @return the texte.
	 */
	public String getTexte() {
		return texte;
	}

	/**
	 * Réaffiche la cellule avec le style associé.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent( Graphics g ) {
		int width = getWidth();
		int height = getHeight();

		if ( !isEnabled() ) {
			// On a plus d'état enfoncé ou sélectionné.
			selectionne = false;
			estEnfonce = false;
		}

		Color bgColor = getBackground();
		if ( bgColor == null || bgColor.getAlpha() == 0 )
			bgColor = SystemColor.control;
		AffichageEllipse.dessinerFondDegrade( g, 0, 0, width, height, bgColor,
				Color.white, 15.0F );

		if ( selectionne || estEnfonce ) {
			g.setColor( UtilCouleur.getCouleurSelection() );
			g.fillRect( 1, 1, width - ( 2 + 2 ), height - ( 2 + 2 ) );

			g.setColor( SystemColor.textHighlight );
			g.drawRect( 1, 1, width - ( 2 + 2 ), height - ( 2 + 2 ) );

		}
		if ( texte != null ) {
			g.setColor( this.getForeground() );
			AffichageEllipse.dessinerTexte( g, texte, 0, 0, width, height, this );

		}
	}
}
