package fr.pcsoft.wdjava.framework.ihm;

/**
 * <p>Visiteur utilisé pour permettre la sauvegarde des zones d'écran dans un fichier.
 */
class ScreenSaveCallback implements ChampVisiteur
{
	final String nomFichier;
	final WDConteneurManager parent;
		
	ScreenSaveCallback(WDConteneurManager p_parent,String p_nomFichier)
	{
		parent=p_parent;
		nomFichier=p_nomFichier;
	}
	public void handleEvent(final ChildElement p_element)
	{
	}
	@Override
	public void handleEditeur(final EditeurFichier p_editeur)
	{
		final BaseControl b=(BaseControl)p_editeur;
		// Sauvegarde de la zone d'écran dans le fichier.
		b.ecranVersFichier(nomFichier);
	}
}
