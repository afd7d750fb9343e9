package fr.pcsoft.wdjava.progress;

import fr.pcsoft.wdjava.ui.couleur.CouleurWD;

public abstract interface TextStyleSource
{
	public static final int FLAG_ONE = 1;
	public static final int FLAG_TWO = 2;
	public static final int FLAG_FOUR = 4;
	public static final int FLAG_EIGHT = 8;
	public static final int FLAG_SIXTEEN = 16;
	public static final int FLAG_256 = 256;
	public static final int FLAG_512 = 512;
	public static final int FLAG_1024 = 1024;


	public abstract void applyStyle();

	public abstract void setFlags(int flags);

	public abstract int getFlags();

	public abstract void setColor(CouleurWD color);

	public abstract CouleurWD getColor();
}
