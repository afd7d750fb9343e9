package fr.pcsoft.wdjava.socket;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class Connection {

	private static final int BUFFER_SIZE = 4096;

	protected int framingMode = 1;

	protected String delimiter = TEXTS[4];

	protected InputStream input = null;

	protected OutputStream output = null;

	private static final String TEXTS[] = {
			charsToString(stringToChars("")),
			charsToString(stringToChars("")),
			charsToString(stringToChars("")),
			charsToString(stringToChars("")),
			charsToString(stringToChars(""))
	};

	public void reset() {
		delimiter = null;
		input = null;
		output = null;
	}

	public void setFramingMode(int framingMode) {
		this.framingMode = framingMode;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public synchronized void closeStreams() throws IOException {
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				// Ignoré
			}
			input = null;
		}
		if (output != null) {
			try {
				output.close();
			} catch (IOException e) {
				// Ignoré
			}
			output = null;
		}
	}

	// === Méthodes abstraites ===

	public abstract boolean isReadable(int timeoutMs) throws IOException;

	public abstract SocketConnection accept() throws IOException;

	public abstract boolean isReusable() throws IOException;

	public abstract int getPort();

	public abstract String getHost();

	public abstract boolean isConnected() throws IOException;

	public abstract void setTimeout(int timeoutMs) throws SocketException;

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	// === Envoi ===

	public void send(byte[] data) throws IOException {
		if (!isConnected()) {
			throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
		}

		OutputStream out = getOutputStream();
		if (out == null) {
			throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
		}

		switch (framingMode) {
			case 1 -> {
				// Préfixe par la longueur
				String header = data.length + TEXTS[1];
				out.write(TextCodec.stringToBytes(header));
				out.write(data);
				out.flush();
			}
			case 0, 2 -> {
				// Envoi du contenu suivi du délimiteur affecté
				out.write(data);
				out.write(TextCodec.stringToBytes(delimiter));
				out.flush();
			}
			case 3 -> {
				// Envoi brut sans protocole
				out.write(data);
				out.flush();
			}
			default -> throw new SocketException(TEXTS[2]);
		}
	}

	public void sendFramed(byte[] data, String frameDelimiter, int mode) throws IOException {
	}

	// === Réception ===

	public byte[] receive(int timeoutMs, int fixedLength) throws IOException {
		if (!isConnected()) {
			throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
		}

		setTimeout(timeoutMs);

		return switch (framingMode) {
			case 1 -> receiveByLength();
			case 0 -> receiveUntilDelimiter(true);
			case 2 -> receiveUntilDelimiter(false);
			case 3 -> receiveFixed(fixedLength);
			default -> throw new SocketException(TEXTS[2]);
		};
	}

	/**
	 * Lit les données jusqu'au délimiteur
	 * 
	 * @param exactDelimiter vrai pour lire via un nouveau flux bufferisé et signaler les octets reçus après le délimiteur
	 * @return les octets lus avant le délimiteur
	 */
	private byte[] receiveUntilDelimiter(boolean exactDelimiter) throws IOException {
		ByteArrayOutputStream tDataOS = null;
		try {
			InputStream in = getInputStream();
			if (in == null) {
				throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
			}

			BufferedInputStream bufferedInputStream;

			if (exactDelimiter) {
				bufferedInputStream = new BufferedInputStream(in);
			} else {
				if (in instanceof BufferedInputStream bis) {
					bufferedInputStream = bis;
				} else {
					bufferedInputStream = new BufferedInputStream(in);
					this.input = bufferedInputStream;
				}
			}

			byte[] tDelim = TextCodec.stringToBytes(delimiter);
			byte[] buf = new byte[BUFFER_SIZE];

			tDataOS = new ByteArrayOutputStream();

			int idxDlm = 0; // Index courant dans le tableau de délimiteur
			int inRead = -1;
			byte[] tSaveBytes = null;

			// Index correspondant au caractere courant du délimiteur à lire.
			int currentIdx = idxDlm; 

			// Caractere correspondant au caractere courant du délimiteur à lire
			byte currentChar = tDelim[currentIdx];

			// Marqueur signalant que le délimiteur a été lu en entier.
			boolean readDelim = false;

			bufferedInputStream.mark(BUFFER_SIZE);
			while ((inRead = bufferedInputStream.read(buf, 0, BUFFER_SIZE)) >= 0) {
				int idx = 0, sz = inRead;
				for (; idx < sz; idx++) {
					if (buf[idx] == currentChar) { // Caractere du délimiteur détecté?
						currentIdx++;
						if (currentIdx >= tDelim.length) {
							readDelim = true;
							if (idx < sz - 1) {
								// Des octets suivent le délimiteur dans le buffer courant
								if (exactDelimiter) {
									byte[] tTmp = new byte[sz];
									System.arraycopy(buf, 0, tTmp, 0, sz);
									WDErreurManager
											.report(ErrorMessages.formatMessage(TEXTS[3],
													TextCodec.bytesToString(tTmp)));
								}
								// Retour au début du buffer courant puis saut jusqu'après le délimiteur
								bufferedInputStream.reset();
								bufferedInputStream.skip(idx + 1);
							}
							break;
						}

						currentChar = tDelim[currentIdx];
					} else if (currentIdx > 0) {
						// On entre ici, parce qu'on avait commencé à lire a lire des octets qui pourraient etre le delimiteur
						// Mais qui ce revele etre un caractere du messages finalement
						// On remet donc l'index à 0 et on écrit les octets que l'on a tamponnés pendant l'attente delimiteure
						if (tSaveBytes != null) {
							tDataOS.write(tSaveBytes);
							tSaveBytes = null;
						}
						currentIdx = 0;
						currentChar = tDelim[currentIdx];
					}
				}
				bufferedInputStream.mark(BUFFER_SIZE);
				if (readDelim) {
					// On écrit les octets précédant le délimiteur
					tDataOS.write(buf, 0, Math.max(0, idx - currentIdx + 1));
					break;
				}

				// Début probable de délimiteur en fin de buffer : on tamponne la partie déjà reconnue
				if (currentIdx > 0) {
					tSaveBytes = new byte[currentIdx];
					System.arraycopy(tDelim, 0, tSaveBytes, 0, currentIdx);
				}

				// On écrit le buffer
				tDataOS.write(buf, 0, Math.max(0, inRead - currentIdx));
			}

			return tDataOS.toByteArray();
		} finally {
			if (tDataOS != null) {
				tDataOS.close();
			}
		}
	}

	/**
	 * Lit la chaine dans un mode de type "length"
	 * La taille du message en nombre d'octets est situé dans le préambule du message 
	 * 
	 * @return les octets du message
	 */
	private byte[] receiveByLength() throws IOException {
		DataInputStream in = null;
		InputStream plainIn = getInputStream();
		if (plainIn == null) {
			throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
		}
		in = new DataInputStream(plainIn);

		String sLen = in.readLine();
		int nLen = 0;
		if (sLen != null) {
			nLen = TextCodec.stringToInt(sLen);
		}

		if (nLen < 0) {
			throw new IOException("Invalid message length: " + nLen);
		}

		setTimeout(0);

		// Lecture progressive : la mémoire allouée suit les octets effectivement reçus
		ByteArrayOutputStream tDataOS = new ByteArrayOutputStream(Math.min(nLen, BUFFER_SIZE));
		byte[] buf = new byte[BUFFER_SIZE];
		int remaining = nLen;
		while (remaining > 0) {
			int nRead = in.read(buf, 0, Math.min(remaining, BUFFER_SIZE));
			if (nRead < 0) {
				throw new EOFException();
			}
			tDataOS.write(buf, 0, nRead);
			remaining -= nRead;
		}
		byte[] bBuf = tDataOS.toByteArray();

		in = null;
		plainIn = null;

		return bBuf;
	}

	/**
	 * Lit la chaine dans le mode fixed.<br/>
	 * C'est a dire que l'on va extraire au plus autant d'octets qu'indiqué par le parametre fourni en entree
	 * 
	 * @param nbSkip Nombre maximal d'octets à lire, soit la longueur fixe du message
	 * @return le tableau de bytes correspondant au message
	 */
	private byte[] receiveFixed(int nbSkip) throws IOException {
		if (nbSkip <= 0) {
			return null;
		}
		BufferedInputStream tBuff = null;
		tBuff = new BufferedInputStream(getInputStream());
		if (tBuff == null) {
			throw new SocketException(ErrorMessages.getMessage(TEXTS[0]));
		}

		byte[] buf = new byte[nbSkip];
		int inRead = -1;

		inRead = tBuff.read(buf, 0, nbSkip);
		if (inRead < 0) {
			return null;
		}
		if (inRead >= nbSkip) {
			return buf;
		}

		byte[] tTmp = new byte[inRead];
		System.arraycopy(buf, 0, tTmp, 0, inRead);

		return tTmp;
	}

	private static char[] stringToChars(String s) {
		char[] buffer = s.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] ^= 14;
		}

		return buffer;
	}

	private static String charsToString(char[] buffer) {
		for (int i = 0, n = buffer.length; i < n; i++) {

			switch (i % 5) {
				case 0 -> buffer[i] ^= 123;
				case 1 -> buffer[i] ^= 66;
				case 2 -> buffer[i] ^= 88;
				case 3 -> buffer[i] ^= 108;
				default -> buffer[i] ^= 14;
			}
		}
		;
		return new String(buffer).intern();
	}
}
