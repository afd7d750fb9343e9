package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.math.BigDecimal;

/**
 * Association à la variable système ErreurDétectée.<br>
 * La valeur est lue à chaque accès depuis le contexte d'appel courant.
 */
final class BooleenErreurDetectee extends WDBooleen {

	/**
	 * Constructeur par défaut d'un Booleen.
	 * @param b Le valeur à l'origine de la création de la classe Booleen. 
	 */
	BooleenErreurDetectee(boolean b) {
		super(b);
	}

	public WDObjet getValeur() {
		return new WDBooleen(WDAppelContexte.getContexte().isErreurDetectee(true));		
	}
	
	public String getString() {
		return getValeur().getString();
	}
	
	public int getInt() {
		return getValeur().getInt();
	}
	
	public double getDouble() {
		return getValeur().getDouble();
	}
	
	public long getLong() {
		return getValeur().getLong();
	}
	
	public BigDecimal getMonetaire() {
		return getValeur().getMonetaire();
	}

	public boolean getBoolean() {
		return getValeur().getBoolean();
	}
}
