/*
 * Adds timer-driven animated scrolling to the scroll binding, and marks its selection changes as
 * programmatic on the control. createTimer builds a 50 ms Swing timer whose listener drives each
 * scroll step. startScroll restarts that timer with a step of at least 20 and an immediate first
 * tick. waitForScroll keeps refreshing the layout until the timer stops, and selectAndScroll calls
 * it so the file selection model is only set once scrolling has finished.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe2;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FileBoundField;
import fr.pcsoft.wdjava.framework.ihm.graphics.LayoutRefresher;

import javax.swing.Timer;

public class AutoScrollFileBinding extends AbstractScrollBinding {

	private Timer scrollTimer = null;

	public AutoScrollFileBinding(FileBoundField avt) {
		super(avt);
	}

	public void clearReferences() {
		super.clearReferences();
		stopTimer();
		scrollTimer = null;
	}

	public int selectAndScroll(boolean b, boolean isFocus) {
		int ind = 0;
		// The caller's programmatic-selection flag is saved here and restored in finally, so
		// nested calls keep the outer setting even if the scroll throws.
		boolean enProg = control.isSelectionParProgrammation();
		control.setSelectionParProgrammation(true);
		try {
			ind = super.selectAndScroll(b, isFocus);
			// The selection is applied only on focus and only when the returned index lies inside
			// the displayed records, e.g. ind 3 with 10 displayed rows.
			if ((isFocus) && (ind >= 0)
					&& (control.getNbEnregAffiche() > ind)) {
				waitForScroll();
				control.getModeleSelectionFichier().setSelection(ind, ind);
			}
		} finally {
			control.setSelectionParProgrammation(enProg);
		}
		return ind;
	}

	protected void updateSelection(boolean updateState, boolean ajout) {
		boolean enProg = control.isSelectionParProgrammation();
		control.setSelectionParProgrammation(true);
		try {
			super.updateSelection(updateState, ajout);
		} finally {
			control.setSelectionParProgrammation(enProg);
		}
	}

	protected void resetState() {
		super.resetState();
		control.getModeleSelectionFichier().clearSelection();
	}

	public void setValue(String fileValues) {
		if (fileValues.equalsIgnoreCase("")) {
			// Read the current index before the value is reset
			int indPrecedent = ((WDAbstractChampListe2) control)
					.getIndiceElementCourant() - 1;
			super.setValue(fileValues);
			// After the reset, the row before the old current element is reselected: a current
			// element of 1 selects row 0, while 0 gives -1 and selects nothing.
			if (indPrecedent >= 0) {
				control.getModeleSelectionFichier().setSelection(indPrecedent,
						indPrecedent);
			}
			if (Flags.state == 0) {
				return;
			}
		}
		super.setValue(fileValues);
	}

	protected void createTimer() {
		scrollTimer = new Timer(50, new ScrollTimerListener(this));
	}

	protected void stopTimer() {
		if ((scrollTimer != null) && (scrollTimer.isRunning())) {
			scrollTimer.stop();
		}
	}

	protected void startScroll() {
		if (scrollTimer == null) {
			return;
		}

		if (scrollTimer.isRunning()) {
			scrollTimer.stop();
		}

		// The step never drops below 20, whatever computeScrollStep returns.
		scrollStep = Math.max(20, computeScrollStep());
		prepareScroll();

		scrollTimer.setInitialDelay(0);
		scrollTimer.start();
	}

	public void waitForScroll() {
		if (scrollTimer != null) {
			// This waits on the calling thread, refreshing the layout on each pass; any exception
			// from the refresh ends the wait early.
			while (scrollTimer.isRunning()) {
				try {
					LayoutRefresher.refresh();
				} catch (Exception e) {
					return;
				}
			}
		}
	}
}
