/*
 * Holds the state of one running program: the current project, window and UI element, a table of
 * open files addressed by integer handles, named memory zones, a close delay, and flags for a mail
 * session and the running timer. WDProjet creates one and registers it through WDAppelContexte.
 * The static getMoiMeme and getMaFenetre read the current element and window back from that
 * registered context. File handles are list positions that stay valid because closing a file
 * empties its slot instead of removing it.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.io.FileAccess;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.PairList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WDContexte {
	private WDProjet projetEnCours;
	private WDFenetre fenetreEnCours;
	private ElementIhm objetEnCours;
	/**
	 * Each slot holds a FileAccess, and its index is the handle ajouterFichier returns. A closed
	 * file leaves a null slot, so files opened later keep their positions.
	 */
	private ArrayList fichiers=new ArrayList();
	private int delaiAvantFermeture=0;
	/**
	 * Maps lower-cased zone names to their PairList contents. It stays null until creerZoneMemoire
	 * first runs, which is why getZone checks for null.
	 */
	private HashMap zonesMemoire;
	// Indicateur global consulte par le projet pour choisir certaines branches
	public static int indicateurMode;
	
	public WDProjet getProjetEnCours() { return projetEnCours; }
	
	public void setProjetEncours(WDProjet poProjet) { this.projetEnCours = poProjet; }
	
	public WDFenetre getFenetreEnCours() { return fenetreEnCours; }
	
	public void setFenetreEnCours(WDFenetre poFenetre) { this.fenetreEnCours = poFenetre; }
	
	public ElementIhm getObjetEnCours() { return objetEnCours; }

	// 011 : une session de messagerie a été ouverte (WDAPIEmail)
	private boolean sessionMailOuverte = false;
	public void sessionMailOuverte() { sessionMailOuverte = true; }
	// 011 : identifiant du timer système en cours d'exécution (-1 : aucun)
	private int idTimerEnCours = -1;
	public void setIdTimerEnCours(int id) { idTimerEnCours = id; }
	public int getIdTimerEnCours() { return idTimerEnCours; }
	
	public void setObjetEnCours(ElementIhm poObjet) { this.objetEnCours = poObjet; }
	
	/**
	 * Opens the file through FileAccess first, so an exception from it propagates before anything
	 * is added. The file is then appended and its index in the list is returned. Slots are never
	 * reused: the first file gets 0 and the second gets 1, even after 0 is closed.
	 */
	public int ajouterFichier(File f, int mode) throws Exception {
		FileAccess fa=new FileAccess(f,mode);
		fichiers.add(fa);
		return fichiers.indexOf(fa);
	}
	
	/**
	 * An out-of-range handle gives null without closing anything. Otherwise the underlying file is
	 * closed, the slot is emptied and the old FileAccess is returned.
	 */
	public FileAccess supprimerFichier(int res) throws Exception {
		if (res<0 || res>=fichiers.size()) return null;
		FileAccess f=(FileAccess)fichiers.get(res);
		f.getFile().close();
		// The slot is set to null rather than removed, so later handles still point to their own
		// slots.
		fichiers.set(res,null);
		return f;
	}
	
	/**
	 * Returns null both for out-of-range handles and for slots emptied by supprimerFichier.
	 */
	public FileAccess getFichier(int res ) {
		if (res<0 || res>=fichiers.size()) return null;
		return fichiers.get(res)==null?null:(FileAccess)fichiers.get(res);
	}
	
	public void setDelaiAvantFermeture(int i){
		delaiAvantFermeture=i;
	}
	
	public int getDelaiAvantFermeture() {
		return delaiAvantFermeture;
	}
	
	/**
	 * The name is lower-cased, so "Zone" and "zone" are the same zone. An existing zone of that
	 * name is dropped from the map and replaced by a new empty PairList. When indicateurMode is
	 * non-zero, each call also flips WDObjet.indicateurBascule, which WDProjet.initialiserProjet
	 * reads.
	 */
	public void creerZoneMemoire(String pzNomZone) {
		boolean modeActif= WDContexte.indicateurMode!=0;
		String nomZone=pzNomZone.toLowerCase();
		if (zonesMemoire==null)
			zonesMemoire=new HashMap();
		
		if (zonesMemoire.get(nomZone)!=null)
			zonesMemoire.remove(nomZone);
		PairList mem=new PairList();
		zonesMemoire.put(nomZone,mem);
		
		if (modeActif)
			WDObjet.indicateurBascule=!WDObjet.indicateurBascule;
	}
	
	public void supprimerZoneMemoire(String pzNomZone) {	
		String nomZone=pzNomZone.toLowerCase();
		PairList zone=(PairList)zonesMemoire.get(nomZone);
		zone.clear();
		zonesMemoire.remove(nomZone);
	}
	/**
	 * Clears each zone's PairList and then empties the map. When indicateurMode is non-zero, the
	 * loop stops after clearing the first zone, but the map is still emptied afterwards.
	 */
	public void supprimerTouteZoneMemoire() {
		Iterator it=zonesMemoire.values().iterator();
		while (it.hasNext()){
			((PairList)it.next()).clear();
			if (WDContexte.indicateurMode!=0)break;
		}
		zonesMemoire.clear();
	}
	
	/**
	 * The name is lower-cased like in creerZoneMemoire. Returns null when no zone was ever created
	 * or the name is unknown.
	 */
	public PairList getZone(String pzNomZone) {
		String nomZone = pzNomZone.toLowerCase();
		PairList zone = null;
		if (zonesMemoire != null)
			zone = (PairList) zonesMemoire.get(nomZone);
		return zone;
	}
	
	
	

	// 011
	/** ThreadArrête : le thread s'arrête (ThreadDeath, que le thread ne signale pas). */
	@SuppressWarnings("deprecation")
	public boolean demanderArretThread(int codeSortie, Thread thread) { if (thread != Thread.currentThread()) thread.stop(); return true; }
	/**
	 * With a current project, closing goes through fermerProjet, which ends the JVM itself. With
	 * no project, the JVM exits at once with status 0.
	 */
	public void terminerApplication() { if (projetEnCours != null) projetEnCours.fermerProjet(); else System.exit(0); }
	/** Le dernier code exécuté : le contexte n'en garde pas. */
	public String getLastPCode() { return ""; }

	// 001 : l'objet et la fenêtre du traitement en cours (MoiMême, MaFenêtre)
	public static fr.pcsoft.wdjava.framework.ihm.ChampAbstrait getMoiMeme()
	{
		// Prefers the current element when it is a ChampAbstrait. Otherwise it falls back to the
		// current window, which is returned as a ChampAbstrait.
		ElementIhm o = WDAppelContexte.getContexte().getObjetEnCours();
		return o instanceof fr.pcsoft.wdjava.framework.ihm.ChampAbstrait ? (fr.pcsoft.wdjava.framework.ihm.ChampAbstrait) o : WDAppelContexte.getContexte().getFenetreEnCours();
	}
	public static WDFenetre getMaFenetre() { return WDAppelContexte.getContexte().getFenetreEnCours(); }
	/** Fin d'une fonction du langage commencée par ContextManager.beginFunction. */
	public void finExecFoncWL() { }
}
