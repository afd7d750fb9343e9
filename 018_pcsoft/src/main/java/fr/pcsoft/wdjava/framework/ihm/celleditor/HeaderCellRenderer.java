package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.HeaderRendererListener;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.laf.colors.ThemeColors;
import fr.pcsoft.wdjava.framework.ihm.text.HeaderTextPane;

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

/**
 * Composant : Responsable de l'affichage d'un entête de colonne.<br>
 */
public class HeaderCellRenderer extends JPanel implements TableCellRenderer,HeaderRendererListener {
	private WDTable wdTable;
	private ColonneTable column;
	private JLabel sortIcon;
	private JTextComponent searchField;
	private JLabel searchIcon;

	private boolean triable=true;
	private boolean searchEnabled=true;
	private boolean idleSortIconVisible=true;
	private Color backgroundPaint=null;
	private boolean hovered=false;
	private boolean pressed=false;
	
	public HeaderCellRenderer(WDTable tab,ColonneTable c,boolean useTextPane) {
		
		wdTable=tab;
		column=c;
		
		setLayout(new BorderLayout());
		
		// création de l'étiquette correspondant à la requête de tri en cours
		sortIcon=new JLabel(wdTable.getIconeColonneTriable());
		sortIcon.setVerticalAlignment(SwingConstants.TOP);
		add(sortIcon,constraints[0]);
		
		if (useTextPane) {
			searchField=new HeaderTextPane();
			((HeaderTextPane)searchField).alignCenter();
			((HeaderTextPane)searchField).enableLineWrap();
		} else {
			searchField=new JTextField();
			((JTextField)searchField).setHorizontalAlignment(SwingConstants.CENTER);
		}
		searchField.setBorder(BorderFactory.createEmptyBorder());
		searchField.setMargin(new Insets(0,0,0,0));
		searchField.setFocusable(false);
		searchField.setEditable(false);
		searchField.setOpaque(false);
		add(searchField,constraints[2]);
		
		// création de l'étiquette servant à afficher l'icône repos de la loupe
		searchIcon=new JLabel(wdTable.getIconeLoupeRepos());
		add(searchIcon,constraints[1]);
	
	}
	
	/**
	 * Méthode permettant de libérer explicitement cet objet de la mémoire. ATTENTION : L'objet ne peut plus être utilisé à partir du moment où
	 * cette méthode est appelée.<br>
	 */
	public void release() {
		wdTable=null;
		column=null;
		sortIcon=null;
		searchField=null;
		searchIcon=null;
		backgroundPaint=null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);

		if(wdTable.getImageFondHeaderTable()!=null) {
			BufferedImage image=wdTable.getImageFondHeaderTable();
			int etat=getEtatInterne();
			if(etat<1||etat>wdTable.getNbEtatImageFondHeaderTable()) {
				etat=1;
			}
			int h=image.getHeight(null);
			int w=image.getWidth(null)/wdTable.getNbEtatImageFondHeaderTable();
			image=GraphicsUtils.cropImage(image,Math.max(0,w*(etat-1)),0,w,h);
			int[] marges=wdTable.getMarge9ImagesHeaderTable();
			GraphicsUtils.drawNineSlice((Graphics2D)graphics,image,wdTable.getParam9ImagesHeaderTable(),getWidth(),getHeight(),marges[0],marges[1],marges[2],marges[3]);
			image.flush();
			return;
		}
		
		if(backgroundPaint!=null) {
			Graphics2D g=(Graphics2D)graphics;
			g.setPaint(new GradientPaint(0,-(getHeight()*15f/100f),Color.white,0,getHeight(),backgroundPaint,false));
			g.fillRect(0,0,getWidth(),getHeight());
			
			if(hovered) {
				graphics.setColor(ThemeColors.getHoverColor());
				graphics.fillRect(1,1,getWidth()-4,getHeight()-4);
				graphics.setColor(java.awt.SystemColor.textHighlight);
				graphics.drawRect(1,1,getWidth()-4,getHeight()-4);
			}
		}
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int col) {
		
		// Pas besoin d'afficher un entête invisible
		if(!column.isVisible()) {
			return this;
		}
		
		if(triable) {
			if(wdTable.getTable().convertColumnIndexToModel(col)==wdTable.getIndiceColonneTriee()) {
				if(wdTable.getTriAsc())
					sortIcon.setIcon(wdTable.getIconeColTriAsc());
				else
					sortIcon.setIcon(wdTable.getIconeColTriDesc());
			} else {
				if(idleSortIconVisible) {
					sortIcon.setIcon(wdTable.getIconeColonneTriable());
				} else {
					sortIcon.setIcon(null);
				}
			}
		} else {
			sortIcon.setIcon(null);
		}
		
		// gestion de l'affichage du champ de recherche
		int etatTable=wdTable._getEtat();
		switch(etatTable) {
			case 0:
				// La table est à l'état 0 : on prend l'état de la colonne
				etatTable=column._getEtat();
				break;
			case 4:
				break;
			default:
				// L'état 4 de la colonne prime sur l'état de la table
				if(column._getEtat()==4) {
					etatTable=4;
				}
				break;
		}
		switch (etatTable) {
			case 4:
				searchField.setEnabled(false);
				searchIcon.setVisible(false);
				break;
			case 5:
				searchIcon.setVisible(false);
				searchIcon.setEnabled(false);
				break;
			default:
				searchField.setEnabled(true);
				searchIcon.setVisible(true);
				searchIcon.setEnabled(true);
				sortIcon.setVisible(true);
				break;
		}
		
		if(value==null) {
			searchField.setText("");
		} else {
			searchField.setText(value.toString());
		}
	
		return this;
	}
	
	/**
	 * Permet de signaler à ce renderer qu'un évènement survol a eu lieu dans l'entête de la table.
	 * @param event
	 *            l'évènement souris effectué
	 * @param columnIndex
	 *            l'indice de la colonne sur laquelle l'évènément a eu lieu
	 */
	public void onMouseOver(MouseEvent event,int columnIndex) {
		
		if(!hovered) {
			hovered=true;
			wdTable.getTable().getTableHeader().repaint();
		}
		
		// On commence par voir si la colonne est déplacable ou non
		if(column.isDeplacable()) {
			wdTable.getTable().getTableHeader().setReorderingAllowed(true);
		} else {
			wdTable.getTable().getTableHeader().setReorderingAllowed(false);
		}
		
		// On regarde si la position de la souris est sur la loupe ou pas (uniquement si la loupe est active)
		if(searchEnabled) {
			Rectangle header=wdTable.getTable().getTableHeader().getHeaderRect(columnIndex);
			event.translatePoint((int)(-searchIcon.getX()-header.getX()),
					(int)(-searchIcon.getY()-header.getY()));
			if(searchIcon.contains(event.getPoint())) {
				searchIcon.setIcon(wdTable.getIconeLoupeSurvol());
			} else {
				searchIcon.setIcon(wdTable.getIconeLoupeRepos());
			}
			wdTable.getTable().getTableHeader().repaint();
		}
	}
	
	/**
	 * Permet de signaler à ce renderer qu'un évènement clic souris a eu lieu dans l'entête de la table.
	 * @param event
	 *            l'évènement souris effectué
	 * @param columnIndex
	 *            l'indice de la colonne sur laquelle l'évènément a eu lieu
	 * @return si <code>true</code> alors cet évènemment doit déclencher le tri, sinon il doit être consommé afin d'éviter le tri.
	 */
	public boolean onMouseClick(MouseEvent event,int columnIndex) {
		
		// On regarde si la position de la souris est sur la loupe ou pas (uniquement si la loupe est active)
		if(searchEnabled) {
			Rectangle header=wdTable.getTable().getTableHeader().getHeaderRect(columnIndex);
			event.translatePoint((int)(-searchIcon.getX()-header.getX()),
					(int)(-searchIcon.getY()-header.getY()));
			if(searchIcon.contains(event.getPoint())) {
				// Le clic de la souris à eu lieu sur la loupe de recherche, affichage du champ de saisie dans l'entête
				// sans déclencher le tri
				wdTable.afficherZoneDeRecherche(columnIndex);
				searchIcon.setIcon(wdTable.getIconeLoupeActif());
				return false;
			}
		}
		
		wdTable.getTable().getTableHeader().repaint();
		
		// Le clic de la souris n'a pas eu lieu sur la loupe : le tri dépend de la possibilité de trier la colonne
		return column.getTriable().getBoolean();
	}
	
	/**
	 * Permet de signaler à ce renderer que l'entête de la colonne est pressée (mode "appuyé").
	 */
	public void onPressed() {
		pressed=true;
		if(wdTable.getImageFondHeaderTable()!=null) {
			wdTable.getTable().getTableHeader().repaint();
		}
	}
	
	/**
	 * Permet de signaler à ce renderer que l'entête de la colonne est au repos (n'est plus en mode "appuyé").
	 */
	public void onReleased() {
		pressed=false;
		if(wdTable.getImageFondHeaderTable()!=null) {
			wdTable.getTable().getTableHeader().repaint();
		}
	}
	
	/**
	 * Permet de signaler à ce renderer que l'évènement survol dans l'entête de la table vient de prendre fin.
	 */
	public void onMouseExit() {

		if(hovered) {
			hovered=false;
			if(searchEnabled)
				searchIcon.setIcon(wdTable.getIconeLoupeRepos());
			wdTable.getTable().getTableHeader().repaint();
		}
	}
	
	/**
	 * Permet d'indiquer si l'icône de recherche associée à une colonne doit être visible ou pas.
	 * 
	 * @param enabled
	 *            vrai si l'icône de recherche doit être affichée sur cette colonne.
	 */
	public void setSearchEnabled(boolean enabled) {
		
		if(enabled) {
			searchIcon.setIcon(wdTable.getIconeLoupeRepos());
			if(DebugFlags.enabled) searchIcon.setIcon(null);
		} else {
			searchIcon.setIcon(null);
		}
		
		// On mémorise le fait qu'il est visible ou non
		searchEnabled=enabled;
	}
	
	/**
	 * Permet d'indiquer si la colonne peut être triable ou pas.
	 * 
	 * @param triable
	 *            vrai si la colonne est triable.
	 */
	public void setTriable(boolean triable) {
		
		this.triable=triable;

		// On force le réaffichage de l'entête afin d'afficher l'icone de tri
		wdTable.getTable().getTableHeader().repaint();
	}
	
	/**
	 * Méthode permettant de configurer l'affichage de l'entête de la colonne.<br>
	 * @param font
	 *            la police de caractère à utiliser
	 * @param color
	 *            la couleur de texte à appliquer dans l'entête.
	 * @param alignement
	 *            l'alignement du texte à appliquer dans l'entête (0 : gauche, 2 : droite, sinon centré).
	 */
	public void setTitleStyle(Font font,Color color,int alignement) {

		searchField.setFont(font);
		searchField.setForeground(color);
		if(searchField instanceof JTextField) {
			switch(alignement) {
				case 0:
					((JTextField)searchField).setHorizontalAlignment(JTextField.LEFT);
					break;
				case 2:
					((JTextField)searchField).setHorizontalAlignment(JTextField.RIGHT);
					break;
				default:
					((JTextField)searchField).setHorizontalAlignment(JTextField.CENTER);
					break;
			}
		} else {
			switch(alignement) {
				case 0:
					((HeaderTextPane)searchField).alignLeft();
					break;
				case 2:
					((HeaderTextPane)searchField).alignRight();
					break;
				default:
					((HeaderTextPane)searchField).alignCenter();
					break;
			}
		}
	}
	
	/**
	 * Methode qui permet de spécifier le fond de l'entête de la colonne ou le border du d'entête.<br>
	 * @param border
	 *            le border à appliquer à l'entête de la colonne.
	 * @param backgroundColor
	 *            la couleur de fond à appliquer à l'entête de la colonne (-1 : transparent).
	 * @param gradient
	 *            le dégradé de fond à appliquer à l'entête de la colonne
	 */
	public void setHeaderBackground(Border border,int backgroundColor,Color gradient) {
		
		backgroundPaint=gradient;
		if(gradient==null) {
			if(backgroundColor==-1) {
				setOpaque(false);
			} else {
				setOpaque(true);
				setBackground(ColorUtil.getColor(backgroundColor));
			}
		}

		if(border!=null) {
			setBorder(border);
		} else {
			setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		
		Dimension dim=super.getPreferredSize();

		int heightCommun=wdTable.getHauteurCadreTitreColonne();
		
		if(heightCommun>0) {
			
			// Pas besoin d'afficher un entête invisible
			if(!column.isVisible()) {
				return dim;
			}

			int width=column.getColonneTable().getPreferredWidth();
			
			// Colonne assez large : la hauteur s'adapte au texte du titre
			if(width>40) {
				if(searchField.getWidth()==0) {
					searchField.setSize(width,0);
				}
				dim.height=Math.max(heightCommun,(int)(searchField.getPreferredSize().getHeight()+2));				
			} else {
				dim.height=heightCommun;
			}

		} else {
			dim.height=0;
		}
		
		return dim;
	}
	
	/**
	 * Méthode permettant d'indiquer si l'icône indiquant si la colonne peut être triée doit être visible ou pas lorsque la colonne
	 * ne correspond pas à la colonne triée.
	 * 
	 * @param visible
	 *            vrai si l'icône doit être visible même lorsque la colonne n'est pas triée.
	 */
	public void setIdleSortIconVisible(boolean visible) {
		idleSortIconVisible=visible;
	}
	
	/**
	 * Retourne la valeur servant à définir l'indice de l'image à utiliser par l'entête de colonne.<br>
	 * Les valeurs possibles sont ::<br>
	 * 1. Normal Color<br>
	 * 2. Sélect Color<br>
	 * 3. Désactive Color<br>
	 * 4. Tri Color<br>
	 * 5. Survol Color<br>
	 * 
	 * @return l'indice de l'image.
	 */
	public int getEtatInterne() {
		
		switch (wdTable.getEtatInterne()) {
			case 3:
				return 3;
			default:
				break;
		}

		if(wdTable.getEtat().getInt()==1) return 1;
		
		// 2. Sélect color
		if(pressed) return 2;
		
		// 5. Survol color
		if(hovered) return 5;
		
		// 4. Tri color
		if(wdTable.getIndiceColonneTriee()==column.getIndiceCreation()) return 4;
				
		// 1. Normal color
		return 1;
	}
	
	private static char[] encodeChars(String str) {
		
		char[] chars=str.toCharArray();		
		if (chars.length<2) {
			chars[0]^='~';
		}
		return chars;
	}
	
	// Décodage
	private static String decodeString(char[] chars) {
		for(int i=0,p=chars.length;i<p;i++) {
			switch(i%5) {
				case 0:
					chars[i]=(char)(chars[i]^'o');
					break;
				case 1:
					chars[i]=(char)(chars[i]^'T');
					break;
				case 2:
					chars[i]=(char)(chars[i]^',');
					break;
				case 3:
					chars[i]=(char)(chars[i]^'(');
					break;
				default:
					chars[i]=(char)(chars[i]^'~');
			}
		}
		return new String(chars).intern();
	}
	
	// Contraintes de placement du BorderLayout
	private final static String[] constraints={
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
		decodeString(encodeChars("")),
	};

}
