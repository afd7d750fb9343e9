package fr.pcsoft.wdjava.framework;

public final class WDNull extends WDEntier {
	/**
	 * Seule instance de l'objet WDNull.
	 */
	private static WDNull instance = null;
	
	/**
	 * Constructeur privé.
	 */
	private WDNull() {		
	}
	
	/**
	 * Retourne la seule instance de la classe WDNull.
	 * 
	 * @return La seule instance de WDNull.
	 */
	public static WDNull getInstance() {
		if (instance==null) {
			instance=new WDNull();
		}
		return instance;
	}
	
	/**
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#isNull()
	 */
	@Override
	public boolean isNull() {
		return true;
	}

	/**
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#isValeurNull()
	 */
	@Override
	public boolean isValeurNull() {
		return true;
	}
	
	/**
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#isNotNull()
	 */
	@Override
	public boolean isNotNull() {
		return false;
	}
	
	/**
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#setValeur(boolean)
	 */
	@Override
	public void setValeur(boolean p_valeur) {
	}
	
	@Override
	public fr.pcsoft.wdjava.framework.OperationResult opInc() {
		return this;
	}
	
	@Override
	public fr.pcsoft.wdjava.framework.OperationResult opDec() {
		return this;
	}
	
	@Override
	public fr.pcsoft.wdjava.framework.OperationResult opMoinsUnaire() {
		return this;
	}
	
	/**
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getValeur()
	 */
	@Override
	public WDObjet getValeur() {
		return this;
	}

}
