/*
 * A borderless window that shows one black-bordered label on the system info colors. setLabelText
 * builds the label text from a row, a column and a total, then packs the window. showAt moves the
 * window, resizes it to the label and shows it.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

import fr.pcsoft.wdjava.ui.font.FontManager;

public class ToolTipWindow extends JWindow
{
  private final JLabel label = new JLabel();
  
  private static final String[] STRINGS=
	  new String[]{
	    textOf(charsOf("")),
	    textOf(charsOf(""))
	  };

  
  public ToolTipWindow() {
    label.setForeground(SystemColor.infoText);
    label.setOpaque(false);
    label.setFont(FontManager.getDefaultFont());
    label.setBorder(BorderFactory.createLineBorder(Color.black));
    this.getContentPane().setLayout(new BorderLayout());
    // The label is added with a BorderLayout constraint taken from STRINGS.
    this.getContentPane().add(label,STRINGS[1]);
    this.getContentPane().setBackground(SystemColor.info);
  }

  public void showAt(Point location)
  {
    setLocation(location);
    // The window is sized from the label's preferred size, so setLabelText should run first for
    // the size to match the text.
    setSize(new Dimension(label.getPreferredSize()));
    show();
  }

  public void setLabelText(int row,int col,int total)
  {
	String sCpt=STRINGS[0];
    // The row and column are joined with nothing between them, then STRINGS[0] and the total
    // follow. Single spaces pad both ends.
    label.setText(" "+row+""+col+sCpt+total+" ");
    pack();
  }

  private static char[] charsOf(String s) {
    char[] cs = s.toCharArray();
    if (cs.length<2)
    	cs[0] = (char)(cs[0]^0x3f);
    return cs;
  }
  /**
   * Each character is XORed with a key that repeats every five positions. The result is interned.
   */
  private static String textOf(char[] cs) {
    int len=cs.length;
    for(int i=0;len>i;i++)
    {
    	int key;
    	switch (i%5)
    	{
    		case 0: key = 16; break;
    		case 1: key = 54; break;
    		case 2: key = 84; break;
    		case 3: key = 3; break;
    		default: key = 63; break;
    	}
    	cs[i] = (char)(cs[i]^key);
    }
    return new String(cs).intern();
  }
}
