package com.selnofen.core.storage;

import com.selnofen.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads, writes and deletes a single stored object of type T.
 */
public interface ObjectStore<T> {
    /**
     * read() declares FileNotFoundException, but SerializedFileStore returns null when the file is
     * absent or holds no bytes.
     */
    T read() throws FileNotFoundException,SerializeException;

    void write(T object) throws SerializeException, IOException;

    void delete() throws FileNotFoundException;
}
