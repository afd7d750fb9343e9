/*
 * Reads and changes Android stream volumes and the ringer and notification vibrate settings, and
 * chooses which stream a window's hardware volume keys control. Every public stream code is first
 * checked by toStreamType. It passes the six AudioManager stream constants through, maps
 * SOURCE_DEFAUT to Integer.MIN_VALUE only for the key-control setting, and throws DeviceException
 * for anything else. Volume work uses getAudioManager, which fetches the service from the activity
 * context on each call. setVolume takes either a percentage or one of the VOLUME_PLUS/VOLUME_MOINS
 * step codes, plus option bits for the system volume panel and for vibration.
 */
package fr.pcsoft.wdjava.framework.device;

import android.app.Activity;
import android.media.AudioManager;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class AudioVolumeHelper
{
	/**
	 * Asks for the platform's default stream. setVolumeStream accepts it, while getVolume and
	 * setVolume reject it with a DeviceException.
	 */
	public static final int SOURCE_DEFAUT		 = -1; 

	public static final int SOURCE_APPEL		  = AudioManager.STREAM_VOICE_CALL; // 0;
	public static final int SOURCE_SYSTEME		= AudioManager.STREAM_SYSTEM; // 1;
	public static final int SOURCE_SONNERIE	   = AudioManager.STREAM_RING; // 2;
	public static final int SOURCE_MUSIQUE		= AudioManager.STREAM_MUSIC; // 3;
	public static final int SOURCE_ALARME		 = AudioManager.STREAM_ALARM; // 4;
	public static final int SOURCE_NOTIFICATION   = AudioManager.STREAM_NOTIFICATION; // 5;

	/**
	 * These negative codes, passed as the volume value of setVolume, mean one step up or one step
	 * down instead of a percentage. Any other negative value is clamped to 0.
	 */
	public static final int VOLUME_PLUS	= -1;
	public static final int VOLUME_MOINS   = -2;
	public static final int VOLUME_UI	  = 1;

	/**
	 * Option bits for setVolume, used only on the ringer and notification streams. They are tested
	 * in the order ON, SILENCE, OFF, so when several are set only the first one found applies.
	 */
	public static final int VIBREUR_ON	 = 2;
	public static final int VIBREUR_OFF	= 4;
	public static final int VIBREUR_SILENCE= 8;
	/**
	 * Built once at class load by xorToString and read by index: 0 is the unknown-source message
	 * key, 1 the system service name and 2 the missing-service message key.
	 */
	private final static String strings[];
	static
	{
		strings = new String[3];
		strings[0] = xorToString(toCharArrayXor(""));
		strings[1] = xorToString(toCharArrayXor(""));
		strings[2] = xorToString(toCharArrayXor(""));
	}

	private static final AudioManager getAudioManager() throws DeviceException
	{
		final AudioManager aud = (AudioManager)ActiviteContext.getContext().getSystemService(strings[1]);
		// A null service becomes a DeviceException here rather than a NullPointerException at the
		// first volume call.
		if(aud == null)
			throw new DeviceException(WDMSG.getMessage(strings[2]));
		return aud;
	}
	
	private static final int toStreamType(int _streamType,boolean _autoriserVolumeAuto) throws DeviceException
	{
		switch(_streamType)
		{
			case SOURCE_DEFAUT :
				if(_autoriserVolumeAuto)
					return Integer.MIN_VALUE;
				break;
			case SOURCE_APPEL :
			case SOURCE_SYSTEME :
			case SOURCE_SONNERIE :
			case SOURCE_MUSIQUE :
			case SOURCE_ALARME :
			case SOURCE_NOTIFICATION :
				return _streamType;
			default :break;
		}
		// Reached for SOURCE_DEFAUT when it is not allowed and for any unknown code such as 7; the
		// rejected code is put into the message.
		throw new DeviceException(WDMSG.formatMessage(strings[0],String.valueOf(_streamType)));
	}

	public static final int getVolumeStream(WDAbstractFenetre _cible)
	{
		Activity act = ((WDFenetre)_cible).getActivite();
		// Without an activity the result is 0, which is the same value as SOURCE_APPEL.
		int stream = (act!=null)?act.getVolumeControlStream():0;
		if(stream == Integer.MIN_VALUE)
			stream = SOURCE_DEFAUT;
		return stream;
	}
	public static final void setVolumeStream(WDAbstractFenetre _cible,int _streamType) throws DeviceException
	{
		_streamType = toStreamType(_streamType, true);
		Activity act = ((WDFenetre)_cible).getActivite();
		// With no activity nothing is set, but the stream code has still been validated and can
		// throw.
		if(act != null)
			act.setVolumeControlStream(_streamType);
	}
	public static final int getVolume(int _streamType,boolean _max) throws DeviceException
	{
		_streamType = toStreamType(_streamType,false);
		// _max selects the stream's highest level instead of its current one; both are in the
		// stream's own steps, not in percent.
		return _max?getAudioManager().getStreamMaxVolume(_streamType):getAudioManager().getStreamVolume(_streamType);
	}
	public static final int setVolume(int _valeurVolume,int _streamType,int _optionsFlags) throws DeviceException
	{
		_streamType = toStreamType(_streamType,false);
		final AudioManager aud = getAudioManager();
		final boolean affichage = (_optionsFlags&VOLUME_UI)==VOLUME_UI;
		final int affichageValeur = affichage?AudioManager.FLAG_SHOW_UI:0;
		
		if(_streamType == SOURCE_SONNERIE)
		{
			if((_optionsFlags&VIBREUR_ON)==VIBREUR_ON)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
			else if((_optionsFlags&VIBREUR_SILENCE)==VIBREUR_SILENCE)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ONLY_SILENT);
			else if((_optionsFlags&VIBREUR_OFF)==VIBREUR_OFF)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
		}
		else if(_streamType == SOURCE_NOTIFICATION)
		{
			if((_optionsFlags&VIBREUR_ON)==VIBREUR_ON)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
			else if((_optionsFlags&VIBREUR_SILENCE)==VIBREUR_SILENCE)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ONLY_SILENT);
			else if((_optionsFlags&VIBREUR_OFF)==VIBREUR_OFF)
				aud.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION,AudioManager.VIBRATE_SETTING_OFF);
		}		
		// Step codes move the volume by a single step and never reach the percentage path below.
		if(_valeurVolume==VOLUME_PLUS)
		{
			aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_RAISE, affichageValeur);
		}
		else if(_valeurVolume==VOLUME_MOINS)
		{
			aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_LOWER, affichageValeur);
		}
		else
		{
			final int max = aud.getStreamMaxVolume(_streamType);
			final int val = aud.getStreamVolume(_streamType);
			// The percentage is scaled to the stream's range and clamped. With max 15, a value of
			// 50 gives round(7.5)=8, 150 gives 15 and -5 gives 0.
			final int newVal = Math.min(max, Math.max(0, Math.round((_valeurVolume/100f)*max)));
			if(newVal != val)
			{
				// Ajustement pas à pas, l'affichage n'est demandé qu'au dernier pas
				if(newVal > val)
				{
					// Raises newVal-val-1 times silently, then once with the panel flag. Going
					// from 3 to 8, the loop runs for i=3..6 (four raises), and the last call makes
					// five.
					for(int i=val;i<newVal-1;i++)
					{
						aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_RAISE, 0);
					} 
					aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_RAISE, affichageValeur);
				} 
				else //(newVal < val)
				{
					// Mirror of the raise. Going from 8 to 3, the loop runs for i=8..5 (four
					// lowers), and the fifth lower carries the panel flag.
					for(int i=val;i>newVal+1;i--)
					{
						aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_LOWER, 0);
					} 
					aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_LOWER, affichageValeur);
				}
			}
			else if(affichage)
			{
				// When the volume is already at its target, ADJUST_SAME only shows the panel if
				// the UI bit was requested.
				aud.adjustStreamVolume(_streamType, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			}
		}
		// Returns the level read back after all the changes, in stream steps rather than the
		// requested percentage.
		return aud.getStreamVolume(_streamType);
	}

    /**
     * converti le tableau de char passé en paramètre en chaine de caractères, après xor de chaque caractère
     * @return la chaine créée à partir du tableau de char passé en paramètre
     * @param pCodeSecret_p le tableau de char à transformer.
     */
    private static String xorToString(char[] pCodeSecret_p)
    {
        int nTailleTableau_l = pCodeSecret_p.length;
        for (int i = 0; i < nTailleTableau_l; i++)
        {
            // Each char is XORed with the key char at position i mod 5, so the key repeats every
            // five chars; the passed array is changed in place.
            pCodeSecret_p[i] = (char) (pCodeSecret_p[i] ^ "IL~lc".charAt(i % 5));
        }
        return new String(pCodeSecret_p).intern();
    }

    /**
     * converti la chaine de caractères en tableau de char
     * (le caractère d'une chaine de moins de deux caractères est xoré).
     * @param pChaine_p la chaine à transformer.
     * @return le tableau de char représentant la chaine de caractères passée en paramètre.
     */
    private static char[] toCharArrayXor(String pChaine_p)
    {
        char[] pRetour_l = pChaine_p.toCharArray();
        // Only a one-char string has its char XORed with 0x63; empty and longer strings are
        // returned unchanged.
        if (pRetour_l.length < 2 && pRetour_l.length > 0)
        {
            pRetour_l[0] = (char) (pRetour_l[0] ^ 0x63);
        }
        return pRetour_l;
    }
    
}
