package fr.pcsoft.wdjava.framework;

import java.io.InputStream;

/**
 * Classe étandu à une WDChaine. Permettant  de
 * décrire les chaîne de caractères qui ont une partie optionnelle. <br>
 * Avec des indices qui indiquent la position de la partie optionnelle.
 */
public class WDChaineOptionnelle
		extends WDChaine
{
	/**
	 * Position de la partie optionnelle dans la chaine
	 */
	public int m_nPositionChaineOptionnelle = 0;

	/**
	 * taille de la partie optionnelle dans la chaine
	 */
	public int m_nTailleChaineOptionnelle = -1;

	/**
	 * Constructeur
	 */
	public WDChaineOptionnelle()
	{
		super();
	}

	/**
	 * Constructeur
	 * 
	 * @param _sTexte
	 *            : Valeur du texte par défaut
	 */
	public WDChaineOptionnelle(String _sTexte)
	{
		super(_sTexte);
	}

	/**
	 * Constructeur qui prend en paramètre la position de la partie optionnelle
	 * dans la chaîne.<br>
	 * La partie optionnelle commence à cet endroit
	 * 
	 * @param _sTexte
	 *            Valeur du texte par défaut
	 * @param _nPositionChaineOptionnelle
	 *            position du texte optionnel
	 */
	public WDChaineOptionnelle(String _sTexte, int _nPositionChaineOptionnelle)
	{
		super(_sTexte);
		m_nPositionChaineOptionnelle = _nPositionChaineOptionnelle;
	}

	/**
	 * Constructeur qui prend en paramètre la position de la partie optionnelle
	 * dans la chaîne et la taille de la partie optionnelle.
	 * 
	 * @param _sTexte
	 *            : Valeur du texte par défaut
	 * @param _nPositionChaineOptionnelle
	 *            : position du texte optionnel
	 * @param _nTailleChaineOptionnelle
	 *            Taille de la chaîne optionnelle
	 */
	public WDChaineOptionnelle(	String _sTexte,
								int _nPositionChaineOptionnelle,
								int _nTailleChaineOptionnelle)
	{
		super(_sTexte);
		m_nPositionChaineOptionnelle = _nPositionChaineOptionnelle;
		m_nTailleChaineOptionnelle = _nTailleChaineOptionnelle;
	}

	/**
	 * Constructeur avec un paramètre de type int
	 * 
	 * @param _nNombre
	 *            : le nombre à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(int _nNombre)
	{
		super(_nNombre);
	}

	/**
	 * Constructeur avec un paramètre de type char
	 * 
	 * @param _cLettre
	 *            : la lettre à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(char _cLettre)
	{
		super(_cLettre);
	}

	/**
	 * Constructeur
	 * 
	 * @param _nNombre
	 *            : la valeur du nombre à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(long _nNombre)
	{
		super(_nNombre);
	}

	/**
	 * Constructeur
	 * 
	 * @param _bTest
	 *            : la valeur du booleen à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(boolean _bTest)
	{
		super(_bTest);
	}

	/**
	 * Constructeur
	 * 
	 * @param _dNombre
	 *            : la valeur du réel à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(double _dNombre)
	{
		super(_dNombre);
	}

	/**
	 * Constructeur
	 * 
	 * @param _inContenu
	 *            : les caractères utilisés à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(InputStream _inContenu)
	{
		super(_inContenu);
	}

	/**
	 * Constructeur
	 * 
	 * @param _ucContenu
	 *            : les caractères utilisés à mettre dans la chaîne
	 */
	public WDChaineOptionnelle(byte[] _ucContenu)
	{
		super(_ucContenu);
	}

	/**
	 * Constructeur
	 * 
	 * @param _wdAutre
	 *            : l'objet dont la valeur est mise dans la chaîne
	 */
	public WDChaineOptionnelle(WDObjet _wdAutre)
	{
		super(_wdAutre);
	}

	/**
	 * Retourne la partie Optionnelle de la chaîne
	 * 
	 * @return la partie Optionnelle de la chaîne
	 */
	public String getPartieOptionnelle()
	{
		String sTexte = getString();
		if (m_nTailleChaineOptionnelle >= 0)
		{
			return sTexte.substring(m_nPositionChaineOptionnelle, m_nPositionChaineOptionnelle
					+ m_nTailleChaineOptionnelle);
		}
		return sTexte;
	}

	/**
	 * Retourne la partie fixe de la chaîne excluant la partie optionnelle
	 * 
	 * @return la partie fixe de la chaîne
	 */
	public String getPartieFixe()
	{
		String sTexte = getString();
		if (m_nTailleChaineOptionnelle >= 0)
		{
			return sTexte.substring(0, m_nPositionChaineOptionnelle)
					+ sTexte.substring(m_nPositionChaineOptionnelle + m_nTailleChaineOptionnelle,
															sTexte.length());
		}
		return sTexte.substring(0, m_nPositionChaineOptionnelle);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isChaineOptionnelle()
	{
		return true;
	}

	/**
	 * Retourne la position de la partie optionnelle dans la chaîne
	 */
	final public int getPositionChaineOptionnelle()
	{
		return m_nPositionChaineOptionnelle;
	}

	/**
	 * Retourne la taille de la partie optionnelle, ou la longueur de la chaîne
	 * si aucune taille n'est définie
	 */
	final public int getTailleChaineOptionnelle()
	{
		if (m_nTailleChaineOptionnelle == -1)
		{
			return getString().length();
		}
		return m_nTailleChaineOptionnelle;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(boolean _bAutre)
	{
		return opPlus(String.valueOf(_bAutre));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(int _nAutre)
	{
		return opPlus(String.valueOf(_nAutre));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(double _dAutre)
	{
		return opPlus(String.valueOf(_dAutre));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(long _lAutre)
	{
		return opPlus(String.valueOf(_lAutre));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(String _sAutre)
	{
		String sParam = getString();
		if (_sAutre.startsWith(getPartieOptionnelle()))
		{
			return new WDChaine(getPartieFixe() + _sAutre);
		}
		if (m_nPositionChaineOptionnelle == 0)
		{
			return new WDChaineOptionnelle(sParam + _sAutre, 0, sParam.length());
		}
		return new WDChaine(sParam + _sAutre);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjetBase opPlus(WDObjet _wdAutre)
	{
		return opPlus(_wdAutre.getString());
	}
}
