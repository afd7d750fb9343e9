/*
 * When run, recomputes the splitter's children, but only once its panel exists.
 */
package fr.pcsoft.wdjava.framework.ihm;

class SplitterUpdateTask implements Runnable {
	SplitterUpdateTask( WDSplitter p_scindeur ){
		super();
		_scindeur = p_scindeur;
	}

	public void run() {
		if (_scindeur.panel != null)
			_scindeur.computeChildren();
	}
	
	final WDSplitter _scindeur;

}
