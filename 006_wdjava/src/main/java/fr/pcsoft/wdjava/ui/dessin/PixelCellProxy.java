package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.IndexedObject;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

class PixelCellProxy extends IndexedObject
{
	int rowIndex = 0;
	private static final String errorMessage = decodeString(toCharBuffer(""));

	final PixelGridCollection collection;

	PixelCellProxy(PixelGridCollection collection)
	{
		this.collection = collection;
	}

	@Override
	public void release()
	{
	}


	@Override
	public WDObjet get(int pos)
	{
		return collection.getPixel(rowIndex, pos - 1);
	}

	@Override
	public WDObjet getRefProxy()
	{
		WDErreurManager.raiseError(MessageFormatter.getMessage(errorMessage));
		return null;
	}


	private static char[] toCharBuffer(String s) {
        final char[] buffer = s.toCharArray();
        if(buffer.length < 2) {
            final int index = 0;
            buffer[index] = (char)(buffer[index] ^ 'C');
        }
        return buffer;
    }

    private static String decodeString(char[] buffer) {
        final char[] chars = {'O', 'u', '\u0002', ')', 'C'};
        for(int i = 0, length = buffer.length; i < length; i++)
        {
            buffer[i] = (char)(buffer[i] ^ chars[(i % chars.length)]);
        }
        return new String(buffer).intern();
    }
}
