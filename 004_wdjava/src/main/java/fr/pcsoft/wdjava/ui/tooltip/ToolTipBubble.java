package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.resource.IconCache;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.GlassPane;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Composant bulle d'aide affiché au-dessus d'un champ, dans le glass pane de sa fenêtre.
 * <P>
 * La bulle est fermée dès que la fenêtre change d'état, est déplacée ou redimensionnée,
 * ou que le curseur du champ de saisie se déplace.
 */
class ToolTipBubble extends JComponent implements ComponentListener, WindowListener, CaretListener {
  /**
   * Le rayon des coins de la bulle.
   */
  private static final int CORNER_RADIUS = 20;
  
  /**
   * Décalage de l'ombre projetée.
   */
  private static final int SHADOW_OFFSET = 3;
  
  /**
   * Largeur de l'attache de la bulle.
   */
  private static final int ARROW_WIDTH = 16;
  
  /**
   * Le texte présenté par la bulle.
   * @see #getText()
   */
  private String text = "";
  
  /**
   * Le champ propriétaire, autrement dit celui au-dessus duquel s'ancre la bulle.
   * @see #ToolTipBubble(Champ, String)
   */
  private Champ owner = null;
  
  /**
   * Les différentes chaines de texte utilisées.
   */
  private static final String[] strings = {
    xorDecode(toXorChars("")),xorDecode(toXorChars(""))
  };  

  /**
   * Constructeur : s'abonne aux événements de la fenêtre du champ et, le cas échéant, au curseur du champ de saisie.
   * @param field le champ propriétaire.
   * @param s la légende à afficher.
   * @see #displayAt()
   */
  public ToolTipBubble(Champ field,String s) {
    super();
    this.text = StringComparator.normalize(s);
    this.owner = field;
    ((WDFenetre)this.owner.getFenetreMere()).getFenetre().addWindowListener(this);
    ((WDFenetre)this.owner.getFenetreMere()).getFenetre().addComponentListener(this);
    if (this.owner.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)this.owner.getCompPrincipal()).addCaretListener(this);
    }
    this.setToolTipText(this.text);
    this.setFont((Font)UIManager.get(ToolTipBubble.strings[0]));
  }
  
  /**
   * Renvoie le texte de la bulle.
   * @return String le texte.
   * @see #text
   */
  final String getText() {
    return text;
  }
  
  /**
   * Renvoie le champ propriétaire de la bulle.
   * @return le champ propriétaire.
   * @see #owner
   */
  final Champ getOwner() {
    return owner;
  }

  /**
   * Activation de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */	
  @Override
  public void windowActivated(final WindowEvent e) {
    this.dismiss();
  }
 
 /**
  * Fermeture de la fenêtre : la bulle est fermée.
  * @see #dismiss()
  */
  @Override
  public void windowClosed(final WindowEvent e) {
    this.dismiss();
  }
  
  /**
   * Fermeture en cours de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
  @Override  
  public void windowClosing(final WindowEvent e) {
    this.dismiss();
  }

  /**
   * Désactivation de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
  @Override
  public void windowDeactivated(final WindowEvent e) {
    this.dismiss();
  }
  
  /**
   * Restauration de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
  @Override
  public void windowDeiconified(final WindowEvent e) {
    this.dismiss();
  }
  
  /**
   * Iconification de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */  
  @Override
  public void windowIconified(final WindowEvent e) {
    this.dismiss();
  }
  
  /**
   * Ouverture de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
  @Override
  public void windowOpened(final WindowEvent e) {
    this.dismiss();
  }

  /**
   * Masquage de la fenêtre : aucun traitement.
   */
  @Override
  public void componentHidden(final ComponentEvent e) {
  }

  /**
   * Déplacement de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
	@Override  
	public void componentMoved(final ComponentEvent e) {
    this.dismiss();
  }
 
  /**
   * Redimensionnement de la fenêtre : la bulle est fermée.
   * @see #dismiss()
   */
	@Override  
	public void componentResized(final ComponentEvent e) {
    this.dismiss();
  }

  /**
   * Affichage de la fenêtre : aucun traitement.
   */
  @Override
  public void componentShown(final ComponentEvent e) {
  }
  
  /**
   * Déplacement du curseur du composant texte : la bulle est fermée.
   * @see #dismiss()
   */
  @Override
  public void caretUpdate(final CaretEvent e) {
    this.dismiss();
  }

  @Override
  public String getToolTipText() {
    String toolTipText = null;
    Component c = this.getParent();
    Rectangle r = this.getBounds();
    // Tooltip uniquement si la bulle dépasse de son conteneur
    if (c!=null && ((r.x+r.width) > c.getWidth() || (r.y+r.height) > c.getHeight())) {
      toolTipText = super.getToolTipText();
    }
    return toolTipText;
  }
  
  /**
   * Dessin de la bulle : ombre, fond, attache, bordure, icône et texte.
   */
  @Override
  protected void paintComponent(Graphics g){
    Object oAntialiasing = ((Graphics2D)g).getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    // On affiche une ombre
    g.translate(SHADOW_OFFSET,SHADOW_OFFSET);
    
    Composite old = ((Graphics2D)g).getComposite();
    ((Graphics2D)g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.5f));
    g.setColor(Color.DARK_GRAY);
    g.fillRoundRect(0,CORNER_RADIUS,this.getWidth()-1-SHADOW_OFFSET,this.getHeight()-1-SHADOW_OFFSET-CORNER_RADIUS,CORNER_RADIUS,CORNER_RADIUS);
    ((Graphics2D)g).setComposite(old);

    g.translate(-SHADOW_OFFSET,-SHADOW_OFFSET);
    
    // On trace la bulle
    Color bg = (Color)UIManager.get(ToolTipBubble.strings[1]);
    g.setColor(bg);
    g.fillRoundRect(0,CORNER_RADIUS,this.getWidth()-1-SHADOW_OFFSET,this.getHeight()-1-SHADOW_OFFSET-CORNER_RADIUS,CORNER_RADIUS,CORNER_RADIUS);
    Polygon poly = new Polygon(new int[] {20,CORNER_RADIUS,41},new int[] {20,0,CORNER_RADIUS},3);
    g.fillPolygon(poly);
    
    // On trace les bordures
    g.setColor(Color.black);
    g.drawPolygon(poly);
    g.drawRoundRect(0,CORNER_RADIUS,this.getWidth()-1-SHADOW_OFFSET,this.getHeight()-1-SHADOW_OFFSET-CORNER_RADIUS,CORNER_RADIUS,CORNER_RADIUS);
    
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, oAntialiasing);
    
    // On affiche l'image d'identification
    ImageIcon img = IconCache.getHomeIcon();
    if (img!=null) {
      img.paintIcon(this,g,5,20+(getHeight()-20-SHADOW_OFFSET)/2-img.getIconHeight()/2);
    }

    // On affiche le texte de la légende
    FontMetrics fm = g.getFontMetrics();
    g.drawString(text,ARROW_WIDTH+10,20+(getHeight()-20-SHADOW_OFFSET)/2+fm.getAscent()/2-1);
    // On efface la bordure entre l'attache et la bulle
    g.setColor(bg);
    g.drawLine(20,20,40,20);
  }

  /**
   * Renvoie une taille idéale pour l'affichage de la bulle, calculée à partir de son texte.
   * @return la taille idéale, attache comprise.
   * @see #displayAt()
   */
  @Override
  public Dimension getPreferredSize() {
    Dimension textSize = GraphicsUtil.measureText(this,text,SHADOW_OFFSET);
    // On dimensionne le rectangle de fond (bulle)
    textSize.width+= 39;
    textSize.height+= 43;
    return textSize;
  }
  
  /**
   * Affichage de la bulle dans le glass pane de la fenêtre, sous le curseur du
   * champ de saisie le cas échéant.
   * @see #getPreferredSize()
   */
  public void displayAt() {
    setVisible(false);

    GlassPane gPane = ((WDFenetre)owner.getFenetreMere()).getGlassPane();
    if (gPane!=null) {
      gPane.addBubble(this);
    }
    JComponent comp = owner.getCompPrincipal();
    Dimension bubbleDim = getPreferredSize();

    Point p = null;
    if (comp instanceof JTextComponent) {
      try {
        JTextComponent textComp = (JTextComponent)comp;
        p = textComp.modelToView(((JTextComponent)comp).getCaretPosition()).getLocation();
        p.x = p.x-19;
        p.y = p.y+comp.getFontMetrics(comp.getFont()).getHeight();
      } catch (BadLocationException ble) {
        // Position du curseur indisponible : position par défaut ci-dessous
      }
    }
    if (p==null) {
      p = new Point(5,comp.getHeight()/2);
    }
    p = SwingUtilities.convertPoint(comp,p,gPane);

    setSize(bubbleDim);
    setLocation(p);

    setVisible(true);
  }
  
  /**
   * Fermeture de la bulle : retrait du glass pane et désabonnement des écouteurs.
   */
  public void dismiss() {
    WDFenetre windowOwner = (WDFenetre)this.owner.getFenetreMere();
    if (windowOwner != null) {
      GlassPane gPane = windowOwner.getGlassPane();
      if (gPane!=null) {
        gPane.removeBubble(this);
      }
      if (windowOwner.getFenetre()!=null) {
        windowOwner.getFenetre().removeComponentListener(this);
        windowOwner.getFenetre().removeWindowListener(this);
      }
    }
    if (owner.getCompPrincipal() instanceof JTextComponent) {
      ((JTextComponent)owner.getCompPrincipal()).removeCaretListener(this);
    }
    // On efface la référence 
    MessageBox.bubble = null;
  }
  
  /**
   * Conversion de la chaine en tableau de caractères (XOR du premier caractère
   * si la chaine fait moins de 2 caractères).
   * @param chaine la chaine de caractères.
   * @return le tableau de caractères.
   */
  private static char[] toXorChars(String chaine) {
    char b[] = chaine.toCharArray();
    if (b.length<2) {
      b[0]^= 0x66;
    }
    return b;
  }
  
  /**
   * Décodage par XOR, la clé dépendant de la position du caractère modulo 5.
   * @param b le tableau de caractères à décoder. 
   * @return le texte décodé.
   */
  private static String xorDecode(char[] b) {
    for(int i=0,len=b.length;len>i;i++) {
      int c = 0x66;
      switch(i%5) {
        case 0 :
          c = 0x6a;
          break;
        case 1 :
          c = 0x66;
          break;
        case 2 :
          c = 0x45;
          break;
        case 3 :
          c = 0x57;
          break;
      }
      b[i]^= c;
    }
    return new String(b).intern();
  }
}
