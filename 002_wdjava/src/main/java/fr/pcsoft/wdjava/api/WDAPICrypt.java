package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypte et Décrypte : AES sous une clé tirée du mot de passe donné ; le résultat est en texte
 * (Base64), pour être rangé dans un fichier de configuration.
 */
public class WDAPICrypt
{
	/** Crypte la valeur avec le mot de passe ; le mode et l'option gardent ici le même format. */
	public static WDChaine crypte(WDObjet valeur, String motDePasse, int mode, boolean texte)
	{
		try
		{
			// Each call draws a fresh random 16-byte IV, so the same value and password give a
			// different output each time.
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, cle(motDePasse), new IvParameterSpec(iv));
			byte[] chiffre = c.doFinal(valeur.getString().getBytes(StandardCharsets.UTF_8));
			// The layout is the 16-byte IV followed by the ciphertext, all in Base64; decrypte
			// splits it at byte 16.
			byte[] tout = Arrays.copyOf(iv, iv.length + chiffre.length);
			System.arraycopy(chiffre, 0, tout, iv.length, chiffre.length);
			return new WDChaine(Base64.getEncoder().encodeToString(tout));
		}
		catch (GeneralSecurityException e)
		{
			// Failure gives an empty string. A real result is never empty: it holds at least 16 IV
			// bytes plus one 16-byte padded block, which is 44 Base64 characters.
			return new WDChaine("");
		}
	}

	/** Décrypte ce que crypte a donné avec le même mot de passe ; une chaîne vide sinon. */
	public static WDChaine decrypte(WDObjet valeur, String motDePasse, int mode, boolean texte)
	{
		try
		{
			byte[] tout = Base64.getDecoder().decode(valeur.getString());
			// A result no longer than the IV has no ciphertext.
			if (tout.length <= 16)
				return new WDChaine("");
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, cle(motDePasse), new IvParameterSpec(tout, 0, 16));
			return new WDChaine(new String(c.doFinal(tout, 16, tout.length - 16), StandardCharsets.UTF_8));
		}
		catch (GeneralSecurityException | IllegalArgumentException e)
		{
			// Invalid Base64 throws IllegalArgumentException. Bad padding, as a wrong password
			// most often gives, throws a GeneralSecurityException. Both give an empty string.
			return new WDChaine("");
		}
	}

	private static SecretKeySpec cle(String motDePasse) throws GeneralSecurityException
	{
		// The key is the first 16 bytes of the password's SHA-256, so AES-128. The same password
		// always gives the same key.
		byte[] h = MessageDigest.getInstance("SHA-256").digest(motDePasse.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(h, 16), "AES");
	}
}
