/*
 * Prints formatted info lines to standard output and error messages unformatted to standard error.
 */
package mirevel.engine.context;

/**
 * 日志
 */
public class Log {

	public static void info(String format, Object... args) {
		System.out.println(String.format(format, args));
	}

	public static void error(String message) {
		System.err.println(message);
	}
}
