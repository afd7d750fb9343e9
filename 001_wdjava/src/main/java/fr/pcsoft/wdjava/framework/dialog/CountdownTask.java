/*
 * A TimerTask that counts down an OptionDialog's default answer, showing the remaining count on
 * the default button at each run. When the count reaches zero, it sets the dialog's value to the
 * default answer; it cancels itself once the dialog holds any value. The count is delaiMillis /
 * 100, with a minimum of 1.
 */
package fr.pcsoft.wdjava.framework.dialog;

import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JOptionPane;

class CountdownTask extends TimerTask
{

	/**
	 * Remaining ticks, decremented once per run only when the default button is a JButton.
	 */
	int decompte;
	private final OptionDialog dialog;

	public CountdownTask(final OptionDialog dialog, final int delaiMillis)
	{
		this.dialog = dialog;
		this.decompte = 0;
		// For example, 2500 ms gives 25 ticks, and 50 ms gives 0, which the next line raises to 1.
		decompte = delaiMillis / 100;
		decompte = Math.max(1, decompte);
	}

	@Override
	public void run()
	{
		// cancel() only stops later runs, so the rest of this run still executes.
		if (decompte <= 0)
		{
			cancel();
			dialog.setValue(OptionDialog.getDefaultValue(dialog));
		}
		// UNINITIALIZED_VALUE means no answer yet; a user click or the default set above ends the
		// timer.
		if (dialog.getValue() != JOptionPane.UNINITIALIZED_VALUE)
		{
			// La question a été repondu
			cancel();
		}
		if (OptionDialog.getButtons(dialog) != null && OptionDialog.getButtons(dialog).length > 0)
		{
			// On s'assure que le bouton par défaut est bien un bouton
			final Object b = OptionDialog.getButtons(dialog)[OptionDialog.getDefaultButtonIndex(dialog)];
			if (b instanceof JButton)
			{
				final JButton btn = (JButton) b;
				// The text is built from the default value, labels[1], the count and labels[0].
				btn.setText(OptionDialog.getDefaultValue(dialog) + labels[1] + decompte + labels[0]);
				decompte--;
			}
		}
	}

	// XOR!

	private static char[] toXorChars(String chaine)
	{
		char[] tabChar = chaine.toCharArray();
		if (tabChar.length < 2)
			tabChar[0] ^= 103;
		return tabChar;
	}

	/**
	 * Same in-place cyclic XOR over five keys as in the sibling dialog classes, interned.
	 */
	private static String xorDecode(char[] tab)
	{
		char[] tabLocal = tab;
		for (int indice = 0, longueur = tab.length; indice < longueur; indice++)
		{
			int cle;
			switch (indice % 5)
			{
			case 0:
				cle = 46;
				break;
			case 1:
				cle = 53;
				break;
			case 2:
				cle = 72;
				break;
			case 3:
				cle = 54;
				break;
			default:
				cle = 103;
				break;
			}
			tabLocal[indice] ^= cle;
		}
		return new String(tabLocal).intern();
	}

	private static String[] labels = { xorDecode(toXorChars("")), xorDecode(toXorChars("")) };

}
