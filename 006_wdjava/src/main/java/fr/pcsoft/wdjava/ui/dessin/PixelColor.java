package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.UIException;

class PixelColor extends WDCouleurWL
{
	private static final String tag = decodeString(toCharBuffer(""));

	final PixelGrid grid;
	private int row = -1;
	private int col = -1;

	public PixelColor(PixelGrid grid) {
		this.grid = grid;
	}

	public PixelColor(PixelGrid grid, int row, int col)
	{
		this.grid = grid;
		try
		{
			colorValue = grid.getCouleurPixel(row, col);
			this.row = row;
			this.col = col;
		}
		catch (UIException e)
		{
			DebugLog.logException(tag, e);
			colorValue = 0;
		}
	}

	@Override
	public void setValeur(WDObjet objet)
	{
		PixelColor pix = objet.checkType(PixelColor.class);
		if(pix!=null)
		{
			row = pix.row;
			col = pix.col;
		}
		super.setValeur(objet);
	}

	// Writes the new color back to the pixel this value was read from.
	@Override
	protected void applyColor(int value)
	{
		super.applyColor(value);
		grid.setPixelColor(value, row, col);
	}

	private static char[] toCharBuffer(String s) {
        final char[] buffer = s.toCharArray();
        if(buffer.length < 2) {
            final int index = 0;
            buffer[index] = (char)(buffer[index] ^ '\u000f');
        }
        return buffer;
    }

    private static String decodeString(char[] buffer) {
        final char[] chars = {'\u000b', '<', '\u001b', 'u', '\u000f'};
        for(int i = 0, length = buffer.length; i < length; i++)
        {
            buffer[i] = (char)(buffer[i] ^ chars[(i % chars.length)]);
        }
        return new String(buffer).intern();
    }
}
