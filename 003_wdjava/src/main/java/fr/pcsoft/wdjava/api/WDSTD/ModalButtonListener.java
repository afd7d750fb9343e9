/*
 * Records which of four buttons closed a modal confirmation dialog. actionPerformed compares the
 * action command with four labels, each passed through WDMSG.formatFallback from a string built at
 * class load. It stores the matching code (1, 0, 2 or 4) with
 * OverwriteConfirmDialog.setDialogResult and then disposes the dialog.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class ModalButtonListener implements ActionListener {

	/**
	 * Public and non-final, so other code can replace the dialog that actionPerformed disposes.
	 */
	public JDialog dialog;
    
	private final OverwriteConfirmDialog owner;

    private static String s[] = {decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{}))),
        decodeChars(toKeyedChars(new String(new char[]{})))};

    public ModalButtonListener(OverwriteConfirmDialog oc, JDialog dialog) {
        owner = oc;
        this.dialog = dialog;
    }

    /**
     * All four tests run rather than else-if, so the last matching label sets the result. When
     * nothing matches, no result is stored but the dialog still closes.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals(WDMSG.formatFallback(s[3]))) {
            OverwriteConfirmDialog.setDialogResult(1);
        }
        if (e.getActionCommand().equals(WDMSG.formatFallback(s[1]))) {
            OverwriteConfirmDialog.setDialogResult(0);
        }
        if (e.getActionCommand().equals(WDMSG.formatFallback(s[2]))) {
            OverwriteConfirmDialog.setDialogResult(2);
        }
        if (e.getActionCommand().equals(WDMSG.formatFallback(s[0]))) {
            OverwriteConfirmDialog.setDialogResult(4);
        }
        dialog.dispose();
    }

	/**
	 * Flips only the single char of a one-character string; empty or longer input comes back
	 * unchanged, as a fresh array that decodeChars then mutates.
	 */
	private static char[] toKeyedChars(String s){
		char[] r = s.toCharArray();
		int t = r.length; 
		if (t < 2 && t > 0) {
	        r[0] ^= 0x66;
		}
        return r;
	}

	private static String decodeChars(char[] t) {
		for (int i = 0, n = t.length; n > i; i++) {
			switch (i % 5) {
				case 0 : t[i] ^= 0x3e; break;
				case 1 : t[i] ^= 0x15; break;
				case 2 : t[i] ^= 0x5e; break;
				case 3 : t[i] ^= 0x78; break;
				default: t[i] ^= 0x66;
			}
		}
        String ret = new String(t);
        return ret.intern();
	}
	
}
