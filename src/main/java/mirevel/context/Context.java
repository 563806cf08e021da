/*
 * Per-thread object stack: push inserts at the head and peek scans from there, so the newest
 * object of the requested type wins.
 */
package mirevel.context;

import java.util.LinkedList;

/**
 * 当前线程的上下文
 */
public class Context {

	private static final ThreadLocal<LinkedList<Object>> INSTANCES = ThreadLocal.withInitial(LinkedList::new);

	public static void pushInstance(Object instance) {
		INSTANCES.get().push(instance);
	}

	// 取最近放入的该类型实例，没有时返回null
	public static <T> T peekInstance(Class<T> type) {
		for (Object o : INSTANCES.get()) {
			if (type.isInstance(o)) {
				return type.cast(o);
			}
		}
		return null;
	}
}
