package fr.pcsoft.wdjava.ui.champs.combo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Timer utilisé pour charger progressivement le fichier dans le champ combo
 */
class WDComboFichierLoadTimer
implements ActionListener
{
	
	
	int currentHandle;
	int lastHandle;
	
	final WDComboFichier fichier;

	WDComboFichierLoadTimer(WDComboFichier aFichier)
	{
		super();
		
		fichier = aFichier;
		currentHandle = -1;
		lastHandle = -1;
	}

	/*
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent anEvent)
	{		
		currentHandle = fichier.fileAccess.getPosition(fichier.searchKey);
		
		long time;
		int startHandle = lastHandle;
		
		if (lastHandle == -1)
		{	
			if (fichier.fileAccess.goToFirst(fichier.searchKey,true,true,0L))
			{
				fichier.recordCount = 1;
				time = 1000L;
				startHandle = fichier.fileAccess.getPosition(fichier.searchKey);
				// On est au début du fichier.
				fichier.fileAccess.readRecords(fichier.searchKey,true,true,time,0L);
			}
			else
			{
				fichier.recordCount = 0;
				
				// Il est vide, no moyen
				fichier.loadTimer.stop();
				fichier.loadTimer = null;

				// On réinitialise la scrollbar
				fichier.scrollPane.getVerticalScrollBar().setMaximum(0);
				
				// On réinitialise le curseur
				if (currentHandle != -1)
				{
					fichier.fileAccess.setPosition(currentHandle,0);
				}
				
				// Et on se casse...
				return;
			}
				
		}
		else
		{
			// Ce n'est pas le début du fichier, 
			// on se repositionne à l'ancienne marque.
			fichier.fileAccess.setPosition(lastHandle,0);
			
			time = (long) (Math.max(1000,fichier.recordCount) * 1.5);
			
			fichier.fileAccess.readRecords(fichier.searchKey,true,true,time,0L);
		}

		// On doit faire une petite vérification au cas où le fichier est totalement chargé.
		// Si oui on "finalise" le chargement, et la scrollbar ne grandira plus.
		if (!fichier.fileAccess.isEndOfFile())
		{
			// On met juste à jour la marque
			fichier.recordCount+= time;
			// Mais on doit garder cette clef pour la suite
			lastHandle = fichier.fileAccess.getPosition(fichier.searchKey);
		}
		else
		{
			int cptKey = 0;
			
			// On repart du début du passage
			fichier.fileAccess.setPosition(startHandle,0);
			
			// On avance d'un enregistrement à la fois
			do
			{
				if (fichier.fileAccess.readRecords(fichier.searchKey,true,true,1L,0L))
				{
					cptKey++;
				}
			}
			// Jusqu'à la fin du fichier
			while (!fichier.fileAccess.isEndOfFile());
			
			// On arrête la tache
			fichier.loadTimer.stop();
			fichier.loadTimer = null;
			fichier.recordCount+=cptKey;
		}
		
		
		if (currentHandle != -1)
		{
			fichier.fileAccess.setPosition(currentHandle,0);
		}
		
		// On met à jour l'échelle de la scrollbar virtuel.
		fichier.scrollPane.getVerticalScrollBar().setMaximum(fichier.recordCount * fichier.rowHeight);
	}

}
