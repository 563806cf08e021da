/*
 * Runs the wrapped target, then reads the message bytes held under "TmpDat", decodes them in the
 * configured charset and writes them to the context's OutputStream, prefixed with their encoded
 * byte length padded with zeros to eight digits.
 */
package mirevel.interceptor;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

import mirevel.context.Context;
import mirevel.engine.context.Log;
import mirevel.engine.context.Msg;

/**
 * 在target的处理逻辑之后，给返回报文加上8位长度
 *
 */
public class BCMCharLenInterceptor implements Interceptor {
	
	private Callable target;
	private String encoding = Charset.defaultCharset().displayName();
	private String charSet = null;
	
	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}
	
	public void setTarget(Callable target) {
		this.target = target;
	}

	@Override
	public Object call() throws Exception {

		// The target's return value is ignored; only its side effects matter here.
		target.call();
        
        OutputStream out = Context.peekInstance(OutputStream.class);
        
        if(out==null){
        	Log.error("当前Context中没有OutputStream");
        	return null;
        }
        
        byte[] by = Msg.getTmp("TmpDat");
        
        Log.info("原报文：%s", new String(by));
        
        // 未配置编码时使用系统默认编码
        if(charSet==null||charSet.isEmpty())
        {
        	// Written back to the field, so later calls keep the default.
        	charSet = encoding;
        }
        
    	String outStr = new String(by,charSet);
    	
    	// Counts bytes, not characters: "abc" gives "00000003".
    	String len = StringUtils.leftPad(String.valueOf(outStr.getBytes(charSet).length), 8, '0');
    	
    	Log.info("返回报文长度：%s", len);
    	
    	Log.info("编码格式：%s", charSet);
    	
    	Log.info("返回报文：%s", len+outStr);
    	
		out.write((len+outStr).getBytes(charSet));
		return null;
    	
	}
}
