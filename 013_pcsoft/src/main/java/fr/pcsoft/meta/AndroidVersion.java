package fr.pcsoft.meta;

/*
 * Les versions d'Android que le runtime distingue, avec leur niveau d'API
 */
public enum AndroidVersion {

	/**
	 * The constants are declared in rising API level order, so ordinal order matches level order.
	 */
	DONUT(4),
	ECLAIR(5),
	FROYO(8),
	GINGERBREAD(9),
	HONEYCOMB(11),
	ICE_CREAM_SANDWICH(14);

	private final int numero;

	AndroidVersion(int numero) {
		this.numero = numero;
	}

	/*
	 * Retourne le niveau d'API de la version
	 */
	public int getNumero() {
		return numero;
	}
}
