/*
 * Keeps one object in a file given by a FileHandle, and uses a Serializer to convert between the
 * object and its bytes. read deserializes the file's bytes and returns null when the file is
 * missing or no bytes come back. write serializes a non-null object and writes all of its bytes,
 * while delete removes the file if it exists and only logs I/O errors. A static table and
 * decodeString supply message text.
 */
package com.selnofen.core.storage;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.io.FileHandle;
import com.selnofen.core.log.Logger;
import com.selnofen.core.util.SerializeException;
import com.selnofen.core.util.Serializer;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ObjectStore that keeps one serialized object in a file.
 */
class SerializedFileStore<T> implements ObjectStore<T> {
    private FileHandle file;
    private Serializer serializer;


    /**
     * Package-private; NamedFileStore creates it with a FileHandle built from a directory and file
     * name.
     */
    SerializedFileStore(FileHandle file, Serializer serializer) {
        this.file = file;
        this.serializer = serializer;
    }

    @Override
    public T read() throws FileNotFoundException,SerializeException {
        // Stays null unless the file exists and yields bytes, so callers must check for null.
        Object obj = null;
        decodeString(dataBytes[29], (byte) 96, dataBytes[17]);

            // Selector 9 means the file is missing, which leaves obj null.
            switch (file.exists() ? 49 : 9) {
                case 9:
                    decodeString(dataBytes[29], dataBytes[17], (byte) (dataBytes[17] | 0x16));
                    break;
                default:
                    byte[] bytes = file.readBytes();
                    // Selector 1 means readBytes returned null, which also leaves obj null.
                    switch (bytes != null ? 0 : 1) {
                    	case 1:
                    		decodeString(dataBytes[29], (byte) (dataBytes[29] | 0x18), dataBytes[68]);
                    		break;
                        default:
                            sequenceIndex = (toggleIndex + 75) % 128;
                            // Deserialization errors propagate to the caller as
                            // SerializeException.
                            obj = serializer.deserialize(bytes);
                    }

                    break;
            }


        // Unchecked cast: an object of the wrong type only fails where the caller uses it as T.
        return (T) obj;
    }

    @Override
    public void write(T object) throws NullPointerException, SerializeException, IOException {
        decodeString(dataBytes[17], (byte) (dataBytes[17] | 0x56), dataBytes[17]);
        // A null object writes nothing and throws NullPointerException, through the default
        // branch.
        switch (object != null ? 0 : 1) {
            case 0: {
                byte[] bytes = serializer.serialize(object);
                // If the serializer returns null (selector 87), nothing is written and no error is
                // raised.
                switch (bytes == null ? 87 : 92) {
                	case 87:
                		break;
                	default:
                		// Writes the whole array, from offset 0 to bytes.length.
                		file.writeBytes(bytes, 0, bytes.length);
                }
            	break;
            }
            default:
                toggleIndex = (sequenceIndex + 35) % 128;
                throw new NullPointerException(decodeString(dataBytes[0], (byte) (dataBytes[0] | 0x65), dataBytes[135]));
        }

    }

    @Override
    public void delete() {
        // A missing file (selector 4) is a no-op.
        switch (file.exists() ? 39 : 4) {
            case 4:
                break;
            default:
                sequenceIndex = (toggleIndex + 13) % 128;
                // Both parity branches run the same delete and handler, so the result does not
                // depend on sequenceIndex.
                switch (sequenceIndex % 2 != 0 ? 76 : 98) {
                    case 98:
                        try {
                            file.delete();
                        } catch (IOException ex) {
                            // The IOException is logged and not rethrown, so delete does not throw
                            // for a failed deletion.
                            ExceptionLogger.log(ex);
                            decodeString(dataBytes[68], (byte) 56, dataBytes[11]);

                        }

                        break;
                    default:
                        try {
                            file.delete();
                        } catch (IOException ex) {
                            ExceptionLogger.log(ex);
                            decodeString(dataBytes[68], (byte) 56, dataBytes[11]);

                        }

                        break;
                }

                break;
        }


    }

    private static int toggleIndex = 1;

    private static int sequenceIndex = 0;

    private static byte[] dataBytes;

    // Builds a string from the static table: each next char adds the next table byte.
    private static String decodeString(byte valueSeed, byte sb, byte iter) {
        // Output length is iter + 11, and the first byte is 115 - valueSeed. Each later byte adds
        // the next table entry, read from index 121 - sb onward. For example, iter 0 yields 11
        // bytes.
        int offset = 115 - valueSeed;
        int readIdx = 120 - sb;
        byte[] bytes = dataBytes;

        byte[] tmp = new byte[iter + 11];
        int endIdx = tmp.length - 1;
        int idx = -1;


        while (true) {
            idx = idx + 1;
            tmp[idx] = (byte) offset;

            if (idx == endIdx)
                break;

            byte step = bytes[++readIdx];
            toggleIndex = (sequenceIndex + 19) % 128;
            offset = offset + step;
        }


        return new String(tmp, 0).intern();
    }


    private static void initData() {
        dataBytes = new byte[]{16, 4, 122, 94, -2, 13, -71, 77, -84, 83, -18, 21, -17, -69, 46, 39, -9, 0, -76, 79, -13, 8, -5,
                -2, 17, -13, -4, 3, -60, 1, -9, 13, -13, 5, 78, -18, 21, -17, -61, 1, -9, 13, -13, 5, 78, -2, 13, -71,
                77, -84, 80, -15, 18, 0, -83, 46, 39, -9, 0, -76, 73, 5, 2, 5, -1, 1, 7, -7, 15, -15, -61, 1, -9, 13,
                -13, 67, -2, 13, -71, 77, -84, 68, 1, 7, -7, 15, -15, -69, 70, 3, 3, -7, -55, -14, 5, 78, -13, -4, 3,
                -60, 1, -9, 13, -13, 70, 3, 3, -7, -69, 73, 10, -83, 69, 8, 3, 4, 5, -75, -14, 5, 78, -13, -4, 3, -60,
                1, -9, 13, -13, 70, 3, 3, -7, -69, 68, 11, -10, 14, -83, 78, 1, 5, -84, 69, 19, -15, 10, 1, -1, -69,
                -14, 5, 78};
    }


    static {
        // Fills the table before any method can call decodeString.
        initData();
        new Logger();
    }
}
