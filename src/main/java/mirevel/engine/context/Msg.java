/*
 * Per-thread map of named temporary values, shared between steps running on one thread.
 */
package mirevel.engine.context;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前线程的报文数据
 */
public class Msg {

	private static final ThreadLocal<Map<String, Object>> TMP = ThreadLocal.withInitial(HashMap::new);

	public static void setTmp(String name, Object value) {
		TMP.get().put(name, value);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getTmp(String name) {
		// Returns null for unset names; the cast is unchecked.
		return (T) TMP.get().get(name);
	}
}
