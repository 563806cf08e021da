/*
 * Checks that BCMCharLenInterceptor writes the TmpDat reply to the thread's context output stream
 * behind an eight-digit byte count, and returns null.
 */
package mirevel.interceptor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;

import org.junit.Test;

import mirevel.context.Context;
import mirevel.engine.context.Msg;

public class BCMCharLenInterceptorTest {

	private static BCMCharLenInterceptor replying(byte[] reply) {
		BCMCharLenInterceptor i = new BCMCharLenInterceptor();
		i.setTarget(() -> {
			Msg.setTmp("TmpDat", reply);
			return "ignored";
		});
		return i;
	}

	@Test
	public void prefixesByteLengthInSetCharset() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Peek returns the newest push, so streams left by earlier tests on this thread are not
		// used.
		Context.pushInstance(out);
		BCMCharLenInterceptor i = replying("交易ok".getBytes("GBK"));
		i.setCharSet("GBK");
		assertNull(i.call());
		// "交易" is four GBK bytes and "ok" is two, giving the prefix 00000006.
		assertArrayEquals("00000006交易ok".getBytes("GBK"), out.toByteArray());
	}

	@Test
	public void usesDefaultCharsetWhenNoneSet() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Context.pushInstance(out);
		assertNull(replying("hello".getBytes()).call());
		assertEquals("00000005hello", out.toString());
	}

	@Test
	public void writesNothingWithoutOutputStream() throws Exception {
		// A new executor thread has an empty context stack, so there is no stream to write to and
		// call still returns null.
		assertNull(Executors.newSingleThreadExecutor().submit(replying("x".getBytes())).get());
	}
}
