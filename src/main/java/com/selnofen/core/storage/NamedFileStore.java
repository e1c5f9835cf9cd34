package com.selnofen.core.storage;

import com.selnofen.core.io.FileHandle;
import com.selnofen.core.util.Serializer;

/**
 * SerializedFileStore for a file given by directory and file name.
 */

public class NamedFileStore<T> extends SerializedFileStore<T> {

    /**
     * The serializer is built here, so every store made this way uses a fresh Serializer for T.
     */
    public NamedFileStore(String dir, String fileName) {
        super(new FileHandle(dir, fileName), new Serializer<T>());
    }
}
