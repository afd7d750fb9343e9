package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Classe correspondant au type WLangage Mémo Binaire.<br>
 */
public class MemoBinaire extends WDChaine
{

	/**
	 * Flux en lecture pour le Mémo Binaire.
	 */
	BufferedInputStream flux;

	/**
	 * Constructeur par défaut.
	 */
	public MemoBinaire()
	{
		super();
	}

	/**
	 * Constructeur de type.
	 * 
	 * @param buf
	 *           Gestionnaire du flux en lecture sur le Mémo binaire.
	 */
	public MemoBinaire(BufferedInputStream buf)
	{
		super("");
		flux = buf;
	}

	/*
	 * Constructeurs génériques
	 */
	public MemoBinaire(String _sValeur)
	{
		super();
	}

	public MemoBinaire(int _iValeur)
	{
		super(new WDEntier(_iValeur));
	}

	public MemoBinaire(boolean _bValeur)
	{
		super(new WDBooleen(_bValeur));
	}

	public MemoBinaire(double _fValeur)
	{
		super(new WDReel(_fValeur));
	}

	public MemoBinaire(WDObjet _wdvSource)
	{
		super(_wdvSource);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#setValeur(boolean)
	 */
	public void setValeur(boolean _bValeur)
	{
		super.setValeur(_bValeur);

		// ferme le flux
		if (flux != null)
		{
			try
			{
				// ferme le flux
				flux.close();
				flux = null;
			}
			catch (IOException e)
			{
				// on force la valeur à null
				flux = null;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#setValeur(double)
	 */
	public void setValeur(double _fValeur)
	{
		super.setValeur(_fValeur);

		// ferme le flux
		if (flux != null)
		{
			try
			{
				// ferme le flux
				flux.close();
				flux = null;
			}
			catch (IOException e)
			{
				// on force la valeur à null
				flux = null;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#setValeur(int)
	 */
	public void setValeur(int _iValeur)
	{
		super.setValeur(_iValeur);

		// ferme le flux
		if (flux != null)
		{
			try
			{
				// ferme le flux
				flux.close();
				flux = null;
			}
			catch (IOException e)
			{
				// on force la valeur à null
				flux = null;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#setValeur(java.lang.String)
	 */
	public void setValeur(String _sValeur)
	{
		super.setValeur(_sValeur);

		// ferme le flux
		if (flux != null)
		{
			try
			{
				// ferme le flux
				flux.close();
				flux = null;
			}
			catch (IOException e)
			{
				// on force la valeur à null
				flux = null;
			}
		}
	}

	/**
	 * Renvoie <b>true</b> si l'objet est de type "Mémo Binaire" (MemoBinary)
	 */
	public boolean isMemoBinaire()
	{
		return true;
	}

	/**
	 * Renvoie le flux en lecture du Mémo Binaire.
	 */
	public BufferedInputStream getFluxOctet()
	{
		return flux;
	}

	/**
	 * Fonction invoquée par le GarbageCollector.<br>
	 * Libère le flux si besoin.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		if (flux != null)
		{
			try
			{
				// ferme le flux
				flux.close();
				flux = null;
			}
			catch (IOException e)
			{
				// on force la valeur à null
				flux = null;
			}
		}
		super.finalize();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#getNomType()
	 */
	public String getNomType()
	{
		return WDMSG.getString(nomType);
	}

	/*
	 * Clef encodée du nom du type
	 */
	private static String nomType = caracteresVersChaine(chaineVersCaracteres(""));

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.framework.WDChaine#getTypeVar()
	 */
	public int getTypeVar()
	{
		return 30;
	}

	// Décodage des chaînes encodées par XOR
	private static char[] chaineVersCaracteres(String chaine)
	{
		char[] resultat = chaine.toCharArray();
		if (resultat.length < 2) {
			resultat[0] = (char) (resultat[0] ^ 58);
		}
		return resultat;
	}

	private static String caracteresVersChaine(final char[] cle)
	{
		final int longueur = cle.length;
		char[] resultat = cle;
		for (int i=0; i<longueur; i++)
		{
			int cleInt = cle[i];
			switch (i % 5) {
				case 0:
					cleInt ^= 127;
					break;
				case 1:
					cleInt ^= 31;
					break;
				case 2:
					cleInt ^= 123;
					break;
				case 3:
					cleInt ^= 20;
					break;
				default:
					cleInt ^= 58;
					break;
			}
			resultat[i] = (char) cleInt;
		}
		return new String(resultat).intern();
	}
}
