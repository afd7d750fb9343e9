/*
 * Writes each non-null member of the class to a shared Serializer under its name, minus a leading
 * prefix if present. An IOException is not thrown out of action() but stored in the caller's
 * array, so the caller must check it after visiting the members.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.serialization.Serializer;

import java.io.IOException;

/***
Action qui effectue la sérialisation des membres de la classe
 */
class SerializeMemberAction extends WDClasse.Membre
{
	final Serializer serializer;
	/**
	 * One-element array owned by the caller; each failure overwrites slot 0, so only the last
	 * IOException survives.
	 */
	final IOException[] exceptions;
	final WDClasse classe;
	
	SerializeMemberAction(WDClasse classe, Serializer _sr, IOException[] _exceptions) {
		this.classe=classe;
		serializer = _sr;
		exceptions = _exceptions;
	}

	protected void action()
	{
		if (m_refMembre != null)
		{
			final String _strName = m_strNomMembre.startsWith(MEMBER_PREFIX) ? m_strNomMembre
			        .substring(MEMBER_PREFIX.length()) : m_strNomMembre;
			try
			{
				serializer.setCurrentMember(_strName);
				serializer.writeMember(_strName, m_refMembre);
			}
			catch (IOException e)
			{
				exceptions[0] = e;
			}
			finally
			{
				// Runs even when the write fails, so later members never inherit a stale
				// current-member name.
				serializer.setCurrentMember(null);
			}
		}
	}
	private static final String MEMBER_PREFIX = decode(toChars(""));
	/* Préparation d'une chaine chiffrée avant décodage */
	private static char[] toChars(String s) {
    	char[] _c = s.toCharArray();
    	if (_c.length < 2) _c[0] = (char)(_c[0] ^ '*');
    	return _c;
    }
	/* Décodage par XOR avec une clé cyclique de 5 caractères */
    private static String decode(char[] s) {
    	for (int i=0, _len = s.length; i < _len; ++i)
    	{
    		char _c = s[i];
    		// The key char depends on position modulo 5; for example, index 7 gives 7 % 5 = 2 and
    		// uses 'm'.
    		switch (i % 5)
    		{
    			case 0: _c = (char)(_c ^ 'v'); break;
    			case 1: _c = (char)(_c ^ 'K'); break;
    			case 2: _c = (char)(_c ^ 'm'); break;
    			case 3: _c = (char)(_c ^ 'W'); break;
    			case 4: default: _c = (char)(_c ^ '*'); break;
    		}
    		s[i] = _c;
    	}
    	return new String(s).intern();
    }
}
