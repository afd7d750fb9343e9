/*
 * Presents a drawing's pixels as a read-only, indexable collection of color values. Indexing is
 * two-level and 1-based: get picks a row and returns a shared PixelCellProxy, whose own get picks
 * the column and calls getPixel. getPixel checks both indexes against the grid size and returns a
 * PixelColor bound to that pixel. Flat access by number or by numeric name maps a 0-based index
 * onto the same row and column pair. Every method that adds, removes, reorders or replaces items
 * raises an error.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

class PixelGridCollection extends BaseCollection
{
	/**
	 * Created on the first get and reused after that. Each get overwrites its rowIndex, so a proxy
	 * obtained earlier reads from whichever row was asked for last and must be used before the
	 * next get.
	 */
	private PixelCellProxy cellProxy = null;
	final PixelGrid grid;
    private static final String[] messages = { decodeString(toCharBuffer("")), decodeString(toCharBuffer("")), decodeString(toCharBuffer("")) };

	PixelGridCollection(PixelGrid grid) {
		this.grid = grid;
	}

	@Override
	public void razVariable()
	{
	}

	@Override
	public void release()
	{
	}

	@Override
	public IWDParcours createIterator(WDObjet value1,WDObjet value2, WDObjet value3,WDObjet value4, boolean useValue24, boolean useValue34)
	{
		return new PixelIterator(this, this, value1, value2, value3, useValue24, useValue34);
	}

	@Override
	public WDObjet newElement()
	{
		// An element built here keeps row and column at -1, so it points at no pixel until
		// setValeur copies a position from another PixelColor.
		return new PixelColor(grid);
	}

	@Override
	public Class getElementClass()
	{
		// The reported element type is the general color class, although the instances handed out
		// are PixelColor.
		return WDCouleurWL.class;
	}

	// Returns a shared proxy for the row; the proxy resolves the column.
	@Override
	public WDObjet get(int index)
	{
		if(cellProxy==null)
			cellProxy = new PixelCellProxy(this);
		// Converts the 1-based row to 0-based. The proxy subtracts one from the column in the same
		// way, so collection[3][5] ends up as getPixel(2, 4).
		cellProxy.rowIndex = index - 1 ;
		return cellProxy;
	}

	public PixelColor getPixel(int row, int col)
	{
		// A negative size is clamped to 0, and with 0 every index fails the checks below.
		int width = Math.max(0, grid.getWidth());
		int height = Math.max(0, grid.getHeight());
		// The row is checked against the width and the column against the height. The messages
		// show the 1-based index and the limit, so row 10 with width 10 reports 11 and 10.
		if(row<0 || row>=width )
			WDErreurManager.raiseError(MessageFormatter.format(messages[2], String.valueOf(row+1), String.valueOf(width)));
		if(col<0 || col>=height)
			WDErreurManager.raiseError(MessageFormatter.format(messages[1], String.valueOf(col+1), String.valueOf(height)));
		// The PixelColor reads the pixel's color when it is built and writes later changes back to
		// the same row and column through applyColor.
		return new PixelColor(grid,row,col);
	}

	@Override
	public WDObjet getPixelByIndex(long index)
	{
		WDObjet value = null;
		int width = grid.getWidth();
		int height = grid.getHeight();
		// The flat index is 0-based, and each run of height values is one row. With height 4 and
		// width 3, index 5 gives getPixel(1, 1), while any index from 12 up returns null.
		if(index<height*width)
			value = getPixel((int)(index/height), (int)(index % height));
		return value;
	}

	@Override
	public WDObjet getPixelByName(String name)
	{
		// The name is read as a number and used as the 0-based flat index.
		return getPixelByIndex(NumberUtils.toLong(name));
	}

	@Override
	public long getPixelCount()
	{
		// Uses the same clamping as getPixel, so a negative dimension gives a count of 0.
		return Math.max(0, grid.getWidth()) * Math.max(0, grid.getHeight());
	}

	@Override
	public int getTypeId()
	{
		return 2025;
	}


	@Override
	public boolean isIndexable()
	{
		return true;
	}

	// Structural modifications are not supported: each one raises an error.
	@Override
	public int indexOfItem(WDObjet itemValue)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
		return 0;
	}

	@Override
	public void setRange(WDObjet indexPos, WDObjet indexOrValue)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public int addItems(WDObjet... value)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
		return 0;
	}

	@Override
	public void setItems(WDObjet firstValue, WDObjet... values)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public void removeRange(int start, int end)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public void fillRange(int start, int end)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public int insertItems(int startIndex, WDObjet[] values)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
		return 0;
	}

	@Override
	public int callMethod(ProcedureRef procedure, int index, int nbParam, WDObjet[] param)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
		return 0;
	}

	@Override
	public int addItem(WDObjet value)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
		return 0;
	}

	@Override
	public void reverseItems()
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public void clearAll()
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public void trimToSize()
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}

	@Override
	public void setItemAt(int pos, ProcedureRef value)
	{
		WDErreurManager.raiseError(MessageFormatter.format(messages[0], getNomType()));
	}


	private static char[] toCharBuffer(String s) {
        final char[] buffer = s.toCharArray();
        if(buffer.length < 2) {
            final int index = 0;
            buffer[index] = (char)(buffer[index] ^ '\\');
        }
        return buffer;
    }

    /**
     * XORs each character with a five-character key that repeats along the buffer, then interns
     * the resulting string.
     */
    private static String decodeString(char[] buffer) {
        final char[] chars = {'a', 'I', '@', ',', '\\'};
        for(int i = 0, length = buffer.length; i < length; i++)
        {
            buffer[i] = (char)(buffer[i] ^ chars[(i % chars.length)]);
        }
        return new String(buffer).intern();
    }
}
