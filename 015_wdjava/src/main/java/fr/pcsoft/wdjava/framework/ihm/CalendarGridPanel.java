package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.automation.HolidayData;
import fr.pcsoft.wdjava.framework.automation.PackedDate;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.ihm.style.StyledPanel;
import fr.pcsoft.wdjava.framework.ihm.swing.ComponentUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Le panneau dessinant les différentes cellules du calendrier.
 */
class CalendarGridPanel extends StyledPanel implements MouseListener,
    MouseMotionListener {
  final WDCalendrier calendrier;

  public CalendarGridPanel(final WDCalendrier calendrier, JComponent component) {
    super(component);
    this.calendrier = calendrier;
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  int getCellWidth() {
    // Integer division: the grid is 7 columns and 7 rows (one header row plus 6 weeks), and any
    // leftover pixels on the right or bottom are not covered by cells.
    return getWidth() / 7;
  }

  int getCellHeight() {
    return getHeight() / 7;
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Titres des jours de la semaine
    for (int i = 0, j; i < 7; i++) {
      // Day numbers run 1 to 7; values above 7 wrap, e.g. a first weekday of 3 with i = 5 gives 8,
      // then 1.
      j = calendrier.premierJourSemaine + i;
      if (j > 7) {
        j %= 7;
      }
      paintDayHeader(g, j, i);
    }
    // Cell rows are drawn below the header row by shifting the origin one cell down; getCellAt
    // subtracts this row back.
    g.translate(0, getCellHeight());
    // Les cellules (lignes/colonnes)
    for (int l = 0; l < 6; l++) {
      for (int c = 0; c < 7; c++) {
        CalendrierJour cal = calendrier.cellules[l][c];
        paintCell((Graphics2D) g, cal, l, c);
      }
    }
  }

  /**
   * Dessine dans le panel le titre d'une colonne (un jour de la semaine) avec
   * la mise à jour des styles.
   */
  private void paintDayHeader(Graphics g, int jourSemaine, int numColonne) {
    int w = getCellWidth(), h = getCellHeight();
    int x = numColonne * w;
    int y = 0;
    Color c;
    // Le fond de case
    if ((c = (Color) calendrier.styleLibelleJourSemaine.getValue(3, true)) != null) {
      g.setColor(c);
      g.fillRect(x, y, w, h);
    }
    // La bordure
    Border border = (Border) calendrier.styleDefaut.getValue(1, true);
    if (border != null) {
      border.paintBorder(this, g, x, y, w, h);
    }
    // Le texte
    g.setFont((Font) calendrier.styleLibelleJourSemaine.getValue(4,
        true));
    if ((c = (Color) calendrier.styleLibelleJourSemaine.getValue(2,
        true)) != null) {
      g.setColor(c);
      String s = "";
      // The day name is chosen by width: full name if it fits with a 10-pixel margin, else short
      // name, else the upper-cased abbreviation.
      if (w >= (calendrier.largeurMaxNomJour + 10)) {
        s = HolidayData.getNomJourComplet(jourSemaine);
      } else {
        if (w >= (calendrier.largeurMaxLibelleJour + 10)) {
          s = HolidayData.getNomJourCourt(jourSemaine);
        } else {
          s = HolidayData.getNomJourAbrege(jourSemaine).toUpperCase();
        }
      }
      ImageScaler.dessinerTexte(g, s, x, y, w, h, this);
    }
  }

  /**
   * Dessine la cellule.
   */
  private void paintCell(Graphics2D g, CalendrierJour cal, int numLigne,
      int numColonne) {
    if (cal == null) {
      return;
    }
    // jourAncre and indexMenu are set for the duration of this cell's painting and jourAncre is
    // reset at the end; the early returns below leave it pointing at the cell.
    calendrier.jourAncre = cal;
    calendrier.indexMenu = numLigne;
    // La taille d'une cellule
    final int w = getCellWidth(), h = getCellHeight();
    // La position d'une cellule
    final int x = numColonne * w, y = numLigne * h;
    // Le style de la cellule
    Attributes stylesCell = cal.getStyleCellule(numLigne, true);
    // Fond de case
    Color c;
    if ((c = (Color) stylesCell.getValue(3, true)) != null) {
      g.setColor(c);
      g.fillRect(x, y, w, h);
    }
    // Cellule à ne pas visualiser
    if (cal.estHorsMois() && !calendrier.horsMoisVisible) {
      // Out-of-month cells that are hidden keep their background but no frame, focus or number.
      return;
    }
    // Le cadre
    Border border = (Border) stylesCell.getValue(1, true);
    if (border != null) {
      int x2 = x;
      int y2 = y;
      int w2 = w;
      int h2 = h;
      // Collage des bordures à gauche
      if (numColonne > 0) {
        CalendrierJour calg = calendrier.cellules[numLigne][numColonne - 1];
        Attributes styleCellg = calg.getStyleCellule(numLigne, true);
        // Only cells sharing the very same style object have their frames merged, by extending
        // this frame over the neighbour's left or top inset so adjacent borders overlap instead of
        // doubling.
        if (styleCellg == stylesCell) {
          Border borderg = (Border) styleCellg.getValue(1, true);
          if (borderg != null) {
            Insets insetsBord = borderg.getBorderInsets(this);
            x2 -= insetsBord.left;
            w2 += insetsBord.left;
          }
        }
      }
      // Collage des bordures en haut
      if (numLigne > 0) {
        CalendrierJour caldessus = calendrier.cellules[numLigne - 1][numColonne];
        Attributes styleCellHaut = caldessus.getStyleCellule(numLigne - 1, true);
        if (styleCellHaut == stylesCell) {
          Border borderHaut = (Border) styleCellHaut.getValue(1,
              true);
          if (borderHaut != null) {
            Insets insetsBord = borderHaut.getBorderInsets(this);
            y2 -= insetsBord.top;
            h2 += insetsBord.top;
          }
        }
      }
      border.paintBorder(this, g, x2, y2, w2, h2);
    }
    // Focus
    if (calendrier.hasFocus() && cal.estSelectionne() && !cal.estHorsMois()
        && cal.contientDate(calendrier.selectionManager.getDateAncre())) {
      // On a transparent panel the focus colour comes from the nearest opaque ancestor, black if
      // none; on an opaque panel it is the cell background colour, or, when the cell has none,
      // it is found as on a transparent panel.
      if (!isOpaque() || c == null) {
        c = ComponentUtils.findOpaqueBackground(this);
        if (c == null) {
          c = Color.black;
        }
      }
      g.setColor(c.brighter());
      BasicGraphicsUtils.drawDashedRect(g, x + 1, y + 1, w - 2, h - 2);
    }
    // Le texte
    g.setFont((Font) stylesCell.getValue(4, true));
    if ((c = (Color) stylesCell.getValue(2, true)) != null) {
      g.setColor(c);
      ImageScaler.dessinerTexte(g, String.valueOf(cal.getNumeroJour()), x, y,
          w, h, this);
    }
    // La cellule est restituée
    calendrier.jourAncre = null;
  }

  /**
   * Retourne la cellule de la grille associée au point spécifié. Cette méthode
   * prend en compte la ligne des titres des jours de la semaine.
   */
  private CalendrierJour getCellAt(Point p) {
    // Row 0 of the pixel grid is the header, so clicks there give -1 and return null.
    int ligne = (p.y / getCellHeight()) - 1;
    int col = p.x / getCellWidth();
    if (ligne >= 0 && ligne < calendrier.cellules.length && col >= 0
        && col < calendrier.cellules[ligne].length) {
      return calendrier.cellules[ligne][col];
    } else {
      return null;
    }
  }

  /**
   * Traite la sélection d'un jour par la souris quand le traitement doit
   * réellement intervenir.
   * 
   * @param event
   *        l'événement souris.
   */
  private void handleMouseSelection(MouseEvent event) {
    // Analyse de la sélection
    if (SwingUtilities.isLeftMouseButton(event)) {
      CalendrierJour calendrierJour = getCellAt(event.getPoint());
      // La sélection n'est :
      // - ni réalisée sur une cellule null
      // - ni sur une cellule marquée
      if (calendrierJour != null && !calendrierJour.estMarque()) {
        // Cellule hors mois non sélectionnable
        if (calendrierJour.estHorsMois() && !calendrier.horsMoisSelectionnable) {
          return;
        }
        // Selon le mode de sélection du calendrier on agit selon...
        switch (calendrier.selectionManager.getModeSelection()) {
          case 1:
            // Sélection simple. La touche Ctrl permet de sélectionner plusieurs dates.
            // donc...
            if (event.isShiftDown()) {
              // Cas du SHIFT alors toutes les dates sont comprises entre la 1ère date sélectionnée
              // et l'endroit où l'utilsateur a cliqué
              PackedDate startDate = calendrier.selectionManager.getDateAncre();
              if (startDate != null) {
                calendrier.selectionManager.selectionnerPlage(startDate, calendrierJour);
              } else {
                calendrier.selectionManager.selectionner(calendrierJour, false);
              }
            } else if (event.isControlDown() && calendrierJour.estSelectionne()) {
              calendrier.selectionManager.deselectionner(calendrierJour);
            } else {
              calendrier.selectionManager.selectionner(calendrierJour, event.isControlDown());
            }
            calendrier.appelPCode(120);
            break;
          case 2:
            // Sélection multiple selon une date de début
            if (calendrier.selectionManager.getUniteSelection() == 1
                || event.getID() == MouseEvent.MOUSE_DRAGGED) {
              PackedDate startDate = calendrier.selectionManager.getDateAncre();
              if (startDate != null) {
                calendrier.selectionManager.selectionnerPlage(startDate, calendrierJour);
              }
              if (event.getID() != MouseEvent.MOUSE_DRAGGED) {
                calendrier.appelPCode(120);
              }
            } else {
              // On ne sélectionne que l'unité du calendrier
              calendrier.selectionManager.selectionner(calendrierJour, false);
              calendrier.appelPCode(120);
            }
            break;
          default:
            calendrier.selectionManager.selectionner(calendrierJour, false);
            calendrier.appelPCode(120);
            // In the other modes, a calendar shown in a window other than its own WDFenetre's
            // window is hidden after selection.
            Window fenetreActive = SwingUtilities.windowForComponent(calendrier.getPanel());
            if (fenetreActive != ((WDFenetre) calendrier.fenetre).getFenetre()) {
              fenetreActive.setVisible(false);
            }
            break;
        }
        calendrier.apresSelectionJour(calendrierJour);
      }
    }
  }

  @Override
  protected void processMouseEvent(MouseEvent event) {
    // Mouse events are dropped entirely unless the panel is enabled and the calendar state is 0,
    // so listeners never see them.
    if (isEnabled() && calendrier._getEtat() == 0) {
      // Traitement du focus
      if (event.getID() == MouseEvent.MOUSE_PRESSED
          && SwingUtilities.isLeftMouseButton(event)) {
        if (!calendrier.hasFocus()) {
          // Focus is requested on a left press before dispatching, so the focus rectangle can be
          // drawn for the new selection.
          calendrier.composant.requestFocusInWindow();
        }
      }
      super.processMouseEvent(event);
    }
  }

  @Override
  protected void processMouseMotionEvent(MouseEvent event) {
    if (isEnabled() && calendrier._getEtat() == 0) {
      super.processMouseMotionEvent(event);
    }
  }

  @Override
  public void mouseClicked(MouseEvent event) {
  }

  @Override
  public void mouseEntered(MouseEvent event) {
  }

  @Override
  public void mouseExited(MouseEvent event) {
  }

  @Override
  public void mousePressed(MouseEvent event) {
    handleMouseSelection(event);
  }

  @Override
  public void mouseReleased(MouseEvent event) {
  }

  @Override
  public void mouseDragged(MouseEvent event) {
    // Dragging only extends the selection in mode 2.
    if (calendrier.selectionManager.getModeSelection() == 2) {
      handleMouseSelection(event);
    }
  }

  @Override
  public void mouseMoved(MouseEvent event) {
  }
}
