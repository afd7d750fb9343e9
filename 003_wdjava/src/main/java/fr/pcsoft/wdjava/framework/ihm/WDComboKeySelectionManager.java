package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Classe utilitaire permettant la recherche par lettre des chaînes de la liste d'un {@link WDCombo}.
 * Les caractères tapés à moins d'une seconde d'intervalle sont cumulés pour former le préfixe recherché.
 */
class WDComboKeySelectionManager implements JComboBox.KeySelectionManager
// ========================================================================================================================
{
	long lastKeyTime = 0;
	String typedPrefix = "";
	private final WDCombo combo;

	WDComboKeySelectionManager( WDCombo a_WDCombo )
	// ------------------------------------------------------------------------------------------------------------------------
	{
		combo = a_WDCombo;
	}

	/**
	 * @param _caractere
	 *            un caractère correspondant à la lettre tapée
	 * @param _model
	 *            un modèle de donnée
	 * @return l'indice de l'élément trouvé, -1 si aucun
	 */
	@Override
	public int selectionForKey( char _caractere, ComboBoxModel _model )
	// ----------------------------------------------------------------------
	{
		int sel = -1;
		Object sSelectedItem = _model.getSelectedItem();
		if( sSelectedItem != null )
		{
			for( int i = 0; i < _model.getSize(); i++ )
			{
				if( sSelectedItem.equals( _model.getElementAt( i ) ) )
				{
					sel = i;
					break;
				}
			}
		}
		long currTime = System.currentTimeMillis();
		// Keys typed less than 1000 ms after the previous one extend the prefix, and a slower key
		// starts a new prefix. Example: "d" then "u" 400 ms later searches for "du".
		if( (currTime - lastKeyTime) < 1000 )
		{
			typedPrefix += (("" + _caractere).toLowerCase());
		}
		else
		{
			typedPrefix = ("" + _caractere).toLowerCase();
		}
		lastKeyTime = currTime;
		// The search starts just after the current selection and wraps round to the top, so
		// pressing the same letter again after a pause moves to the next entry starting with it.
		for( int i = sel + 1; i < _model.getSize(); i++ )
		{
			if( _model.getElementAt( i ) != null && _model.getElementAt( i ).toString().toLowerCase().startsWith( typedPrefix ) )
			{
				return i;
			}
		}
		for( int i = 0; i < sel; i++ )
		{
			if( _model.getElementAt( i ) == null )
			{
				;
			}
			else if( _model.getElementAt( i ).toString().toLowerCase().startsWith( typedPrefix ) )
			{
				return i;
			}
		}
		// -1 when no entry starts with the typed prefix.
		return -1;
	}

}
