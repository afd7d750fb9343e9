/*
 * Static front end for tooltips. It toggles and tunes Swing's shared ToolTipManager, puts tooltip
 * colors into UIManager, sets tooltip text on components and tabs, and shows a custom bubble popup
 * for a control. At most one bubble is tracked in current: showTooltip replaces it, and
 * TooltipPopup.dismiss clears it.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class TooltipHelper {
  /**
   * In milliseconds, used when a negative dismiss delay is passed.
   */
  private static final int DEFAULT_DISMISS_DELAY = 4000;
  /**
   * In milliseconds, used when a negative initial delay is passed.
   */
  private static final int DEFAULT_INITIAL_DELAY = 750;
  /**
   * The bubble now shown, or null. It is shared with TooltipPopup, which resets it on dismiss.
   */
  static TooltipPopup current = null;

  private static final String[] STRINGS = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
  };

  /**
   * Returns the previous enabled state, so the caller can restore it later through enable or
   * disable.
   */
  public static final synchronized boolean enable() {
    boolean returnValue = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(true);
    return returnValue;
  }

  public static final synchronized boolean disable() {
    boolean returnValue = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(false);
    return returnValue;
  }

  public static final synchronized void setDismissDelay(int duration) {
    // Negative values fall back to 4000 ms, while zero passes through unchanged.
    if (duration < 0) {
      duration = DEFAULT_DISMISS_DELAY;
    }

    ToolTipManager.sharedInstance().setDismissDelay(duration);
  }

  public static final synchronized void setColors(Color backgroundColor, Color textColor) {
    // Wrapping in ColorUIResource marks the colors as look-and-feel defaults. The keys come from
    // the string table.
    UIManager.put(STRINGS[2], new ColorUIResource(backgroundColor));
    UIManager.put(STRINGS[3], new ColorUIResource(textColor));
  }

  public static synchronized void setInitialDelay(int InitialTooltipDelay) {
    if (InitialTooltipDelay < 0) {
      InitialTooltipDelay = DEFAULT_INITIAL_DELAY;
    }

    ToolTipManager.sharedInstance().setInitialDelay(InitialTooltipDelay);
  }

  public static void setComponentTooltip(JComponent jComponent, String tooltiptext) {
    // Empty text removes the tooltip with null, which unregisters the component from
    // ToolTipManager. A JTable gets an empty string instead, which keeps it registered so its
    // per-cell tooltips still work.
    if (tooltiptext.compareTo("") == 0) {
      if (!(jComponent instanceof JTable)) {
        jComponent.setToolTipText(null);
      } else {
        jComponent.setToolTipText("");
      }
    } else {
      // 10 is the newline character. Multi-line text has each newline replaced by one table entry
      // and is then prefixed with another.
      if (tooltiptext.indexOf(10) != -1) {
        tooltiptext = StringUtil.replace(tooltiptext, "\n", STRINGS[0]);
        tooltiptext = STRINGS[1] + tooltiptext;
      }

      jComponent.setToolTipText(tooltiptext);
    }

  }

  public static void setTabTooltip(JTabbedPane jTabbedPane, String tooltiptext, int tabIndex) {
    // Same empty and multi-line handling as setComponentTooltip, but per tab and with no JTable
    // case.
    if (tooltiptext.compareTo("") == 0) {
      jTabbedPane.setToolTipTextAt(tabIndex, null);
    } else {
      if (tooltiptext.indexOf(10) != -1) {
        tooltiptext = StringUtil.replace(tooltiptext, "\n", STRINGS[0]);
        tooltiptext = STRINGS[1] + tooltiptext;
      }

      jTabbedPane.setToolTipTextAt(tabIndex, tooltiptext);
    }
  }

  public static final void showTooltip(ChampBase label, String tip) {
    // An empty tip shows nothing and leaves any current bubble open.
    if (tip.equals("")) {
      return;
    }

    if (current != null) {
      // The same text on the same control, compared by identity, keeps the existing bubble.
      // Anything else dismisses it first, so only one bubble is open at a time.
      if (!current.getText().equals(tip) || current.getChamp() != label) {
        current.dismiss();
      } else {
        return;
      }
    }

    current = new TooltipPopup(label, tip);
    current.display();
  }

  // Decodes the obfuscated string table entries.
  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x19;
    }
    return chars;
  }

  /**
   * Cycles through five XOR keys by index modulo 5 and interns the resulting string.
   */
  private static String fromXorChars(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 12;
          break;
        case 1:
          key = 89;
          break;
        case 2:
          key = 85;
          break;
        case 3:
          key = 58;
          break;
        default:
          key = 25;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
