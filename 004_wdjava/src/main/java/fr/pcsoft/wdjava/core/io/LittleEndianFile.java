/*
 * Reads little-endian 32- and 64-bit integers from a random-access file by filling one reused byte
 * buffer and reassembling the bytes least significant first.
 */
package fr.pcsoft.wdjava.core.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *
 * Gestion des fichiers au format LittleEndian.
 *
 * <br>
 */
final class LittleEndianFile extends RandomAccessFile {

	/**
	 * Scratch space reused by both reads; each read overwrites only its first 4 or 8 bytes.
	 */
	private byte lab_bufferLecture[] = new byte[8];

	public LittleEndianFile(File p_labFile, String p_stMode) throws FileNotFoundException {
		super(p_labFile, p_stMode);
	}

	public final int readIntLE() throws IOException {
		super.readFully(lab_bufferLecture, 0, 4);
		// Only the top byte is left unmasked so it carries the sign; bytes 01 00 00 00 give 1.
		return (lab_bufferLecture[3] << 24)
				| ((lab_bufferLecture[2] & 0xff) << 16)
				| ((lab_bufferLecture[1] & 0xff) << 8)
				| (lab_bufferLecture[0] & 0xff);
	}

	public final long readLongLE() throws IOException {
		readFully(lab_bufferLecture, 0, 8);
		// Same pattern widened to long, with byte 7 supplying the sign.
		return ((long) lab_bufferLecture[7] << 56)
				| (((long) lab_bufferLecture[6] & 0xff) << 48)
				| (((long) lab_bufferLecture[5] & 0xff) << 40)
				| (((long) lab_bufferLecture[4] & 0xff) << 32)
				| (((long) lab_bufferLecture[3] & 0xff) << 24)
				| (((long) lab_bufferLecture[2] & 0xff) << 16)
				| (((long) lab_bufferLecture[1] & 0xff) << 8)
				| ((long) lab_bufferLecture[0] & 0xff);
	}
}
