/*
 * Wraps one File and moves its whole content in or out. readBytes collects it through an 8 KB
 * buffer, writeBytes creates missing parent directories and overwrites, and delete removes the
 * file. Read errors other than a missing file are logged and returned as null.
 */
package com.selnofen.core.io;

import com.selnofen.core.Exceptions.ExceptionLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One file, given by directory and name, read and written whole.
 */
public class FileHandle {

    private final File file;

    public FileHandle(String dir, String name) {
        file = new File(dir, name);
    }

    public String getPath() {
        return file.getPath();
    }

    public boolean exists() {
        return file.exists();
    }

    /**
     * The whole content, or null when the file is empty or cannot be read.
     */
    public byte[] readBytes() throws FileNotFoundException {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // An empty file also gives null, so a caller can't tell it apart from a read error.
            return out.size() == 0 ? null : out.toByteArray();
        } catch (FileNotFoundException e) {
            // A missing file is rethrown to the caller. Without this catch, the IOException branch
            // below would log it and return null.
            throw e;
        } catch (IOException e) {
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Replaces the file's content, making its directory first when needed.
     */
    public void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes, offset, length);
        }
    }

    public void delete() throws IOException {
        // A failed delete is an error only while the file still exists, so deleting a missing file
        // succeeds.
        if (!file.delete() && file.exists()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
