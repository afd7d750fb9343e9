/*
 * Renders a table cell as a WDImage whose container fills this BorderLayout panel.
 * prepareComponent resizes the container to the cell rectangle when needed and applies row or
 * selection colours. It then passes the value to the image as a string. release frees the image,
 * after which reset and getComponent can no longer run.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.BaseControl;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * Gestion du rendu d'une cellule d'image pour un tableau
 */
public class ImageCellEditor extends AbstractCellRenderer {

	/**
	 * L'image
	 */
	private WDImage image=null;

	/**
	 * Constructeur de ImageCellEditor
	 * @param table
	 * @param column
	 */
	public ImageCellEditor(WDTable table,ChampColonne column) {
		super(table,column);

		image=new WDImage();
		// The container is made transparent so the background chosen in prepareComponent shows
		// through.
		image.getCompConteneur().setOpaque(false);

		reset();
	}

	/**
	 * Destructeur
	 */
	@Override
	public void release() {
		super.release();
		if(image!=null) {
			image.release();
			image=null;
		}
	}

	protected void reset() {
		setLayout(new BorderLayout());
		add(image.getCompConteneur(),constant);
	}

	/**
	 * Null becomes an empty string, so the image is cleared rather than keeping the previous row's
	 * picture.
	 */
	public void setValue(Object value,int row,boolean isSelected) {
		if(value!=null)
			image.setValeur(value.toString());
		else
			image.setValeur("");
	}

	/**
	 * Always returns an empty WDChaine; the image value is never read back.
	 */
	public WDObjet getValue(int row,int column,boolean isSelected) {
		return new WDChaine("");
	}

	public void prepareComponent(
			JComponent component,
			Object value,
			int row,
			int column,
			boolean isSelected) {

		final JComponent p= image.getCompConteneur();
		final Rectangle r=table.getTable().getCellRect(row,column,false);
		// The size is set only when it differs, so an unchanged cell is not resized on every
		// render.
		if(p.getWidth()!=r.width || p.getHeight()!=r.height){
			p.setSize(r.width,r.height);
		}
		component.setOpaque(!table.isFondLigneTransparent(row));
		// Selection colours apply only when the row is selected, no edit is in progress and the
		// selection banner is shown.
		if(isSelected && !table.getTable().isEditing() && table.afficherBandeauSelection()) {
			Color cfi=table.getCouleurFondSelectionRGB(this.column,row,false);
			component.setBackground(cfi);// Couleur de fond pour toute la Ligne..
			image.getPanel().setForeground(table.getCouleurSelection());
		}else {
			component.setBackground(table.getCouleurFondRGB(this.column,row,false));
			image.getPanel().setForeground(table.getCouleurRGB(this.column,row,false));
		}

		setValue(value,row,false);

	}

	/**
	 * Returns the image panel, not the container that reset adds to this cell.
	 */
	public JComponent getComponent() {
		return image.getPanel();
	}

	@SuppressWarnings("unchecked")
	public <T extends BaseControl> T getFieldOfType(Class<T> c) {
		// For example, getFieldOfType(WDImage.class) returns the image; a class that WDImage
		// cannot be assigned to gives null.
		if(c.isAssignableFrom(image.getClass()))
			return (T)image;
		return null;
	}
	private final static char[] xorChars(final String p_chars) {
		char[] tc=p_chars.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^(char)27);
		return tc;
	}
	private final static String xorString(final char[] p_ctc) {
		int i;
		for(i=0;i<p_ctc.length;i++) {
			p_ctc[i]=(char)(p_ctc[i]^(char)(i%5==0?91:(i%5==1?81:(i%5==2?89:(i%5==3?92:27)))));
		}
		return new String(p_ctc).intern();
	}
	/**
	 * Used by reset as the BorderLayout position of the image container.
	 */
	private static final String constant = xorString(xorChars(""));

}
