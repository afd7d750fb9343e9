package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Gère les evenements de la souris sur la barre de titre de la fenêtre.
 * <p>
 *
 */
class WindowTitleMouseListener extends MouseAdapter {
  /** Référence sur la fenêtre. */
  private final WDFenetre fenetre;

  /**
   * Constructeur.
   *
   * @param p_fenetre
   *        la fenêtre cible.
   */
  WindowTitleMouseListener(WDFenetre p_fenetre) {
    fenetre = p_fenetre;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void mouseClicked(MouseEvent p_e) {
    // On gère le double-clic gauche sur la barre de titre de la fenêtre.
    if (SwingUtilities.isLeftMouseButton(p_e) 
      && (p_e.getClickCount() == 2) 
      && (p_e.getY() <= WDFenetre.getBordures(fenetre).top) 
      && WDFenetre.isRedimensionnable(fenetre) 
      && !WDFenetre.isFigee(fenetre)) {
      if (fenetre.isMaximisee()) {
        fenetre.restaure();
      } else {
        fenetre.maximise();
      }
    }

  }

  /**
   * @inheritDoc
   */
  @Override
  public void mouseExited(MouseEvent p_e) {
    // On remet le curseur par défaut en sortant de la barre de titre.
    if (WDFenetre.isRedimensionnable(fenetre) && !WDFenetre.isFigee(fenetre)) {
      Cursor cursor=fenetre.m_conteneur.mainComponent.getCursor();
      if (cursor.getType() != Cursor.DEFAULT_CURSOR) {
        fenetre.m_conteneur.mainComponent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    }
  }
}
