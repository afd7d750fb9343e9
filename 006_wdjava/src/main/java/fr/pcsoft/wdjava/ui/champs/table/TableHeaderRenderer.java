/*
 * Renders one WDTable column header as a panel with a sort icon, a text component and a search
 * icon in a BorderLayout. getTableCellRendererComponent sets the icons and enabled state from the
 * table's sort column and the combined table and column state, then returns the panel itself.
 * paintComponent draws either one frame of the table's header background image, chosen by
 * getEtatInterne, or a gradient with a hover box. The mouse methods change hover and icon state
 * and repaint the whole header. After clear, methods that read table or column can no longer be
 * used.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.InternalStateHolder;
import fr.pcsoft.wdjava.ui.champs.saisie.AlignableTextPane;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.color.ColorPalette;
import fr.pcsoft.wdjava.ui.color.ColorUtil;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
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
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

public class TableHeaderRenderer
		extends JPanel
		implements TableCellRenderer, InternalStateHolder
{

	private WDTable		table;
	private WDColonne	column;
	private JLabel		sortIconLabel;
	private JTextComponent			valueComponent;
	private JLabel		searchIconLabel;
	private boolean		sortIconVisible	= true;
	private boolean		searchEnabled	= true;
	private boolean		triableIconVisible	= true;
	private Color		gradientColor	= null;
	private boolean		hovered	= false;
	private boolean		backgroundActive	= false;

	// Contraintes de placement (BorderLayout) des composants du header
	private static final String[] CONSTRAINTS = { decode(toKeyChars("")) , decode(toKeyChars("")) , decode(toKeyChars("")) };

	/**
	 * textPane picks a centred AlignableTextPane or a centred JTextField. In both cases the
	 * component is made borderless, unfocusable, read-only and transparent so that the panel's own
	 * background shows through.
	 */
	public TableHeaderRenderer(final WDTable table , final WDColonne column , final boolean textPane)
	{
		super();
		this.table = table;
		this.column = column;
		setLayout(new BorderLayout());
		this.sortIconLabel = new JLabel(this.table.getIconeColonneTriable());
		this.sortIconLabel.setVerticalAlignment(JLabel.TOP);
		add(this.sortIconLabel , CONSTRAINTS[0]);
		if(textPane)
		{
			this.valueComponent = new AlignableTextPane();
			((AlignableTextPane) this.valueComponent).alignCenter();
			((AlignableTextPane) this.valueComponent).centerContent();
		}else
		{
			this.valueComponent = new JTextField();
			((JTextField) this.valueComponent).setHorizontalAlignment(JTextField.CENTER);
		}
		this.valueComponent.setBorder(BorderFactory.createEmptyBorder());
		this.valueComponent.setMargin(new Insets(0 , 0 , 0 , 0));
		this.valueComponent.setFocusable(false);
		this.valueComponent.setEditable(false);
		this.valueComponent.setOpaque(false);
		add(this.valueComponent , CONSTRAINTS[1]);
		this.searchIconLabel = new JLabel(this.table.getIconeLoupeRepos());
		add(this.searchIconLabel , CONSTRAINTS[2]);
	}

	public void clear()
	{
		this.table = null;
		this.column = null;
		this.sortIconLabel = null;
		this.valueComponent = null;
		this.searchIconLabel = null;
		this.gradientColor = null;
	}

	// //////////////////////////////////////////////////////
	// RENDERER
	// //////////////////////////////////////////////////////
	// Overridden
	@Override
	protected void paintComponent(final Graphics g)
	{
		super.paintComponent(g);
		// The image is a strip of equal-width frames, one per state, and an out-of-range state
		// falls back to frame 1. For example, an image 300 px wide with 3 states and state 2 gives
		// frames 100 px wide, and the crop starts at x 100. The frame is then stretched as a
		// nine-patch to the header size, and the cropped copy is flushed afterwards.
		if(this.table.getImageFondHeaderTable() != null)
		{
			final BufferedImage image = this.table.getImageFondHeaderTable();
			int etat = getEtatInterne();
			if(etat < 1 || etat > this.table.getNbEtatImageFondHeaderTable())
			{
				etat = 1;
			}
			final int hauteur = image.getHeight(null);
			final int largeur = (image.getWidth(null) / this.table.getNbEtatImageFondHeaderTable());
			final BufferedImage img2D = ImageTransforms.cropImage(image , Math.max(0 , largeur * (etat - 1)) , 0 , largeur , hauteur);
			final int[] tabPad9 = this.table.getMarge9ImagesHeaderTable();
			ImageTransforms.drawNinePatch((Graphics2D) g , img2D , this.table.getParam9ImagesHeaderTable() , getWidth() , getHeight() , tabPad9[0] , tabPad9[1] , tabPad9[2] , tabPad9[3]);
			img2D.flush();
		}else if(this.gradientColor != null)
		{
			Graphics2D g2 = ((Graphics2D) g);
			// The gradient starts 15% of the height above the top edge, so the top is already
			// slightly tinted. For a 20 px header, white sits at y -3 and the full gradient colour
			// at y 20.
			g2.setPaint(new GradientPaint(0 , -(getHeight() * 15f / 100) , Color.WHITE , 0 , getHeight() , this.gradientColor , false));
			g2.fillRect(0 , 0 , getWidth() , getHeight());
			// The hover box is inset by 1 px and drawn only on the gradient path. The image path
			// reflects hover through state 5 instead.
			if(this.hovered)
			{
				g.setColor(ColorPalette.getHoverFillColor());
				g.fillRect(1 , 1 , getWidth() - 4 , getHeight() - 4);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1 , 1 , getWidth() - 4 , getHeight() - 4);
			}
		}
	}

	// Overridden
	@Override
	public Component getTableCellRendererComponent(final JTable jTable , final Object value , final boolean bool4 , final boolean bool5 , final int row , final int col)
	{
		// A hidden column gets the panel back with whatever icons and text it last had.
		if(!this.column.isVisible())
		{
			return this;
		}
		if(this.sortIconVisible)
		{
			// col is a view index, so it is converted to a model index before being compared with
			// the sorted column index.
			if(this.table.getTable().convertColumnIndexToModel(col) == this.table.getIndiceColonneTriee())
			{
				if(this.table.getTriAsc())
				{
					this.sortIconLabel.setIcon(this.table.getIconeColTriAsc());
				}else
				{
					this.sortIconLabel.setIcon(this.table.getIconeColTriDesc());
				}
			}else
			{
				if(this.triableIconVisible)
				{
					this.sortIconLabel.setIcon(this.table.getIconeColonneTriable());
				}else
				{
					this.sortIconLabel.setIcon(null);
				}
			}
		}else
		{
			this.sortIconLabel.setIcon(null);
		}

		// The table state 0 defers to the column state, and a table state of 4 always wins. Any
		// other table state becomes 4 only if the column itself is in state 4.
		int etat = this.table._getEtat();
		switch(etat)
		{
			case 0:
				etat = this.column._getEtat();
				break;
			case 4:
				break;
			default:
				if(this.column._getEtat() == 4)
				{
					etat = 4;
				}
				break;
		}
		// States 4 and 5 only switch things off, so the default branch must switch everything back
		// on, including the sort label's visibility.
		switch(etat)
		{
			case 4:
				this.valueComponent.setEnabled(false);
				this.searchIconLabel.setVisible(false);
				break;
			case 5:
				this.searchIconLabel.setVisible(false);
				this.searchIconLabel.setEnabled(false);
				break;
			default:
				this.valueComponent.setEnabled(true);
				this.searchIconLabel.setVisible(true);
				this.searchIconLabel.setEnabled(true);
				this.sortIconLabel.setVisible(true);
				break;
		}
		if(value == null)
		{
			this.valueComponent.setText("");
		}else
		{
			this.valueComponent.setText(value.toString());
		}
		return this;
	}

	// //////////////////////////////////////////////////////
	// INTERACTION AVEC L'UTILISATEUR
	// //////////////////////////////////////////////////////

	public void handleMouseMove(final MouseEvent event , final int col)
	{
		// Only the first move after resetHover sets the hover flag and repaints.
		if(!this.hovered)
		{
			this.hovered = true;
			this.table.getTable().getTableHeader().repaint();
		}
		// Gestion activation / désactivation du réordonnancement des colonnes
		if(this.column.isDeplacable())
		{
			this.table.getTable().getTableHeader().setReorderingAllowed(true);
		}else
		{
			this.table.getTable().getTableHeader().setReorderingAllowed(false);
		}
		if(this.searchEnabled)
		{
			Rectangle rect = this.table.getTable().getTableHeader().getHeaderRect(col);
			// The event point is moved in place into the search label's own coordinates. With a
			// header rect at x 200, the label at x 80 inside the panel and the mouse at x 290, the
			// point becomes x 10. The caller's event keeps the shifted point.
			event.translatePoint((int) (-this.searchIconLabel.getX() - rect.getX()) , (int) (-this.searchIconLabel.getY() - rect.getY()));

			if(this.searchIconLabel.contains(event.getPoint()))
			{
				this.searchIconLabel.setIcon(this.table.getIconeLoupeSurvol());
			}else
			{
				this.searchIconLabel.setIcon(this.table.getIconeLoupeRepos());
			}
			this.table.getTable().getTableHeader().repaint();
		}
	}

	/**
	 * A click on the search icon opens the search area for col, shows the active icon and returns
	 * false. Any other click repaints the header and returns the column's Triable flag.
	 */
	public boolean handleMouseClick(final MouseEvent event , final int col)
	{
		if(this.searchEnabled)
		{
			Rectangle rect = this.table.getTable().getTableHeader().getHeaderRect(col);
			event.translatePoint((int) (-this.searchIconLabel.getX() - rect.getX()) , (int) (-this.searchIconLabel.getY() - rect.getY()));
			if(this.searchIconLabel.contains(event.getPoint()))
			{
				this.table.showSearchArea(col);
				this.searchIconLabel.setIcon(this.table.getIconeLoupeActif());
				return false;
			}
		}
		this.table.getTable().getTableHeader().repaint();
		return this.column.getTriable().getBoolean();
	}

	// //////////////////////////////////////////////////////
	// ACCESSEURS
	// //////////////////////////////////////////////////////

	public void enableBackground()
	{
		// getEtatInterne reads this flag, and only the image path uses that state, so a repaint is
		// needed only when a background image exists.
		this.backgroundActive = true;
		if(this.table.getImageFondHeaderTable() != null)
		{
			this.table.getTable().getTableHeader().repaint();
		}
	}

	public void disableBackground()
	{
		this.backgroundActive = false;
		if(this.table.getImageFondHeaderTable() != null)
		{
			this.table.getTable().getTableHeader().repaint();
		}
	}

	public void resetHover()
	{
		// Leaving hover also restores the resting search icon, but only while search is enabled;
		// otherwise the icon stays null as set by setSearchEnabled.
		if(this.hovered)
		{
			this.hovered = false;
			if(this.searchEnabled)
			{
				this.searchIconLabel.setIcon(this.table.getIconeLoupeRepos());
			}
			this.table.getTable().getTableHeader().repaint();
		}
	}

	public void setSearchEnabled(final boolean published)
	{
		if(published)
		{
			this.searchIconLabel.setIcon(this.table.getIconeLoupeRepos());
		}else
		{
			this.searchIconLabel.setIcon(null);
		}
		this.searchEnabled = published;
	}

	public void setSortIconVisible(final boolean visible)
	{
		this.sortIconVisible = visible;
		this.table.getTable().getTableHeader().repaint();
	}

	public void setTextAppearance(final Font font , final Color color , final int alignment)
	{
		this.valueComponent.setFont(font);
		this.valueComponent.setForeground(color);

		// Alignment code 0 means left, 2 means right and any other value means centre, applied
		// through whichever API the component type offers.
		if(this.valueComponent instanceof JTextField)
		{
			switch(alignment)
			{
				case 0:
					((JTextField) this.valueComponent).setHorizontalAlignment(JTextField.LEFT);
					break;
				case 2:
					((JTextField) this.valueComponent).setHorizontalAlignment(JTextField.RIGHT);
					break;
				default:
					((JTextField) this.valueComponent).setHorizontalAlignment(JTextField.CENTER);
					break;
			}
		}else
		{
			switch(alignment)
			{
				case 0:
					((AlignableTextPane) this.valueComponent).alignLeft();
					break;
				case 2:
					((AlignableTextPane) this.valueComponent).alignRight();
					break;
				default:
					((AlignableTextPane) this.valueComponent).alignCenter();
					break;
			}
		}
	}

	public void setCellStyle(final Border border , final int cell_bg_color , final Color gradientFg)
	{
		// With a gradient colour, opacity and background are left unchanged because paintComponent
		// fills the panel itself. Without one, -1 makes the panel transparent. A null border
		// becomes an empty 1 px border.
		this.gradientColor = gradientFg;
		if(gradientFg == null)
		{
			if(cell_bg_color == -1)
			{
				setOpaque(false);
			}else
			{
				setOpaque(true);
				setBackground(ColorUtil.getColorObject(cell_bg_color));
			}
		}
		if(border == null)
		{
			setBorder(BorderFactory.createEmptyBorder(1 , 1 , 1 , 1));
		}else
		{
			setBorder(border);
		}
	}

	@Override
	public Dimension getPreferredSize()
	{
		final Dimension dim = super.getPreferredSize();
		// A title height of 0 or less sets the preferred height to 0, which hides the header row.
		final int h = this.table.getHauteurCadreTitreColonne();
		if(h > 0)
		{
			if(!this.column.isVisible())
			{
				return dim;
			}
			final int colWidth = this.column.getColonneTable().getPreferredWidth();

			// Columns wider than 40 px measure the text component at the column width, sizing it
			// first if it has not been laid out yet, so that wrapped text counts. For example, a
			// title height of 20 and a text height of 30 give 32. Narrower columns use the title
			// height as is.
			if(colWidth > 40)
			{
				if(this.valueComponent.getWidth() == 0)
				{
					this.valueComponent.setSize(colWidth , 0);
				}
				final double preferredHeight = this.valueComponent.getPreferredSize().getHeight();
				int safeMargin = 2;
				dim.height = Math.max(h , (int) (preferredHeight + safeMargin));
			}else
			{
				dim.height = h;
			}
		}else
		{
			dim.height = 0;
		}
		return dim;
	}

	/**
	 * Permet de préciser que l'icone de tri de la colonne est visible ou non. La valeur est conservée par le composant. Attention, il ne faut utiliser cette méthode uniquement pour spécifier une propriété
	 * "visible" basée sur l'état du composant lui même.
	 * 
	 * @param visible
	 *            <code>true</code> si l'icone de tri associé à la colonne est visible, <code>false</code> sinon.
	 */
	public void setTriableIconVisible(final boolean visible)
	{
		this.triableIconVisible = visible;
	}

	/**
	 * Retourne en interne l'état associé au header en fonction de son contexte
	 * (table désactivée, best fit, survol,...)
	 */
	public int getEtatInterne()
	{
		// The checks run in priority order. A table internal state of 3 gives 3, and a table state
		// of 1 gives 1. Otherwise the result is 2 when the background is active, 5 when hovered, 4
		// when this column's creation index is the sorted column index, and 1 in every other case.
		int indiceEtat=1;
		if(this.table.getEtatInterne() == 3)
		{
			indiceEtat = 3;
		}else
		{
			if(this.table.getEtat().getInt() != 1)
			{
				if(this.backgroundActive)
				{
					indiceEtat = 2;
				}else
				{
					if(this.hovered)
					{
						indiceEtat = 5;
					}else
					{
						if(this.table.getIndiceColonneTriee() == this.column.getCreationIndex())
						{
							indiceEtat = 4;
						}
					}
				}
			}
		}
		return indiceEtat;
	}

	private static char[] toKeyChars(final String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2)
		{
			chars[ 0 ] ^= 0x26;
		}
		return chars;
	}

	/**
	 * Each char is XORed in place with a key that cycles every five positions, so the array passed
	 * in is modified; the resulting string is interned.
	 */
	private static String decode(final char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 22;
					break;
				case 1:
					key = 60;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 38;
					break;
			}
			chars[ i ] = (char) (chars[ i ] ^ key);
		}
		return new String(chars).intern();
	}
}
