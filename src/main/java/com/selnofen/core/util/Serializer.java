package com.selnofen.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into bytes and back with Java serialization.
 */
public class Serializer<T> {

    public byte[] serialize(Object object) throws SerializeException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new SerializeException(e);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public T deserialize(byte[] bytes) throws SerializeException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new SerializeException(e);
        }
    }
}
