/*
 * Renders one WDTable column header as a panel holding a sort icon, a read-only label and a
 * magnifier icon, placed left to right, and tracks that header's hover and drag state. Header
 * mouse listeners call updateHover, resetHover, handleHeaderClick and the drag methods, which set
 * the etatSurvol and etatSelection flags and repaint the header. paintComponent reads those flags
 * through getEtatInterne to pick a slice of the table's header background image, or paints a
 * gradient when only a colour is set. getTableCellRendererComponent reconfigures this one instance
 * from the table's sort and state values each time it is asked to render.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.BorderHost;
import fr.pcsoft.wdjava.ui.champs.saisie.MultiLineTextField;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.color.ThemeColors;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

public class HeaderCellRenderer extends JPanel implements TableCellRenderer,BorderHost
{
	private WDTable table;
	private WDColonne colonne;

	/**
	 * afficherIconeTri gates every sort icon; afficherIconeTrie only decides whether columns that
	 * are not the sorted one show the sortable icon.
	 */
	private boolean afficherIconeTri=true;
	private boolean afficherIconeTrie=true;
	private JLabel iconeLbl;

	private JTextComponent libelleTxt;
	private boolean afficherLoupe=true;
	private JLabel loupeLbl;
	/**
	 * A non-null colour makes paintComponent draw a gradient instead of relying on the plain
	 * opaque background.
	 */
	private Color couleurFond=null;

	private boolean etatSelection=false,etatSurvol=false;

	private static final String[] LAYOUTS=new String[] {
									xorCharsToString(prepareChars("")),
									xorCharsToString(prepareChars("")),
									xorCharsToString(prepareChars(""))
														};
	public HeaderCellRenderer(WDTable tableutil, WDColonne colonne, boolean alignementdroite)
	{
		super();
		this.table=tableutil;
		this.colonne=colonne;
		// BoxLayout ignores the constraint passed to add, so the components sit in insertion
		// order: sort icon, label, magnifier.
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
		{
			iconeLbl=new JLabel(this.table.getIconeColonneTriable());
			iconeLbl.setVerticalAlignment(SwingConstants.TOP);
			add(iconeLbl, LAYOUTS[2]);
		}
		if(alignementdroite) {
			libelleTxt=new MultiLineTextField();
			((MultiLineTextField) libelleTxt).alignCenter();
			
			((MultiLineTextField) libelleTxt).initStyle();
		}
		else {
			libelleTxt=new JTextField();
			((JTextField) libelleTxt).setHorizontalAlignment(SwingConstants.CENTER);
		}
		// The label is stripped of border, margin, focus and editing so it acts as plain text
		// drawn over the panel's own background.
		libelleTxt.setBorder(BorderFactory.createEmptyBorder());
		libelleTxt.setMargin(new Insets(0,0,0,0));
		libelleTxt.setFocusable(false);
		libelleTxt.setEditable(false);
		libelleTxt.setOpaque(false);
		add(libelleTxt, LAYOUTS[1]);
		loupeLbl=new JLabel(this.table.getIconeLoupeRepos());
		add(loupeLbl, LAYOUTS[0]);

	}

	public void clear()
	{
		// After clear, painting, rendering or sizing would dereference null fields, so call it
		// only once the renderer is out of use.
		table=null;
		colonne=null;
		iconeLbl=null;
		libelleTxt=null;
		loupeLbl=null;
		couleurFond=null;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if(table.getImageFondHeaderTable()!=null){
			BufferedImage image=table.getImageFondHeaderTable();
			int fingrisee=getEtatInterne();
			// An out-of-range state index falls back to slice 1. Example: a 500-pixel-wide image
			// with 5 states gives 100-pixel slices, and state 2 takes x 100 to 200.
			if(fingrisee<1||fingrisee>table.getNbEtatImageFondHeaderTable())
				fingrisee=1;
			int height=image.getHeight(null);
			int etatlargeur = image.getWidth(null)/table.getNbEtatImageFondHeaderTable();
			BufferedImage newImage=ImageUtil.extractSubImage((Image)image, Math.max(0,etatlargeur*(fingrisee-1)), 0, etatlargeur, height);
			int []unmarge9images = table.getMarge9ImagesHeaderTable();
			
			// The slice is stretched to the header size as a nine-part image, with the table's
			// four margins keeping its edges unscaled.
			ImageUtil.draw9Images((Graphics2D)g, newImage, table.getParam9ImagesHeaderTable(), getWidth(), getHeight(), unmarge9images[0],unmarge9images[1],unmarge9images[2],unmarge9images[3]);
			
				
			newImage.flush();
		}
		else if(couleurFond!=null) {
			Graphics2D g2d=(Graphics2D) g;
			// The gradient starts above the top edge, at -15% of the height (y = -3 for a 20-pixel
			// header), so the visible top is already tinted.
			g2d.setPaint(new GradientPaint(0, -(getHeight()*15f/100f), Color.white, 0, getHeight(), couleurFond, false));
			g2d.fillRect(0,0,getWidth(),getHeight());
			
			if(etatSurvol)
			{
				g.setColor(ThemeColors.getHoverColor());
				g.fillRect(1,1,getWidth()-4,getHeight()-4);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1,1,getWidth()-4,getHeight()-4);
			}
		}
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object arg1, boolean arg2, boolean arg3, int i, int j)
	{
		// A hidden column's header is returned as it was last configured.
		if(!colonne.isVisible())
			return this;
		if(afficherIconeTri)
		{
			// The view column index is converted to the model index before it is compared with the
			// sorted column.
			if(this.table.getTable().convertColumnIndexToModel(j)==this.table.getIndiceColonneTriee())
			{
				if(this.table.getTriAsc())
					iconeLbl.setIcon(this.table.getIconeColTriAsc());
				else
					iconeLbl.setIcon(this.table.getIconeColTriDesc());
			}
			else
			{
				if(afficherIconeTrie)
					iconeLbl.setIcon(this.table.getIconeColonneTriable());
				else
					iconeLbl.setIcon(null);
			}
		}
		else
			iconeLbl.setIcon(null);
		// etat de la table, complete par celui de la colonne
		int etat=this.table._getEtat();
		// The table state wins unless it is 0, in which case the column state is used. For any
		// other table state except 4, a column in state 4 still forces state 4.
		switch (etat) {
			case 0:
				etat=colonne._getEtat();
				break;
			case 4:
				break;
			default:
				if(colonne._getEtat()==4) {
					etat=4;
				}
				break;
		}
		switch (etat) {
			case 4:
				libelleTxt.setEnabled(false);
				loupeLbl.setVisible(false);
				break;
			case 5:
				loupeLbl.setVisible(false);
				loupeLbl.setEnabled(false);
				break;
			// Cases 4 and 5 change the shared label and icons, so this branch restores them;
			// otherwise a previous header's state would persist on later paints.
			default:
			{
				libelleTxt.setEnabled(true);
				loupeLbl.setVisible(true);
				loupeLbl.setEnabled(true);
				iconeLbl.setVisible(true);
			}
				break;
		}
		
		if(arg1==null){
			libelleTxt.setText("");
		}
		else{
			libelleTxt.setText(arg1.toString());
		}
		return this;
	}

	public void updateHover(MouseEvent e, int columnIndex)
	{
		// The repaint happens only on entering hover, not on every mouse move.
		if(!etatSurvol) {
			etatSurvol=true;
			table.getTable().getTableHeader().repaint();
		}
		if(colonne.isDeplacable())
			table.getTable().getTableHeader().setReorderingAllowed(true);		
		else
			table.getTable().getTableHeader().setReorderingAllowed(false);
		if(this.afficherLoupe)
		{
			Rectangle bounds=table.getTable().getTableHeader().getHeaderRect(columnIndex); 
			// translatePoint changes the caller's event, moving its point into the magnifier
			// label's own coordinates so that contains can test it.
			e.translatePoint((int) -(loupeLbl.getX()+bounds.getX()), (int) -(loupeLbl.getY()+ bounds.getY()));
			if(loupeLbl.contains(e.getPoint()))
			{
				loupeLbl.setIcon(this.table.getIconeLoupeSurvol());
			}
			else
			{
				loupeLbl.setIcon(this.table.getIconeLoupeRepos());
			}
			table.getTable().getTableHeader().repaint();
		}
	}

	/**
	 * Methode appelee lors de l'activation du tri
	 * @param e
	 * @param columnIndex
	 * @return true = on autorise le tri
	 * false sinon
	 */
	public boolean handleHeaderClick(MouseEvent e, int columnIndex)
	{
		if(this.afficherLoupe)
		{
			Rectangle bounds=table.getTable().getTableHeader().getHeaderRect(columnIndex); 
			e.translatePoint((int) -(loupeLbl.getX()+bounds.getX()), (int) -(loupeLbl.getY()+ bounds.getY()));
			// A click on the magnifier opens the search zone and returns false, so the click never
			// triggers a sort.
			if(loupeLbl.contains(e.getPoint()))
			{
				table.afficherZoneDeRecherche(columnIndex);
				loupeLbl.setIcon(this.table.getIconeLoupeActif());	
				return false;
			}
		}
		table.getTable().getTableHeader().repaint();
		// Outside the magnifier, sorting is allowed only if the column is marked sortable.
		return colonne.getTriable().getBoolean();
	}

	public void startDragging() {
		etatSelection=true;
		// The drag flag only affects which image slice is chosen, so a repaint is needed only when
		// a background image is set.
		if(table.getImageFondHeaderTable()!=null)
			table.getTable().getTableHeader().repaint();
	}
	
	public void stopDragging() {
		etatSelection=false;
		if(table.getImageFondHeaderTable()!=null)
			table.getTable().getTableHeader().repaint();
	}

	public void resetHover()
	{
		// Calling this when not hovering does nothing, so it can be called repeatedly without
		// extra repaints.
		if(etatSurvol)
		{
			etatSurvol=false;
			if(this.afficherLoupe)
				loupeLbl.setIcon(this.table.getIconeLoupeRepos());
			table.getTable().getTableHeader().repaint();
		}
	}

	public void setSearchEnabled(boolean create)
	{
		if(create)
			loupeLbl.setIcon(this.table.getIconeLoupeRepos());
		else
			loupeLbl.setIcon(null);
		this.afficherLoupe=create;
	}

	public void setSortVisible(boolean visible)
	{
		this.afficherIconeTri=visible;
		table.getTable().getTableHeader().repaint();
	}

	/**
	 * Methode servant a definir les styles du texte de l'entete de la section
	 * @param font
	 * @param color
	 * @param h_alignement
	 */
	public void setTextStyle(Font font, Color color, int h_alignement)
	{
		libelleTxt.setFont(font);
		libelleTxt.setForeground(color);
		// The alignment codes are 0 for left, 2 for right and anything else for centre. The else
		// branch relies on the constructor only ever creating a JTextField or a
		// MultiLineTextField.
		if(libelleTxt instanceof JTextField) {
			switch (h_alignement) {
				case 0:
					((JTextField) libelleTxt).setHorizontalAlignment(SwingConstants.LEFT);
					break;
				case 2:
					((JTextField) libelleTxt).setHorizontalAlignment(SwingConstants.RIGHT);
					break;
				default:
					((JTextField) libelleTxt).setHorizontalAlignment(SwingConstants.CENTER);
					break;
			}
		}
		else{
			switch (h_alignement) {
			case 0:
				((MultiLineTextField) libelleTxt).alignLeft();
				break;
			case 2:
				((MultiLineTextField) libelleTxt).alignRight();
				break;
			default:
				((MultiLineTextField) libelleTxt).alignCenter();
				break;
			}
		}
	}

	public void setBackgroundStyle(Border border, int typecouleurfond, Color color)
	{
		couleurFond=color;
		// With a colour, opacity is left unchanged and the gradient covers the panel. Without one,
		// -1 makes the panel transparent and any other value makes it opaque with that shade.
		if(couleurFond==null){
			if(typecouleurfond==-1)
			{
				setOpaque(false);

			}
			else
			{
				setOpaque(true);
				setBackground(ColorShades.getColor(typecouleurfond));
			}
		}
		// A null border is replaced by a 1-pixel empty border.
		if(border==null)
			setBorder(BorderFactory.createEmptyBorder(1,1,1,1));

		else
			setBorder(border);
	}

	@Override
	public Dimension getPreferredSize()
	{
		Dimension dim=super.getPreferredSize();
		int ht=table.getHauteurCadreTitreColonne();
		// A header height of zero or less gives the row a height of 0.
		if(ht>0)
		{
			if(!colonne.isVisible())
				return dim;
			int wt=colonne.getColonneTable().getPreferredWidth();
			if(wt>40)
			{
				// An unlaid-out label is given the column width so its preferred height reflects
				// wrapped text. Example: a height of 20 and a 36-pixel label give 38.
				if(libelleTxt.getWidth()==0)
					libelleTxt.setSize(wt, 0);
				dim.height=Math.max(ht, (int)libelleTxt.getPreferredSize().getHeight()+2);
			}
			else
				dim.height=ht;
		}
		else
			dim.height=0;
		return dim;
	}
	
	public void setTriableIconEnabled(boolean enabled) {
		afficherIconeTrie=enabled;
	}

	// indice (a partir de 1) de l'etat dans l'image de fond de l'entete
	public int getEtatInterne()
	{
		// Priority order: table internal state 3, then drag (2), hover (5), then sorted column
		// (4); the hover and drag slices are skipped when getEtat() is 1.
		switch (table.getEtatInterne()) {
		case 3:
			return 3;
		default:
			{
				if(table.getEtat().getInt()!=1)
				{
					if(etatSelection)
						return 2;
					if(etatSurvol)
						return 5;
					if(table.getIndiceColonneTriee()==colonne.getIndiceCreation())
						return 4;
				}
			}
			break;
		}
		return 1;
	}

	private static char[] prepareChars(String str){
		char []tab=str.toCharArray();
		if (tab.length < 2 && tab.length > 0) {
			tab[0]^=0x42;
		}
		return tab;
	}

	private static String xorCharsToString(char[] param1){
		int i=0;
		int tailleTab=param1.length;
		while(i<tailleTab){
			int ordreCar;
			switch(i%5){
				case 0:
				{
					ordreCar=0x5c;
				}
				break;
				case 1:
				{
					ordreCar=0x18;
					break;
				}
				case 2:
				{
					ordreCar=0x2a;
					break;
				}
				case 3:
				{
					ordreCar=0x7c;
					break;
				}
				default:
				{
					ordreCar=0x42;
				}
			}
			param1[i]^=ordreCar;
			i++;
		}
		return new String(param1).intern();
	}
}
