package fr.pcsoft.wdjava.persistence;

/**
 * Le support de persistance en cours (StorageManager.getStore) : paramètres nommés
 * (SauveParametre, ChargeParametre, SupprimeParametre) et écriture du support.
 */
public interface PersistenceStore
{
	void setValue(String cle, String valeur);

	String getValue(String cle);

	boolean removeValue(String cle);

	boolean clear();

	void flush();
}
