package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.util.PackedDate;
import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.champs.BasePanel;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * <p>
 * Implémentation du panneau d'affichage des jours (cellule de base)
 * </p>
 * 
 *
 */
class DayGrid extends BasePanel implements MouseListener, MouseMotionListener {
  final WDCalendrier calendar;

  public DayGrid(WDCalendrier calendrier, JComponent panneau) {
    super(panneau);
    calendar = calendrier;

    addMouseListener(this);
    addMouseMotionListener(this);
  }

  int getCellWidth() {
    return getWidth() / 7;
  }

  int getCellHeight() {
    return getHeight() / 7;
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Affiche les libellés des jours
    for (int i = 0; i < 7; ++i) {
      int libJour = calendar.premierJourSemaine + i;
      if (libJour > 7) {
        // S'il y a dépassement du dimanche, on revient au lundi
        libJour %= 7;
      }
      paintWeekdayHeader(g, libJour, i);
    }
    // Dessine chaque jour de chaque semaine
    g.translate(0, getCellHeight());
    CalendarModel data = calendar.getModeleDonnees();
    for (int i = 0; i < 6; ++i) {
      // On affiche une semaine complète
      for (int j = 0; j < 7; ++j) {
        // On affiche un jour d'une semaine
        PackedDate cellule = data.getCell(i, j);
        paintDay((Graphics2D) g, cellule, i, j);
      }
    }
  }

  /**
   * Allow to draw the header of a column
   * 
   * @param g Graphics
   * @param libJour int
   * @param c int
   */
  private void paintWeekdayHeader(Graphics g, int libJour, int c) {
    int hgap = getCellWidth();
    int vgap = getCellHeight();
    int x = c * hgap;
    int y = 0;
    // Draw the background
    Color bc = (Color) calendar.styleLibJourSemaine.resolveAttribute(3, true);
    if (bc != null) {
      g.setColor(bc);
      g.fillRect(x, y, hgap, vgap);
    }
    // Draw the border
    Border border = (Border) calendar.styleDefaut.resolveAttribute(1,true);
    if (border != null) {
      border.paintBorder(this, g, x, y, hgap, vgap);
    }

    // Draw the caption
    g.setFont((Font) calendar.styleLibJourSemaine.resolveAttribute(4, true));
    Color color = (Color) calendar.styleLibJourSemaine.resolveAttribute(2, true);
    if (color != null) {
      g.setColor(color);
    } else {
      return;
    }

    String libelle = "";

    // On affiche le nom du jour correspondant si l'espace est suffisant
    if (hgap >= calendar.largeurMaxNomJour + 10) {
      libelle = DateTimeUtils.getWeekdayName(libJour);
    } else // Sinon si l'espace est suffisant on affiche le nom de jour court
    if (hgap >= calendar.largeurMaxNomJourCourt + 10) {
      libelle = DateTimeUtils.getShortWeekdayName(libJour);
    } else // Sinon si on ne peut afficher qu'une lettre c'est la première lettre
    // du nom du jour que l'on affiche
    {
      libelle = DateTimeUtils.getWeekdayInitial(libJour).toUpperCase();
    }

    ImageConverter.drawText(g, libelle, x, y, hgap, vgap, this);
  }

  /**
   * Draw a day box
   * 
   * @param g2 Graphics2D
   * @param cellule {@link PackedDate}
   * @param r int
   * @param c int
   */
  private void paintDay(Graphics2D g2, PackedDate cellule, int r, int c) {
    if (cellule == null) {
      return;
    }

    // Mémorise le dernier jour en cours d'affichage ainsi que le mode d'affichage
    // pour les styles dynamiques
    calendar.dernierJour = cellule;
    calendar.modeAffichage = r;

    int hgap = getCellWidth();
    int vgap = getCellHeight();
    int x = c * hgap;
    int y = r * vgap;

    // Définit les styles de la cellule en fonction de ses propriétés

    AttributeHolder style = calendar.getStyle(cellule, r);
    Color bc = (Color) style.resolveAttribute(3, true);

    // Peint le fond de la cellule si défini
    if (bc != null) {
      g2.setColor(bc);
      g2.fillRect(x, y, hgap, vgap);
    }

    // Si le jour appartient à un autre mois alors que l'on ne souhaite pas afficher
    // le nombre en dehors des mois, on ne fait rien.
    if (cellule.getMonth() != calendar.modeleDonnees.getIntMonth() && !calendar.afficherJourHorsMois) {
      return;
    }

    // Dessin l'éventuelle bordure
    CalendarModel model = calendar.getModeleDonnees();
    Border border = (Border) style.resolveAttribute(1, true);
    if (border != null) {
      int xborder = x, yborder = y, wborder = hgap, hborder = vgap;

      // Si la bordure des cellules voisines est la même, on ajuste la largeur de la
      // bordure
      // pour corriger l'épaisseur de la bordure affichée en ajoutant le delta de la
      // voisine

      // Teste si doit "recouper" les côtés gauche ou haut communs avec un voisin
      // identique
      if (c > 0) {
        // Récupère la cellule gauche
        PackedDate cellVoisine = model.getCell(r, c - 1);
        // Récupère le style de la cellule
        AttributeHolder styleV = calendar.getStyle(cellVoisine, r);
        // Si les styles sont identiques, se coller
        if (styleV == style) {
          Border borderV = (Border) styleV.resolveAttribute(1, true);
          // Teste si une bordure est définie
          if (borderV != null) {
            int deltaLeft = borderV.getBorderInsets(this).left;
            xborder -= deltaLeft;
            wborder += deltaLeft;
          }
        }
      }

      if (r > 0) {
        // Récupère la cellule haute
        PackedDate cellVoisine = model.getCell(r - 1, c);
        // Récupère le style de la cellule
        AttributeHolder styleV = calendar.getStyle(cellVoisine, r - 1);
        if (styleV == style) {
          Border borderV = (Border) styleV.resolveAttribute(1, true);
          // Teste si une bordure est définie
          if (borderV != null) {
            int deltaTop = borderV.getBorderInsets(this).top;
            yborder -= deltaTop;
            hborder += deltaTop;
          }
        }

      }

      border.paintBorder(this, g2, xborder, yborder, wborder, hborder);
    }

    // Si le calendrier a le focus, on peint en mode pointillé la date
    // sélectionnée
    // pour indiquer quelle est la date
    // qui a le focus
    if (calendar.hasFocus() && calendar.selectionJours.isSelected(cellule) && cellule.getMonth() == calendar.modeleDonnees.getIntMonth() &&
        cellule.isSameDay(calendar.selectionJours.first())) {
      if (!isOpaque() || bc == null) {
        // Si le composant est transparent alors on récupère la couleur de fond du
        // composant parent
        bc = SwingUtil.getOpaqueBackground(this);
        if (bc == null) {
          bc = Color.black;
        }
      }
      g2.setColor(bc.brighter());
      BasicGraphicsUtils.drawDashedRect(g2, x + 1, y + 1, hgap - 2, vgap - 2);
    }

    // Affiche le nombre du jour correspondant
    g2.setFont((Font) style.resolveAttribute(4, true));
    // Couleur du texte
    Color color = (Color) style.resolveAttribute(2, true);
    if (color != null) {
      g2.setColor(color);
      ImageConverter.drawText(g2, String.valueOf(cellule.getDay()), x, y, hgap, vgap, this);
    }

    // Réinitialise le dernier jour en cours d'affichage
    calendar.dernierJour = null;
  }

  private PackedDate dayAt(Point point) {
    // Retourne l'élément qui correspond au point
    int y = point.y;
    int r = y / getCellHeight() - 1;
    int c = point.x / getCellWidth();
    return calendar.getModeleDonnees().getCell(r, c);
  }

  private void selectDayAt(MouseEvent e) {
    if (SwingUtilities.isLeftMouseButton(e)) {
      PackedDate cellule = dayAt(e.getPoint());
      calendar.onSelectJour(cellule, e.getID() == MouseEvent.MOUSE_DRAGGED, e.isShiftDown(), e.isControlDown());
    }
  }

  @Override
  protected void processMouseEvent(MouseEvent e) {
    // Teste si doit traiter les éléments du calendrier
    if (isEnabled() && calendar._getEtat() == 0) {
      // Teste si la fenêtre mère n'a pas le focus
      if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e) && !calendar.hasFocus()) {
        calendar.composantFocus.requestFocusInWindow();
      }
      super.processMouseEvent(e);
    }
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent e) {
    // Teste si doit traiter les éléments du calendrier
    if (isEnabled() && calendar._getEtat() == 0) {
      super.processMouseMotionEvent(e);
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
   */
  public void mousePressed(MouseEvent e) {
    // Indique la sélection d'un jour
    selectDayAt(e);
  }

  public void mouseClicked(MouseEvent e) {
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
    // Sélection par glissement dans le mode de sélection 2
    if (calendar.selectionJours.getSelectionMode() == 2) {
      selectDayAt(e);
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
   */
  public void mouseMoved(MouseEvent e) {
  }
}
