/*
 * A styled text pane that sets the paragraph alignment of its whole current document to left,
 * center or right, merging the alignment into the attributes each paragraph already has. A wrap
 * flag is stored through setWrapLines. The editor-kit variant first makes sure a
 * SaisieStyledEditorKit is installed and only then applies center alignment.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import javax.swing.JTextPane;
import javax.swing.text.EditorKit;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

public class AlignedTextPane extends JTextPane
{
   boolean wrapLines = false;

   public void setWrapLines(boolean actif)
   {
      wrapLines = actif;
   }

   public void alignLeft()
   {
      StyledDocument doc = getStyledDocument();
      SimpleAttributeSet attrset = new SimpleAttributeSet();
      StyleConstants.setAlignment(attrset, StyleConstants.ALIGN_LEFT);
      // The false argument merges the alignment into each paragraph's existing attributes instead
      // of replacing them, so other paragraph settings are kept; the range is the document length
      // at the moment of the call.
      doc.setParagraphAttributes(0, doc.getLength(), attrset, false);
   }

   public void alignCenter()
   {
      StyledDocument doc = getStyledDocument();
      SimpleAttributeSet attrset = new SimpleAttributeSet();
      StyleConstants.setAlignment(attrset, StyleConstants.ALIGN_CENTER);
      doc.setParagraphAttributes(0, doc.getLength(), attrset, false);
   }

   public void alignRight()
   {
      StyledDocument doc = getStyledDocument();
      SimpleAttributeSet attrset = new SimpleAttributeSet();
      StyleConstants.setAlignment(attrset, StyleConstants.ALIGN_RIGHT);
      doc.setParagraphAttributes(0, doc.getLength(), attrset, false);
   }

   public void alignCenterWithEditorKit()
   {
      EditorKit ek = getEditorKit();
      // The kit is swapped only when it is not already a SaisieStyledEditorKit, so repeated calls
      // keep the same kit. setEditorKit installs a new default document, which is why the styled
      // document is fetched only after this step.
      if (!(ek instanceof SaisieStyledEditorKit))
      {
         ek = new SaisieStyledEditorKit();
         setEditorKit(ek);
      }

      SimpleAttributeSet attrset = new SimpleAttributeSet();
      StyleConstants.setAlignment(attrset, StyleConstants.ALIGN_CENTER);

      // Make the new attributes take effect
      StyledDocument doc = getStyledDocument();
      doc.setParagraphAttributes(0, doc.getLength() - 1, attrset, false);
   }
}
