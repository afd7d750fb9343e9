/*
 * Declares a single accessor through which implementers return their HyperFileSourceData.
 */
package fr.pcsoft.wdjava.framework.hyperfile;

public interface HyperFileSourceHolder {
	public HyperFileSourceData getSourceDonnees();
}
