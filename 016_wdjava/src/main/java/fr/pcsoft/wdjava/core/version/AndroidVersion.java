package fr.pcsoft.wdjava.core.version;

/**
 * Les versions d'Android, avec leur niveau d'API.
 */
public enum AndroidVersion
{
	/**
	 * API levels, compared with Build.VERSION.SDK_INT by DeviceUtils.isSdkAtLeast.
	 */
	ECLAIR(5),
	FROYO(8),
	HONEYCOMB(11),
	ICE_CREAM_SANDWICH(14),
	JELLY_BEAN(16),
	JELLY_BEAN_MR1(17),
	JELLY_BEAN_MR2(18),
	KIT_KAT(19);

	private final int numero;

	AndroidVersion(int numero) {
		this.numero = numero;
	}

	public int getNumero() {
		return numero;
	}
}
