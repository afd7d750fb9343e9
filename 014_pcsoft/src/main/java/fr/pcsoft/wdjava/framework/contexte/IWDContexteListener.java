package fr.pcsoft.wdjava.framework.contexte;

/**
 * Interface implemented by the objects managed as contexts, so that they can
 * release their resources.
 */
public interface IWDContexteListener {

	/**
	 * Releases any resources held by this object.
	 */
	void release();
}
