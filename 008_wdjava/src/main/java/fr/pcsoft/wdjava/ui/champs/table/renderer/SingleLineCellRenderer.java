/*
 * Draws a table cell as a one-line text field taken from a WDChampSaisieSimple and laid out in the
 * panel with a GridBagLayout. configure picks font, colours and opacity as the multi-line renderer
 * does, but never refits the row height. setValue formats the value through the column and cuts it
 * at a class-wide separator string. setAlignment and the align methods adjust the text
 * horizontally and vertically.
 */
package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SingleLineCellRenderer extends BaseCellRenderer {
	/**
	 * Field initializers run after the super constructor and before the body, so textField exists
	 * when the constructor configures it.
	 */
	private WDChampSaisieSimple champ = new WDChampSaisieSimple();
	private JTextField textField = (JTextField)champ.getCompPrincipal();
	private GridBagConstraints constraints;
	private GridBagLayout layout;
	
	/**
	 * Initialise le composant d'edition de cellule.
	 * @param table la table qui contient la cellule.
	 * @param column Colonne contenant la celllule a modifier.
	 */
	public SingleLineCellRenderer(WDTable table, WDColonne column) {
		super(table, column);
		textField.setOpaque(false);
		// Same grid constraints as the multi-line renderer: full width, horizontal stretch,
		// anchored WEST with 2-pixel side insets.
		constraints = new GridBagConstraints(0,0,0,2,2,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(0,2,0,2),0,0);
		layout = new GridBagLayout();
		
		EmptyBorder nullBorder = new EmptyBorder(0,0,0,2);
		// Replaces the field's border with 2 pixels of right padding only.
		textField.setBorder(nullBorder);
		initLayout();
	}

	@Override
	public void release() {
		super.release();
		if (champ!=null){
			champ.release();
			champ = null;
		}
		textField  = null;
		constraints = null;
		layout = null;
	}
	
	@Override
	protected void initLayout(){
		setLayout(layout);
		add(textField,constraints);
	}
	
    @Override
    public WDObjet getValue(int row, int column, boolean isSelected) {
        setValue(table.getTableModele().getValueAt(row, column, isSelected), row, isSelected);
        return champ.getValeurAffichee();
    }

    public void setValue(Object value, int row, boolean isSelected) {
        // Rows at or past the row count for the given selection mode are emptied; configure always
        // passes false.
        if (row >= table.getTableModele().getRowCount(isSelected)) {
            champ.viderChamp();
        } else if (value != null) {
			String strVal = this.column.getValeurAfficheeAt(value, row, false);
			int indexOfSep = strVal.indexOf(sSeparateur);
			// Coupe la valeur au separateur
			if(sSeparateur.length() > 0 && indexOfSep >= 0){
				strVal = strVal.substring(0,indexOfSep);
			}
            champ.setValeur(strVal);
		}else{
			champ.viderChamp();
		}
	}

    @Override
    public void configure(JComponent c, Object value, int row, int column, boolean isSelected) {
        // Analyse la cellule à afficher.
		Font fFont = table.getPoliceCellule(this.column,row,false);
		
		boolean fondTransparentLigne = table.isFondLigneTransparent(row);

        c.setOpaque(!fondTransparentLigne);
        
		// In both branches only the text field's foreground is set, not the panel's.
		if (isSelected && !table.getTable().isEditing() && table.afficherBandeauSelection()){
			c.setBackground(table.getCouleurFondSelectionRGB(this.column,row, false));
			textField.setForeground(table.getCouleurSelection());
			if (fFont==null){
				fFont = table.getPoliceSelection();
			}
		}else{
			c.setBackground(table.getCouleurFondRGB(this.column,row, false));
			textField.setForeground(table.getCouleurRGB(this.column,row, false));
		}

		//Traitement de la police
		if (fFont == null) {
			fFont = table.getTable().getFont();
		}
		textField.setFont(fFont);
        setValue(value, row, false);
        // The field is enabled only if the table is enabled and the column state is not 4, and
        // setEnabled is called only on a change.
        boolean bEnabled = table.getTable().isEnabled() && this.column._getEtat() != 4;
        if (textField.isEnabled() != bEnabled) {
            textField.setEnabled(bEnabled);
        }
    }
    
    public void alignTopLeft(){
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        layout.setConstraints(textField, constraints);
    }

	public void alignLeft(){
		constraints.weighty = 0.0;
		constraints.anchor = GridBagConstraints.WEST;
		layout.setConstraints(textField,constraints);
	}

	public void alignBottomLeft(){
		constraints.weighty = 1.0;
		constraints.anchor = GridBagConstraints.SOUTHWEST;
		layout.setConstraints(textField,constraints);
	}

	/**
	 * 1 centres the text, 2 right-aligns it, and any other value left-aligns it.
	 */
	public void setAlignment(int nAlignment){
		switch (nAlignment){
		    case 1:
		    	textField.setHorizontalAlignment(JTextField.CENTER);
			break;
		    case 2:
		    	textField.setHorizontalAlignment(JTextField.RIGHT);
			break;
		    default:
		    	textField.setHorizontalAlignment(JTextField.LEFT);
			break;
		}				
	}
	
	@Override
	public JComponent getComponent(){
		return textField;
	}

    @Override
    public <T extends ChampBase> T getChamp(Class<T> classe) {
        return classe.isAssignableFrom(champ.getClass()) ? (T) champ : null;
    }
    
    /**
     * Computed once at class load by masking and then decoding a constant.
     */
    private final static String sSeparateur=(decodeString(toCharArrayMasked("")));
	
	/**
	 * Only a one-character array has its character XORed with '0'; longer or empty arrays are
	 * returned unchanged.
	 */
	private static char[] toCharArrayMasked(String str) {
		char[] carray = str.toCharArray();
		if (carray.length < 2 && carray.length > 0) {
			carray[0] ^= '0';
		}
		return carray;
	}
	
	/**
	 * XORs each character in place with one of five mask characters chosen by index mod 5, then
	 * returns the interned string.
	 */
	private static String decodeString(char[] content) {
		int mask2, count = content.length;
		char[] charSource = content;
		for (int i = 0; count > i; i++) {
			switch (i % 5) {
			case 0:
				mask2 = '<';
				break;
			case 1:
				mask2 = '6';
				break;
			case 2:
				mask2 = ',';
				break;
			case 3:
				mask2 = '<';
				break;
			default:
				mask2 = '0';
				break;
			}
			charSource[i] ^= mask2;
		}
		return new String(content).intern();
	}
}
