/*
 * A small borderless window that shows three integers in a single bordered label on the system
 * tooltip colours. Call setValues first, because it rebuilds the label text and packs the window.
 * Then call showAt, which moves the window, sizes it to the label's preferred size and makes it
 * visible.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

import fr.pcsoft.wdjava.framework.ihm.theme.font.FontCatalog;

public class CoordinateWindow
  extends JWindow
{

  /**
   * This is the only child of the content pane, and its preferred size drives the window size in
   * showAt.
   */
  private JLabel label = new JLabel();

  public CoordinateWindow()
  {
    label.setForeground(SystemColor.infoText);
    // The label stays transparent so the content pane's info background shows through behind the
    // text.
    label.setOpaque(false);
    label.setFont(FontCatalog.getDefaultFont());
    label.setBorder(BorderFactory.createLineBorder(Color.black));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(label, strings[1]);
    getContentPane().setBackground(SystemColor.info);
  }

  public void showAt(Point loc)
  {
    setLocation(loc);
    // The size is taken from the label instead of the packed window, so showAt needs setValues to
    // have set the text before it is called.
    setSize(new Dimension(label.getPreferredSize()));
    this.show();
  }

  public void setValues(int obj, int control, int position)
  {
    // The text is a leading space, obj and control run together, a separator, position and a
    // trailing space.
    label.setText(
        " " +
        obj +
        ""+
        control+
        strings[0]+
        position+
        " ");
    pack();
  }
  
  private static String[] strings = { 
    xorDecode(toXorChars("")), 
    xorDecode(toXorChars("")) 
  }; 
  
  private static char[] toXorChars (String text) 
  { 
    char[] result = text.toCharArray ();  
    if (result.length < 2)  
        result[0] ^= 117;  
    return result; 
  } 

  private static String xorDecode (char[] text) 
  { 
    for (int i = 0, len = text.length; i < len; i++)  
        text[i] ^= i % 5 == 0 ? 0x3d : i % 5 == 1 ? 0x45 : i % 5 == 2 ? 0x52 : i % 5 == 3 ? 0x1f : 0x75 ;   
      return new String(text).intern (); 
  } 

}
