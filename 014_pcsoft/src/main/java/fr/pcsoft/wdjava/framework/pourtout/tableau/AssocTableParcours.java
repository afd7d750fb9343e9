/*
 * Walks the entries of an associative array for the array iteration in TableParcours. It keeps the
 * current entry and writes its value, its key and the iteration count into the caller's variables.
 * When a key argument is given, the constructor hashes it once from the array's options and key
 * type, and every move is filtered by that key and hash. start pushes the iteration onto the
 * current call context and finParcours pops it.
 */
package fr.pcsoft.wdjava.framework.pourtout.tableau;

import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif;
import fr.pcsoft.wdjava.framework.WDTableauAssociatif.Entree;
import fr.pcsoft.wdjava.framework.f.HashUtil;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class AssocTableParcours
		extends
		TableParcours
{
	/**
	 * Null when no key filter was given, in which case keyOption stays 0.
	 */
	private WDObjet				key				= null;
	private int					keyOption		= 0;
	/**
	 * Current entry, held as a clone when copy is set; null before the first move and after the
	 * last.
	 */
	private Entree				entry			= null;

	public AssocTableParcours(IWDTableau tableau, WDObjet refValue, WDObjet vKey, WDObjet vIndice,
			WDObjet vrefTableMultigroupe, boolean bForward, boolean byCopy)
	{
		super(tableau, refValue, vKey, vIndice, bForward, byCopy);
		if (vrefTableMultigroupe == null)
		{
			key = vrefTableMultigroupe;
		}
		else
		{
			key = vrefTableMultigroupe;
			// The hash is computed from the array's options and key type, so the filter matches
			// the array's own hashing.
			keyOption = HashUtil.hashObject(key, ((WDTableauAssociatif) table).getOptionsTableauAssoc(), true,
					((WDTableauAssociatif) table).getTypeCleTableau());
		}
	}

	public AssocTableParcours(IWDTableau tableau, WDObjet refValue, WDObjet vKey, boolean bForward, boolean byCopy)
	{
		super(tableau, refValue, vKey, null, bForward, byCopy);
	}

	@Override
	public void release()
	{
		super.release();
		key = null;
		entry = null;
	}

	@Override
	protected void start()
	{
		// Runs from the base constructor, and finParcours must pop what this pushes.
		WDAppelContexte.getContexte().empileParcours(this);
	}

	@Override
	public void finParcours()
	{
		WDAppelContexte.getContexte().depileParcours();
	}

	@Override
	protected boolean moveFirst()
	{
		// Each move asks the array for the neighbouring entry under the same key filter, passing
		// the current entry as the starting point.
		entry = ((WDTableauAssociatif) table).getPremiereEntree(key, keyOption);
		if (copy && entry != null)
		{
			entry = entry.getClone();
		}
		return entry != null;
	}

	@Override
	protected boolean moveLast()
	{
		entry = ((WDTableauAssociatif) table).getDerniereEntree(key, keyOption);
		if (copy && entry != null)
		{
			entry = entry.getClone();
		}
		return entry != null;
	}

	@Override
	protected boolean moveNext()
	{
		entry = ((WDTableauAssociatif) table).getEntreeSuivante(entry, key, keyOption);
		if (copy && entry != null)
		{
			entry = entry.getClone();
		}
		return entry != null;
	}

	@Override
	protected boolean movePrevious()
	{
		entry = ((WDTableauAssociatif) table).getEntreePrecedente(entry, key, keyOption);
		if (copy && entry != null)
		{
			entry = entry.getClone();
		}
		return entry != null;
	}

	@Override
	protected void updateVariables()
	{
		// The key variable receives the entry's key, while the index variable receives the
		// iteration count, not a position.
		variable.setValeur(entry.getValeur());
		if (keyVariable != null)
		{
			keyVariable.setValeur(entry.getCle());
		}
		if (indexVariable != null)
		{
			indexVariable.setValeur(count);
		}
	}

	@Override
	public WDObjet getVariableParcours()
	{
		// Returns NULL outside the walk, when no entry is current.
		if (entry != null)
		{
			return entry.getValeur();
		}
		return WDObjet.NULL;
	}

	public Entree getEntry()
	{
		return entry;
	}
}
