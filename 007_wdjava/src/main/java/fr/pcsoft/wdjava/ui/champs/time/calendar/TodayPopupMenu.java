/*
 * Builds a popup menu of eleven themed items, each labelled by a message looked up from a static
 * key table, and hands any chosen item to the calendar as a period selection. The constructor
 * reads the parent window's menu theme once. It applies that theme and the default styled font to
 * every item and registers this menu as each item's action listener. The calendar shows the menu
 * through afficherMenuContextuel, and actionPerformed relies on the calendar field set in the
 * constructor.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.ui.cadre.LineCadreBorder;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.StyledFont;
import fr.pcsoft.wdjava.ui.menu.PopupMenuOwner;
import fr.pcsoft.wdjava.ui.menu.ThemedMenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * <p>
 * JPopupMenu listing the periods that can be selected in the calendar
 * </p>
 */
public class TodayPopupMenu extends JPopupMenu implements PopupMenuOwner,ActionListener {
  private JMenuItem menuItemFirst;
  private JMenuItem menuItemSecond;
  private JMenuItem menuItemThird;
  private JMenuItem menuItemFourth;
  private JMenuItem menuItemFifth;
  private JMenuItem menuItemSixth;
  private JMenuItem menuItemSeventh;
  private JMenuItem menuItemEighth;
  private JMenuItem menuItemNinth;
  private JMenuItem menuItemTenth;
  private JMenuItem menuItemEleventh;

  /**
   * Attribute linked to the current calendar
   */
  final WDCalendrier calendar;
  /**
   * Translatable strings
   */
  private static final String[] encodedStrings = {
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          "")),
    decodeStrings(
      toXorChars(
          ""))};
  /**
   * Constructor
   * 
   * @param calendrier WDCalendrier
   */
  public TodayPopupMenu(WDCalendrier calendrier) {
    super();
    calendar = calendrier;
    // The theme flag defaults to false and is read only when the calendar has a parent window,
    // which is cast to WDFenetre; only the themed case also gives the menu a line border.
    boolean isXPStyle = false;
    if(calendar.getFenetreMere() != null) {
      isXPStyle = ((WDFenetre)calendar.getFenetreMere()).isThemeXPMenu();
      if(isXPStyle) {
        setBorder(new LineCadreBorder());
      }
    }
    StyledFont styledFont  = StyledFont.getDefault();
    
    // Items are added in display order, which does not follow table order: keys 6, 1, 2, 10, 7, 0,
    // 3, 4, 9, 8 and 5, each used once, so reordering table entries changes labels rather than
    // positions.
    menuItemFirst = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[6]), isXPStyle);
    menuItemFirst.setFont(styledFont);
    menuItemFirst.addActionListener(this);
    add(menuItemFirst);
    
    menuItemSecond = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[1]), isXPStyle);
    menuItemSecond.setFont(styledFont);
    menuItemSecond.addActionListener(this);
    add(menuItemSecond);
   
    menuItemThird = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[2]), isXPStyle);
    menuItemThird.setFont(styledFont);
    menuItemThird.addActionListener(this);
    add(menuItemThird);
    
    menuItemFourth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[10]), isXPStyle);
    menuItemFourth.setFont(styledFont);
    menuItemFourth.addActionListener(this);
    add(menuItemFourth);
    
    menuItemFifth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[7]), isXPStyle);
    menuItemFifth.setFont(styledFont);
    menuItemFifth.addActionListener(this);
    add(menuItemFifth);
    
    menuItemSixth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[0]), isXPStyle);
    menuItemSixth.setFont(styledFont);
    menuItemSixth.addActionListener(this);
    add(menuItemSixth);
    
    menuItemSeventh = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[3]), isXPStyle);
    menuItemSeventh.setFont(styledFont);
    menuItemSeventh.addActionListener(this);
    add(menuItemSeventh);
    
    menuItemEighth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[4]), isXPStyle);
    menuItemEighth.setFont(styledFont);
    menuItemEighth.addActionListener(this);
    add(menuItemEighth);
    
    menuItemNinth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[9]), isXPStyle);
    menuItemNinth.setFont(styledFont);
    menuItemNinth.addActionListener(this);
    add(menuItemNinth);
    
    menuItemTenth = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[8]), isXPStyle);
    menuItemTenth.setFont(styledFont);
    menuItemTenth.addActionListener(this);
    add(menuItemTenth);
    
    menuItemEleventh = new ThemedMenuItem(MessageBundle.getMessage(encodedStrings[5]), isXPStyle);
    menuItemEleventh.setFont(styledFont);
    menuItemEleventh.addActionListener(this);
    add(menuItemEleventh);
  }
  /**
   * Releases the menu items
   */
  public void release() {
    // Clears only the field references to the items; the calendar link and the menu itself are
    // left as they are.
    menuItemFirst = null;
    menuItemSecond = null;
    menuItemThird = null;
    menuItemFourth = null;
    menuItemFifth = null;
    menuItemSixth = null;
    menuItemSeventh = null;
    menuItemEighth = null;
    menuItemNinth = null;
    menuItemTenth = null;
    menuItemEleventh= null;
  }
  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.ui.menu.PopupMenuOwner#afficherMenuContextuel(java.awt.event.MouseEvent)
   */
  public void afficherMenuContextuel(MouseEvent e) {
    // Shows the menu at the mouse position, taken relative to the component that received the
    // event.
    this.show(e.getComponent(), e.getX(), e.getY());
  }

  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.ui.menu.PopupMenuOwner#getPopupMenu()
   */
  public Object getPopupMenu() {
    return this;
  }

  /**
   * {@inheritDoc}
   *
   * @see fr.pcsoft.wdjava.ui.menu.PopupMenuOwner#getNomMenu()
   */
  public String getNomMenu() {
    return ""; //$NON-NLS-1$
  }

  @Override
  public boolean isFocusable() {
    // Keeps the popup from taking keyboard focus, so focus can stay with the calendar while the
    // menu is open.
    return false;
  }

  /**
   * When a menu item is selected
   * 
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(ActionEvent e) {
    // Every item shares this handler, so the calendar can tell the chosen period only from the
    // item's action command string.
    calendar.onSelectPeriode(e.getActionCommand());
  }
  /**
   * @param value
   */
  private static char[] toXorChars(String value)  {
    // A single-character string gets an extra XOR on its first character
    char[] result = value.toCharArray();
    // Only strings of a single character get this extra mask on their first character, before
    // decodeStrings applies its own.
    if (result.length<2) {
      result[0] ^= 63;
    }
    return result;
  }

  /**
   * @param items
   */
  private static String decodeStrings(char[] items) {
    int nbItems = items.length;
    char[] result = items;
    for (int i=0;i<nbItems;i++) {
      // Each character is masked with a key picked from a cycle of five by its index modulo 5, and
      // the array passed in is changed in place and reused as the result.
      result[i] = (char) (items[i] ^ (i%5==0 ? 'y' : i%5==1 ? 'h' : i%5==2 ? 17 : i%5==3 ? 'L' : '?'));
    }
    // Interning makes equal decoded strings share one instance.
    return new String(result).intern();
  }
}
