package com.gallevan.pluslepaytoolsdk.resource;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.InputStream;

import org.junit.Test;

public class ResourceLoaderTest {

    @Test
    public void opensFromClasspathThenFileSystem() throws Exception {
        try (InputStream classpath = ResourceLoader.openStream("test.cer");
                InputStream file = ResourceLoader.openStream("pom.xml")) {
            assertNotNull(classpath);
            assertNotNull(file);
        }
        assertNull(ResourceLoader.openStream("no/such/file.txt"));
    }
}
