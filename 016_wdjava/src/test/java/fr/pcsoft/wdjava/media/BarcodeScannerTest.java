/*
 * Builds a QR code with ZXing, turns it into a one-byte-per-pixel luminance frame and hands it to
 * BarcodeScanner, then does the same with a blank frame. The callback writes into the shared lu
 * buffer. attendre polls lu while running the main looper, so each decode must be followed by
 * attendre before lu is read.
 */
package fr.pcsoft.wdjava.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Barcode reading: a camera frame the test makes (a QR code's luminance) is decoded on the decoding thread, the result comes back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest
{
	/**
	 * Filled by the callback and watched by attendre; it stays empty until a result arrives.
	 */
	private final StringBuilder lu = new StringBuilder();

	@Test
	public void aFrameWithAQrCodeIsReadAndABlankOneIsNot() throws Exception {
		BitMatrix qr = new QRCodeWriter().encode("WDJAVA-016", BarcodeFormat.QR_CODE, 200, 200);
		byte[] image = new byte[200 * 200];
		// Row-major, at index y*200+x; a set module becomes 0 (black) and an unset one 255
		// (white).
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				image[y * 200 + x] = (byte) (qr.get(x, y) ? 0 : 255);

		BarcodeScanner scanner = new BarcodeScanner(23, new BarcodeCallback() {
			@Override
			public void onBarcode(String content, String format) {
				lu.append(content).append(' ').append(format);
			}

			@Override
			public void onNoBarcode() {
				lu.append("aucun");
			}
		});
		scanner.decode(image, 200, 200, null, false);
		attendre();
		assertEquals("WDJAVA-016 QR_CODE", lu.toString());

		// Cleared because attendre stops as soon as lu is non-empty, so it would not wait for the
		// second result.
		lu.setLength(0);
		byte[] blanc = new byte[200 * 200];
		java.util.Arrays.fill(blanc, (byte) 255);
		scanner.decode(blanc, 200, 200, null, false);
		attendre();
		assertEquals("aucun", lu.toString());
		scanner.stop();
	}

	private void attendre() throws InterruptedException {
		// Up to 200 rounds of 20 ms, about 4 s, ending early once a result is in; idling the main
		// looper runs what was posted there.
		for (int i = 0; i < 200 && lu.length() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
