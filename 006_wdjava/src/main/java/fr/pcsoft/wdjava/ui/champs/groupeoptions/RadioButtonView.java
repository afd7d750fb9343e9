/*
 * Swing radio button shown for one WDBoutonRadio, with input and appearance routed through it and
 * its group. When the button or its group is in state 1, presses and single left clicks are taken
 * over and turned into callbacks instead of reaching Swing. Icons are replaced by
 * ChampOptionGroupe.ICONE_VIDE whenever the group has option images. Nothing is painted here in
 * Vista mode. The UI delegate always comes from BoutonRadioUI.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

class RadioButtonView extends JRadioButton
{
  final WDBoutonRadio bouton;

  RadioButtonView( WDBoutonRadio p_bouton )
  {
    super();
    bouton = p_bouton;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#processMouseEvent(java.awt.event.MouseEvent)
   */
  @Override
  protected void processMouseEvent( MouseEvent event )
  {
    // In this case presses and single left clicks never reach super, so the button does not
    // toggle. Releases, drags and other clicks still go to Swing.
    if ((bouton.etat == 1 || bouton.groupe.getEtat().getInt() == 1)
        && (event.getID() == MouseEvent.MOUSE_PRESSED || (event.getID() == MouseEvent.MOUSE_CLICKED
            && event.getClickCount() == 1 && event.getButton() == MouseEvent.BUTTON1)))
    {
      // A single left click is only swallowed. Only the press records the position and fires a
      // callback.
      if (event.getID() == MouseEvent.MOUSE_PRESSED)
      {
        // Une action utilisateur se produit
        bouton.dernierX = event.getX();
        bouton.dernierY = event.getY();
        // Each of the three mouse buttons fires its own callback code. Any other button fires
        // none.
        switch (event.getButton())
        {
          case MouseEvent.BUTTON1:
            bouton.appelPCode(1102);
            break;
          case MouseEvent.BUTTON2:
            bouton.appelPCode(1103);
            break;
          case MouseEvent.BUTTON3:
            bouton.appelPCode(1104);
            break;
        }
      }
    }
    else
    {
      super.processMouseEvent(event);
    }
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#processKeyEvent(java.awt.event.KeyEvent)
   */
  @Override
  protected void processKeyEvent( KeyEvent e )
  {
    // Swing processes the key first, so the space-bar refresh runs after the press or release has
    // been handled.
    super.processKeyEvent(e);
    if (e.getKeyCode() == KeyEvent.VK_SPACE
        && (e.getID() == KeyEvent.KEY_PRESSED || e.getID() == KeyEvent.KEY_RELEASED)
        && bouton.groupe.isModeVista())
    {
      bouton.majEtatInterneChamp(bouton.etat);
    }
  }

  /*
   * (non-Javadoc)
   * @see java.awt.Component#requestFocus()
   */
  @Override
  public void requestFocus()
  {
    super.requestFocus();
    // Asking for focus also selects boutonOption, so focus and selection move together.
    bouton.boutonOption.setSelected(true);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JRadioButton#paintComponent(java.awt.Graphics)
   */
  @Override
  protected void paintComponent( Graphics g )
  {
    // In Vista mode nothing is painted here. Otherwise the standard button is painted first, and
    // then bouton.dessinerCocheOption draws over it.
    if (bouton != null && !bouton.groupe.isModeVista())
    {
      super.paintComponent(g);
      bouton.dessinerCocheOption(g);
    }
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JRadioButton#getIcon()
   */
  @Override
  public Icon getIcon()
  {
    // Every icon getter follows the same rule. The look-and-feel icon is returned only when the
    // group has no option images; otherwise the empty icon is returned. The null checks matter
    // because bouton is still unassigned while the superclass constructor runs, and that
    // constructor can reach these overrides.
    return (bouton != null && bouton.groupe != null && bouton.groupe.getImageOptions() == null ? super.getIcon()
        : ChampOptionGroupe.ICONE_VIDE);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JRadioButton#getSelectedIcon()
   */
  @Override
  public Icon getSelectedIcon()
  {
    return (bouton != null && bouton.groupe != null && bouton.groupe.getImageOptions() == null ? super.getSelectedIcon()
        : ChampOptionGroupe.ICONE_VIDE);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#getRolloverIcon()
   */
  @Override
  public Icon getRolloverIcon()
  {
    return (bouton != null && bouton.groupe != null && bouton.groupe.getImageOptions() == null ? super.getRolloverIcon()
        : ChampOptionGroupe.ICONE_VIDE);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#getDisabledIcon()
   */
  @Override
  public Icon getDisabledIcon()
  {
    return (bouton != null && bouton.groupe != null && bouton.groupe.getImageOptions() == null ? super.getDisabledIcon()
        : ChampOptionGroupe.ICONE_VIDE);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#getDisabledSelectedIcon()
   */
  @Override
  public Icon getDisabledSelectedIcon()
  {
    return (bouton != null && bouton.groupe != null && bouton.groupe.getImageOptions() == null ? super.getDisabledSelectedIcon()
        : ChampOptionGroupe.ICONE_VIDE);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.JComponent#updateUI()
   */
  @Override
  public void updateUI()
  {
    // On prend l'UI que l'on veut utiliser
    setUI(BoutonRadioUI.createUI(RadioButtonView.this));
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.AbstractButton#isFocusPainted()
   */
  @Override
  public boolean isFocusPainted()
  {
    // No focus indicator is painted while the group reports a parent repaint in progress.
    if (bouton != null && bouton.groupe != null
        && bouton.groupe.isRepaintParentEnCours())
    {
      // Pas de focus dessine pendant le repaint du groupe
      return false;
    }
    return super.isFocusPainted();
  }
}
