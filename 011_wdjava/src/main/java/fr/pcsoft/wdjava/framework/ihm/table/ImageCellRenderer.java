package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ImageCellRenderer extends JPanel implements TableCellRenderer, CellEditable {

	// Table
	private WDTable			table		= null;

	// Image
	private WDImage			imageWidget	= null;

	// Options de la colonne
	private ColumnOptions	column		= null;

	private static final String constraint = xorDecode( toXoredChars( "" ) );

	/**
	 * Constructeur
	 * 
	 * @param _table
	 *            une table
	 * @param _column
	 *            les options de la colonne
	 */
	public ImageCellRenderer( WDTable _table, ColumnOptions _column ) {
		super();
		this.table = _table;
		this.column = _column;
		this.imageWidget = new WDImage();
		this.imageWidget.getCompConteneur().setOpaque( false );

		// Dessin
		this.setLayout( new BorderLayout() );
		this.add( this.imageWidget.getCompConteneur(), ImageCellRenderer.constraint );
		this.setOpaque( true );
	}

	/**
	 * Permet de récupérer la valeur de la cellule en type WLangage
	 */
	@Override
	public WDObjet getCellValue( int _row, int _column ) {
		getTableCellRendererComponent( this.table.getTable(), table.getTableModele().getValueAt( _row, _column ),
										false, false, _row, _column );
		return ( this.imageWidget.getValeur() );
	}

	@Override
	public WDObjet getCellText( int _row, int _column ) {
		return ( new WDChaine( "" ) );
	}

	/**
	 * Permet de définir l'image dans la cellule
	 * 
	 * @param _table
	 *            la table
	 * @param _value
	 *            la valeur
	 * @param _isSelected
	 *            true si la cellule est sélectionnée
	 * @param _hasFocus
	 *            true si le focus est sur la cellule
	 * @param _row
	 *            la ligne
	 * @param _column
	 *            la colonne
	 * @return cette classe
	 */
	@Override
	public Component getTableCellRendererComponent(	JTable _table, Object _value, boolean _isSelected,
													boolean _hasFocus, int _row, int _column ) {
		if ( _isSelected && !this.table.getLigneEnEdition() && _row <= this.table.getIndiceMaxLigneSelectionnable()
			&& this.table.afficherBandeauSelection() ) {
			this.setBackground( this.table.getCouleurFondSelection() );
		}
		else {
			this.setBackground( this.table.getCouleurFondRGB( this.column, _row ) );
		}

		if ( _value != null ) {
			String value = _value.toString();
			this.imageWidget.setValeur( value );
		}
		else {
			this.imageWidget.setValeur( "" );
		}
		return ( this );
	}

	public WDImage getImage() {
		return ( this.imageWidget );
	}

	static private char[] toXoredChars( String _target ) {
		char[] $target = _target.toCharArray();
		if ( $target.length < 2 )
			$target[0] ^= (char) 91;
		return ( $target );
	}

	static private String xorDecode( char _target[] ) {
		for ( int i = 0, size = _target.length; i < size; i++ )
			_target[i] ^= (char) ( 27641 * i % 5 == 0 ? 58 : 27641 * i % 5 == 1 ? 49 : 27641 * i % 5 == 2 ? 98
					: 27641 * i % 5 == 3 ? 21 : 91 );
		return new String( _target ).intern();
	}
}
