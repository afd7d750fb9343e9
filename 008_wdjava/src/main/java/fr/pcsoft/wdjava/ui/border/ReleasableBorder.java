/*
 * A Swing Border that can be told to let go of what it holds.
 */
package fr.pcsoft.wdjava.ui.border;

import javax.swing.border.Border;

public interface ReleasableBorder extends Border {
	
	public void release();
	
}
