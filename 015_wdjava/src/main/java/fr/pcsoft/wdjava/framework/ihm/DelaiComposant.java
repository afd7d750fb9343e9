/*
 * File-editing component that also accepts an integer delay setting.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface DelaiComposant extends EditeurFichier {
	public void setDelai( int p_nDelai );
}
