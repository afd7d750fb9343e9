package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

public class HeaderCellRenderer extends JPanel implements TableCellRenderer {

	// Table
	private WDTable			table				= null;

	// Options de la colonne
	private ColumnOptions	columnOptions		= null;

	// Contient le label du triage (flèche vers le haut ou le bas)
	private JLabel			sortLabel			= null;

	// Contient le texte de la colonne
	private JLabel			textLabel			= null;

	// Contient l'icône du filtre de recherche
	private JLabel			filterLabel			= null;

	// Icone de filtres
	private ImageIcon		filterIconNormal	= null;
	private ImageIcon		filterIconHover		= null;
	private ImageIcon		filterIconActive	= null;

	// Icone de tri
	private ImageIcon		sortIconNone		= null;
	private ImageIcon		sortIconAscending	= null;
	private ImageIcon		sortIconDescending	= null;

	// Visibilité des icônes
	private boolean			sortIconEnabled		= true;
	private boolean			filterEnabled		= true;
	private boolean			noSortIconEnabled	= true;

	// Couleur du header
	private Color			backgroundColor		= null;
	private boolean			pressed				= false;

	/**
	 * Constructeur
	 * 
	 * @param _table
	 *            une table
	 * @param _options
	 *            les options de la colonne
	 */
	public HeaderCellRenderer( WDTable _table, ColumnOptions _options ) {
		super();
		this.table = _table;
		this.columnOptions = _options;

		// On défni le layout
		this.setLayout( new BorderLayout() );

		this.sortIconNone = IconCatalog.getSortNoneIcon();
		this.sortIconAscending = IconCatalog.getSortAscendingIcon();
		this.sortIconDescending = IconCatalog.getSortDescendingIcon();

		// Ajout d'un label contenant l'icône de triage
		this.sortLabel = new JLabel( this.sortIconNone );
		this.sortLabel.setVerticalAlignment( SwingConstants.TOP );
		this.add( this.sortLabel, constraints[1] );

		// Ajout du label contenant le texte de la colonne
		this.textLabel = new JLabel();
		this.textLabel.setHorizontalAlignment( SwingConstants.CENTER );
		this.add( this.textLabel, constraints[2] );

		// Ajout de l'icône de recherche
		this.filterIconNormal = IconCatalog.getFilterIcon();
		this.filterIconHover = IconCatalog.getFilterHoverIcon();
		this.filterIconActive = IconCatalog.getFilterActiveIcon();

		this.filterLabel = new JLabel( this.filterIconNormal );
		this.add( this.filterLabel, constraints[0] );
	}

	@Override
	protected void paintComponent( Graphics g ) {
		super.paintComponent( g );

		if ( this.backgroundColor != null ) {
			// Dessin d'un dégradé
			Graphics2D g2d = (Graphics2D) g;

			GradientPaint paint = new GradientPaint( 0, -( ( (float) this.getHeight() ) * 15.0f / 100.0f ), Color.white, 0, this.getHeight(), this.backgroundColor, false );

			g2d.setPaint( paint );
			g2d.fillRect( 0, 0, this.getWidth(), this.getHeight() );

			if ( this.pressed ) {
				g.setColor( WDAPIJava.getCouleurSurbrillance() );
				g.fillRect( 1, 1, this.getWidth() - 4, this.getHeight() - 4 );

				g.setColor( SystemColor.textHighlight );
				g.drawRect( 1, 1, this.getWidth() - 4, this.getHeight() - 4 );
			}
		}
	}

	/**
	 * Permet de récupérer le composant de l'en-tête de la colonne
	 * 
	 * @param _table
	 *            la table
	 * @param _value
	 *            nom de la colonne
	 * @param _isSelected
	 *            true si la cellule est sélectionnée
	 * @param _hasFocus
	 *            true si le focus est dessus
	 * @param _row
	 *            ligne de la cellule
	 * @param _column
	 *            colonne de la cellule
	 * @return le composant
	 */
	@Override
	public Component getTableCellRendererComponent(	JTable _table, Object _value, boolean _isSelected, boolean _hasFocus, int _row,
													int _column ) {
		if ( this.sortIconEnabled ) {
			if ( this.table.getTable().convertColumnIndexToModel( _column ) == this.table.getIndiceColonneTriee() ) {
				if ( this.table.getTriAsc() ) {
					this.sortLabel.setIcon( this.sortIconAscending );
				}
				else {
					this.sortLabel.setIcon( this.sortIconDescending );
				}
			}
			else {
				if ( this.noSortIconEnabled ) {
					this.sortLabel.setIcon( this.sortIconNone );
				}
				else {
					this.sortLabel.setIcon( null );
				}
			}
		}
		else {
			this.sortLabel.setIcon( null );
		}
		if ( table.getEtat().getInt() == 4 ) {
			this.textLabel.setEnabled( false );
			this.filterLabel.setVisible( false );
			this.sortLabel.setVisible( false );
		}
		else if ( table.getEtat().getInt() == 5 ) {
			this.filterLabel.setVisible( false );
			this.filterLabel.setEnabled( false );
		}
		else {
			this.textLabel.setEnabled( true );
			this.filterLabel.setVisible( true );
			this.filterLabel.setEnabled( true );
			this.sortLabel.setVisible( true );
		}

		if ( _value == null ) {
			this.textLabel.setText( "" );
		}
		else {
			this.textLabel.setText( _value.toString() );
		}
		return ( this );
	}

	public void pressHeader( MouseEvent _event, int _indice ) {
		if ( !this.pressed ) {
			this.pressed = true;
			this.table.getTable().getTableHeader().repaint();
		}
		if ( this.columnOptions.getDeplacable().getBoolean() )
			this.table.getTable().getTableHeader().setReorderingAllowed( true );
		else
			this.table.getTable().getTableHeader().setReorderingAllowed( false );

		if ( filterEnabled ) {
			Rectangle keyRect = this.table.getTable().getTableHeader().getHeaderRect( _indice );
			_event.translatePoint( (int) ( -filterLabel.getX() - keyRect.getX() ), (int) ( -filterLabel.getY() - keyRect.getY() ) );

			if ( filterLabel.contains( _event.getPoint() ) ) {
				this.filterLabel.setIcon( this.filterIconHover );
			}
			else {
				this.filterLabel.setIcon( filterIconNormal );
			}
			this.table.getTable().getTableHeader().repaint();
		}
	}

	public boolean releaseHeader( MouseEvent _event, int _indice ) {
		this.table.getTable().validate();
		if ( filterEnabled ) {
			Rectangle keyRect = this.table.getTable().getTableHeader().getHeaderRect( _indice );
			_event.translatePoint( (int) ( -filterLabel.getX() - keyRect.getX() ), (int) ( -filterLabel.getY() - keyRect.getY() ) );
			if ( filterLabel.contains( _event.getPoint() ) ) {
				Point point = this.table.getScroller().getViewport().getViewPosition();
				keyRect.setLocation( ( (int) keyRect.getX() - (int) point.getX() ), this.table.getScroller().getY() );

				this.table.afficherZoneDeRecherche( keyRect );
				filterLabel.setIcon( filterIconActive );
				return ( false );
			}
		}

		this.table.getTable().getTableHeader().repaint();
		return ( this.columnOptions.getTriable().getBoolean() );
	}

	/**
	 * Permet de relâcher l'état enfoncé de l'en-tête
	 */
	public void clearHeaderPress() {
		if ( this.pressed ) {
			this.pressed = false;
			if ( filterEnabled ) {
				this.filterLabel.setIcon( this.filterIconNormal );
			}
			this.table.getTable().getTableHeader().repaint();
		}

	}

	public JLabel getTextLabel() {
		return ( this.textLabel );
	}

	/**
	 * Permet de définir la visibilité de l'icône de filtre
	 * 
	 * @param _visible
	 *            true pour visible
	 */
	public void setFilterIconVisible( boolean _visible ) {
		if ( _visible ) {
			this.filterLabel.setIcon( this.filterIconNormal );
		}
		else {
			this.filterLabel.setIcon( null );
		}
		this.filterEnabled = _visible;
	}

	/**
	 * Permet de définir la visibilité de l'icône de tri
	 * 
	 * @param _visible
	 *            true pour visible
	 */
	public void setSortIconEnabled( boolean _visible ) {
		this.sortIconEnabled = _visible;
		this.table.getTable().getTableHeader().repaint();
	}

	/**
	 * Permet de définir la visibilité de l'icône de tri lorsqu'il n'y a pas de tri
	 * si false, alors n'affiche rien
	 * si true, affiche l'icône sans tri
	 * @param b true pour afficher l'icone quand il n'y a pas de tri
	 */
	public void setNoSortIconEnabled(boolean b) {
		this.noSortIconEnabled = b;
	}
	
	/**
	 * Permet de définir la police du titre
	 * 
	 * @param _font
	 *            le parametre font
	 * @param _color
	 *            le parametre color (couleur)
	 * @param _alignment
	 *            l'alignement du texte
	 */
	public void setHeaderFont( Font _font, Color _color, int _alignment ) {
		this.textLabel.setFont( _font );
		this.textLabel.setForeground( _color );

		switch ( _alignment ) {
			case 0: {
				this.textLabel.setHorizontalAlignment( SwingConstants.LEFT );
				break;
			}
			case 2: {
				this.textLabel.setHorizontalAlignment( SwingConstants.RIGHT );
				break;
			}
			default: {
				this.textLabel.setHorizontalAlignment( SwingConstants.CENTER );
			}
		}
	}

	/**
	 * Permet de définir le style de l'en-tête
	 * 
	 * @param _border
	 *            la bordure
	 * @param _WLangageColor
	 *            la couleur en entier
	 * @param _openJDKColor
	 *            la couleur pour Java
	 */
	public void setHeaderStyle( Border _border, int _WLangageColor, Color _openJDKColor ) {
		this.backgroundColor = _openJDKColor;

		if ( _openJDKColor == null ) {
			if ( _WLangageColor == -1 ) {
				// Transparent
				this.setOpaque( false );
			}
			else {
				this.setOpaque( true );
				this.setBackground( WDAPIJava.convertirCouleur( _WLangageColor ) );
			}
		}

		if ( _border == null ) {
			this.setBorder( BorderFactory.createEmptyBorder( 1, 1, 1, 1 ) );
		}
		else {
			this.setBorder( _border );
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension	dimension	= super.getPreferredSize();
		final int taille = table.getHauteurCadreTitreColonne();
		if ( taille > 0 ) {
			dimension.height = Math.max( taille, (int) this.textLabel.getPreferredSize().getHeight() );
		}
		else {
			dimension.height = 0;
		}
		return dimension;
	}

	/**
	 * Contraintes de placement encodées
	 */
	static private final String constraints[] = new String[] { xorDecode( toXoredChars( "" ) ),
																xorDecode( toXoredChars( "" ) ),
																xorDecode( toXoredChars( "" ) ) };

	/**
	 * Décodeur de chaîne
	 * 
	 * @param _target
	 *            la cha&icirc;ne &agrave; d&eacute;coder
	 * @return les caract&egrave;res &agrave; d&eacute;coder
	 */
	static private char[] toXoredChars( String _target ) {
		char target[] = _target.toCharArray();
		if ( target.length < 2 )
			target[0] ^= (char) 'x';
		return ( target );
	}

	/**
	 * Décodeur de chaîne
	 * 
	 * @param _target
	 *            le tableau de caract&egrave;res &agrave; d&eacute;coder
	 * @return la cha&icirc;ne d&eacute;cod&eacute;e
	 */
	static private String xorDecode( char _target[] ) {
		for ( int i = 0, size = _target.length; i < size; i++ )
			_target[i] ^= (char) ( i % 5 == 0 ? '?' : i % 5 == 1 ? '!' : i % 5 == 2 ? 6
					: i % 5 == 3 ? 51 : 'x' );
		return new String( _target ).intern();
	}
}
