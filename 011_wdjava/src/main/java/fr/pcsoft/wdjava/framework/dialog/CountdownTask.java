/*
 * Counts down on the default button of a TimedOptionPane, rewriting the button text on each tick
 * with the remaining count. When the count runs out, it sets the pane's value to that button's
 * label, so the dialog closes as if the button were pressed. It reads the buttons, index and label
 * through the pane's static accessors, which showDialog fills before scheduling this task.
 */
package fr.pcsoft.wdjava.framework.dialog;

import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownTask extends TimerTask {
	
	int iTemps;
	private final TimedOptionPane         m_pane;

	public CountdownTask(TimedOptionPane pane, int _iTemps) {
		m_pane = pane;
		iTemps = 0;
		// The delay is divided by 100 and raised to at least 1: 2500 gives 25 ticks, while 50
		// gives 0 and then 1.
		iTemps = _iTemps / 100;
		iTemps = Math.max(1, iTemps);
	}

	public void run() {
		// At zero the task stops future runs and resolves the pane with the default button's
		// label.
		if (iTemps <= 0) {
			cancel();
			m_pane.setValue(TimedOptionPane.getButtonLabel(m_pane));
		}

		// Any value, whether from a user click or the line above, stops further runs; cancel does
		// not end the current run, so the text update below still happens once.
		if (m_pane.getValue() != JOptionPane.UNINITIALIZED_VALUE) {
			cancel();
		}

		// The countdown only advances while the slot at buttonIndex holds a JButton.
		if (TimedOptionPane.getButtons(m_pane) != null && TimedOptionPane.getButtons(m_pane).length > 0 && TimedOptionPane.getButtons(m_pane)[TimedOptionPane.getButtonIndex(m_pane)] instanceof JButton) {
			((JButton) TimedOptionPane.getButtons(m_pane)[TimedOptionPane.getButtonIndex(m_pane)]).setText(TimedOptionPane.getButtonLabel(m_pane) + strings[1] + iTemps + strings[0]);
			iTemps--;
		}

	}

	private static char[] toChars(String _sChaine){
		char[] chaine=_sChaine.toCharArray();
		if(chaine.length < 2){
			chaine[0]= (char) (chaine[0]^0x49);
		}
		return chaine;
	}
	private static String decode(char[] _sCrypte){
		int iCptBoucle,iLength;
		
		for (iLength = _sCrypte.length,iCptBoucle = 0; iCptBoucle < iLength; iCptBoucle++){
			_sCrypte[iCptBoucle] =((char)((int) ((char) _sCrypte[iCptBoucle]^  "a}jvI".toCharArray()[iCptBoucle %5])));			
		}
		
		return new String(_sCrypte).intern();
	}
	private static String[] strings = { decode(toChars("")),
		decode(toChars("")) };
}
