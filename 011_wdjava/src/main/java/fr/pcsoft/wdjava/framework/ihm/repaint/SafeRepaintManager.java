/*
 * Swing repaint manager whose dirty-region painting and invalid-component validation pass through
 * to the standard RepaintManager, except that any IndexOutOfBoundsException thrown there is caught
 * and dropped.
 */
package fr.pcsoft.wdjava.framework.ihm.repaint;

import javax.swing.RepaintManager;

public class SafeRepaintManager extends RepaintManager {
	public static boolean safeMode;

	public void paintDirtyRegions() {
		try {
			super.paintDirtyRegions();
		} catch (IndexOutOfBoundsException e) {
		}
	}

	public void validateInvalidComponents() {
		try {
			super.validateInvalidComponents();
		} catch (IndexOutOfBoundsException e) {
		}
	}
}
