package fr.pcsoft.wdjava.framework.ihm.listimage;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.border.Border;

/*
 * Employé par le renderer pour afficher chaque élément de la liste.
 */
class CellPanel extends JComponent {
	// Marge autour des éléments de la liste
	private static final int MARGIN = 2;
	// Les drapeaux de cadrage
	private int flags;
	// L'objet associé
	private final ImageListCellRenderer renderer;
	
	// Constructeur
	CellPanel(ImageListCellRenderer rnd) {

		// Le renderer associé
		this.renderer=rnd;
		// Pas de drapeaux
		this.flags=0;
	}
	// Affectation des drapeaux de cadrage
	void setFlags(int flag) {
		this.flags=flag;
	}
	// Redéfinition de la méthode paintBorder
	protected void paintBorder(Graphics g) {

		Rectangle r;
		byte align,vert;

		Border b = this.getBorder();

		// For example, flags 0x030102 give align 3, vertical 1 and horizontal 2.
		align =(byte)( 0xFF & (this.flags >> 16));
		vert =(byte)( 0xFF & (this.flags >> 8));

		if (b!=null) {

			// With no flags, or layout mode 3, the border fills the cell minus MARGIN on every
			// side.
			if( this.flags==0 || align==3 ) {
				// La situation standard
				b.paintBorder( this, g, MARGIN, MARGIN, this.getWidth() - 2 * MARGIN, this.getHeight() - 2 * MARGIN);
			} else {
				// Un cadrage est présent
				if( vert==2 ) {
					// La zone d'affichage de chaque item
					r = ImageListCellRenderer.getListe(this.renderer).getDimensionAffichageItem();
					// With vertical position 2, the border stops r.y above the bottom of the cell.
					b.paintBorder( this, g, MARGIN, MARGIN, this.getWidth() - 2 * MARGIN,  this.getHeight() - r.y );
				} else {
					// La zone d'affichage de chaque item
					r = ImageListCellRenderer.getListe(this.renderer).getDimensionAffichageItem();
					// Otherwise the border starts r.y from the top.
					b.paintBorder( this, g, MARGIN, r.y, this.getWidth() - 2 * MARGIN, this.getHeight() - r.y - 2 * MARGIN);
				}
			}
		}
	}
	// Dessin de la cellule
	@Override
	public void paint(Graphics g) {
		
		    // super.paint runs first so the border and background lie under the image and the
		    // text.
		    super.paint(g);

			// La zone de dessin à notre disposition
			Rectangle r;

			if( ImageListCellRenderer.getCurrentItem(this.renderer)!=null ) {

				// La zone d'affichage de chaque item
				r = ImageListCellRenderer.getListe(this.renderer).getDimensionAffichageItem();

				// La vignette éventuelle
				BufferedImage image = ImageListCellRenderer.getCurrentItem(this.renderer).getLoadedImage();
				if( image!=null ) {
					int x,y,w;
					// On affiche cette dernière
					w=image.getWidth();
					// La position horizontale
					x=Math.max( r.x , r.x + (int)((r.width-w+6 /*Arrondi*/)/2));
					// La position verticale
					w=image.getHeight();
					// Half of r.y is used as the vertical offset.
					y=Math.max( r.y/2 , r.y/2 + (int)((  r.height-w+5/*Arrondi*/ )/2)  );

					if( this.isNoTextLayout() ) {
						// With vertical position 0, the text is at the top, so the image moves
						// down by r.y/2+5.
						y+=+((r.y/2)+5);
					}
					g.drawImage(image,x,y,null);
				}
				String strline=ImageListCellRenderer.getCurrentItem(this.renderer).getText();
				if( strline!=null && !strline.equals("") )
				{
					this.drawText( g , strline , r);
				}
			}
	}
	// Indique si la position verticale du texte vaut 0
	private boolean isNoTextLayout( ) {
		// The shift binds tighter than &, so this reads bits 8-15.
		return (0xFF & this.flags >> 8)==0 ;
    }
	// Fonction utilitaire de dessin du texte
	private void drawText(Graphics g,String str,Rectangle r)
	{
		Insets in;
		FontMetrics fm;
		Rectangle r2;
		byte align,position,pos;
		int x=0,y=0;

		// Flags of 0 mean no text is drawn.
		if( this.flags==0)
			return;

		fm=g.getFontMetrics();
		r2=fm.getStringBounds(str,g).getBounds();
		int maxWidth=ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe()-2*MARGIN;
		// On tronque le texte au dernier espace tant qu'il est trop large
		while( r2.width > maxWidth )
		{
			int pos2=str.lastIndexOf(' ');
			if( pos2==-1 )
				break;
			str=str.substring(0, pos2);
			r2.width=fm.stringWidth(str);
		}
		// Les marges du composant
		in=this.getInsets();
		align =(byte)( 0xFF & (this.flags >> 16));
		// La position verticale
		position=(byte)( 0xFF & (this.flags >> 8));
		// La position horizontale
		pos = (byte)(0xFF & this.flags);
		// Layout mode 3 also takes the component insets into account.
		if( align==3 )
		{
			if( position==0 )
			{
				// Texte en haut
				y=(int)r2.getHeight()+MARGIN+in.top;
			}
			else
			{
				// Texte en bas
				y=(ImageListCellRenderer.getListe(this.renderer)._getHauteurCelluleListe()-fm.getMaxDescent()-MARGIN-in.bottom);
			}
			// Le positionnement horizontal
			switch(pos)
			{
			case 0: // Gauche
				x=MARGIN+in.left;
				break;
			case 1: // Centre
				// x is still 0 here, so += acts as a plain assignment.
				x+=(ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe()-2*MARGIN-in.left-in.right-(int)r2.getWidth()) / 2 + MARGIN+in.left;
				break;
			case 2: // Droite
				x=ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe()-(int)r2.getWidth()-MARGIN-in.right;
				break;
			}
		}
		else
		{
			if( position==0 )
			{
				// Texte en haut
				y = (int)r2.getHeight();
			}
			else
			{
				// Texte en bas
				y = ImageListCellRenderer.getListe(this.renderer)._getHauteurCelluleListe()-fm.getMaxDescent();
			}
			// Le positionnement horizontal
			switch(pos)
			{
			case 0: // Gauche
				x=MARGIN;
				break;
			case 1: // Centre
				x=(ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe() - (int)r2.getWidth()) / 2;
				break;
			case 2: // Droite
				x=ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe()-(int)r2.getWidth()-MARGIN;
				break;
			}
		}
		g.drawString(str,x,y);
	}
	// Redéfinition de la méthode getPreferredSize
	public Dimension getPreferredSize() {
		// The preferred size is always the list's cell size, whatever the content.
		return new Dimension(this.getWidth(),this.getHeight());
	}
	/**
	 * Accesseur sur la largeur de la cellule.
	 * <br>La largeur est obtenue à partir de la liste associée à la cellule.
	 */
	public int getWidth() {
		// These overrides make layout and borders use the list's cell size rather than the
		// component bounds.
		return ImageListCellRenderer.getListe(this.renderer)._getLargeurCelluleListe();
	}
	/**
	 * Accesseur sur la hauteur de la cellule.
	 * <br>La hauteur est obtenue à partir de la liste associée à la cellule.
	 */
	public int getHeight() {
		return ImageListCellRenderer.getListe(this.renderer)._getHauteurCelluleListe();
	}
}
