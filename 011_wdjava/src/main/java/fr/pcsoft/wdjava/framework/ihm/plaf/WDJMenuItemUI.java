/*
 * Paints a Swing menu item in one of two modes chosen at construction: a gutter mode, with a
 * gradient icon column GUTTER_WIDTH pixels wide and an outlined box on hover, and a plain mode
 * filled with theme or system colours. paintMenuItem lets the base class draw, which calls back
 * into paintBackground and paintText. paintText records textX, and paintMenuItem then uses it to
 * centre the icon left of the text. Colours come from the MenuTheme when one is given, otherwise
 * from SystemColor.
 */
package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuTheme;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.icone.IconCatalog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonModel;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class WDJMenuItemUI extends BasicMenuItemUI implements WDMenuUI {
	private static final int GUTTER_WIDTH = 23;
	
	private static final int THEME_PAD_HEIGHT = 6;
	private static int iconColumnWidth=12;	
	private static final int DEFAULT_PAD_HEIGHT = 2;

	static { // largeur de la colonne d'icône selon le look & feel du projet
		if (WDAppelContexte.getContexte().getProjetEnCours()
				.getLAF() == 2) 
			iconColumnWidth = 2;
	}
	
	private ImageIcon icon=null;
	private ImageIcon disabledIcon=null;
	private ImageIcon checkIcon=null;
	private MenuTheme theme=null;

	private boolean themeXpActive=false;
	private int textX=0;//abscisse du début du texte pour centrer l'icone.
	/**
	 * Whether a selection box is drawn behind the icon in gutter mode; set by setChecked, or on
	 * each paint from the selected state of a check box item that has no icon.
	 */
	private boolean checked=false;
	
	public WDJMenuItemUI() {
		super();
		themeXpActive=false;
	}

	public WDJMenuItemUI(boolean b) {
		super();
		themeXpActive=b;
	}

	public WDJMenuItemUI(MenuTheme theme) {
		super();
		this.theme=theme;
		themeXpActive=this.theme.isThemeXPActif();
	}

	public WDJMenuItemUI(ImageIcon icon,boolean b) {
		super();
		this.icon=icon;
		themeXpActive=b;
	}

	public static ComponentUI createUI(JComponent c) {
		return new WDJMenuItemUI();
	}
	
	protected void paintMenuItem(Graphics g,JComponent c,Icon checkIcon, Icon arrowIcon,Color background, Color foreground,int defaultTextIconGap){
    if (themeXpActive){
    	Graphics2D g2=(Graphics2D)g;
			int h=menuItem.getHeight();
			// The gradient runs horizontally from white at x = -15% of the height to the control
			// colour at x = h, so for a 20-pixel item it starts at x = -3; in gutter mode
			// paintBackground leaves this column alone unless the item is hovered.
			g2.setPaint(new GradientPaint(-(h*15.0F/100.0F),0,Color.white,h,0,SystemColor.control,false));
			g2.fillRect(0,0,GUTTER_WIDTH,h);
			selectionForeground=getNormalForeground();
    }
    super.paintMenuItem(g,c,checkIcon,arrowIcon,background,Color.BLACK,defaultTextIconGap);
    Icon theIcon=icon;
    if (!menuItem.isEnabled()){
    	theIcon=getDisabledIcon();
    }
  	if (theIcon==null && menuItem instanceof JCheckBoxMenuItem){
    	if (menuItem.isSelected()){
    		theIcon=getCheckIcon();
    		checked=true;
    	} else checked=false;
  	}
    if (theIcon!=null){
    	int xStart=textX;
    	int offY=0;
    	if (themeXpActive) {
    		xStart=GUTTER_WIDTH;
    		offY=DEFAULT_PAD_HEIGHT/2;
    	}
    	if (themeXpActive & checked) {
    		g.setColor(WDAPIJava.getSelectionFillColor());
    		g.fillRect(1,1,GUTTER_WIDTH-3,menuItem.getHeight()-3);
    		g.setColor(SystemColor.textHighlight);
    		g.drawRect(1,1,GUTTER_WIDTH-3,menuItem.getHeight()-3);
    	}
    	// The icon is centred in the columns left of xStart: in gutter mode a 16-pixel icon lands
    	// at (23 - 16) / 2 = 3; in plain mode xStart is the text start that paintText recorded
    	// during the super call.
    	theIcon.paintIcon(c,g,(xStart-theIcon.getIconWidth())/2,((c.getHeight()-theIcon.getIconHeight())/2)+offY);
    }
	}

  protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
    Dimension dim=super.getPreferredMenuItemSize(c,checkIcon,arrowIcon,defaultTextIconGap);
    dim.width+=getLeftInset();
    // In gutter mode the base size grows by 23 in width and 6 in height; in plain mode it grows by
    // iconColumnWidth (12, or 2) and 2.
    dim.height+=getVerticalPadding();
    return dim;
  }

	protected void paintText(Graphics g, JMenuItem mi, Rectangle tr, String s) {
		ButtonModel m=mi.getModel();
		Color oldc=g.getColor();
		if (m.isArmed()){
	    selectionForeground=getSelectedForeground();
		} else {
			g.setColor(getNormalForeground());
		}
		if (themeXpActive){
			// Gutter mode puts the text at a fixed 28 pixels (23 + 5), whatever the base layout
			// chose.
			tr.x=getLeftInset()+5;
		} else {
			tr.x+=getLeftInset();
		}
	  textX=tr.x;
	  super.paintText(g, mi, tr, s);
		g.setColor(oldc);
	}
	
	protected void paintBackground(Graphics g, JMenuItem mi, Color bgColor) {
		ButtonModel m=mi.getModel();
	  Color oldc=g.getColor();
	  int w = mi.getWidth();  int h = mi.getHeight();
	  // In gutter mode only the area right of the gutter is filled white, so the gradient stays
	  // visible; a hovered item then gets a box inset by one pixel across the full width, gutter
	  // included.
	  if (themeXpActive) {
	  	if (mi.isOpaque()) {
	  		g.setColor(Color.white);
	  		g.fillRect(GUTTER_WIDTH,0,w-GUTTER_WIDTH,h);
	  		
	 		  if (m.isArmed()) {
	 		    g.setColor(WDAPIJava.getSelectionFillColor());
	  	  	g.fillRect(1,1,mi.getWidth()-3,mi.getHeight()-3);
	  	  	g.setColor(SystemColor.textHighlight);
	  	  	g.drawRect(1,1,mi.getWidth()-3,mi.getHeight()-3);						
 		    }
	  		g.setColor(oldc);
	  	}
	  } else if (mi.isOpaque()) {
	  	if (m.isArmed()) {
	  		g.setColor(getSelectedBackground());
	  		g.fillRect(0,0,w,h);
	  	} else {
	  		g.setColor(getNormalBackground());
	  		g.fillRect(0,0,w,h);
	  	}
	  	g.setColor(oldc);
	  }
	}
	
	/**
	 * Built once with GrayFilter from the current icon and kept afterwards; returns null while no
	 * icon is set.
	 */
	private ImageIcon getDisabledIcon(){
		if (disabledIcon!=null) return disabledIcon;
		if (icon!=null){
			disabledIcon=new ImageIcon(GrayFilter.createDisabledImage(icon.getImage()));
		}
		return disabledIcon;
	}
	
	private ImageIcon getCheckIcon(){
		if (checkIcon==null) {
			checkIcon=IconCatalog.getCachedIcon1();
		}
		return checkIcon;
	}
	
	public void setIcon(ImageIcon icon){
		this.icon=icon;
	}

  public void setChecked(boolean isChecked) {
    this.checked=isChecked;
  }

	
	private Color getNormalForeground(){
		if (theme!=null) {
			return theme.getCouleurRepos();
		}
		return SystemColor.menuText;
	}
	
	
	private Color getSelectedForeground(){
		// Gutter mode keeps the normal text colour on hover.
		if (themeXpActive) {
			return getNormalForeground();
		}
		if (theme!=null) {
			return theme.getCouleurSurvol();
		}
		return SystemColor.textHighlightText;
	}
	
	private Color getNormalBackground(){
		if (theme!=null) {
			return theme.getCouleurFondRepos();
		}
		return SystemColor.menu;
	}

	private Color getSelectedBackground(){
		if (theme!=null) {
			return theme.getCouleurFondSurvol();
		}
		return SystemColor.textHighlight;
	}
	
	/**
	 * The width reserved left of the text, used both when painting and when sizing.
	 */
	public int getLeftInset(){
		if (themeXpActive)return GUTTER_WIDTH;
		int size=iconColumnWidth;
		return size;
	}

	public int getVerticalPadding() {
		if (themeXpActive) return THEME_PAD_HEIGHT;
		return DEFAULT_PAD_HEIGHT;
	} 
}
