package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.source.ElementValeur;
import fr.pcsoft.wdjava.core.source.ListeSourceValeurs;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.WDCollectionApi;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.persistence.GestionnaireSauvegardeValeurs;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class WDInterrupteur extends GroupeOptions
{
	/**
	 * Implémentation des écouteurs pour les cases à cocher constituant l'interrupteur.
	 */
	protected ItemListener itemListener;
	
	/**
	 * Valeur initiale, réappliquée par raz().
	 */
	protected int valeurInitiale = 0;
	
	@Override
   public void release()
	{
		super.release();
		itemListener = null;
	}
	
	@Override
   public void activerEcouteurModification()
	{
		// Si les écouteurs sont déjà définis, inutile de les redéfinir.
		if (itemListener == null)
		{
			itemListener = new InterrupteurItemListener(this);	   
		}	
	}
	
	/**
	 * Coche ou décoche la première option de l'interrupteur.
	 */
	@Override
   public void setValeur(boolean valeur)
	{
		modificationEnCours = true;
		if (nombreOptions > 0)
			options[0].setValeur(valeur);
		modificationEnCours = false;
	}
	
	/**
	 * Définit la valeur à partir d'une collection, d'une chaîne ou d'un entier.
	 */
	@Override
   public void setValeur(WDObjet valeur)
	{
		WDCollectionApi sourceValeurs = valeur.checkType(WDCollectionApi.class);
		
		if (sourceValeurs != null)
		{
			int limiteElt = Math.min(nombreOptions, (int)sourceValeurs.getSize());
			for (int i = 0; i < limiteElt; i++)
				options[i].setValeur(sourceValeurs.getElementAt(i).getBoolean());
		}
		else if (modeChaine != null && valeur.isChaine())
		{
			modificationEnCours = true;
		   String[] tabIntermediaire = valeur.getString().split("");

			for (int i = 0; i < nombreOptions; i++)
			{
				if (i < tabIntermediaire.length)
				{
					options[i].setValeur(!tabIntermediaire[i].equals(""));
				}
			}	
			
			modificationEnCours = false;
		}
		else
			setValeur(valeur.getInt() > 0);		
	}
	
	private boolean lectureSerie = false;
	
	/**
	 * Retourne la valeur de l'interrupteur
	 * 
	 * @return valeur
	 */
	@Override
   public WDObjet getValeur()
	{
		WDObjet val;
		
		if (nombreOptions > 0)
		{
			if (lectureSerie)
			{
				WDObjet[] serieInterrupt = new WDObjet[nombreOptions];
				for (int i = 0; i < nombreOptions; i++)
				{
					serieInterrupt[i] = options[i].getValeur();
				}
				val = new WDSerie(serieInterrupt);
			}
			else if (modeChaine != null)
			{
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < nombreOptions; i++)
				{
					if (i > 0)
						sb.append("");
					
					sb.append(options[i].getCompOption().isSelected() ? "" : "");
				}
				
				val = new WDChaine(sb.toString());
			}
			else
				val = new WDBooleen(options[0].isSelectionnee());
		}
		else
			val = new WDBooleen(false);
		return val;
	}
	
	private final static String[] separateurs;
	
	static
	{
		separateurs = new String[]{decodeChars(toXorChars("")),
											decodeChars(toXorChars(""))};
	}
	
	@Override
   public String getNomType()
	{
		return MessageFormatter.format(separateurs[1]);
	}
	
	/**
	 * Renvoie la valeur initiale de l'interrupteur.
 	 * @return valeur
	 */
	@Override
   public WDObjet getValeurInitiale()
	{
		return new WDEntier(valeurInitiale);
	}
	
	/**
	 * Définit la valeur initiale et l'applique à la première option.
	 */
	@Override
   public void setValeurInitiale(boolean valeur)
	{
		valeurInitiale = valeur ? 1 : 0;
		setValeur(valeur);
	}
	
	/**
	 * Définit la valeur initiale et l'applique à la première option.
	 */
	@Override
   public void setValeurInitiale(int valeur)
	{
		valeurInitiale = valeur;
		setValeur(valeur > 0);
	}
	
	@Override
   public void setValeurInitiale(WDObjet valeur)
	{
		valeurInitiale = valeur.getInt();
		setValeur(valeurInitiale > 0);
	}
	
	/**
	 * Ajoute une case à cocher portant le libellé donné.
	 */
	@Override
   public boolean ajouterOption(String texte)
	{
		WDCaseACocher oc = new WDCaseACocher();
		oc.setLibelle(texte);
		return ajouterOption(oc);
	}
	
	@Override
   public boolean ajouterOption(ChampOptionGroupe optTmp)
	{
		boolean resultat = super.ajouterOption(optTmp);
		
		// On positionne la valeur initiale
		if (valeurInitiale > 0 && nombreOptions == 1)
			optTmp.setValeur(true);
		
		// On affecte les écouteurs nécessaires
		if (itemListener != null)
			optTmp.getCompOption().addItemListener(itemListener);
		
		return resultat;
	}
	
	/**
	 * Décoche toutes les options puis réapplique la valeur initiale.
	 */
	@Override
   public void raz(boolean bNotifierChampSurModif)
	{
		modificationEnCours = true;
		for (int i = 0; i < nombreOptions; i++)
			options[i].setValeur(false);
		setValeur(valeurInitiale);
		modificationEnCours = false;
	}
	 
	@Override
   public void screenToSource(String nomProprieteChamp)
	{
		// Une source de type collection est lue sous forme de série
		if (nombreOptions > 1 && source instanceof ListeSourceValeurs)
		{
			ListeSourceValeurs listeSource = (ListeSourceValeurs)source;
			ElementValeur elementSource = listeSource.getElement(0);
			if (elementSource != null && elementSource.getValeur() instanceof WDCollectionApi)
				lectureSerie = true;
		}
		
		try
		{
			super.screenToSource(nomProprieteChamp);
		}
		finally
		{
			lectureSerie = false;
		}
	}
	
	@Override
   public void sauverValeur()
	{
		if (sauvegardable)
		{
			String bouton;
			StringBuffer temp = new StringBuffer();
			for (int i = 0; i < nombreOptions; i++)
			{
				if (options[i].isSelectionnee())
					temp.append("");
				else
					temp.append(separateurs[0]);
				if (i < nombreOptions - 1)
					temp.append("");
			}
			bouton = temp.toString();
			GestionnaireSauvegardeValeurs.getInstance().sauvegarder(this, bouton);
		}
	}
	
	/**
	 * @return boolean
	 *          true si une valeur sauvegardée a été restaurée.
	 */
	@Override
   public boolean restaurerValeur()
	{
		if (sauvegardable)
		{
			String sValeur = GestionnaireSauvegardeValeurs.getInstance().lire(this);
			if (sValeur != null)
			{
				StringTokenizer tokens = new StringTokenizer(sValeur, "");
				int i = 0;
				while (tokens.hasMoreElements())
				{
					String token = tokens.nextToken();
					if (i < nombreOptions)
					{
						options[i].setValeur(token.equals(""));
					}
					i++;
				}				
				return true;
			}
		}
		return false;
	}
	
	private static char[] toXorChars(String s)
	{
		char[] aResutl = s.toCharArray();
		if(aResutl.length < 2)
			aResutl[0] ^= 0x02;
		return aResutl;
	}
	
	private static String decodeChars(char[] chars)
	{
		for(int i=0, sz = chars.length; i<sz; i++)
		{
			chars[i] ^= (i % 5 == 0) ?
							61:
							(i % 5 == 1) ?
									104:
									(i % 5 == 2) ?
											69:
											(i % 5 == 3) ?
													119:2;
		}
		return new String(chars).intern();
	}
}
