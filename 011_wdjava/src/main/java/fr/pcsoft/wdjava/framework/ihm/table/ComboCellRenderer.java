package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class ComboCellRenderer extends JPanel implements TableCellRenderer, CellEditable {

	// Table
	private WDTable			table			= null;

	// Boite de sélection
	private JComboBox		comboBox		= null;

	// Contient l'ensemble des éléments de la colonnes
	private WDColonneCombo	column			= null;

	private Box				editorBox		= null;

	// Ecart entre le texte et les bords
	private EmptyBorder		editorBorder	= new EmptyBorder( 0, 2, 0, 2 );

	/**
	 * Constructeur
	 * 
	 * @param _table
	 *            une table
	 * @param _column
	 *            contient l'ensemble des éléments de la colonne
	 */
	public ComboCellRenderer( WDTable _table, WDColonneCombo _column ) {
		super();
		this.column = _column;
		this.table = _table;

		// On met en opaque le composant
		this.setOpaque( true );

		this.comboBox = new JComboBox();
		// On définit la boite comme éditable
		comboBox.setEditable( true );

		comboBox.setOpaque( true );

		// Le layout
		this.setLayout( new BorderLayout() );

		// Le composant d'édition de la combo est placé dans une Box horizontale
		this.editorBox = Box.createHorizontalBox();
		editorBox.add( Box.createHorizontalStrut( 1 ) );
		editorBox.add( comboBox.getEditor().getEditorComponent() );

		this.setBorder( new EmptyBorder( new Insets( 0, 2, 0, 2 ) ) );

		this.add( this.editorBox, constraints[0] );
	}

	/**
	 * Permet de récupérer la valeur de la cellule en type WLangage
	 */
	@Override
	public WDObjet getCellValue( int _row, int _column ) {
		getTableCellRendererComponent( this.table.getTable(), table.getTableModele().getValueAt( _row, _column ),
										false, false, _row, _column );

		if ( this.column.getAvecSaisie() ) {
			if ( this.comboBox.getSelectedItem() == null ) {
				return ( new WDChaine( "" ) );
			}
			else {
				return ( new WDChaine( this.comboBox.getSelectedItem().toString() ) );
			}
		}

		return ( new WDEntier( this.column.getIndiceSelectionne() ) );
	}

	@Override
	public WDObjet getCellText( int _row, int _column ) {
		getTableCellRendererComponent( table.getTable(), table.getTableModele().getValueAt( _row, _column ), false,
										false, _row, _column );
		if ( this.comboBox.getSelectedItem() == null ) {
			return ( new WDChaine( "" ) );
		}
		return ( new WDChaine( this.comboBox.getSelectedItem().toString() ) );
	}

	/**
	 * Permet de définir le comboBox à afficher dans la cellule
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
	 *            la ligne de la cellule
	 * @param _column
	 *            la colonne de la cellule
	 * @return le comboBox
	 */
	@Override
	public Component getTableCellRendererComponent(	JTable _table, Object _value, boolean _isSelected,
													boolean _hasFocus, int _row, int _column ) {
		Font f = this.table.getPoliceCellule( this.column, _row );

		Color cPolice = this.table.getCouleurRGB( this.column, _row );
		Color cFond = this.table.getCouleurFondRGB( this.column, _row );
		if ( _row >= this.table.getIndiceMaxLigneSelectionnable() && _row != this.table.getLigneEditee() ) {
			// Combo masquée au-delà des lignes sélectionnables, sauf sur la ligne éditée
			this.comboBox.setVisible( false );
		}
		else {
			this.comboBox.setVisible( true );
		}

		if ( _isSelected && !this.table.getLigneEnEdition() && _row <= this.table.getIndiceMaxLigneSelectionnable()
			&& this.table.afficherBandeauSelection() ) {
			this.comboBox.setBackground( cFond );
			this.setBackground( this.table.getCouleurFondSelection() );

			this.comboBox.getEditor()
						.getEditorComponent()
						.setBackground( this.table.getCouleurFondSelection() );
			this.comboBox.getEditor().getEditorComponent().setForeground( this.table.getCouleurSelection() );

			if ( f == null ) {
				f = this.table.getPoliceSelection();
			}
		}
		else {
			this.setBackground( cFond );
			this.comboBox.setBackground( cFond );
			this.comboBox.setForeground( cPolice );

			this.comboBox.getEditor().getEditorComponent().setBackground( cFond );
			this.comboBox.getEditor().getEditorComponent().setForeground( cPolice );
		}

		if ( f == null ) {
			f = this.table.getTable().getFont();
		}

		this.comboBox.setFont( f );
		this.comboBox.getEditor().getEditorComponent().setFont( f );

		// On définie la bordure de l'editeur
		this.comboBox.setBorder( this.editorBorder );

		if ( _value != null ) {
			String value = _value.toString();

			this.comboBox.removeAllItems();
			this.comboBox.addItem( this.column.affecteValeur( new WDChaine( value ) ) );
			this.comboBox.setSelectedIndex( 0 );
		}
		else {
			this.comboBox.setSelectedIndex( -1 );
		}

		return ( this );
	}

	/**
	 * Place un panneau vide puis l'éditeur
	 */
	public void setEditorLayoutWithSpacer() {
		this.removeAll();
		JPanel panel = new JPanel();
		panel.setOpaque( false );
		this.add( panel, constraints[0] );
		this.add( this.editorBox, constraints[1] );
	}

	/**
	 * Place l'éditeur seul
	 */
	public void setEditorLayoutAlone() {
		this.removeAll();
		this.add( this.editorBox, constraints[0] );
	}

	/**
	 * Place un panneau vide puis l'éditeur, avec l'autre contrainte de placement
	 */
	public void setEditorLayoutWithSpacerAlt() {
		this.removeAll();
		JPanel panel = new JPanel();
		panel.setOpaque( false );
		this.add( panel, constraints[0] );
		this.add( this.editorBox, constraints[2] );
	}

	/**
	 * Permet de définir l'alignment
	 * 
	 * @param _alignment
	 *            l'aligment
	 */
	public void setTextAlignment( int _alignment ) {
		switch ( _alignment ) {
			case 1: {
				( (JTextField)this.comboBox.getEditor().getEditorComponent() )
																				.setHorizontalAlignment( JTextField.CENTER );
				break;
			}
			case 2: {
				( (JTextField)this.comboBox.getEditor().getEditorComponent() )
																				.setHorizontalAlignment( JTextField.RIGHT );
				break;
			}
			default: {
				( (JTextField)this.comboBox.getEditor().getEditorComponent() )
																				.setHorizontalAlignment( JTextField.LEFT );
			}
		}
	}

	public JComboBox getComboBox() {
		return ( this.comboBox );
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
			target[0] ^= (char) 91;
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
			_target[i] ^= (char) ( i % 5 == 0 ? 68 : i % 5 == 1 ? 'W' : i % 5 == 2 ? 40
					: i % 5 == 3 ? 62 : 91 );
		return new String( _target ).intern();
	}
}
