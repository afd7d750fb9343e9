package fr.pcsoft.wdjava.framework.ihm.border;

import javax.swing.border.Border;

/**
 * Borders can require disposal operation.
 */
public interface DisposableBorder extends Border {
	/**
	 * Cleanup borders.
	 */
	public void clear();
}
