package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.util.Stopwatch;

import java.util.ArrayList;

/** TimerRegistry
 * Cette classe contient la liste des timers créés depuis le contexte du traitement en cours
 * 
 */
public class TimerRegistry implements Releasable {
	// Liste des timers associés au contexte
	private ArrayList timers = null;
	
	// Message d'erreur
	private static final String errorTag = decodeKey(encodeKey(""));
	
	

	@Override
	public void release() {
		if(timers!=null) {
			timers.clear();
			timers = null;
		}
	}

	
	/** start
	 * Démarre le timer, en le créant s'il n'existe pas
	 * @param index indice du timer
	 */
	public void start(int index) {
		Stopwatch stopwatch = null;

		int idx = indexOf(index);
		if (idx >= 0) {
			stopwatch = (Stopwatch)timers.get(idx);
		} else {
			stopwatch = new Stopwatch(index);
			if(timers==null) {
				timers = new ArrayList();
			}
			timers.add(stopwatch);
		}
		if (stopwatch != null) {
			stopwatch.start();
		}
	}

	/**
	 * 
	 * @param index indice du timer
	 */
	public void stop(int index) {
		int idx = indexOf(index);
		if(idx<0) {
			WDErreurManager.reportError(MessageBundle.getMessage(errorTag,String.valueOf(index)),"",1125);
		}
		Stopwatch stopwatch = (Stopwatch)timers.get(idx);
		stopwatch.stop();
	}

	/**
	 * 
	 * @param index indice du timer
	 * @return durée écoulée
	 */
	public long getTime(int index) {
		int idx = indexOf(index);
		if(idx<0) {
			WDErreurManager.reportError(MessageBundle.getMessage(errorTag,String.valueOf(index)),"",1125);
		}
		Stopwatch stopwatch = (Stopwatch)timers.get(idx);
		stopwatch.pause();
		return stopwatch.getElapsed();
	}

	/**
	 * 
	 * @param index indice du timer
	 */
	public void pause(int index) {
		int idx = indexOf(index);
		if(idx<0) {
			WDErreurManager.reportError(MessageBundle.getMessage(errorTag,String.valueOf(index)),"",1125);
		}
		Stopwatch stopwatch = (Stopwatch)timers.get(idx);
		stopwatch.reset();
	}
	/**
	 * 
	 * @param index indice du timer
	 * @return durée écoulée
	 */
	public long getDuration(int index) {
		int idx = indexOf(index);
		if(idx<0) {
			WDErreurManager.reportError(MessageBundle.getMessage(errorTag,String.valueOf(index)),"",1125);
		}
		Stopwatch stopwatch = (Stopwatch)timers.get(idx);
		return stopwatch.getElapsed();
	}
	
	/** indexOf
	 * lancher une recherche de timer par index
	 * @param indexTimer indice du timer
	 * @return indice dans la liste ou -1 si non trouvé
	 */
	private final int indexOf(int indexTimer) {
		int result = -1;
		// Recherche du timer dans la liste
		if(timers!=null) {
			int idx = 0;
			for(Stopwatch stopwatch : (ArrayList<Stopwatch>)timers) {
				if (stopwatch.getIndex()==indexTimer) {
					result = idx;
					break;
				}
				idx++;
			}
		}
		return result;
	}
	private static char[] encodeKey(String key16Car) {
		char[] anCtCarKey = key16Car.toCharArray();

		int i = 0;

		if (anCtCarKey.length < 2) {
			anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x2a);
		}
		return anCtCarKey;
	}

	// Déchiffre la chaîne par un XOR cyclique sur 5 clés
	private static String decodeKey(char[] anCtCarKey) {
		int nCrypt = 0;

		int l = anCtCarKey.length;
		for (int i = 0; i < l; i++, nCrypt = i % 5) {
			switch (nCrypt) {
			case 0:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x39);

				break;
			case 1:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x49);

				break;
			case 2:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x72);

				break;
			case 3:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x4f);

				break;
			default:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x2a);

			}
		}

		return new String(anCtCarKey).intern();
	}

}
