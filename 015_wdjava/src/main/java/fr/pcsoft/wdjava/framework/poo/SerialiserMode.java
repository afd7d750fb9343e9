package fr.pcsoft.wdjava.framework.poo;

/**
 * Interface permettant de changer le mode de sérialisation.
 * 
 */
public
interface SerialiserMode
	extends SerialiserBase {
public
abstract void setMode(boolean bExportMode);
}
