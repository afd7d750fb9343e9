package fr.pcsoft.wdjava.framework.ihm;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Classe graphique permettant de dessiner une forme quelconque sur une fenêtre. La forme graphique peut être créée
 * avant même de lui dessiner quoi que ce soit.
 * <p>
 */
class FormeComposant extends JComponent {
  /**
   * Angle utilisé pour les rectangles arrondis.
   */
  private static final int ARC_SIZE = 12;

  /**
   * Couleur du traçage de la forme géométrique.
   */
  private Color lineColor;
  /**
   * Couleur du côté obscur des lignes 3D.
   */
  private Color shadowColor;
  /**
   * Couleur de remplissage de la forme géométrique.
   */
  private Color fillColor;
  /**
   * Taille du trait utilisé pour dessiner les contours de la forme géométrique.
   */
  private BasicStroke stroke;
  /**
   * Indique si le rectangle doit être affiché avec ou sans angles arrondis.
   */
  private boolean rounded;
  /**
   * Indique si les barres verticales et horizontales doivent être affichées de façon verticale ou horizontale. <br/>
   * par défaut elle est verticale.
   */
  private boolean horizontal;
  /**
   * Permet de connaître le point de départ  et le point d'arrivée d'une ligne. Utilisé uniquement si forme est
   * une ligne.
   */
  private int	arrowType;
  /**
   * Forme associée à ce composant.
   */
  private final WDForme forme;
  
  /**
   * Constructeur précisant la forme graphique qui aura été créée.
   *
   * @param typeForme
   *        le type de la forme à créer.
   * @param formeP
   *        la forme java permettant l'affichage d'un rectangle, d'une ligne, d'une barre ou d'un cercle.
   */
  FormeComposant(WDForme formeP, byte typeForme) {
    this(formeP);
    WDForme.setTypeForme(formeP, typeForme);
  }

  /**
   * Constructeur générique à toutes les formes.
   *
   * @param formeP
   *        la forme java permettant l'affichage d'un rectangle, d'une ligne, d'une barre ou d'un cercle.
   */
  FormeComposant(WDForme formeP) {
    forme = formeP;

    lineColor = Color.black;
    shadowColor = null;
    fillColor = null;
    stroke = new BasicStroke(1.0f);
    rounded = false;
    horizontal = false;
    arrowType = 0;

    setOpaque(false);
    setFocusable(false);
  }

  /**
   * Permet d'initialiser la couleur du trait.
   *
   * @param p_couleur
   *        la nouvelle couleur de l'objet.
   */
  void setLineColor(Color p_couleur) {
    lineColor = p_couleur;
  }
  /**
   * Permet d'initialiser la couleur de l'ombre portée.
   *
   * @param p_couleur
   *        la nouvelle couleur de l'objet.
   */
  void setShadowColor(Color p_couleur) {
    shadowColor = p_couleur;
  }

  /**
   * Permet d'initialiser la couleur de remplissage.
   *
   * @param p_couleur
   *        la nouvelle couleur de remplissage.
   */
  void setFillColor(Color p_couleur) {
    fillColor = p_couleur;
  }

  /**
   * Permet d'initialiser la taille (épaisseur) de la ligne.
   *
   * @param p_epaisseur
   *        la nouvelle taille de la ligne tracée.
   */
  void setLineWidth(int p_epaisseur) {
    p_epaisseur = Math.max(1, p_epaisseur);
    if (p_epaisseur != stroke.getLineWidth()) {
      stroke = new BasicStroke(p_epaisseur);
    }
  }

  /**
   * Précise si le rectangle doit être affiché avec ou sans angles arrondis.
   * 
   * @param p_estArrondi
   *        indique si les angles du rectangle doivent être arrondis.
   */
  void setRounded(boolean p_estArrondi) {
    rounded = p_estArrondi;
  }

  /**
   * Précise si la barre doit être affichée verticalement ou horizontalement.
   * 
   * @param p_estHorizontal
   *        indique si la barre doit être affichée verticalement ou horizontalement.
   */
  void setHorizontal(boolean p_estHorizontal) {
    horizontal = p_estHorizontal;
  }

  /**
   * Précise les coordonnées de départ et d'arrivée d'une ligne à l'aide de coordonnées absolues dans la fenêtre.
   * 
   * @param formeOrigine
   *        coordonnée en X du point de départ.
   * @param y
   *        coordonnée en Y du point de départ.
   * @param formeArrivee
   *        coordonnée en X du point d'arrivée.
   * @param y2
   *        coordonnée en Y du point d'arrivée.
   */
  void setPoints(int formeOrigine, int y, int formeArrivee, int y2) {
    WDForme.setOrigine(forme, new Point(formeOrigine, y));
    WDForme.setArrivee(forme, new Point(formeArrivee, y2));
  }

  /**
   * Précise les coordonnées de départ d'une ligne à l'aide de coordonnées absolues dans la fenêtre.
   * 
   * @param origine
   *        coordonnée en X du point de départ.
   * @param y
   *        coordonnée en Y du point de départ.
   */
  void setStartPoint(int origine, int y) {
	WDForme.setOrigine(forme, new Point(origine, y));
  }

  /**
   * Précise les coordonnées d'arrivée d'une ligne à l'aide de coordonnées absolues dans la fenêtre.
   * 
   * @param arrivee
   *        coordonnée en X du point d'arrivée.
   * @param y
   *        coordonnée en Y du point d'arrivée.
   */
  void setEndPoint(int arrivee, int y) {
	WDForme.setArrivee(forme, new Point(arrivee, y));
  }

  /**
   * Utilisé seulement pour les flèches afin de savoir si la flèche est dans le sens du tracé (origine vers arrivée),
   * dans le sens inverse ou dans les deux sens.
   * 
   * @param c_afficheFleche
   *        orientation de la flèche entre les points 'origine' et d'arrivée'.
   */
  void setArrowType(int c_afficheFleche) {
    arrowType = c_afficheFleche;
  }

  /**
   * Dessine la forme. Le remplissage et l'ombre sont tracés s'ils ont une valeur différente de 'null'.
   * 
   * @param p_graphics
   *        l'objet graphique sur lequel dessiner.
   */
  @Override
  protected void paintComponent(Graphics p_graphics) {
    Graphics2D g2d = (Graphics2D) p_graphics;

    if (WDForme.isAntiAliased(forme)) {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    } else {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
      g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }
    g2d.setStroke(stroke);
    // On détermine la taille du tracé du cercle ou du rectangle pour
    // le calcul de la position/taille de la forme géométrique
    int styletailleTrait = (int) stroke.getLineWidth();
    int styletailleTraitMoit = (styletailleTrait) / 2;

    switch (WDForme.getTypeForme(forme)) {
      case 1:
        paintArrowLine(g2d);
        break;
      case 2:
        paintBars(g2d);
        break;
      case 3:
        paintRect(g2d, styletailleTraitMoit, styletailleTrait);
        break;
      case 4:
        paintOval(g2d, styletailleTraitMoit, styletailleTrait);
        break;
      default:
    }

    // On affiche le texte s'il est visible et que sa valeur n'est pas
    // vide
    if (forme.textVisible && !WDForme.getTexte(forme).equals("")) {
      paintText(g2d);
    }

    // Release the graphics context
    g2d.dispose();
  }

  /**
   * Permet d'ajouter du texte à la forme à dessiner.
   * 
   * @param g
   *        le contexte graphique sur lequel doit être effectué le dessin.
   */
  private void paintText(Graphics2D g) {
    int taille;
    g.setColor(getForeground());

    FontMetrics metrics = g.getFontMetrics();

    taille = metrics.stringWidth(WDForme.getTexte(forme));

    // S'il s'agit d'une ligne on inscrit le texte sur le milieu de la ligne sinon au centre de la forme.
    if (WDForme.getTypeForme(forme) == 1) {
      int xOrig;
      int yOrig;
      int xArr;
      int yArr;
      
      Point pOrigine = SwingUtilities.convertPoint(forme.mainComponent.getParent(), WDForme.getOrigine(forme), this);
      Point pArrivee = SwingUtilities.convertPoint(forme.mainComponent.getParent(), WDForme.getArrivee(forme), this);
      xOrig = pOrigine.x;
      yOrig = pOrigine.y;
      xArr = pArrivee.x;
      yArr = pArrivee.y;
      
      int xpos = Math.min(xOrig, xArr) + (Math.abs(xArr - xOrig) / 2);
      int ypos = Math.min(yOrig, yArr) + (Math.abs(yArr - yOrig) / 2);
      // Calcul de l'angle de la ligne avec l'origine.
      double angle = -Math.atan2(yArr - yOrig, xArr - xOrig);
      // Rotation du contexte graphique de l'angle calculé autour du milieu de la ligne.
      g.rotate(-angle, xpos, ypos);
      // Affichage du texte centré sur le milieu de la ligne.
      g.drawString(WDForme.getTexte(forme), xpos - (taille / 2), ypos - metrics.getDescent());
    } else {
      g.drawString(WDForme.getTexte(forme), (getWidth() - taille) / 2, (getHeight() / 2) + metrics.getDescent());
    }
  }
  /**
   * Dessin d'un cercle.
   * 
   * @param g2d
   *        le contexte graphique sur lequel doit être effectué le dessin.
   * @param styletailleTraitMoit
   *        la moitié de la taille du trait utilisé pour dessiner le cercle.
   * @param styletailleTrait
   *        taille du trait utilisé pour dessiner le cercle.
   */
  private void paintOval(Graphics2D g2d, int styletailleTraitMoit, int styletailleTrait) {
    if (fillColor != null) {
      g2d.setPaint(fillColor);
      g2d.fillOval(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2) - styletailleTrait % 2,
          getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2);
    }
    // dessin du cadre (un peu plus petit en tenant compte de la taille du trait)
    g2d.setColor(lineColor);
    g2d.drawOval(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2) - styletailleTrait % 2,
        getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2);
  }

  /**
   * Dessin d'un rectangle.
   * 
   * @param g2d
   *        le contexte graphique sur lequel doit être effectué le dessin.
   * @param styletailleTraitMoit
   *        la moitié de la taille du trait utilisé pour dessiner le rectangle.
   * @param styletailleTrait
   *        taille du trait utilisé pour dessiner le rectangle.
   */
  private void paintRect(Graphics2D g2d, int styletailleTraitMoit, int styletailleTrait) {
    if (rounded) {
      if (fillColor != null) {
        // remplissage de la forme
        g2d.setPaint(fillColor);
        // On ne dessine pas à partir de l'origine du composant mais
        // de la moitié
        // de la taille du trait utilisé pour dessiner le rectangle.
        g2d.fillRoundRect(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2)
            - styletailleTrait % 2, getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2, ARC_SIZE, ARC_SIZE);
      }
      // dessin du cadre (un peu plus petit en tenant compte de la taille du trait)
      g2d.setColor(lineColor);
      g2d.drawRoundRect(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2) - styletailleTrait % 2,
          getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2, ARC_SIZE, ARC_SIZE);
    } else {
      if (fillColor != null) {
        // remplissage de la forme
        g2d.setPaint(fillColor);
        // On ne dessine pas à partir de l'origine du composant mais
        // de la moitié
        // de la taille du trait utilisé pour dessiner le rectangle.
        g2d.fillRect(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2) - styletailleTrait % 2,
            getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2);
      }
      // dessin du cadre (un peu plus petit en tenant compte de la taille du trait)
      g2d.setColor(lineColor);
      g2d.drawRect(styletailleTraitMoit, styletailleTraitMoit, getWidth() - (styletailleTraitMoit * 2) - styletailleTrait % 2,
          getHeight() - (styletailleTraitMoit * 2) - styletailleTrait % 2);
    }
  }

  /**
   * Dessin d'une barre.
   * 
   * @param g2d
   *        le contexte graphique sur lequel doit être effectué le dessin.
   */
  private void paintBars(Graphics2D g2d) {
    int width = getWidth();
    int height = getHeight();
    int x = 0;
    int y = 0;

    if (horizontal) {
      int center = Math.max(0, (((int) Math.ceil((height / 2))) - 1));

      if (shadowColor != null) {
        g2d.setColor(shadowColor);
        g2d.fillRect(x, center, width, 2);
        g2d.setColor(lineColor);
        g2d.fillRect(x + 1, center + 1, width, 1);
      } else {
        // Barre horizontale épaisse de deux pixels
        g2d.setColor(lineColor);
        g2d.fillRect(x, center, width, 2);
      }
    } else {
      int centerX = Math.max(0, (((int) Math.ceil((width / 2))) - 1));

      if (shadowColor != null) {
        g2d.setColor(shadowColor);
        g2d.fillRect(centerX, y, 2, height);
        g2d.setColor(lineColor);
        g2d.fillRect(centerX + 1, y + 1, 1, height);
      } else {
        // Barre verticale épaisse de deux pixels centrée sur la largeur du composant
        g2d.setColor(lineColor);
        g2d.fillRect(centerX, y, 2, height);
      }
    }
  }

  /**
   * Trace la ligne entre le point d'origine et le point d'arrivée, ajoute les fléches éventuelles.
   * 
   * @param g2d
   *        le contexte graphique sur lequel doit être effectué le dessin.
   */
  private void paintArrowLine(Graphics2D g2d) {
    g2d.setColor(lineColor);

    Point pOrigine = SwingUtilities.convertPoint(forme.mainComponent.getParent(), WDForme.getOrigine(forme), this);
    Point pArrivee = SwingUtilities.convertPoint(forme.mainComponent.getParent(), WDForme.getArrivee(forme), this);
    // Calcul de l'angle formé par la ligne 'origine'-'arrivee dans le repère de référence des coordonnées de l'écran.
    double angle = -Math.atan2(pArrivee.y - pOrigine.y, pArrivee.x - pOrigine.x);
    g2d.drawLine(pOrigine.x, pOrigine.y, pArrivee.x, pArrivee.y);
    // Puis selon la demande d'affichage de la flèche, on dessine les ailes de la flèche.
    switch (arrowType) {
      case 0:
        drawArrowHead(g2d, pOrigine.x, pOrigine.y, angle - Math.PI / 4, 7);
        drawArrowHead(g2d, pOrigine.x, pOrigine.y, angle + Math.PI / 4, 7);
        break;
      case 1:
        drawArrowHead(g2d, pArrivee.x, pArrivee.y, angle + (Math.PI + Math.PI / 4), 7);
        drawArrowHead(g2d, pArrivee.x, pArrivee.y, angle + (Math.PI - Math.PI / 4), 7);
        break;
      case 2:
        drawArrowHead(g2d, pOrigine.x, pOrigine.y, angle - Math.PI / 4, 7);
        drawArrowHead(g2d, pOrigine.x, pOrigine.y, angle + Math.PI / 4, 7);
        drawArrowHead(g2d, pArrivee.x, pArrivee.y, angle + (Math.PI + Math.PI / 4), 7);
        drawArrowHead(g2d, pArrivee.x, pArrivee.y, angle + (Math.PI - Math.PI / 4), 7);
        break;
      default:
        break;
    }
  }

  /**
   * Permet de dessiner une ligne d'un point à un autre avec un angle précis.
   * 
   * @param g2d
   *        le contexte graphique sur lequel doit être effectué le dessin.
   * @param x1
   *        position du point d'origine.
   * @param y1
   *        position du point d'origine.
   * @param theta
   *        angle de la ligne.
   * @param i_ligne_tailleFleche
   *        taille de l'aile de la flèche.
   */
  private void drawArrowHead(Graphics2D g2d, int x1, int y1, double theta, int i_ligne_tailleFleche) {
    double x2, y2;
    // Si la taille de la flèche est négative on inverse le sens et la taille
    if (i_ligne_tailleFleche < 0) {
      theta += Math.PI;
      i_ligne_tailleFleche *= -1;
    }
    // On calcule les coordonnées finales de l'aile de la flèche
    // en partant du point d'origine.
    x2 = Math.ceil(x1 + i_ligne_tailleFleche * Math.cos(theta));
    y2 = Math.ceil(y1 - i_ligne_tailleFleche * Math.sin(theta));
    // On dessine l'aile de la flèche
    g2d.drawLine(x1, y1, (int) x2, (int) y2);
  }
}
