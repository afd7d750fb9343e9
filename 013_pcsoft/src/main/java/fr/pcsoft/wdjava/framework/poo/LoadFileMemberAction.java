package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.HFFile;
import fr.pcsoft.wdjava.framework.hf.HFItem;

/***
Action qui charge les valeurs depuis/vers un fichier en bindant les membres de la classe.
 */
@SuppressWarnings("rawtypes")
class LoadFileMemberAction extends WDClasse.Membre
{
	final HFFile fichier;
	final boolean bFichierVersMemoire;
	final WDClasse classe;

	LoadFileMemberAction(WDClasse classe, HFFile _refFichier, boolean _bMode) {
		this.classe=classe;
		fichier = _refFichier;
		bFichierVersMemoire = _bMode;
	}

	protected void action()
	{
		if (m_refMembre != null)
		{
			String _strName = m_strNomMembre;
			HFItem _refRubrique;
			if (_strName.startsWith(MEMBER_PREFIX))
				_strName = _strName.substring(MEMBER_PREFIX.length());

			_refRubrique = fichier.getItem(_strName);
			if (_refRubrique != null)
			{
				/* si la rubrique dans le fichier est trouvée */
				if (bFichierVersMemoire)
				{
					m_refMembre.setValeur(((WDObjet) (Object) _refRubrique).getValeur());
				}
				else
				{
					((WDObjet) (Object) _refRubrique).setValeur(m_refMembre.getValeur());
				}
			}
		}
	}
	private static final String MEMBER_PREFIX = decode(toChars(""));
	/* Préparation d'une chaine chiffrée avant décodage */
	private static char[] toChars(String s) {
    	char[] _c = s.toCharArray();
    	if (_c.length < 2) _c[0] = (char)(_c[0] ^ '\u001D');
    	return _c;
    }
	/* Décodage par XOR avec une clé cyclique de 5 caractères */
    private static String decode(char[] s) {
    	for (int i=0, _len = s.length; i < _len; ++i)
    	{
    		char _c = s[i];
    		switch (i % 5)
    		{
    			case 0: _c = (char)(_c ^ '\f'); break;
    			case 1: _c = (char)(_c ^ 'q'); break;
    			case 2: _c = (char)(_c ^ '$'); break;
    			case 3: _c = (char)(_c ^ '\b'); break;
    			case 4: default: _c = (char)(_c ^ '\u001D'); break;
    		}
    		s[i] = _c;
    	}
    	return new String(s).intern();
    }
}
