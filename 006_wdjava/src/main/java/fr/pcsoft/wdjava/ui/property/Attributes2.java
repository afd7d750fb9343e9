/*
 * Declares the attribute-set contract: bit flags, integer attribute ids built from those flags,
 * and accessors that read, write and inherit values through a parent chain.
 */
package fr.pcsoft.wdjava.ui.property;

import fr.pcsoft.wdjava.ui.font.FontInfo;

public interface Attributes2 {
	static final int NONE = 0;
	static final int FLAG_1 = 1;
	static final int FLAG_2 = 1 << 1;
	static final int FLAG_4 = 1 << 2;
	static final int FLAG_8 = 1 << 3;
	static final int FLAG_16 = 1 << 4;
	static final int FLAG_32 = 1 << 5;
	/**
	 * Equals 63, the six bits FLAG_1 through FLAG_32; no 1 << 6 flag is declared, and FLAG_128 and
	 * above lie outside this mask.
	 */
	static final int FLAG_ALL = (1 << 6) - 1;
	static final int FLAG_128 = 1 << 7;
	static final int FLAG_256 = 1 << 8;
	static final int FLAG_512 = 1 << 9;

	/**
	 * Ids are sums of the low flags, giving the values 1 to 7 and 10 to 12; the classes here use
	 * them only as switch keys, not as masks.
	 */
	static final int ATTR_1 = FLAG_1;
	static final int ATTR_2 = FLAG_2;
	static final int ATTR_3 = FLAG_1 + FLAG_2;
	static final int ATTR_4 = FLAG_4;
	static final int ATTR_5 = FLAG_1 + FLAG_4;
	static final int ATTR_6 = FLAG_2 + FLAG_4;
	static final int ATTR_7 = FLAG_1 + FLAG_2 + FLAG_4;
	static final int ATTR_10 = FLAG_2 + FLAG_8;
	static final int ATTR_11 = FLAG_1 + FLAG_2 + FLAG_8;
	static final int ATTR_12 = FLAG_4 + FLAG_8;

	/**
	 * A sentinel compared by identity in BaseAttributes.getValue, where it is replaced by the
	 * parent's font or by the default font.
	 */
	public static final FontInfo DEFAULT_FONT = new FontInfo(0);

	public void reset();

	public Object getValue(int idProp, boolean onSelf);

	public Object getAttribute(int idAttr);

	public Object getAttributeOrDefault(int idAttr, Object defaultValue);

	public void setAttribute(int idAttr, Object value);

	public Attributes2 getParent();

	public boolean setStyleFlag(int flag, boolean value);

	public boolean hasStyleFlag(int flag);
}
