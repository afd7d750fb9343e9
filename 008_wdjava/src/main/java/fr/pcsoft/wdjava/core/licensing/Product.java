package fr.pcsoft.wdjava.core.licensing;

/**
 * Produit soumis à licence (PlatformInfo.isBlocked).
 */
public enum Product
{
	RUNTIME
}
