package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.NumericValue;

public class ParcoursUtils
{
	private static final String[] decodedStrings = {
		xorDecode(toKeyChars("")),
		xorDecode(toKeyChars(""))
	};

	/**
	 * Exécute la callback pour chaque élément de la source du parcours.
	 * 
	 * @param parcoursProvider provider du parcours
	 * @param parcoursCallback lambda 
	 */
	public static void forEach(ParcoursProvider parcoursProvider, ParcoursCallback parcoursCallback) {
		WDCallback wdCallback = WDCallback.create(parcoursCallback, -1, true);
		IWDParcours parcours =  parcoursProvider.createParcours(parcoursProvider.getSource(), null, null, null, true, false);

		try
		{
			while(parcours.testParcours())
			{
				wdCallback.execute(new WDObjet[]{parcours.getVariableParcours()});
			}
		}
		finally
		{
			parcours.finParcours();
		}
	}

	/**
	 * Accumule les éléments de la source à l'aide de la callback.
	 * 
	 * @param parcoursProvider provider du parcours
	 * @param parcoursCallback lambda 
	 * @param defaultValue valeur initiale (la source si elle est nulle)
	 */
	public static WDObjet fold(ParcoursProvider parcoursProvider, ParcoursCallback parcoursCallback, WDObjet defaultValue) {
		WDCallback wdCallback = WDCallback.create(parcoursCallback, -1, true);

		WDObjet obj = defaultValue;
		
		if(obj == null) {
			obj = parcoursProvider.getSource();
		}
		
		IWDParcours parcours =  parcoursProvider.createParcours(parcoursProvider.getSource(), null, null, null, true, false);

		try
		{
			while(parcours.testParcours())
			{
				obj = wdCallback.execute(new WDObjet[]{parcours.getVariableParcours(), obj});
			}
		}
		finally
		{
			parcours.finParcours();
		}
		
		return obj;
	}
	
	/**
	 * Teste si un élément, ou tous les éléments, remplissent la condition.
	 * 
	 * @param parcoursProvider provider du parcours
	 * @param parcoursCallback lambda (ou null pour tester directement les éléments)
	 * @param reverseMode valeur attendue de la condition
	 * @param allMode true si tous les éléments doivent remplir la condition, false si un seul suffit
	 */
	public static boolean exists(ParcoursProvider parcoursProvider, ParcoursCallback parcoursCallback, boolean reverseMode, boolean allMode) {
		WDCallback wdCallback = null;
		
		if(parcoursCallback != null) {
			wdCallback = WDCallback.create(parcoursCallback, -1, true);
		}
		
		IWDParcours parcours =  parcoursProvider.createParcours(parcoursProvider.getSource(), null, null, null, true, false);

		try
		{
			WDObjet value = null;
			boolean eval = false;
			
			while(parcours.testParcours())
			{
				if(wdCallback != null)
				{
					value = wdCallback.execute(new WDObjet[]{parcours.getVariableParcours()});
				}
				else
				{
					value = parcours.getVariableParcours();
				}
				
				eval = (value != null && !value.isVoid() && value.getBoolean());
								
				if(eval == reverseMode)
				{
					// On sort dans le cas ou au moins un element correspond a la condition
					if(!allMode)
					{
						return true;
					}
				}
				else
				{
					// Le test porte sur tous les enregistrement et sort au premier
					// ou l'un ne correspondant pas à la condition
					if(allMode)
					{
						return false;
					}
				}				
			}
		}
		finally
		{
			parcours.finParcours();
		}
		
		return allMode;
	}
	
	/**
	 * Calcule la somme, la moyenne, la plus petite ou la plus grande valeur des éléments de la source.
	 * 
	 * @param parcoursProvider provider du parcours
	 * @param mode 1 somme, 2 moyenne, 3 plus petite valeur, 4 plus grande valeur
	 * @return la valeur calculée
	 */
	public static WDObjet aggregate(ParcoursProvider parcoursProvider, int mode)
	{
		WDObjet source = parcoursProvider.getSource();
	
		if((mode == ParcoursProvider.POSITION_FIRST ||  mode == ParcoursProvider.POSITION_LAST) && source.checkType(NumericValue.class) == null)
		{
			WDErreurManager.raiseError(MessageBuilder.format(decodedStrings[0],source.getNomType()));					
		}
		
		IWDParcours parcours =  parcoursProvider.createParcours(source, null, null, null, true, false);

		try
		{
			WDObjet min1 = source;
			int t = 0;	
				
			while(parcours.testParcours())	
			{
				WDObjet c = parcours.getVariableParcours();
				
				if(t == 0)
				{
					min1 = c;					
				}
				else
				{
					switch(mode)
					{								
						case ParcoursProvider.POSITION_FIRST:
						case ParcoursProvider.POSITION_LAST:
							min1 = min1.opPlus(c);
							break;
						
						case ParcoursProvider.POSITION_MIDDLE:
						case ParcoursProvider.POSITION_ANY:
							if(t > 0)
							{
								if(source.isChaine())
								{
									int res = StringComparator.compare(c.getString(), min1.getString(), 8);
									
									if(res < 0 && mode == ParcoursProvider.POSITION_MIDDLE ||
									   res > 0 && mode == ParcoursProvider.POSITION_ANY
									   )
									{
										min1 = c;
									}
								}
								else
								{
									if( mode == ParcoursProvider.POSITION_MIDDLE && c.opInf(min1) ||
									    mode == ParcoursProvider.POSITION_ANY && c.opSup(min1)
									  )
									{
										min1 = c;
									}									
								}
							}
							break;
							
						default:
							DebugAssert.fail(decodedStrings[1]);
							min1 = min1.opPlus(c);
					}
				}
				
				t++;
			}	
			
			if(mode == ParcoursProvider.POSITION_LAST)
			{
				if(t > 0)
				{
					min1 = min1.opDiv(t);
				}
			}		
			
			return min1;
		}
		finally
		{
			parcours.finParcours();
		}
	}
	
	private static char[] toKeyChars(String str) {
		char[] b = str.toCharArray();
		if (b.length < 2)
			b[0] ^= 0x75;
		return b;
	}

	private static String xorDecode(char[] b) {
		for (int i = 0, len = b.length; i < len; i++) {
			char key;
			switch (i % 5) {
				case 0:
					key = (char) 0x3b;
					break;
				case 1:
					key = (char) 0x1e;
					break;
				case 2:
					key = (char) 0x27;
					break;
				case 3:
					key = (char) 0x14;
					break;
				default:
					key = (char) 0x75;
			}
			
			b[i] ^= key;
		}

		return new String(b).intern();
	}
}
