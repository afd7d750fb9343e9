/*
 * Detects a byte order mark at the start of a wrapped stream without consuming it. The constructor
 * reads up to the longest known mark length, matches the bytes against the ByteOrderMark
 * constants, then pushes them back, so reads start at the original first byte. Calling skipBom
 * afterwards drops the detected mark; every other InputStream method delegates to the pushback
 * stream.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class BomInputStream extends InputStream {

	/** The wrapped stream */
	private final PushbackInputStream pushbackStream;
	/**
	 * The detected mark, or null when nothing matched or the stream was empty.
	 */
	private final ByteOrderMark bom;
	/**
	 * Becomes true only after a non-null mark has been skipped, so skipBom acts at most once.
	 */
	private boolean bomSkipped = false;

	public BomInputStream(InputStream in) throws NullPointerException, IOException {
		// The pushback buffer must hold as many bytes as are read below, or the unread call would
		// overflow it.
		this.pushbackStream = new PushbackInputStream(in,ByteOrderMark.getMaxBomLength());
		byte[] buffer = new byte[ ByteOrderMark.getMaxBomLength() ];
		int l = this.pushbackStream.read(buffer);
		// Falls through from longer marks to shorter ones, so a longer mark that begins with a
		// shorter one is found first. A read of l bytes tries only the groups at or below case l.
		// End of stream (-1) goes to default.
		switch(l) {
			case 4:
				if(ByteOrderMark.UTF_32_LE.startsWith(buffer)) {
					this.bom = ByteOrderMark.UTF_32_LE;
					break;
				}
				if(ByteOrderMark.UTF_32_BE.startsWith(buffer)) {
					this.bom = ByteOrderMark.UTF_32_BE;
					break;
				}
			case 3:
				if(ByteOrderMark.UTF_8.startsWith(buffer)) {
					this.bom = ByteOrderMark.UTF_8;
					break;
				}
			case 2:
				if(ByteOrderMark.UTF_16_LE.startsWith(buffer)) {
					this.bom = ByteOrderMark.UTF_16_LE;
					break;
				}
				if(ByteOrderMark.UTF_16_BE.startsWith(buffer)) {
					this.bom = ByteOrderMark.UTF_16_BE;
					break;
				}
			default:
				this.bom = null;
		}
		// Restores the peeked bytes so that detection consumes nothing.
		if(l > 0) {
			this.pushbackStream.unread(buffer,0,l);
		}
	}

	public final ByteOrderMark getBom() {
		return this.bom;
	}

	/**
	 * Returns this so that calls can be chained; with no mark it skips nothing.
	 */
	public final BomInputStream skipBom() throws IOException {
		if(this.bomSkipped) {
			return this;
		}

		try {
			if(this.bom != null) {
				// The skip reads from the pushed-back bytes first, so the mark is removed even
				// though the constructor already read it.
				this.pushbackStream.skip(this.bom.copyBytes().length);
				this.bomSkipped = true;
			}
			return this;
		} catch(IOException e) {
			throw e;
		}
	}

	@Override
	public int read() throws IOException {
		return this.pushbackStream.read();
	}

	@Override
	public int read(byte[] buffer) throws IOException, NullPointerException {
		return this.pushbackStream.read(buffer,0,buffer.length);
	}

	@Override
	public int read(byte[] buffer,int offset,int length) throws IOException, NullPointerException {
		return this.pushbackStream.read(buffer,offset,length);
	}

	@Override
	public long skip(long byteCount) throws IOException {
		return this.pushbackStream.skip(byteCount);
	}

	@Override
	public int available() throws IOException {
		return this.pushbackStream.available();
	}

	@Override
	public void close() throws IOException {
		this.pushbackStream.close();
	}

	@Override
	public synchronized void mark(int readlimit) {
		this.pushbackStream.mark(readlimit);
	}

	@Override
	public synchronized void reset() throws IOException {
		this.pushbackStream.reset();
	}

	@Override
	public boolean markSupported() {
		return this.pushbackStream.markSupported();
	}
}
