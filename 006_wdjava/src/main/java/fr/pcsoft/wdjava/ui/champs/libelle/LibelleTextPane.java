/*
 * Text pane that shows a label's text, never takes focus and never scrolls. It hands mouse input
 * to the label container's parent instead of handling it itself. When the font changes, it copies
 * the font's underline and strike-through flags into the input attributes and reapplies them over
 * the whole styled document.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.saisie.SaisieTextPane;
import fr.pcsoft.wdjava.ui.font.FontUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

class LibelleTextPane extends SaisieTextPane
{
  final WDLibelle libelle;

  LibelleTextPane(WDLibelle libelle)
  {
    this.libelle = libelle;
  }

  /**
   * Returning false here and in isRequestFocusEnabled keeps clicks and tab navigation from giving
   * the label focus.
   */
  @Override
  public boolean isFocusable()
  {
    return false;
  }

  @Override
  public boolean isRequestFocusEnabled()
  {
    return false;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    // Antialiasing is turned on only for fonts larger than 13 points; smaller text keeps the
    // graphics context's default.
    if (getFont().getSize() > 13)
      ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    super.paintComponent(g);
  }

  /**
   * Left empty so that caret or layout changes never scroll an enclosing viewport to bring this
   * pane into view.
   */
  public void scrollRectToVisible(Rectangle rect)
  {
    // Surcharge a vide
  }

  @Override
  public void setFont(Font nFont)
  {
    super.setFont(nFont);
    // The libelle check matters because the superclass constructor can call setFont before this
    // final field is assigned.
    if (libelle != null && null != nFont)
    {
      MutableAttributeSet masSet = getInputAttributes();
      if (null != masSet)
      {
        // Records whether either style flag changed, so the document is rewritten only when
        // needed.
        boolean b = false;
        // on synchronise en fonction du style du "Font"...
        boolean soulignement = FontUtils.isUnderline(nFont);
        if (StyleConstants.isUnderline(masSet) != soulignement)
        {
          StyleConstants.setUnderline(masSet, soulignement);
          b = true;
        }
        boolean barre = FontUtils.isStrikeThrough(nFont);
        if (StyleConstants.isStrikeThrough(masSet) != barre)
        {
          StyleConstants.setStrikeThrough(masSet, barre);
          b = true;
        }
        if (b)
        {
          StyledDocument styleDoc = getStyledDocument();
          // The range runs one past the document length to cover the trailing position too. With
          // replace set to false, the two flags are merged into the existing attributes instead of
          // replacing them.
          if (null != styleDoc)
          {
            // Mise a jour du document...
            styleDoc.setCharacterAttributes(0, styleDoc.getLength() + 1, masSet, false);
          }
        }
      }
    }
  }

  private void forwardMouseEvent(final MouseEvent mouseEvent)
  {
    JLayeredPane layeredPane = JLayeredPane.getLayeredPaneAbove(libelle.container);
    MouseEvent evtFinal = SwingUtilities.convertMouseEvent(libelle.textPane, mouseEvent, layeredPane);
    Component leaf = null;
    if (layeredPane != null)
    {
      // Pout faire suivre l'event d'une maniere clean on passe par le layered
      // pane du formulaire pour reussir a atteindre le composant qui est dessus
      int indexActuel = -1;
      int aIndex = JLayeredPane.getLayer(libelle.container);
      Component[] comp = layeredPane.getComponents();
      for (int i = 0; i < comp.length; i++)
      {
        int comIndex = layeredPane.getLayer(comp[i]);
        if (comIndex == aIndex - 1)
        {
          leaf = comp[i];
          if (leaf.contains(evtFinal.getX() - leaf.getX(), evtFinal.getY() - leaf.getY()))
            break;
        }
        if (comIndex > indexActuel && comIndex < aIndex)
        {
          if (comp[i].contains(evtFinal.getX() - comp[i].getX(), evtFinal.getY() - comp[i].getY()))
          {
            indexActuel = comIndex;
            leaf = comp[i];
          }
        }
      }
      if (leaf != null)
      {
        evtFinal = SwingUtilities.convertMouseEvent(libelle.textPane, mouseEvent, leaf);
        Component deepComponent = SwingUtilities.getDeepestComponentAt(leaf, evtFinal.getX(), evtFinal.getY());
        if (deepComponent != null)
        {
          deepComponent.dispatchEvent(SwingUtilities.convertMouseEvent(leaf, evtFinal, deepComponent));
        }
      }

    }
  }

  /**
   * Each mouse event is converted into the coordinates of the container's parent and dispatched
   * there, so the field behind the label reacts as if the label were absent. This happens only
   * while the text pane has a parent.
   */
  @Override
  protected void processMouseEvent(MouseEvent e)
  {
    if (libelle.textPane.getParent() != null)
      libelle.container.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.textPane, e, libelle.container.getParent()));
  }

  /**
   * Motion and drag events take the same route, so hover and drag tracking also happen in the
   * container's parent.
   */
  @Override
  protected void processMouseMotionEvent(MouseEvent e)
  {

    if (libelle.textPane.getParent() != null)
      libelle.container.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.textPane, e, libelle.container.getParent()));
  }

}
