package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.persistence.PersistenceManager;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

/**
 * Représente un interrupteur dans WinDev.
 * Un interrupteur est une case à cocher utilisée seule à l'intérieur d'un groupe d'options. 
 * Il est possible d'utiliser plusieurs interrupteurs dans le même groupe d'options.
 */
public class WDInterrupteur extends GroupeOptions
{
	protected ItemListener	itemListener;

	protected int			valeurInitiale	= 0;	// l'interrupteur est à zéro par défaut

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.WDObjet#release()
	 */
	@Override
	public void release()
	{
		super.release();
		
		itemListener = null;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#activerEcouteurModification()
	 */
	@Override
	public void activerEcouteurModification()
	{
		if (itemListener == null)
		{
			itemListener = new InterrupteurItemListener(this);
		}
	}

	/**
	 * Affecte une valeur à l'interrupteur.
	 * Seul l'interrupteur est modifié : les autres interrupteurs du groupe d'options ne sont pas modifiés.
	 * L'interrupteur est coché si parValeur est vrai. Sinon il est décoché.
	 * 
	 * @wd Affecte une valeur à l'interrupteur.<BR>
	 * Seul l'interrupteur est modifié : les autres interrupteurs du groupe d'options ne sont pas modifiés.<BR>
	 * L'interrupteur est coché si parValeur est vrai. Sinon il est décoché.
	 * 
	 * @param parValeur booléen vrai ou faux.
	 * Type : Booléen
	 */
	@Override
	public void setValeur(boolean parValeur)
	{
		modifInterne =  true;
		if (nbOptions > 0)
		{
			options[0].setValeur(parValeur);
		}
		modifInterne = false;
	}
		
	/* (non-Javadoc)
	 * Voir @wlangage (champ groupe d'options et interrupteurs)
	 */
	@Override
	public void setValeur(WDObjet poValeur)
	{
		if (typeChaine != null && poValeur.isChaine())
		{
			modifInterne =  true;
			String[] valeurs = poValeur.getString().split("");
			for (int index = 0; index < nbOptions; index++)
			{
				if (index < valeurs.length)
				{
					options[index].setValeur(!valeurs[index].equals(""));
				}
			}
			modifInterne = false;			
		}
		else
		{
			setValeur(poValeur.getInt()>0);
		}
	}

	/* (non-Javadoc)
	 * Voir @wlangage (champ groupe d'options et interrupteurs)
	 */
	@Override
	public WDObjet getValeur()
	{
		WDObjet result = null;
		if (nbOptions>0)
		{
			if (typeChaine != null)
			{
				StringBuffer buffer = new StringBuffer();
				for(int i = 0; i<nbOptions; i++)
				{
					if(i>0)
					  buffer.append("");
					buffer.append(options[i].getCompOption().isSelected()?"":"");
				}
				result = new WDChaine(buffer.toString());
			}
			else
			{
				result = new WDBooleen(options[0].isSelectionnee());
			}
		}
		else
		{
			result = new WDBooleen(false);
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.WDObjet#getNomType()
	 */
	@Override
	public String getNomType()
	{
		return ErrorMessages.getMessage(separators[1]);
	}

	/**
	 * Retourne la valeur initiale de l'interrupteur.
	 */
	@Override
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}
				
	@Override
	public void setValeurInitiale(boolean pbValeurInitiale)
	{
		this.valeurInitiale = pbValeurInitiale?1:0;
		setValeur(pbValeurInitiale);
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#setValeurInitiale(int)
	 */
	@Override
	public void setValeurInitiale(int pnValeurInitiale)
	{
		this.valeurInitiale = pnValeurInitiale;
		setValeur(pnValeurInitiale>0);
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#setValeurInitiale(fr.pcsoft.wdjava.core.WDObjet)
	 */
	@Override
	public void setValeurInitiale(WDObjet poValeurInitiale)
	{
		this.valeurInitiale = poValeurInitiale.getInt();
		setValeur(this.valeurInitiale>0);
	}

	/**
	 * Ajoute un interrupteur portant le libellé donné au groupe d'options.
	 * 
	 * @param   libelle 	Libellé de l'interrupteur.
	 * Type : Chaîne
	 */
	@Override
	public boolean ajouterOption(String libelle)
	{
		WDCaseACocher newCaseACocher = new WDCaseACocher();
		newCaseACocher.setLibelle(libelle);
		return ajouterOption(newCaseACocher);
	}

	
	@Override
	public boolean ajouterOption(OptionChamp poOption)
	{
		boolean bRetour = super.ajouterOption(poOption);
		if (valeurInitiale>0 && nbOptions == 1)
		{
			poOption.setValeur(true);
		}
		if (itemListener!=null)
		{
			poOption.getCompOption().addItemListener(itemListener);
		}
		return bRetour;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#raz(boolean)
	 */
	@Override
	public void raz(boolean pbInsAuto)
	{
		modifInterne = true;
		for(int i=0; i<nbOptions;i++)
		{
			options[i].setValeur(false);
		}
		this.setValeur(valeurInitiale);
		modifInterne = false;
	}
	
	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#sauverValeur()
	 */
	@Override
	public void sauverValeur()
	{
		if (persistant)
		{
			int i;
			String s = "";

			for (i = 0; i < nbOptions; i++)
			{
				if (options[i].isSelectionnee())
				{
					s += "";
				}
				else
				{
					s += separators[0];
				}
				if (i < nbOptions - 1) s += "";
			}
			PersistenceManager.getStorage().enregistrerValeur(this, s);
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.ui.champs.groupeoptions.GroupeOptions#restaurerValeur()
	 */
	@Override
	public boolean restaurerValeur()
	{
		if (persistant)
		{
			String msg = PersistenceManager.getStorage().lireValeur(this);

			if (msg != null)
			{
				StringTokenizer st = new StringTokenizer(msg, "");
				int i = 0;
				String s;

				while (st.hasMoreElements())
				{
					s = st.nextToken();
					if (i < nbOptions)
					{
						options[i].setValeur(s.equals(""));
					}
					i++;
				}
				return true;
			}
		}
		return false;
	}
	
	
	
	///////////////////////////////////////////////
	// Protection chaine
	/////////////////////////////////////////////// 
	private static final String[] separators = new String[]
	{
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
	};
		

    private static char[] toXorChars(String pString)
    {
        char[] xorChars = pString.toCharArray();
        
        if (xorChars.length < 2)
        {
            xorChars[0] ^= 41;
        }
        
        return xorChars;
    }
    private static String xorDecode(char[] encodedChars)
    {
        int i, limit = encodedChars.length;
        char xorKey;
        
        for (i=0; i<limit; i++)
        {
        	switch(i%5)
        	{
	        	case 0:
	        		xorKey = 13;
	        		break;
	        	case 1:
	        		xorKey = 15;
	        		break;
	        	case 2:
	        		xorKey = 5;
	        		break;
	        	case 3:
	        		xorKey = 60;
	        		break;
	        	default:
	        		xorKey = 41;
        	}
            encodedChars[i] ^= xorKey;
        }
        
        return new String(encodedChars).intern();
    }

}
