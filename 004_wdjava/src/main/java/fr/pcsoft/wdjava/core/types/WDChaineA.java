/*
 * Represents a WDChaine string value that carries a character encoding. Most constructors and
 * setters reset the encoding to the application's default charset. The two encoding constructors,
 * setBytesEncoded and setValeur with a WDChaineA source set a specific encoding instead.
 * getEncoding falls back to the default whenever the field is null.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDCreator;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.support.StringComparator;

import java.io.InputStream;

public class WDChaineA extends WDChaine {
	/**
	 * Null means "use the default charset". This initializer runs after the superclass constructor
	 * returns, so anything stored during super(...) is cleared before the constructor body runs.
	 */
	private String encoding = null;

	public final static WDCreator<WDChaineA> CREATOR = new ChaineAAllocator();

	public WDChaineA() {
		super();
		resetEncoding();
	}

	public WDChaineA(String val) {
		super(val);
		resetEncoding();
	}

	public WDChaineA(int iVal) {
		super(iVal);
		resetEncoding();
	}

	public WDChaineA(char cVal) {
		super(cVal);
		resetEncoding();
	}

	public WDChaineA(long iVal) {
		super(iVal);
		resetEncoding();
	}

	public WDChaineA(boolean bVal) {
		super(bVal);
		resetEncoding();
	}

	public WDChaineA(double dVal) {
		super(dVal);
		resetEncoding();
	}

	public WDChaineA(InputStream is) {
		super(is);
		resetEncoding();
	}

	public WDChaineA(byte[] buffer) {
		super(buffer);
		resetEncoding();
	}

	/**
	 * A null encoding is stored as given, and getEncoding then reports the default charset.
	 */
	public WDChaineA(byte[] buffer, String encoding) {
		super(buffer);
		this.encoding = encoding;
	}

	public WDChaineA(String text, String encoding) {
		super(text);
		this.encoding = encoding;
	}

	@Override
	protected WDChaine fromBytes(byte[] content) {
		// Results come from the one-argument constructors, so they carry the default charset, not
		// this instance's encoding.
		return new WDChaineA(content);
	}

	@Override
	protected WDChaine fromString(String content) {
		return new WDChaineA(content);
	}

	/**
	 * No reset happens here, so the field stays null after construction and getEncoding reports
	 * the default.
	 */
	public WDChaineA(WDObjet obj) {
		super(obj);
	}

	@Override
	public void release() {
		super.release();
		encoding = null;
	}

	@Override
	public int getTypeVar() {
		return 19;
	}

	@Override
	public String getEncoding() {
		return encoding == null ? Application.getInstance().getDefaultCharsetName()
				: encoding;
	}

	private final void resetEncoding() {
		encoding = Application.getInstance().getDefaultCharsetName();
	}

	@Override
	public void setValeur(String chVal) {
		resetEncoding();
		super.setValeur(chVal);
	}

	@Override
	public void setValeur(int iVal) {
		resetEncoding();
		super.setValeur(iVal);
	}

	@Override
	public void setValeur(byte[] buffer) {
		resetEncoding();
		super.setValeur(buffer);
	}

	@Override
	protected void setBytesEncoded(byte[] buffer,String encoding) {
		// A null or empty name falls back to the default, but the argument as given is still
		// passed to the superclass.
		if (!StringComparator.isEmpty(encoding)) {
			this.encoding = encoding;
		} else {
			resetEncoding();
		}
		super.setBytesEncoded(buffer, encoding);
	}

	@Override
	public void setValeur(WDObjet obj) {

		// Only a WDChaineA source hands on its encoding. Any other object gets the default.
		WDChaineA source = obj
				.checkType(WDChaineA.class);
		if (source != null) {
			encoding = source.getEncoding();
		} else {
			resetEncoding();
		}
		super.setValeur(obj);
	}

	@Override
	public void razVariable() {
		resetEncoding();
		super.razVariable();
	}
}
