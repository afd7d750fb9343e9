/*
 * Turns scroll bar movement into loading a new window of records. The value divided by the element
 * height, rounded, gives the first record index, which is passed with the previous index to the
 * scroller and then used to realign the selection. Nothing happens without a file or when no
 * records have been counted. Drags are ignored until released unless the scroller is reversed.
 */
package fr.pcsoft.wdjava.framework.ihm.listview;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

class ScrollAdjustmentListener implements AdjustmentListener {

    /**
     * First record index from the previous event, passed so the scroller can compare old and new.
     * It starts at 0 and is updated even when the change is not handed to the scroller.
     */
    private int lastValue;

    private final RecordScrollPane scroller;

    private static String errorTitle = unscramble(charsOf(""));

    ScrollAdjustmentListener(final RecordScrollPane scroller) {
        this.scroller = scroller;
        this.lastValue = 0;
    }

    public void adjustmentValueChanged(final AdjustmentEvent event) {
        // The scroller is marked as adjusting while the new window is handled.
        RecordScrollPane.setAdjustingOf(this.scroller, true);
        if (this.scroller.file != null && this.scroller.totalCount > 0) {
            if (!RecordScrollPane.isReversedOf(this.scroller) && event.getValueIsAdjusting()) {
                return;
            }
            try {
                // Example: value 250 with element height 20 gives 12.5, which rounds to 13.
                final int index = (int) Math.round((double) event.getValue() / this.scroller.recordView.getHauteurElement());
                if (RecordScrollPane.isMaxUpdatingOf(this.scroller)) {
                    RecordScrollPane.onScrollAdjustOf(this.scroller, (JScrollBar) event.getSource(), index, this.lastValue);
                    // Stored selections are absolute positions, so the visible rows are derived
                    // again from the new first visible index.
                    this.scroller.recordView.getModeleSelectionFichier().refreshSelection(this.scroller.getFirstVisibleIndex());
                }
                this.lastValue = index;
            } catch (ArrayIndexOutOfBoundsException e2) {
                // An out-of-range access during the reload goes to the view's supprimerEnreg
                // rather than propagating.
                this.scroller.recordView.supprimerEnreg(this.scroller.recordView.getNbEnregAffiche(), true);
            } catch (WDException e3) {
                // Other errors are reported with the linked field name and the exception message.
                WDAPIJava.throwError(
                        WDMSG.getMessageWithTwoArgs(errorTitle, this.scroller.recordView.getNomChampLie(), e3.getMessage()));
            }
        }
        RecordScrollPane.setAdjustingOf(this.scroller, false);
    }

    // Single-character strings are XORed with 0x7F before decoding
    private static char[] charsOf(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x7F);
        }
        return chars;
    }

    // Decodes the string with a repeating five-value XOR key
    private static String unscramble(char[] chars) {
        int i;
        char[] decoded = chars;
        for (int j = 0; (i = decoded.length) > j; j++) {
            char[] target = decoded;
            int position = j;
            char current = target[position];
            switch (j % 5) {
                case 0:
                    i = 68;
                    break;
                case 1:
                    i = 83;
                    break;
                case 2:
                    i = 124;
                    break;
                case 3:
                    i = 105;
                    break;

                default:
                    i = 127;
                    break;
            }
            target[position] = (char) (current ^ i);
        }
        return new String(decoded).intern();
    }

}
