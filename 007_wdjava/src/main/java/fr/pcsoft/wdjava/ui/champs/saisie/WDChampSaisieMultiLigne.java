/*
 * A multi-line input field built around a MultiLigneTextPane. The constructor runs in this order:
 * a styled document with the shared input filter, margins, the focus listener, Tab-based focus
 * traversal, a scroll pane added to the container, then undo and input verification. Alignment
 * codes 1 and 2 map to center and right through AlignedTextPane, and any other code maps to left.
 * Turning horizontal scrolling on turns line wrapping off.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVariable;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.DefaultStyledDocument;

public class WDChampSaisieMultiLigne extends ChampSaisie
{
   public WDChampSaisieMultiLigne()
   {
      zoneSaisie = new MultiLigneTextPane(this);

      DocumentFilterSaisie filtreSaisie = new DocumentFilterSaisie(this);
      DefaultStyledDocument document = new DefaultStyledDocument();
      // The filter is attached to the fresh document before the document is installed, so every
      // edit made through the pane passes through DocumentFilterSaisie.
      document.setDocumentFilter(filtreSaisie);
      zoneSaisie.setDocument(document);

      zoneSaisie.setMargin(new Insets(1,2,1,2));

      zoneSaisie.addFocusListener(new FocusListenerSaisie(this));

      // Setting plain Tab and Shift+Tab as the traversal keys makes them move focus out of the
      // pane instead of being typed into the text.
      Set<AWTKeyStroke> keystrokes = new HashSet<>(1);
      keystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
      zoneSaisie.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keystrokes);
      Set<AWTKeyStroke> keystrokes2 = new HashSet<>(1);
      keystrokes2.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
      zoneSaisie.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, keystrokes2);

      panneauDefilement = createScrollPane();
      conteneur.add(panneauDefilement);

      ajouterUndoManager();

      ajouterInputVerifier();
   }

   private JScrollPane createScrollPane() {
      JScrollPane s = null;
      s = new JScrollPane(zoneSaisie);

      // Both scroll bars start disabled; the preferred size of 250 by 155 and minimum of 10 by 10
      // give the pane a size before any explicit sizing.
      s.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      s.setHorizontalScrollBarPolicy( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
      s.setPreferredSize(new Dimension(250, 155));
      s.setMinimumSize(new Dimension(10, 10));

      return s;
   }

   @Override
   public boolean isChampSaisieMultiLigne()
   {
      return true;
   }

   @Override
   public WDVariable getValeurAffichee()
   {
      return new WDChaine(zoneSaisie.getText());
   }

   @Override
   public void setCadrageHorizontal(int _modeAlignement)
   {
      // Codes 1 and 2 are stored as given, while any other code, for example 7 or -1, aligns left
      // and stores 0; after this call getCadrageHorizontal can only report 0, 1 or 2.
      switch (_modeAlignement)
      {
         case 1:
            ((AlignedTextPane)zoneSaisie).alignCenter();
            cadrageHorizontal = _modeAlignement;
            break;
         case 2:
            ((AlignedTextPane)zoneSaisie).alignRight();
            cadrageHorizontal = _modeAlignement;
            break;
         default:
            ((AlignedTextPane)zoneSaisie).alignLeft();
            cadrageHorizontal = 0;
            break;
      }
   }

   @Override
   public WDEntier getCadrageHorizontal()
   {
      return new WDEntier(cadrageHorizontal);
   }

   @Override
   public WDBooleen getMultiligne()
   {
      return new WDBooleen(true);
   }

   @Override
   public void setDefilementHorizontal(boolean actif)
   {
      // Wrapping is set to the inverse of horizontal scrolling: with scrolling on, lines are left
      // unwrapped.
      super.setDefilementHorizontal(actif);
      ((AlignedTextPane)zoneSaisie).setWrapLines(!actif);
   }
}
