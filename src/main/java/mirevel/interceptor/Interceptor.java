package mirevel.interceptor;

import java.util.concurrent.Callable;

/**
 * 拦截器：包在target外面执行
 */
public interface Interceptor extends Callable {
}
