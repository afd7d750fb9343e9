/*
 * Static entry points for miscellaneous runtime services: trace output, the beep, tooltip
 * settings, the progress gauge of the current window, the mouse position and current index of the
 * current object, close delays, control cloning, scrollbar visibility, status-bar messages, sound
 * and property animation. Apart from the trace and bip methods, each method brackets its work
 * between ContexteFactory.debutExecFonction, named from chaines, and finExecFoncWL in a finally
 * block. Shorter overloads fill in defaults and delegate to a fuller overload. Several branches
 * test WDAPIFenetre.compatMode: at 0 they return after the first matching case, and otherwise the
 * later checks also run.
 */
package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.WDLogger;
import fr.pcsoft.wdjava.conversion.LecteurSon;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDChampDefilable;
import fr.pcsoft.wdjava.framework.ihm.WDColonne;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDInterrupteur;
import fr.pcsoft.wdjava.framework.ihm.WDSelecteur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.bulle.BulleUtil;
import fr.pcsoft.wdjava.framework.ihm.util.CouleurUtil;
import fr.pcsoft.wdjava.framework.ihm.util.TraceUtil;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Toolkit;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class WDAPIDivers extends WDAPIDivers_Commun
{
	/**
	 * Context and message names by index: 0 bulleCouleur, 1 animation, 2 indiceSuivant, 3
	 * sourisPosX, 4 champClone, 5 indiceEnCours, 6 message, 7 delaiAvantFermeture, 8 sourisPosY, 9
	 * son, 10 son's log text, 11 ascenseurAffiche, 12 jauge, 13 jauge's error format, 14
	 * bulleActive and 15 bulleDelai.
	 */
	private static String[] chaines =
													{	decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
														decodeString(toCharBuffer("")),
	};

	public static void trace()
	{
		TraceUtil.ecrire("");
	}

	public static void trace(boolean p1)
	{
		// The primitive overloads format with String.valueOf, so true is written as "true" and 2.5
		// as "2.5".
		TraceUtil.ecrire(String.valueOf(p1));
	}

	public static void trace(int p1)
	{
		TraceUtil.ecrire(String.valueOf(p1));
	}

	public static void trace(double p1)
	{
		TraceUtil.ecrire(String.valueOf(p1));
	}

	public static void trace(String p1)
	{
		TraceUtil.ecrire(p1);
	}

	public static void traceDebut(int p1, String p2)
	{
		TraceUtil.debut(p1,p2);
	}

	public static void traceDebut(int p1)
	{
		traceDebut(p1, "");
	}

	public static void traceDebut()
	{
		// With no argument the trace block starts with 8 and an empty text.
		traceDebut(8, "");
	}

	public static void traceFin()
	{
		TraceUtil.fin();
	}

	public static void bip()
	{
		Toolkit.getDefaultToolkit().beep();
	}

	public static WDBooleen bulleActive(boolean p1)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[14]);
		try
		{
			// The result is whatever BulleUtil.activer or desactiver reports.
			if (p1)
				return new WDBooleen(BulleUtil.activer());
			return new WDBooleen(BulleUtil.desactiver());
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void bulleCouleur(int p1, int p2)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[0]);
		try
		{
			BulleUtil.setCouleurs(CouleurUtil.versColor(p1),CouleurUtil.versColor(p2));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void bulleDelai(boolean p1, int p2)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[15]);
		try
		{
			// p2 is multiplied by 10 before it reaches BulleUtil, so 50 becomes 500. When p1 is
			// false, the delay before display is set; with compatMode 0 the method stops there,
			// otherwise the display duration is set as well. When p1 is true, only the display
			// duration is set.
			if (((p1))==false)
			{
				BulleUtil.setDelaiAvantAffichage(p2*10);
				if (WDAPIFenetre.compatMode==0)
					return ;
			}
			BulleUtil.setDelaiAffichage(p2*10);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void jauge(int p1)
	{
		// The default maximum is 100. The value -9999 tells the four-argument jauge to leave the
		// gauge color unchanged.
		jauge(p1, 100, "", -9999);
	}

	public static void jauge(int p1, int p2)
	{
		jauge(p1, p2, "", -9999);
	}

	public static void jauge(int p1, String p2)
	{
		jauge(p1, 100, p2, -9999);
	}

	public static void jauge(int p1, WDObjet p2, WDObjet p3)
	{
		// compatMode is read before the context opens. The type of p2 picks the form. If p2 is a
		// string, date, time or datetime, it is the caption, p3 is a color and the maximum is 100.
		// If p2 is numeric or boolean, it is the maximum, and p3 is either a caption or a color.
		int cm=WDAPIFenetre.compatMode;
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[12]);
		try
		{
			WDObjet c=p2.getValeur();
			WDObjet c1=p3.getValeur();
			WDAbstractFenetre fc;
			if (c.isChaine()||c.isDate()||c.isHeure()||c.isDateHeure())
			{
				fc=ct.getFenetreEnCours();
				// The method returns silently when there is no current window.
				if ((fc)==null)
					return ;
				fc.changerCouleurJauge(c1.getInt());
				fc.afficherJauge(c.getString(),100,p1);
				if (cm==0)
					return ;
			}
			if (c.isEntier()||c.isDecimal()||c.isBooleen())
			{
				fc=ct.getFenetreEnCours();
				if ((fc)==null)
					return ;
				if (c1.isChaine()||c1.isDate()||c1.isHeure()||c1.isDateHeure())
				{
					// A text-like p3 becomes the caption, and the color stays unchanged.
					fc.afficherJauge(c1.getString(),c.getInt(),p1);
					if (cm==0)
						return ;
				}
				if (c1.isEntier()||c1.isDecimal()||c1.isBooleen())
				{
					// A numeric or boolean p3 becomes the color, and the caption is left empty.
					fc.changerCouleurJauge(c1.getInt());
					fc.afficherJauge("",c.getInt(),p1);
					if (cm==0)
						return ;
				}
				// Raises the chaines[13] message, formatted around chaines[12], when p3 is of
				// neither form.
				GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[13],WDMSG.getMessage(chaines[12])));
				if (cm==0)
					return ;
			}
			// The same error is raised when p2 is of neither form.
			GestionErreur.declencherErreur(WDMSG.getMessageFormate(chaines[13],WDMSG.getMessage(chaines[12])));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void jauge(int p1, int p2, String p3, int p4)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[12]);
		try
		{
			// Progress is capped at the maximum, so jauge(150,100) shows 100 of 100. No lower
			// bound is applied.
			if (p1>p2)
				p1=p2;
			WDAbstractFenetre fc=ct.getFenetreEnCours();
			if ((fc)!=null)
			{
				if (p4!=-9999)
					fc.changerCouleurJauge(p4);
				fc.afficherJauge(p3,p2,p1);
			}
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void jauge()
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[12]);
		try
		{
			WDAbstractFenetre fc=ct.getFenetreEnCours();
			if ((fc)!=null)
				fc.masquerJauge();
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static WDEntier sourisPosX()
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[3]);
		try
		{
			// The mouse position is read from the owning table for a column, from the control
			// itself for a control, and is -1 otherwise, including when there is no current
			// object.
			WDElementProjet oc=ct.getObjetEnCours();
			if (oc!=null&&oc.isColonne())
				return new WDEntier(((WDColonne)oc).getTable().getSourisPosX());
			if (oc!=null&&(oc.isChamp()))
				return new WDEntier(((WDChamp)oc).getSourisPosX());
			return new WDEntier(-1);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static WDEntier sourisPosY()
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[8]);
		try
		{
			WDElementProjet oc=ct.getObjetEnCours();
			if (oc!=null&&oc.isColonne())
				return new WDEntier(((WDColonne)oc).getTable().getSourisPosY());
			if (oc!=null&&(oc.isChamp()))
				return new WDEntier(((WDChamp)oc).getSourisPosY());
			return new WDEntier(-1);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void delaiAvantFermeture(int p1)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[7]);
		try
		{
			// A zero is stored as 0, and any other value is raised to at least 1, so -5 becomes 1.
			// Outside compatMode 0, the zero case continues to the second call, which stores
			// Math.max(1,0)=1.
			if (p1==0)
			{
				WDProjet.getInstance().setDelaiAvantFermeture(0);
				if (WDAPIFenetre.compatMode==0)
					return ;
			}
			WDProjet.getInstance().setDelaiAvantFermeture(Math.max(1, p1));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void delaiAvantFermeture()
	{
		delaiAvantFermeture(0);
	}

	public static void delaiAvantFermeture(WDObjet p1, WDObjet p2, int p3)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[7]);
		try
		{
			// p2 names the button either as a string or through the name of an object, and the
			// search runs inside window p1. If no button is found, the delay is left unchanged.
			WDAbstractFenetre fc=WDObjetLocator.verifChampFenetre(p1,true,true);
			WDBouton b=null;
			if (p2.isChaine())
			{
				WDObjet oc=WDIndirection.rechercherVariableDans(p2.getString(),fc,4);
				if (oc.isBouton())
					b=(WDBouton)oc;
			}
			else
			{
				if (p2.isObjetAPCode())
				{
					WDObjet oc=WDIndirection.rechercherVariableDans(p2.getNom().getString(),fc,4);
					if (oc.isBouton())
						b=(WDBouton)oc;
				}
			}
			if ((b)==null)
				return ;
			b.setDelai(p3);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void delaiAvantFermeture(WDObjet p1, WDObjet p2)
	{
		// The default delay passed here is 0.
		delaiAvantFermeture(p1, p2, 0);
	}

	public static void champClone(WDObjet p1, String p2, int p3, int p4)
	{
		int cm=WDAPIFenetre.compatMode;
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[4]);
		try
		{
			// A control is cloned with p2, p3 and p4 (-1 from the shorter overloads), and a column
			// with p2 only. An IllegalArgumentException from either call becomes a runtime error
			// carrying its message.
			WDElementProjet oc=WDObjetLocator.verifObjetAPCode(p1);
			if (oc.isChamp())
			{
				((WDChamp)oc).clonerChamp(p2,p3,p4);
				if (cm==0)
					return ;
			}
			if (oc.isColonne())
			{
				((WDColonne)oc).clonerColonne(p2);
				if (cm==0)
					return ;
			}
		}
		catch (IllegalArgumentException iae)
		{
			GestionErreur.declencherErreur(iae.getMessage());
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void champClone(WDObjet p1, String p2, int p3)
	{
		champClone(p1, p2, p3, -1);
	}

	public static void champClone(WDObjet p1, String p2)
	{
		champClone(p1, p2, -1, -1);
	}

	public static void ascenseurAffiche(WDObjet p1, int p2, boolean p3)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[11]);
		try
		{
			// Only scrollable controls and lists are affected, and their container is cast to
			// JScrollPane. p2 picks the bar: 0 horizontal, 1 vertical, 3 both; any other value
			// changes nothing. When p3 is true the bar is always shown, and when false it is never
			// shown.
			WDChamp c=WDObjetLocator.verifChamp(p1);
			if (c instanceof WDChampDefilable||c.isChampListe())
			{
				JScrollPane sp=((JScrollPane)c.getCompConteneur());
				if (p2==0||p2==3)
				{
					int f=ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
					if (((p3))==false)
						f=ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
					sp.setHorizontalScrollBarPolicy(f);
				}
				if (p2==1||p2==3)
				{
					int f=ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
					if (((p3))==false)
						f=ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
					sp.setVerticalScrollBarPolicy(f);
				}
			}
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void ascenseurAffiche(WDObjet p1, int p2)
	{
		ascenseurAffiche(p1, p2, true);
	}

	public static void ascenseurAffiche(WDObjet p1)
	{
		ascenseurAffiche(p1, 0, true);
	}

	public static WDEntier indiceEnCours()
	{
		int cm=WDAPIFenetre.compatMode;
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[5]);
		try
		{
			// The index comes from the table's current element, a column's parent table, a
			// selector's focused option or a switch's occurrence, tested in that order. Negative
			// values are reported as 0. Outside compatMode 0, a later test can overwrite i.
			WDElementProjet oc=ct.getObjetEnCours();
			int i=0;
			if (oc.isTable())
			{
				i=((WDTable)oc).getIndiceElementCourant();
				if (cm==0)
					return new WDEntier(Math.max(0, i));
			}
			if (oc.isColonne())
			{
				i=((WDColonne)oc).getTable().getIndiceElementCourant();
				if (cm==0)
					return new WDEntier(Math.max(0, i));
			}
			if (oc instanceof WDSelecteur)
			{
				i=((WDSelecteur)oc).getIndiceOptionFocus();
				if (cm==0)
					return new WDEntier(Math.max(0, i));
			}
			if (oc instanceof WDInterrupteur)
				i=((WDInterrupteur)oc)._getOccurrence();
			return new WDEntier(Math.max(0, i));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static WDEntier indiceSuivant()
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[2]);
		try
		{
			WDElementProjet oc=ct.getObjetEnCours();
			int i=0;
			// Only a table yields a value, its editable row index plus one; any other object gives
			// 0, and so does a row index of -1.
			if (oc.isTable())
				i=((WDTable)oc).getIndiceLigneEditable()+1;
			return new WDEntier(Math.max(0, i));
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void message(String p1)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[6]);
		try
		{
			WDAbstractFenetre fc=ct.getFenetreEnCours();
			// The current window is cast to WDFenetre to show the message in its bar.
			if ((fc)!=null)
				((WDFenetre)fc).afficherMessageBarre(p1);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void message()
	{
		message("");
	}

	public static void son(String p1, int p2)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[9]);
		try
		{
			// An empty name stops the sound being played
			if (p1.equals(""))
			{
				LecteurSon.getInstance().arreter();
				if (WDAPIFenetre.compatMode==0)
					return ;
			}
			try
			{
				// The second argument is true when p2 is 0, and the third when p2 is 8. A failure
				// here is logged with chaines[10] and not rethrown. Outside compatMode 0, an empty
				// name also reaches this call after the sound is stopped.
				LecteurSon.getInstance().jouer(p1,p2==0,p2==8);
			}
			catch (Exception e)
			{
				WDLogger.logException(chaines[10], e);
			}
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void son(String p1)
	{
		son(p1, 0);
	}

	public static void animationJoueSurProprieteChamp(WDObjet p1, String p2, int p3, int p4, int p5)
	{
		WDContexte ct=ContexteFactory.debutExecFonction(chaines[1]);
		try
		{
			// p5 is multiplied by 10, so the default of 25 from the shorter overload arrives as
			// 250.
			WDObjetFinder.getInstance().rechercherChamp(p1).jouerAnimation(p2, p3, p4, p5*10);
		}
		finally
		{
			ct.finExecFoncWL();
		}
	}

	public static void animationJoueSurProprieteChamp(WDObjet p1, String p2, int p3, int p4)
	{
		animationJoueSurProprieteChamp(p1, p2, p3, p4, 25);
	}

	// First step of the string table decoding
	private static char[] toCharBuffer(String p1)
	{
		// A one-character input has that character XORed with 40; longer input passes through
		// unchanged.
		char[] t=p1.toCharArray();
		if (t.length<2)
			t[0]=(char)(t[0]^40);
		return t;
	}

	// XORs each character with a key chosen by its position
	private static String decodeString(char[] p1)
	{
		int l=p1.length;
		char[] t=p1;
		for(int i=0;i<l;i++)
		{
			// The keys cycle with i%5; for example, index 9 gives 4 and uses the default key 40.
			// The array is changed in place and then interned.
			switch(i%5)
			{
			case 0:
				t[i]=(char)(t[i]^95);
				break;
			case 1:
				t[i]=(char)(t[i]^122);
				break;
			case 2:
				t[i]=(char)(t[i]^50);
				break;
			case 3:
				t[i]=(char)(t[i]^91);
				break;
			default:
				t[i]=(char)(t[i]^40);
				break;
			}
		}
		return new String(t).intern();
	}
}
