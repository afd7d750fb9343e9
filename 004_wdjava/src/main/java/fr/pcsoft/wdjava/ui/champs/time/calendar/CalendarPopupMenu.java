/*
 * Builds the calendar's right-click menu of eleven items, whose labels come from MessageBuilder
 * using the TB_MSG keys. Every item shares one action listener, this menu, which forwards the
 * clicked item's action command to the calendar's onSelectPeriode. Because Swing uses a menu
 * item's text as its action command when none is set, the value forwarded is the item's label. The
 * border and item theme follow the parent window's XP-menu setting, and the menu itself never
 * takes focus.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.ui.cadre.PopupMenuBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.menu.MenuContextuel;
import fr.pcsoft.wdjava.ui.menu.ThemedMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CalendarPopupMenu 
  extends JPopupMenu
  implements MenuContextuel, ActionListener
{
  private JMenuItem menuItem8;
  private JMenuItem menuItem0;
  private JMenuItem menuItem10;
  private JMenuItem menuItem9;
  private JMenuItem menuItem6;
  private JMenuItem menuItem4;
  private JMenuItem menuItem3;
  private JMenuItem menuItem5;
  private JMenuItem menuItem1;
  private JMenuItem menuItem2;
  private JMenuItem menuItem7;
  final WDCalendrier calendar;

  /**
   * Message keys indexed by the numbers in the comments. The constructor adds the items in the
   * order 8, 0, 10, 9, 6, 4, 3, 5, 1, 2, 7, so the array index is not the on-screen position.
   */
  private final static String[] TB_MSG = {
    /* 0 */xorDecode(toXorChars("")),
    /* 1 */xorDecode(toXorChars("")),
    /* 2 */xorDecode(toXorChars("")),
    /* 3 */xorDecode(toXorChars("")),
    /* 4 */xorDecode(toXorChars("")),
    /* 5 */xorDecode(toXorChars("")),
    /* 6 */xorDecode(toXorChars("")),
    /* 7 */xorDecode(toXorChars("")),
    /* 8 */xorDecode(toXorChars("")),
    /* 9 */xorDecode(toXorChars("")),
    /* 10 */xorDecode(toXorChars(""))};

  // ////////////////////////////////////////////////////////////////////////////
  // Méthodes
  public CalendarPopupMenu(WDCalendrier calendrier)
  {
    super();
    this.calendar = calendrier;

    boolean isThemeXP = false;

    // Without a parent window, the items are built unthemed and the default popup border is kept.
    // The cast assumes the parent window is a WDFenetre.
    if (calendrier.getFenetreMere() != null)
    {
      isThemeXP = ((WDFenetre) calendrier.getFenetreMere()).isThemeXPMenu();
      if (isThemeXP)
        this.setBorder(new PopupMenuBorder());
    }

    final WDFont font = WDFont.getDefault();

    // An empty argument array is passed because the messages take no parameters.
    menuItem8 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[8], new String[0]), isThemeXP);
    menuItem8.setFont(font);
    menuItem8.addActionListener(this);
    add(menuItem8);
    menuItem0 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[0], new String[0]), isThemeXP);
    menuItem0.setFont(font);
    menuItem0.addActionListener(this);
    add(menuItem0);

    menuItem10 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[10], new String[0]), isThemeXP);
    menuItem10.setFont(font);
    menuItem10.addActionListener(this);
    add(menuItem10);
    menuItem9 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[9], new String[0]), isThemeXP);
    menuItem9.setFont(font);
    menuItem9.addActionListener(this);
    add(menuItem9);

    menuItem6 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[6], new String[0]), isThemeXP);
    menuItem6.setFont(font);
    menuItem6.addActionListener(this);
    add(menuItem6);
    menuItem4 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[4], new String[0]), isThemeXP);
    menuItem4.setFont(font);
    menuItem4.addActionListener(this);
    add(menuItem4);

    menuItem3 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[3], new String[0]), isThemeXP);
    menuItem3.setFont(font);
    menuItem3.addActionListener(this);
    add(menuItem3);
    menuItem5 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[5], new String[0]), isThemeXP);
    menuItem5.setFont(font);
    menuItem5.addActionListener(this);
    add(menuItem5);

    menuItem1 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[1], new String[0]), isThemeXP);
    menuItem1.setFont(font);
    menuItem1.addActionListener(this);
    add(menuItem1);
    menuItem2 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[2], new String[0]), isThemeXP);
    menuItem2.setFont(font);
    menuItem2.addActionListener(this);
    add(menuItem2);
    menuItem7 = new ThemedMenuItem(MessageBuilder.getMessage(TB_MSG[7], new String[0]), isThemeXP);
    menuItem7.setFont(font);
    menuItem7.addActionListener(this);
    add(menuItem7);
  }

  /**
   * Only drops the item references; the items stay added to the popup.
   */
  public void release()
  {
    menuItem8 = null;
    menuItem0 = null;
    menuItem10 = null;
    menuItem9 = null;
    menuItem6 = null;
    menuItem4 = null;
    menuItem3 = null;
    menuItem5 = null;
    menuItem1 = null;
    menuItem2 = null;
    menuItem7 = null;
  }

  public void afficherMenuContextuel(MouseEvent evt)
  {
    // Opens the menu at the mouse position, relative to the component that received the event.
    show(evt.getComponent(), evt.getX(), evt.getY());
  }

  public Object getPopupMenu()
  {
    return this;
  }

  public String getNomMenu()
  {
    return "";
  }

  @Override
  public boolean isFocusable()
  {
    // Keeps focus in the calendar while the menu is open.
    return false;
  }

  // /////////////////////////////////////////////////////////////:
  // ACTIONS
  public void actionPerformed(ActionEvent e)
  {
    // Items get no explicit action command, so the label text, as resolved from TB_MSG, is what
    // the calendar receives.
    calendar.onSelectPeriode(e.getActionCommand());
  }

  /**
   * For input shorter than two characters, the first character is XORed once with 'X' here, before
   * xorDecode applies its own keys.
   */
  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
      chars[0] = (char) (chars[0] ^ 'X');
    return chars;
  }

  /**
   * Each character is XORed in place with one of five keys, cycling by index modulo 5. The result
   * is interned, so equal decoded strings share one instance.
   */
  private static String xorDecode(char[] bytes)
  {
    int bytesLen = bytes.length;
    for (int i = 0; i < bytesLen; i++)
    {
      int xor;
      switch (i % 5)
      {
        case 0:
          xor = 'J';
          break;
        case 1:
          xor = '0';
          break;
        case 2:
          xor = 22;
          break;
        case 3:
          xor = 'U';
          break;
        case 4:
        default:
          xor = 'X';
          break;
      }
      bytes[i] ^= xor;
    }
    return new String(bytes).intern();
  }
}
