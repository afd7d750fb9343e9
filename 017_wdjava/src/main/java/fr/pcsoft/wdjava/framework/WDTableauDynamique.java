/*
 * Dynamic array over WDTableauSimple that reports an error through WDAPIJava.signalerErreur and
 * returns null when its contents are accessed while unallocated or marked invalid. The invalide
 * flag is set by liberer or by a null element lookup, and each allouerTableau overload clears it.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauDynamique extends WDTableauSimple
{
	/**
	 * Once true, every get call fails before reaching the superclass, until an allouerTableau call
	 * resets it.
	 */
	private boolean invalide = false;

	@Override
	public WDObjet get(int indiceObjet)
	{
		// Si le tableau est invalide, on envoie une exception
		if (invalide)
		{
			WDAPIJava.signalerErreur(WDMSG.getLibelle(messagesErreur[1]));
			return null;
		}

		if (alloue)
		{
			WDObjet wdObjet = super.get(indiceObjet);
			if (wdObjet == null)
			{
				// Setting the flag makes later get calls fail at once, even for indexes that
				// exist.
				invalide = true;
				WDAPIJava.signalerErreur(WDMSG.getLibelle(messagesErreur[1]));
			}
			return wdObjet;
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.getLibelle(messagesErreur[0]));
			return null;
		}
	}
	
	@Override
	public WDObjet getValeur()
	{
		if (alloue)
		{
			return super.getValeur();
		}
		else
		{
			WDAPIJava.signalerErreur(WDMSG.getLibelle(messagesErreur[0]));
			return null;
		}
	}
	
	@Override
	public void allouerTableau(int nbDim, int[] nbElement, int typeTableau, int typeElement)
	{
		super.allouerTableau(nbDim, nbElement, typeTableau, typeElement);
		// Any reallocation, including the one in copierTableau, makes the array usable again.
		invalide = false;
	}
	
	@Override
	public void allouerTableau(int nbDim, int[] nbElement, int typeTableau, int typeElement,String nomClasseStructure)
	{
		super.allouerTableau(nbDim, nbElement, typeTableau, typeElement,nomClasseStructure);
		invalide = false;
	}

	@Override
	public void allouerTableau(int nbDim, int[] nbElement, int typeTableau, int typeElement,String nomClasseStructure,boolean dynamique)
	{
		super.allouerTableau(nbDim, nbElement, typeTableau, typeElement,nomClasseStructure,dynamique);
		invalide = false;
	}

	@Override
	public void liberer()
	{
		if (alloue)
		{
			liberationTableau();
		}
		// Both flags are set even when nothing was allocated, and get tests invalide first, so
		// access after release reports the second message rather than the first.
		alloue = false;
		invalide = true;
	}

	@Override
	public boolean estDynamique()
	{
		// A released or never-allocated array reports false.
		return alloue;
	}

	@Override
	public void copierTableau(TableauBase wdTableau) throws WDException
	{
		// The source dimensions are reused, but the element type stays this array's own
		// typeElement and 0 is passed as the array type.
		allouerTableau(wdTableau.getNbDimension(),wdTableau.getNbElementParDimension(),0,typeElement);
		_copierValeur(wdTableau);
	}
	
	/**
	 * Index 0 is reported for an unallocated array, index 1 for an invalid one.
	 */
	private static String[] messagesErreur = {
		decoderChaine(versTableauCaracteres("")),
		decoderChaine(versTableauCaracteres(""))
	};
	

	// Convertit la chaîne en tableau de caractères (inverse le bit 0 si un seul caractère)
	private static char[] versTableauCaracteres(String message)
	{
		char[] messageDecode = message.toCharArray();
		
		if (messageDecode.length<2)
			messageDecode[0]^=1;
		
		return messageDecode;
	}
	
	// Décode le message par XOR avec une clé cyclique de 5 valeurs
	private static String decoderChaine(char[] message)
	{
		int nTailleMessage = message.length;
		for (int i=0;i<nTailleMessage;i++)
		{
			// Positions where i%5 is 4 keep this default of 1.
			int nCle=1;
			switch(i%5)
			{
				case 0:nCle=88;	break;
				case 1:nCle=60;	break;
				case 2:nCle=27;	break;
				case 3:nCle=99;	break;
			}
			
			message[i]=(char)(message[i]^nCle);
		}
		return new String(message).intern();
	}
}
