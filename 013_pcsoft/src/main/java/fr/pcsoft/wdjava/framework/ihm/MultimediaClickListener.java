/*
 * Click listener that forwards every click to its multimedia field as appelPCode(1129), whichever
 * view was clicked.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

class MultimediaClickListener implements View.OnClickListener
{

	/**
	 * Constructeur.
	 *
	 */
	MultimediaClickListener(WDChampMultimedia champMultimedia)
	{
		super();
		this.champMultimedia = champMultimedia;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(View paramView)
	{
		this.champMultimedia.appelPCode(1129);
	}

	private final WDChampMultimedia champMultimedia;
}
