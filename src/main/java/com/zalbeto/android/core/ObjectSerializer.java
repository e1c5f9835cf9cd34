/*
 * Converts Serializable objects to and from byte arrays with Java object streams. The single
 * instance is reached through MODULE$. deserialize and serialize rethrow any failure unchanged,
 * including checked IOException and ClassNotFoundException. deserializeTry wraps deserialize so
 * that non-fatal failures become a Failure.
 */
package com.zalbeto.android.core;

import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.util.Try;
import cluifyshaded.scala.util.Try$;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public  final class ObjectSerializer {
    public static  ObjectSerializer MODULE$ = null;
    
    static {
        new ObjectSerializer();
    }
    
    private ObjectSerializer() {
        MODULE$ = this;
    }
    
    public <T extends Serializable>
    T deserialize(byte[] bytes) { try { ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
    ObjectInputStream in = new ObjectInputStream(byteIn);
    // The cast is unchecked, so a stream holding another type fails only when the caller uses the
    // result as T.
    T obj = (T) in.readObject();
    byteIn.close();
    in.close();
    return obj; } catch (Throwable e) { throw sneakyThrow(e); } }
    /**
     * Like deserialize, with any non-fatal failure held in the Failure.
     */
    public <T extends Serializable>
    Try<T> deserializeTry(final byte[] bytes) { return Try$.MODULE$.apply(new AbstractFunction0<T>() {
        public final T apply() { return deserialize(bytes); } }); }
    public <T extends Serializable>
    byte[] serialize(T obj) { try { ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(byteOut);
    oos.writeObject(obj);
    // Closing the object stream flushes its buffered data into byteOut before the bytes are copied
    // out.
    oos.close();
    byteOut.close();
    return byteOut.toByteArray(); } catch (Throwable e) { throw sneakyThrow(e); } }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
