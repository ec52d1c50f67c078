/*
 * Builds throwaway servlet objects with java.lang.reflect.Proxy. Request and response dispatch on
 * the method name, returning fixed data for a few members and a zero-like default from none for
 * the rest. A request reads its body from a byte array, a response writes to a stream the caller
 * supplies, and a session keeps attributes in its own map. Each call makes new objects, so
 * requests share only what the caller passes in.
 */
package tools;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The request, response and session that a servlet container hands the web application, made
 * for the tests as proxies: the members the application calls answer, all others do nothing.
 */
public class FakeHttp {

    public static HttpSession session() {
        // Each session gets its own map. Only getAttribute and setAttribute act on it; every other
        // member answers null, so removeAttribute, for example, changes nothing.
        Map<String, Object> attributes = new HashMap<>();
        return proxy(HttpSession.class, (proxy, m, a) -> {
            if (m.getName().equals("getAttribute")) {
                return attributes.get(a[0]);
            } else if (m.getName().equals("setAttribute")) {
                attributes.put((String) a[0], a[1]);
            }
            return null;
        });
    }

    public static HttpServletRequest request(String method, HttpSession session, Map<String, String> parameters,
            Map<String, String> headers, byte[] body) {
        // A null body reads as empty.
        ByteArrayInputStream in = new ByteArrayInputStream(body == null ? new byte[0] : body);
        ServletInputStream stream = new ServletInputStream() {
            public int read() { return in.read(); }
            // Reports finished once every byte has been consumed.
            public boolean isFinished() { return in.available() == 0; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener listener) { }
        };
        return proxy(HttpServletRequest.class, (proxy, m, a) -> {
            switch (m.getName()) {
                case "getMethod": return method;
                case "getSession": return session;
                case "getParameter": return parameters.get(a[0]);
                case "getHeader": return headers.get(a[0]);
                // Names come in the map's iteration order, which neither Map.of nor HashMap fixes.
                case "getHeaderNames": return Collections.enumeration(headers.keySet());
                case "getInputStream": return stream;
                default: return none(m.getReturnType());
            }
        });
    }

    public static HttpServletResponse response(OutputStream body) {
        ServletOutputStream stream = new ServletOutputStream() {
            // Each byte goes straight to the caller's stream with no buffering.
            public void write(int b) throws java.io.IOException { body.write(b); }
            public boolean isReady() { return true; }
            public void setWriteListener(WriteListener listener) { }
        };
        return proxy(HttpServletResponse.class, (proxy, m, a) -> {
            switch (m.getName()) {
                case "getOutputStream": return stream;
                // Each call makes a new PrintWriter without autoflush, so text reaches the body
                // only after the caller flushes or closes it.
                case "getWriter": return new PrintWriter(stream);
                default: return none(m.getReturnType());
            }
        });
    }

    private static Object none(Class<?> type) {
        // A proxy that returns null for a primitive return type throws NullPointerException.
        // Defaults exist only for boolean, int and long, so members returning any other primitive
        // must not be called.
        return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The proxy implements just the one interface, loaded with this class's loader, and the
        // cast gives it back typed.
        return type.cast(Proxy.newProxyInstance(FakeHttp.class.getClassLoader(), new Class<?>[] { type }, handler));
    }
}
