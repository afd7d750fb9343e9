/*
 * Iterates a ProjetCollection's projects: the main project first when there is one, then the
 * secondary list in order. The total is fixed when the iterator is built, so projects added
 * afterwards are never reached, and removal is unsupported.
 */
package fr.pcsoft.wdjava.core.application;

import java.util.Iterator;

final class ProjetIterator implements Iterator< WDProjet >
{
	private int position;
	private int count;
	final ProjetCollection collection;

	public ProjetIterator( final ProjetCollection _collection )
	{
		collection = _collection;
		position = 0;
		count = 0;
		if( collection.projetPrincipal != null )
		{
			count++;
		}
		if( collection.projetsSecondaires != null )
		{
			count += collection.projetsSecondaires.size();
		}
	}

	@Override
	public boolean hasNext()
	{
		return ( position < count );
	}

	@Override
	public WDProjet next()
	{
		try
		{
			int pos = position;
			// Le projet principal, s'il existe, est renvoyé en premier
			if( collection.projetPrincipal != null )
			{
				if( 0 == position )
				{
					return collection.projetPrincipal;
				}
				// Skip past the main project's slot, so position 1 reads secondary index 0.
				pos -= 1;
			}
			return (WDProjet) collection.projetsSecondaires.get( pos );
		}
		finally
		{
			position++;
		}
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}

}
