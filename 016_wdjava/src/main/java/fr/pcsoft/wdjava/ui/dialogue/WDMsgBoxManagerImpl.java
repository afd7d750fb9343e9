/*
 * Every public entry point puts the building of its dialog in a CreationDialogue and passes it to
 * afficher. afficher takes the current activity, builds and shows the dialog on the UI thread and
 * records it in the per-context map. Off the UI thread it then waits on a fresh message id. The
 * answer lives in a holder (a WDEntier4, WDBooleen, ResultHolder or one-element array) that the
 * button listeners receive, and it is read once afficher returns. When afficher finds no activity,
 * every method except showDialog falls back to the parent's console version; showDialog returns
 * ACTION_CONTINUE instead.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.ResultHolder;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.report.ErrorReport;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.utils.HandlerUtils;
import fr.pcsoft.wdjava.ui.activite.ActivityProvider;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreElement;
import fr.pcsoft.wdjava.ui.utils.UiThread;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Le gestionnaire des boîtes de message d'Android : les messages, questions, listes et choix de
 * date ou d'heure s'ouvrent en boîtes de dialogue sur l'activité en cours. Appelé hors du thread UI,
 * il attend que la boîte se ferme (son écouteur de fermeture envoie le message de fin au handler du
 * thread UI) ; dans le thread UI, la boîte s'ouvre sans attendre et la réponse par défaut est rendue.
 * Sans activité en cours, il se rabat sur la console. Ce qu'il n'ouvre pas en boîte (saisies,
 * fichiers) reste celui de la console. Le rapport d'erreur s'ouvre en boîte dont le lien mène à
 * l'activité du rapport.
 */
class WDMsgBoxManagerImpl extends ConsoleMsgBoxManager
{
	/** La boîte ouverte, par le contexte où elle s'affiche. */
	private final Map<Context, Dialog> dialogues = new HashMap<Context, Dialog>();

	/**
	 * The last id handed out. Only nouvelIdMessage changes it, and it does so under the class
	 * lock, so each call gets its own id across managers and threads.
	 */
	private static int dernierIdMessage = 0;

	/** Ce qui crée une boîte sur l'activité donnée. */
	private interface CreationDialogue
	{
		/**
		 * Runs on the UI thread with the current activity. It must return a dialog that is not yet
		 * shown, because afficher sets its dismiss listener and then shows it.
		 */
		Dialog creer(Activity activite);
	}

	public WDMsgBoxManagerImpl() {
	}

	/**
	 * La boîte affichée dans ce contexte est fermée : elle est oubliée.
	 */
	static void dismissDialog(WDMsgBoxManagerImpl manager, Context context) {
		// The map is shared by this removal and the put in afficher, so both take its lock.
		synchronized (manager.dialogues) {
			manager.dialogues.remove(context);
		}
	}

	private static synchronized int nouvelIdMessage() {
		return ++dernierIdMessage;
	}

	/**
	 * Ouvre la boîte, et attend sa fermeture hors du thread UI.
	 * @return false s'il n'y a pas d'activité pour l'ouvrir
	 */
	private boolean afficher(final CreationDialogue creation) {
		// The activity is read on the calling thread, before anything is posted. Null means
		// nothing is shown and the caller takes its fallback.
		final Activity activite = ActivityProvider.getCurrentActivity();
		if (activite == null)
			return false;
		// Off the UI thread the caller must wait. On the UI thread, waiting would block the thread
		// that has to show and dismiss the dialog.
		final boolean bBloquant = !UiThread.isMainThread();
		// One id per call. It is handed to DismissListener, together with whether the caller
		// blocks, and it is the id awaited below.
		final int[] idMessage = new int[] { nouvelIdMessage() };
		Runnable ouverture = new Runnable() {
			public void run() {
				Dialog dlg = creation.creer(activite);
				dlg.setOnDismissListener(new DismissListener(WDMsgBoxManagerImpl.this, dlg, bBloquant, idMessage));
				synchronized (dialogues) {
					// The key is the dialog's own context. A second dialog on the same context
					// replaces the entry, and dismissDialog with that context removes it.
					dialogues.put(dlg.getContext(), dlg);
				}
				dlg.show();
			}
		};
		// On the UI thread the dialog is shown and the method returns at once, so the caller reads
		// its holder while it still has its starting value.
		if (!bBloquant) {
			ouverture.run();
			return true;
		}
		// Building and showing run later on the UI thread; this thread sleeps until the message
		// with this id arrives.
		UiThread.postToMainThread(ouverture);
		try {
			HandlerUtils.attendreMessage(idMessage[0]);
		}
		catch (InterruptedException e) {
			// The interrupt flag is restored and true is still returned, so the caller reads
			// whatever the holder has at that moment.
			Thread.currentThread().interrupt();
		}
		return true;
	}

	/**
	 * The title comes from the window through getDialogTitle. reportError passes a null message
	 * here and sets its own spannable text afterwards.
	 */
	private AlertDialog.Builder boite(Activity activite, String message, FenetreElement fenetre) {
		return new AlertDialog.Builder(activite).setTitle(getDialogTitle(fenetre)).setMessage(message);
	}

	/**
	 * Type 1 adds the alert icon to an ok button. Types 2 and 3 give yes and no, tied to 6 and 7,
	 * and type 3 adds cancel, tied to 2. Type 5 gives ok and cancel, and any other type a single
	 * ok. For example, type 3 starts the holder at 2, and 2 is returned if no listener changes it.
	 */
	@Override
	protected int showDialog(final int iType, final String message, int iRetourDefaut, final FenetreElement fenetre) {
		// La réponse si la boîte est fermée sans bouton : non, annuler.
		final WDEntier4 resultat = new WDEntier4(iType == 2 ? 7 : iType == 3 ? 2 : iType == 5 ? 0 : 1);
		boolean bAffichee = afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				AlertDialog.Builder b = boite(activite, message, fenetre);
				switch (iType) {
				case 1:
					b.setIcon(android.R.drawable.ic_dialog_alert);
					b.setPositiveButton(android.R.string.ok, new DismissClickListener2(WDMsgBoxManagerImpl.this));
					break;
				case 2:
				case 3:
					b.setPositiveButton(android.R.string.yes, new ReturnValueClickListener(WDMsgBoxManagerImpl.this, resultat, 6));
					b.setNegativeButton(android.R.string.no, new ReturnValueClickListener(WDMsgBoxManagerImpl.this, resultat, 7));
					if (iType == 3)
						b.setNeutralButton(android.R.string.cancel, new ReturnValueClickListener(WDMsgBoxManagerImpl.this, resultat, 2));
					break;
				case 5:
					b.setPositiveButton(android.R.string.ok, new OkClickListener(WDMsgBoxManagerImpl.this, resultat));
					b.setNegativeButton(android.R.string.cancel, new CancelClickListener(WDMsgBoxManagerImpl.this, resultat));
					break;
				default:
					b.setPositiveButton(android.R.string.ok, new DismissClickListener(WDMsgBoxManagerImpl.this));
				}
				return b.create();
			}
		});
		// With no activity this method has no console path; it returns ACTION_CONTINUE.
		return bAffichee ? resultat.getInt() : ACTION_CONTINUE;
	}

	@Override
	public boolean askConfirm(final String message, int iRetourDefaut) {
		// Starts as yes only when the default is 1. The ResultHolder starts TRUE and goes to
		// CancelListener. The answer is yes only if that holder is still TRUE and the flag is
		// still yes.
		final WDBooleen oui = new WDBooleen(iRetourDefaut == 1);
		final ResultHolder nonAnnule = new ResultHolder(Boolean.TRUE);
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				AlertDialog dlg = boite(activite, message, null)
					.setPositiveButton(android.R.string.yes, new YesClickListener2(WDMsgBoxManagerImpl.this, oui))
					.setNegativeButton(android.R.string.no, new NoClickListener2(WDMsgBoxManagerImpl.this, oui))
					.create();
				dlg.setOnCancelListener(new CancelListener(WDMsgBoxManagerImpl.this, nonAnnule));
				return dlg;
			}
		}))
			return super.askConfirm(message, iRetourDefaut);
		return nonAnnule.get() == Boolean.TRUE && oui.getBoolean();
	}

	@Override
	public int askChoice(final String message, int iRetourDefaut) {
		// The holder starts at the default, so the default comes back on the UI thread or when no
		// button listener changes it.
		final WDEntier4 choix = new WDEntier4(iRetourDefaut);
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				return boite(activite, message, null)
					.setPositiveButton(android.R.string.yes, new YesClickListener(WDMsgBoxManagerImpl.this, choix))
					.setNegativeButton(android.R.string.no, new NoClickListener(WDMsgBoxManagerImpl.this, choix))
					.create();
			}
		}))
			return super.askChoice(message, iRetourDefaut);
		return choix.getInt();
	}

	@Override
	protected int showChoice(final String message, int iRetourDefaut) {
		// Same as askChoice, plus a neutral cancel button whose listener is AbortClickListener on
		// the same holder.
		final WDEntier4 choix = new WDEntier4(iRetourDefaut);
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				return boite(activite, message, null)
					.setPositiveButton(android.R.string.yes, new YesClickListener(WDMsgBoxManagerImpl.this, choix))
					.setNegativeButton(android.R.string.no, new NoClickListener(WDMsgBoxManagerImpl.this, choix))
					.setNeutralButton(android.R.string.cancel, new AbortClickListener(WDMsgBoxManagerImpl.this, choix))
					.create();
			}
		}))
			return super.showChoice(message, iRetourDefaut);
		return choix.getInt();
	}

	@Override
	public int showListDialog(final String message, WDObjet listeLibelles, final String[] pLibelles, int[] pReponses, int iIdxSelection, int iIdxDefaut,
			int iFlag, String emojiTitleIcon, int iIcone, int position) {
		// The index into pLibelles starts at the default and is mapped through pReponses. With
		// pReponses {10, 20} and index 1, the result is 20.
		final int[] choix = new int[] { iIdxDefaut };
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				return new AlertDialog.Builder(activite).setTitle(message)
					.setItems(pLibelles, new ListItemClickListener(WDMsgBoxManagerImpl.this, choix))
					.create();
			}
		}))
			return super.showListDialog(message, listeLibelles, pLibelles, pReponses, iIdxSelection, iIdxDefaut, iFlag, emojiTitleIcon, iIcone, position);
		return pReponses[choix[0]];
	}

	@Override
	public WDDate showDate(WDDate pDate, final String pTitre) {
		final WDDate[] resultat = new WDDate[] { pDate };
		final Calendar jour = Calendar.getInstance();
		// A null date gives an empty string, so the picker opens on today. Otherwise the first
		// eight characters are read as year, month and day. The month is lowered by one because
		// Calendar counts months from 0, so "03" becomes 2.
		String valeur = pDate != null ? pDate.getString() : "";
		if (valeur.length() >= 8)
			jour.set(Integer.parseInt(valeur.substring(0, 4)), Integer.parseInt(valeur.substring(4, 6)) - 1, Integer.parseInt(valeur.substring(6, 8)));
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				return new TitledDatePickerDialog(WDMsgBoxManagerImpl.this, activite, new DateSetListener(WDMsgBoxManagerImpl.this, resultat),
						jour.get(Calendar.YEAR), jour.get(Calendar.MONTH), jour.get(Calendar.DAY_OF_MONTH), pTitre);
			}
		}))
			return super.showDate(pDate, pTitre);
		return resultat[0];
	}

	@Override
	public WDHeure showTime(WDHeure pHeure, boolean bHeureSeconde, final String pTitre) {
		final WDHeure[] resultat = new WDHeure[] { pHeure };
		// Hours are the first two characters and minutes the next two. With fewer than four
		// characters, or a null time, the current hour and minute are used.
		String valeur = pHeure != null ? pHeure.getString() : "";
		final Calendar maintenant = Calendar.getInstance();
		final int iHeure = valeur.length() >= 4 ? Integer.parseInt(valeur.substring(0, 2)) : maintenant.get(Calendar.HOUR_OF_DAY);
		final int iMinute = valeur.length() >= 4 ? Integer.parseInt(valeur.substring(2, 4)) : maintenant.get(Calendar.MINUTE);
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				return new TitledTimePickerDialog(WDMsgBoxManagerImpl.this, activite, new TimeSetListener(WDMsgBoxManagerImpl.this, resultat),
						iHeure, iMinute, true, pTitre);
			}
		}))
			return super.showTime(pHeure, bHeureSeconde, pTitre);
		return resultat[0];
	}

	/**
	 * Présente le rapport d'erreur : son texte est le lien qui ouvre l'activité du rapport
	 * (ErrorReportSpan), et l'application reste verrouillée jusqu'à son bouton (DismissAndUnlockListener).
	 */
	@Override
	public void reportError(final ErrorReport report) {
		// The lock is taken before the activity is checked, so it is set on the console path as
		// well.
		AppManager.getInstance().setLocked(true);
		if (!afficher(new CreationDialogue() {
			public Dialog creer(Activity activite) {
				SpannableString texte = new SpannableString(report.toString());
				// The span covers the whole text, so a tap anywhere on it reaches ErrorReportSpan.
				texte.setSpan(new ErrorReportSpan(WDMsgBoxManagerImpl.this, report, activite), 0, texte.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Not cancelable, so neither back nor an outside tap closes it. Only the ok button
				// does.
				final AlertDialog dlg = boite(activite, null, null).setMessage(texte)
					.setPositiveButton(android.R.string.ok, new DismissAndUnlockListener(WDMsgBoxManagerImpl.this))
					.setCancelable(false)
					.create();
				// The message TextView can be found only once the dialog is shown, and without
				// LinkMovementMethod the span would get no taps.
				dlg.setOnShowListener(new DialogInterface.OnShowListener() {
					public void onShow(DialogInterface dialog) {
						((TextView) dlg.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
					}
				});
				return dlg;
			}
		}))
			super.reportError(report);
	}
}
