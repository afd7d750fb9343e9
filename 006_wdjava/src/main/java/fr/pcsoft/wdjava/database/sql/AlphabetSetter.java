/*
 * Project listener whose start, notify and stop callbacks do nothing; its one working method sets
 * the database alphabet from a name and reports failures through the error manager.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.datetime.LocaleMapper;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.rmi.HFRmiException;
import fr.pcsoft.wdjava.jni.WDJNIException;

final class AlphabetSetter implements ProjectListener {
	public void onStart() {
		;
	}

	/**
	 * Maps the alphabet name to a charset code with LocaleMapper, then hands that code to WDHF;
	 * either exception is reported, not rethrown.
	 */
	public void applyAlphabet(String sAlphabet) {
		try {
			WDHF.setAlphabet(LocaleMapper.getCharsetCode(sAlphabet));
		}
		catch (HFRmiException e) {
			WDErreurManager.handleException(e);
		}
		catch (WDJNIException e) {
			WDErreurManager.handleException(e);
		}
	}

	public void onNotify(String sURLPage) {
		;
	}

	public void onStop() {
		;
	}
}
