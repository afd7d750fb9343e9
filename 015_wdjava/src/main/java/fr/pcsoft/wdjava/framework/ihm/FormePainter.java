/*
 * Transparent, non-focusable Swing component that draws a WDForme: a line with optional
 * arrowheads, a separator, a plain or rounded rectangle, or an ellipse, chosen by the shape's
 * typeForme, then an optional label. Colours, stroke width, rounding, orientation and arrow ends
 * are kept here through the setters, while the shape type, label and line end points live in the
 * shared WDForme. Line end points are stored in the coordinates of the shape component's parent
 * and converted to this component's coordinates at paint time.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class FormePainter extends JComponent {

	/**
	 * Hints are set both ways on every paint, so the shape's antiAliasing flag alone decides
	 * smoothing; the background is never filled.
	 */
	protected void paintComponent( Graphics g ) {
		Graphics2D g2 = (Graphics2D) g;

		if( forme.antiAliasing ){
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
		}
		else{
			g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
			g2.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF );
		}
				
		g2.setStroke( trait );
		// Outlines are inset by half the stroke width so the stroke, centred on the path, stays
		// inside the bounds, and an odd width takes 1 more off the size. E.g. width 3 on a 100×40
		// component: nMarge 1, shape at (1,1) sized 97×37.
		int nW = (int)trait.getLineWidth();
		int nMarge = nW / 2;
		
		// 1 : ligne, 2 : séparateur, 3 : rectangle, 4 : ellipse
		switch ( forme.typeForme ) {
		
		case 1:
			dessinerLigne( g2 );
			break;
			
		case 2:
			dessinerSeparateur( g2 );
			break;
			
		case 3:
			dessinerRectangle( g2, nMarge, nW );
			break;

		case 4:
			dessinerFleche( g2, nMarge, nW );
			break;			

		// Unknown shape types draw no outline, only the label if any.
		default:
			break;
		}
		
		// The label is drawn last, over the shape, and only when labels are enabled and the text
		// is not empty.
		if( forme.presenceLibelle && !forme.libelle.equals("") ){
			dessinerTexte( g2 );			
		}
		g2.dispose();
	}
	
	private void dessinerTexte(Graphics2D g2 ) {
		g2.setColor( getForeground() );
		FontMetrics m = g2.getFontMetrics();
		int nWidth = m.stringWidth( forme.libelle ); 
	
		// For a line, the label is centred on the midpoint of its end points and rotated to follow
		// it; e.g. from (0,0) to (100,50) the centre is (50,25).
		if( forme.typeForme == 1 ){
			Point debut  = SwingUtilities.convertPoint( forme.composant.getParent(), forme.debutFleche, this );
			Point fin = SwingUtilities.convertPoint( forme.composant.getParent(), forme.finFleche, this );
			int left = Math.min( debut.x,fin.x );
			int top = Math.min( debut.y,fin.y );
			int w = Math.abs( fin.x-debut.x ) / 2;
			int h = Math.abs( fin.y-debut.y ) / 2;
			int x = left + w; 
			int y = top + h;
			
			// dAlpha is the line's angle with y pointing up; rotating by -dAlpha turns the text
			// back to the line's screen angle.
			double dAlpha = - Math.atan2( fin.y-debut.y,fin.x-debut.x );
			
			// Texte centré sur la ligne et aligné sur son inclinaison
	   	    g2.rotate( - dAlpha,x,y );
			// The baseline is raised by the descent so the text sits just above the line instead
			// of crossing it.
			g2.drawString( forme.libelle, x - (nWidth/2),y - m.getDescent( ) ) ;
		}
		else{
			// Other shapes: horizontally centred, with the baseline one descent below the middle.
			g2.drawString( forme.libelle, ( getWidth() - nWidth ) / 2, (getHeight() / 2 ) + m.getDescent( ) ) ;
		}		
	}

	/**
	 * Fills first when a fill colour is set, then strokes the outline over it with the same inset
	 * box.
	 */
	private void dessinerFleche(Graphics2D g2, int nMarge, int nW ) {
		if( couleurRemplissage != null ){
			g2.setPaint( couleurRemplissage );
			g2.fillOval( nMarge, nMarge, getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ), getHeight() - ( 2 * nMarge ) - ( nW % 2 ) );
		}
		
		g2.setColor( couleurContour );
		g2.drawOval( nMarge, nMarge, getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ), getHeight() - ( 2 * nMarge ) - ( nW % 2 ) );
	}
	
	private void dessinerRectangle(Graphics2D g2, int nMarge, int nW ) {
		// Both branches fill only when a fill colour is set, then stroke the outline on top.
		if( arrondi ){
			if( couleurRemplissage != null ){
				g2.setPaint( couleurRemplissage );
				g2.fillRoundRect( nMarge, nMarge, getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ),
					 getHeight() - ( 2 * nMarge ) - ( nW % 2 ), TAILLE_ARRONDI, TAILLE_ARRONDI );
			}

			g2.setColor( couleurContour );
			g2.drawRoundRect( nMarge,nMarge,getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ),
					getHeight() - ( 2 * nMarge ) - ( nW % 2 ), TAILLE_ARRONDI, TAILLE_ARRONDI );
		}
		else{
			if( couleurRemplissage != null ){
				g2.setPaint( couleurRemplissage );
				g2.fillRect( nMarge, nMarge, getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ), getHeight() - ( 2 * nMarge ) - ( nW % 2 ) );
			}

			g2.setColor( couleurContour );
			g2.drawRect( nMarge,nMarge,getWidth( ) - ( 2 * nMarge ) - ( nW % 2 ),getHeight() - ( 2 * nMarge ) - ( nW % 2 ) );			
		}
	}

	private void dessinerSeparateur( Graphics2D g2 ) {
		int nWidth = getWidth();
		int nHeight = getHeight();
		int nLeft = 0;
		int nTop = 0;
		// The separator is a two-pixel band through the middle, across the full width or height;
		// e.g. height 10 gives nTop 4, so rows 4 and 5.
		if( horizontal ){
			nTop = Math.max( 0,(int) Math.ceil( nHeight / 2 ) - 1 );
			// With a shadow colour the band is painted in that colour, then a one-pixel contour
			// line covers its second row, shifted right by one; without it the whole band uses the
			// contour colour.
			if( couleurOmbre != null ){
				g2.setColor( couleurOmbre );
				g2.fillRect( nLeft,nTop,nWidth,2 );
				g2.setColor( couleurContour );
				g2.fillRect( nLeft+1, nTop+1, nWidth, 1 );				
			}
			else{
				g2.setColor( couleurContour );
				g2.fillRect( nLeft,nTop,nWidth,2 );				
			}
		}
		else{
			nLeft = Math.max(0,(int) Math.ceil( nWidth / 2 ) - 1 );
			// Same layering for a vertical band: the contour column is the second one, shifted
			// down by one.
			if( couleurOmbre != null ){
				g2.setColor( couleurOmbre );
				g2.fillRect( nLeft,nTop,2,nHeight );
				g2.setColor( couleurContour );
				g2.fillRect( nLeft+1, nTop + 1, 1, nHeight );				
			}
			else{
				g2.setColor( couleurContour );
				g2.fillRect( nLeft,nTop,2,nHeight );
			}
		}
	}

	private void dessinerLigne( Graphics2D g2 ) {
		g2.setColor( couleurContour );
		Point debut  = SwingUtilities.convertPoint( forme.composant.getParent(), forme.debutFleche, this );
		Point fin = SwingUtilities.convertPoint( forme.composant.getParent(), forme.finFleche, this );
		// Negating atan2 gives the angle with y pointing up, the convention dessinerSegment uses
		// since it subtracts the sine.
		double dAlpha = - Math.atan2( fin.y-debut.y,fin.x-debut.x );

		g2.drawLine( debut.x,debut.y,fin.x,fin.y );

		// Pointes de flèche : deux segments à 45° de part et d'autre de la ligne
		switch( extremites ){
			// extremites 0 puts an arrowhead at the start, 1 at the end, 2 at both; other values
			// draw the bare line. Start segments use dAlpha ± π/4, end segments dAlpha + 3π/4 and
			// + 5π/4, so each head's segments point back along the line from its tip; e.g. a
			// left-to-right line (dAlpha 0) gets start segments at -45° and 45°, end segments at
			// 135° and 225°, each 7 pixels long.
			case 0:
				dessinerSegment( g2,debut.x,debut.y,dAlpha - 0.7853981633974483,7 );
				dessinerSegment( g2,debut.x,debut.y,dAlpha + 0.7853981633974483,7 );
				break;
				
			case 1:
				dessinerSegment( g2,fin.x,fin.y,dAlpha + 3.9269908169872414,7 );
				dessinerSegment( g2,fin.x,fin.y,dAlpha + 2.356194490192345,7 );
				break;
				
			case 2:
				dessinerSegment( g2,debut.x,debut.y,dAlpha - 0.7853981633974483,7 );
				dessinerSegment( g2,debut.x,debut.y,dAlpha + 0.7853981633974483,7 );
				dessinerSegment( g2,fin.x,fin.y,dAlpha + 3.9269908169872414,7 );
				dessinerSegment( g2,fin.x,fin.y,dAlpha + 2.356194490192345,7 );
				break;
		}					

	}
	
	/**
	 * Draws p_nLength pixels from the point at angle dAlpha (y up); a negative length is turned
	 * into the opposite direction, and end coordinates are rounded up.
	 */
	private void dessinerSegment( Graphics2D g2, int p_nAbscisse, int p_nOrdonnee, double dAlpha, int p_nLength ) {
		if( p_nLength < 0 ){
			dAlpha += Math.PI;
			p_nLength *= -1;
		}
		
		g2.drawLine( p_nAbscisse,p_nOrdonnee, 
					(int)Math.ceil( p_nAbscisse + ( p_nLength * Math.cos( dAlpha ) ) ),
					(int)Math.ceil( p_nOrdonnee - ( p_nLength * Math.sin( dAlpha ) ) ) ) ;
	}
	
	FormePainter( WDForme p_forme ) {
		super( );
		forme = p_forme;
		
		setOpaque( false );
		setFocusable( false );
	}
	
	/**
	 * Also writes the shape type into the shared WDForme, which paintComponent reads to choose
	 * what to draw.
	 */
	FormePainter( WDForme p_forme, byte p_nTypeForme ){
		this( p_forme );
		p_forme.typeForme = p_nTypeForme;
	}
	
	/**
	 * Clears every colour and the stroke held here; the shape type and points in WDForme are left
	 * unchanged.
	 */
	public void reinitialiser() {
		couleurContour = null;
		couleurOmbre = null;
		couleurRemplissage = null;
		trait = null;
	}
	
	void setCouleurContour( java.awt.Color p_cCouleur ) {
		couleurContour = p_cCouleur;
	}

	void setCouleurOmbre( java.awt.Color p_cCouleur ) {
		couleurOmbre = p_cCouleur;
	}

	void setCouleurRemplissage( java.awt.Color p_cCouleur ) {
		couleurRemplissage = p_cCouleur;
	}
	
	/**
	 * Widths below 1 become 1, and a new BasicStroke is built only when the width changes; e.g. 0
	 * keeps an existing 1-pixel stroke.
	 */
	void setEpaisseur(int p_nEpaisseur) {				
		int nNewW = Math.max( 1, p_nEpaisseur );
		if( nNewW != trait.getLineWidth() ){
			trait = new BasicStroke( nNewW );
		}		
	}
	
	void setArrondi( boolean p_bArrondi ) {
		arrondi = p_bArrondi;
	}
	
	void setHorizontal( boolean p_bHorizontal ) {
		horizontal = p_bHorizontal;
	}
	
	/**
	 * Points go into the shared WDForme, in the parent's coordinate space; no repaint is triggered
	 * here.
	 */
	void setPositions(int p_nAbscisseDebut, int p_nOrdonneeDebut, int p_nAbscisseFin,
			int p_nOrdonneeFin) {
		forme.debutFleche = new Point( p_nAbscisseDebut, p_nOrdonneeDebut );
		forme.finFleche = new Point( p_nAbscisseFin, p_nOrdonneeFin );
	}
	
	void setDebut(int p_nAbscisseDebut, int p_nOrdonneeDebut) {
		forme.debutFleche = new Point( p_nAbscisseDebut, p_nOrdonneeDebut );
	}

	void setFin(int p_nAbscisseFin, int p_nOrdonneeFin) {
		forme.finFleche = new Point( p_nAbscisseFin,p_nOrdonneeFin );;
	}
	
	void setExtremites(int p_nExtremites) {
		extremites = p_nExtremites;
	}
	
	/**
	 * Defaults: black outline, no shadow, no fill, 1-pixel stroke, square corners, vertical
	 * separator, arrowhead at the start only.
	 */
	private Color couleurContour = Color.black;
	private Color couleurOmbre = null;
	private Color couleurRemplissage = null;
	
	private BasicStroke trait = new BasicStroke( 1 );

	private boolean arrondi = false;
	private boolean horizontal = false;
	
	private int extremites = 0;
	
	final WDForme forme;
	
	/**
	 * Arc width and height, in pixels, of rounded rectangle corners.
	 */
	private static final int TAILLE_ARRONDI = 12;

}
