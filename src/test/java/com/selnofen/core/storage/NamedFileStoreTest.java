package com.selnofen.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedFileStoreTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesReadsAndDeletesOneObject() throws Exception {
        NamedFileStore<ArrayList<String>> store = new NamedFileStore<>(folder.getRoot() + "/sub", "list");
        assertNull(store.read());

        store.write(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), store.read());
        store.delete();
        assertNull(store.read());
        store.delete();
    }

    @Test
    public void emptyFileReadsAsNull() throws Exception {
        File empty = folder.newFile("empty");
        assertNull(new NamedFileStore<String>(folder.getRoot().getPath(), empty.getName()).read());
    }
}
