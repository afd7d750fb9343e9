/*
 * Text field owned by a WDChampSaisieSimple: it flags pastes and text changes on that field, opens
 * the calendar popup on a left press over a 16x16 icon at the right edge, paints hint text and
 * that icon, and reapplies the field's ellipsis mode after resizing when the field has no parent.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;
import fr.pcsoft.wdjava.framework.ressource.icone.IconFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

	@SuppressWarnings("serial")
	class InputTextField extends JTextField
	{
		final WDChampSaisieSimple champ;
	 
		InputTextField(
				WDChampSaisieSimple wdchampsaisiesimple)
		{
			super();
			champ = wdchampsaisiesimple;
		}
	 
		public boolean isRequestFocusEnabled()
		{
			return isFocusable();
		}
	 
		public boolean getScrollableTracksViewportWidth()
		{
			return true;
		}
	 
		public void paste()
		{
			// The owning field sees collageEnCours as true only for the duration of super.paste().
			champ.collageEnCours = true;
			super.paste();
			champ.collageEnCours = false;
		}
	 
		public void setText(String s) 
		{
			// The earlier flag value is saved and restored in finally, so a nested call keeps the
			// outer state and an exception cannot leave the flag set; s must not be null, since
			// equals is called on it.
			boolean flag = champ.setTextEnCours;
			champ.setTextEnCours = true;
		    try
		    {
		      // En types de saisie 1 et 4, un texte vide est remplacé par un espace
		      if( s.equals( "" ) && (champ.typeSaisie.getInt() == 1 || champ.typeSaisie.getInt() == 4) )
		      {
		    	  s = " " ;
		      }
		      super.setText( s );
		    }
		    finally
		    {
		    	champ.setTextEnCours = flag;		    
		    }
		}
	 
		public Caret getCaret()
		{
			// champ can still be null if this runs from the superclass constructor, before it is
			// assigned; while the parent repaints, the shared empty caret is returned instead of
			// the real one.
			if( champ != null && champ.isRepaintParentEnCours() )
			{
				return WDChampSaisie.caretVide;
			}
			return super.getCaret();		
		}
	 
		protected void processMouseEvent(MouseEvent mouseevent)
		{
			// Only a left-button press, with the calendar button active and _getEtat() equal to 0,
			// is tested against the icon area.
			if(champ.boutonCalendrierActif && champ._getEtat() == 0 && mouseevent.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(mouseevent ))
			{
				Point point = mouseevent.getPoint();
				// Clic sur l'icône du calendrier (16x16, à droite, centrée verticalement)
				if( point.x >= getWidth() - 16 && point.y > getHeight() / 2 - 8 && point.y < getHeight() / 2 + 8)
				{
					// For a 30-pixel-high field, y must lie strictly between 7 and 23 and x at
					// least width minus 16; the event is consumed so the text field does not also
					// handle the press.
					champ.afficherPopupCalendrier();
					mouseevent.consume();
					return;
				}
			}
			super.processMouseEvent(mouseevent);
		}
	 
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			// Hint text is drawn only when it is non-empty, the field holds no text and lacks
			// focus; style keys 6, 4 and 2 are read as Integer, Font and Color.
			if( champ.texteIndication != null && !champ.texteIndication.equals( "" ) && getText().equals( "" ) && !isFocusOwner() )
			{
				Attributes stylexml = champ.getStyleTexteIndication();
	 
				ImageScaler.dessinerTexte(g, this, champ.texteIndication, ((Integer) stylexml.getValue( 6, false )).intValue(), 1, (Font) stylexml.getValue( 4, false ), (Color) stylexml.getValue(2, false), true);
			}
			// The icon is drawn at the same 16x16 spot that processMouseEvent tests.
			if (champ.boutonCalendrierActif)
				g.drawImage(IconFactory.getCalendarIcon(), getWidth() - 16, getHeight() / 2 - 8, null);
		}
	 
		public void setBounds(int i, int j, int k, int l)
		{
			super.setBounds(i, j, k, l);
			// Only a field without a parent reapplies its ellipsis mode after each bounds change.
			if( champ.getPere() == null )
			{
				champ._appliquerEllipse(champ.modeEllipse);
			}
		}
	}
