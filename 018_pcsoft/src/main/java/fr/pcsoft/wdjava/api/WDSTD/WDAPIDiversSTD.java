/*
 * Implements standard-library functions that act on the UI. They can read a clipboard image into
 * an image control or measure it, list fonts, send key strokes or mouse commands to a control,
 * test a pressed key, read the network user, and pick a color through a Swing dialog. Most
 * functions open a context with WDContextManager.enterContext, keyed by an entry of aS, and close
 * it with finExecFoncWL in a finally block, so the context is closed on return and on exception.
 * Targets given by name are resolved through WDIndirection.get2 with 4. The shared
 * WDAPIFichier.callDepth changes how that resolution and the error reporting behave.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.codec.ClipboardUtil;
import fr.pcsoft.wdjava.codec.KeyInput;
import fr.pcsoft.wdjava.codec.KeySequence;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.framework.ihm.input.EditFocusManager;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.indirection.WDObjetLocator;
import fr.pcsoft.wdjava.framework.net.NetUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JColorChooser;

/**
 * Implémentations des fonctions diverses de la librairie Standard.
 */
public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{
	/**
	 * Context names and message keys for this class, indexed by the methods below; each entry is a
	 * literal passed through toXorChars and then xorDecode once, at class initialization.
	 */
	private static String[] aS=new String[]{
			xorDecode(
					toXorChars(
							/* 0*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 1*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 2*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 3*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 4*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 5*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 6*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 7*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 8*/""
					)
			),
			xorDecode(
					toXorChars(
							/* 9*/""
					)
			),
	};


	/**
	 * <p>
	 * Récupération de l'image du presse-papier dans un champ image.
	 */
	public static WDBooleen pressePapier(WDObjet wdobjet)
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[8]);
		try
		{
			// The target is validated as an image control by verifChampImage before the clipboard
			// is read.
			WDImage wdchampimage=WDObjetLocator.verifChampImage(wdobjet);
			BufferedImage bufferedimage=ClipboardUtil.getImage();
			// A null image means the clipboard holds no image, so false is returned and the
			// control keeps its current value.
			if(bufferedimage!=null)
			{
				wdchampimage.setValeur(bufferedimage);
			}
			else
			{
				return new WDBooleen(false);
			}
			return new WDBooleen(true);
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Récupération de la hauteur d'une image du presse-papier.
	 */
	public static WDEntier pressePapierHauteur()
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[4]);
		try
		{
			// Height in pixels of the image ClipboardUtil currently returns; the width function
			// below follows the same steps with its own context name.
			return new WDEntier(ClipboardUtil.getClipboardImage().getHeight());
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Récupération de la largeur d'une image du presse-papier.
	 */
	public static WDEntier pressePapierLargeur()
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[1]);
		try
		{
			return new WDEntier(ClipboardUtil.getClipboardImage().getWidth());
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Retourne la liste des polices disponibles.
	 */
	public static WDChaine policeListe()
	{
		// No context is entered here; the font names come back as a single WDChaine built from
		// what GraphicsUtils returns.
		return new WDChaine(GraphicsUtils.getAvailableFontNames());
	}

	/**
	 * <p>
	 * Envoi d'une succession de frappes clavier à un champ donné.
	 */
	public static WDBooleen envoieTouche(String s,WDObjet wdobjet)
	{
		WDContexte wdcontexte=WDContextManager.enterContext(aS[7]);
		try
		{
			// With no target, the current window of the context is used; if there is none either,
			// false is returned without any error report.
			if(wdobjet==null && (wdobjet=wdcontexte.getFenetreEnCours())==null)
			{
				return new WDBooleen(false);
			}
			// A value that is not a control is taken as a control name and looked up with
			// get2(name, 4); a control is used directly.
			WDChamp wdchamp=!wdobjet.isChamp()?(WDChamp)WDIndirection.get2(wdobjet.getString(),4):(WDChamp)wdobjet;
			// When the shared call depth is non-zero, the lookup result is dropped and the
			// argument itself is used as the control.
			if(WDAPIFichier.callDepth!=0)
			{
				wdchamp=(WDChamp)wdobjet;
			}
			// A target that is unresolved or not a control reports message aS[3] with the
			// argument's text and gives false.
			if(wdchamp==null || !wdchamp.isChamp())
			{
				ErrorReporter.report(WDMSG.getMessageWithArg(aS[3],wdobjet.getString()));
				return new WDBooleen(false);
			}
			// The result of KeyInput.sendKeys becomes the return value.
			return new WDBooleen(KeyInput.sendKeys(wdchamp,s));
		}
		finally
		{
			wdcontexte.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Envoi d'une succession de frappes clavier à un champ donné.
	 */
	public static WDBooleen envoieTouche(String s)
	{
		// A null target makes the overload above fall back to the current window of the context.
		return envoieTouche(s,null);
	}

	/**
	 * <p>
	 * Teste si une touche est enfoncée.
	 */
	public static WDBooleen toucheEnfoncee(int vk,int i)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[0]);
		try
		{
			boolean b=false;
			// Without a current EditFocusManager no key state is available, so the result stays
			// false.
			EditFocusManager ctrlSaisie=EditFocusManager.getCurrent();
			if(ctrlSaisie!=null)
			{
				b=ctrlSaisie.isKeyPressed(vk);
			}
			return new WDBooleen(b);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * <p>
	 * Teste si une touche est enfoncée.
	 */
	public static WDBooleen toucheEnfoncee(int i)
	{
		return toucheEnfoncee(i,1);
	}

	/**
	 * <p>
	 * Récupération de l'utilisateur réseau.
	 */
	public static WDChaine reseauUtilisateur()
	{
		// No context is entered; the text comes straight from NetUtils.getSystemProperty.
		return new WDChaine(NetUtils.getSystemProperty());
	}

	/**
	 * Simule une action de la souris sur un champ.
	 */
	public static void piloteSouris(WDObjet wdobjet,int x,int y,int cmd)
	{
		// The depth is read before enterContext. Below, it decides how an empty name is resolved
		// and whether a successful command returns early.
		int iProf=WDAPIFichier.callDepth;
		WDContexte ctx=WDContextManager.enterContext(aS[2]);
		try
		{
			WDObjet wdchamp;
			// Resolution order: a control is used as is. An empty name means the current object of
			// the calling context, which is re-resolved by its own name when the depth is
			// non-zero. Any other name is looked up with get2(name, 4).
			if(!wdobjet.isChamp())
				if(wdobjet.getString().equals(""))
				{
					wdchamp=WDAppelContexte.getContexte().getObjetEnCours();
					if(iProf!=0)
					{
						wdchamp=(WDChamp) WDIndirection.get2(wdchamp.getString(),4);
					}
				}
				else
				{
					wdchamp=(WDChamp) WDIndirection.get2(wdobjet.getString(),4);
				}
			else
			{
				wdchamp=wdobjet;
			}
			if(wdchamp!=null && wdchamp.isChamp())
			{
				KeySequence.sendMouseCommand((WDChamp) wdchamp, x,y,cmd);
				// The early return happens only at depth zero; at any other depth, execution
				// continues to the error report below even after the command was sent.
				if(iProf==0)
				{
					return;
				}
			}
			// The message names the resolved object when there is one, otherwise the argument.
			ErrorReporter.report(WDMSG.getMessageWithArg(aS[3],(wdchamp!=null?wdchamp:wdobjet).getString()));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Simule une saisie clavier dans un champ.
	 */
	public static void piloteSaisie(WDObjet wdobjet,String texte,int flags)
	{
		int iProf=WDAPIFichier.callDepth;
		WDContexte ctx=WDContextManager.enterContext(aS[9]);
		try
		{
			WDObjet wdchamp;
			String nom="";
			// A table column is replaced by its table before resolution, so the keys go to the
			// table control.
			if(wdobjet.isColonne())
				wdobjet=((ColonneTable)wdobjet).getTable();
			// Resolution follows the same order as in piloteSouris; nom is filled only on this
			// branch and is the name used in the error message below.
			if(!wdobjet.isChamp())
			{
				nom=wdobjet.getString();
				if(nom.equals(""))
				{
					wdchamp=WDAppelContexte.getContexte().getObjetEnCours();
					if(iProf!=0)
					{
						wdchamp=(WDChamp) WDIndirection.get2(wdchamp.getString(),4);
					}
				}
				else
				{
					wdchamp=(WDChamp) WDIndirection.get2(wdobjet.getString(),4);
				}
			}
			else
			{
				wdchamp=wdobjet;
			}
			if(wdchamp!=null && wdchamp.isChamp())
			{
				KeySequence.sendKeysWithModifiers((WDChamp) wdchamp,texte,flags);
				// As in piloteSouris, only depth zero returns early once the keys are sent.
				if(iProf==0)
				{
					return;
				}
			}
			ErrorReporter.report(WDMSG.getMessageWithArg(aS[3], nom));
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Simule une saisie clavier dans un champ.
	 */
	public static void piloteSaisie(WDObjet wdobjet,String s)
	{
		piloteSaisie(wdobjet,s,0);
	}

	/**
	 * Ouvre la fenêtre de sélection de couleur et affecte la couleur choisie.
	 */
	public static WDBooleen selectCouleur(WDObjet wdobjet,int pCourant,int pPerso)
	{
		WDContexte ctx=WDContextManager.enterContext(aS[6]);
		try
		{
			// The dialog has no parent; its title is message aS[5] and its initial color is the
			// object's integer value converted by ColorUtil.toAwtColor.
			Color couleur=JColorChooser.showDialog(null, WDMSG.getFormattedMessageD(aS[5]), ColorUtil.toAwtColor(wdobjet.getInt()));
			// showDialog returns null on cancel, which leaves the object unchanged and yields
			// false.
			if(couleur!=null)
			{
				// getRGB gives the packed ARGB int, which ColorUtil.fromRgb converts back to the
				// framework's color form before it is stored.
				wdobjet.setValeur(ColorUtil.fromRgb(couleur.getRGB()));
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		}
		finally
		{
			ctx.finExecFoncWL();
		}
	}

	/**
	 * Ouvre la fenêtre de sélection de couleur et affecte la couleur choisie.
	 */
	public static WDBooleen selectCouleur(WDObjet wdobjet,int pCourant)
	{
		return selectCouleur(wdobjet,pCourant,0);
	}

	/**
	 * Ouvre la fenêtre de sélection de couleur et affecte la couleur choisie.
	 */
	public static WDBooleen selectCouleur(WDObjet wdobjet)
	{
		return selectCouleur(wdobjet,0,0);
	}

	/**
	 * Obfuscation :
	 * Encodage.
	 */
	private static char[] toXorChars(String txt) 
	{
	  // Only an array shorter than two chars has its first char XORed with 0x68; longer arrays are
	  // returned unchanged.
	  final char[] chars=txt.toCharArray();
	  final int len=chars.length;
	  if(len<2) 
	  {
	    chars[0] ^= 0x68;
	  }
	  return chars;
	}

	/**
	 * Obfuscation :
	 * Décodage.
	 */
	private static String xorDecode(final char[] chars) 
	{
		final int len=chars.length;
		for(int i=0;len>i;i++)
		{
	    int key;
	    // The key cycles over five values by position: index 7 gives 7 % 5 = 2, so key 46, and
	    // index 10 gives 0, so key 92.
	    switch(i%5)
	    {
	      case 0: key=92; break;
	      case 1: key=82; break;
	      case 2: key=46; break;
	      case 3: key=107; break;
	      default: key=104; break;
	    }
	    chars[i]=(char)(chars[i]^key);
	  }
	  // Interned, so equal results share one String instance.
	  return new String(chars).intern();
	}

}
